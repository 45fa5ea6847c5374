/*
 * Drives the viewer's live screen, LivePlayerActivity, under Robolectric through two test classes
 * built on the ViewerScreen base. Before each test the base resets the IM and live-room servers
 * and has the host open a room on the backend with one good in its shop car. It signs the viewer
 * in last, so later apiService calls are the viewer's, and gives the host its own IM and
 * MLVBLiveRoom clients that record what they hear and the link-mic requests they get. The screen
 * is launched with "liveInfo" and waited on until it shows the host's name. waitFor idles the main
 * looper until a condition yields a value.
 */
package com.obtarel.fanxin.ui.live.player

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.obtarel.backend.BackendStandIn
import com.obtarel.fanxin.IM_SDK_APP_ID
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ViewLiveUserBinding
import com.obtarel.fanxin.ui.h5.H5Activity
import com.obtarel.fanxin.ui.live.common.InputMessageDialog
import com.obtarel.fanxin.ui.live.common.LivePlayersDialog
import com.obtarel.fanxin.ui.live.common.LiveShopCarDialog
import com.obtarel.fanxin.ui.live.common.LiveUserDialog
import com.obtarel.fanxin.ui.live.common.ShareDialog
import com.obtarel.fanxin.web.shareUrl
import com.obtarel.framework.ext.appInstance
import com.obtarel.framework.ext.toJson
import com.obtarel.live.IMFinish
import com.obtarel.live.IMGift
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.liveroom.RoomServer
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.runBlocking
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.databinding.ToastBigBinding
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The viewer's screen opened as the page opens it, with "liveInfo": the backend stand-in answers the API,
 * and the host is another user on the IM and live-room stand-ins (its room created on both).
 */
abstract class ViewerScreen {
    companion object {
        /**
         * start() runs before each subclass's tests, so each test class gets a new backend.
         */
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() {
            AppCacheUtil.setUser(null)
            backend.stop()
        }
    }

    /**
     * The shared IM server object, reset before each test.
     */
    protected val im: V2TIMServer = V2TIMServer.get()
    protected lateinit var host: UserInfo
    protected lateinit var viewer: UserInfo
    protected lateinit var live: LiveInfo
    protected lateinit var room: String
    /**
     * The id of the host's one good, put in the room's shop car in openTheRoom.
     */
    protected var goodId = 0L
    protected lateinit var hostIm: V2TIMManager
    protected lateinit var hostRoom: MLVBLiveRoom
    private lateinit var screen: ActivityController<LivePlayerActivity>
    protected lateinit var activity: LivePlayerActivity
    /** What the host hears in the room ("nick: text"), and the link-mic requests it gets. */
    protected val heard = mutableListOf<String>()
    /**
     * Filled by HostListener with the IM id of each viewer asking to link mic.
     */
    protected val requests = mutableListOf<String>()

    /**
     * Parses the backend's JSON and caches the user, so the apiService calls that follow are made
     * as that user.
     */
    private fun signIn(json: String) = Gson().fromJson(json, UserInfo::class.java).also { AppCacheUtil.setUser(it) }

    @Before
    fun openTheRoom() {
        // Clears the previous test's groups and rooms, so member lists and counts start empty.
        im.reset()
        RoomServer.reset()
        // The host's room on the backend (with a good in its shop car), then the viewer signs in.
        host = signIn(backend.addUser("主播"))
        goodId = backend.addGood(host.id, "茶杯", 9.9)
        // All three calls run as the host, signed in above: the room is created, started and given
        // the good.
        live = runBlocking {
            apiService.addLiveRoom("春茶", "http://127.0.0.1/c/1.png", "1", "0", "1").data.also {
                apiService.beginLiveRoom()
                apiService.addLiveRoomGoods(goodId.toString())
            }
        }
        room = live.id.toString()
        // The viewer signs in last and stays cached, so the tests' own apiService calls are the
        // viewer's.
        viewer = signIn(backend.addUser("观众", money = 200.0))
        // The host's IM and live-room clients: the room created, what it hears recorded.
        hostIm = im.newClient("u${host.id}")
        hostIm.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, text: String) {
                heard += "${sender.nickName}: $text"
            }

            override fun onRecvGroupCustomMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, data: ByteArray) {
                heard += "${sender.nickName}: ${String(data)}"
            }
        })
        // The host's live-room client logs in and creates a room under the backend room id, which
        // the viewer's screen then enters.
        hostRoom = MLVBLiveRoom(appInstance, hostIm).apply {
            setListener(HostListener())
            login(LoginInfo().apply {
                sdkAppID = IM_SDK_APP_ID.toLong()
                userID = "u${host.id}"
                userSig = "sig"
                userName = host.name
                userAvatar = host.img
            }, object : IMLVBLiveRoomListener.LoginCallback {
                override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
                override fun onSuccess() {}
            })
            createRoom(room, "", object : IMLVBLiveRoomListener.CreateRoomCallback {
                override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
                override fun onSuccess(roomId: String) {}
            })
        }
        // The room goes in as the "liveInfo" extra.
        val intent = Intent(appInstance, LivePlayerActivity::class.java).putExtras(bundleOf("liveInfo" to live))
        screen = Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup()
        activity = screen.get()
        // The host's name shows once the screen has loaded the room; tests start from there.
        waitFor { text(R.id.user_name) == "主播" }
    }

    /** The viewer leaves (the IM room listening stops, as the next tests expect). */
    @After
    fun leave() {
        // Destroying the screen must take the viewer out of the IM group; the wait also ends if
        // the group no longer exists.
        screen.pause().stop().destroy()
        waitFor { !im.groupExists(room) || "u${viewer.id}" !in im.groupMembers(room) }
    }

    /**
     * Idles the main looper without moving its clock and returns the first result that is neither
     * null nor false, so Boolean checks and value lookups share one helper. dialog() gets its view
     * this way, and list checks use takeIf to turn a mismatch into null. It fails after 10 s of
     * wall-clock time.
     */
    protected fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Null when root has no such view.
     */
    protected fun text(id: Int, root: View = activity.window.decorView): String? =
        root.findViewById<TextView>(id)?.text?.toString()

    /** Clicks a view as the user does (past the screens' repeat-click window). */
    protected fun click(id: Int, root: View = activity.window.decorView) {
        // One second of looper time passes first; the click's posted work then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits until the fragment manager holds a dialog of type T, then returns its window's decor
     * view, or its view when it has no dialog.
     */
    protected inline fun <reified T : DialogFragment> dialog(): View = waitFor {
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            ?.let { it.dialog?.window?.decorView ?: it.view }
    }

    /** The text views with this id (any id: null) under root (rows of a list), laid out first. */
    protected fun views(root: View, id: Int?): List<TextView> {
        // Laid out at 1080 by 1920 so lists bind their rows; hidden views are included.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val found = mutableListOf<TextView>()
        fun walk(v: View) {
            // EditText is a TextView, so inputs that share an id are found too, which the gift
            // test relies on.
            if ((id == null || v.id == id) && v is TextView) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    protected fun texts(root: View, id: Int?) = views(root, id).map { it.text.toString() }

    /**
     * The chat lines: the content text of each comment row.
     */
    protected fun chat() = texts(activity.findViewById(R.id.comment_view), R.id.mTextContent)

    /** The big toast's text (its binding runs as the toast's window attaches it). */
    protected fun bigToast(): String {
        // Fails when no toast was shown. The binding is run by hand, and every text in the toast,
        // hidden ones included, is joined with ", ".
        val view = ShadowToast.getLatestToast().view!!
        DataBindingUtil.getBinding<ToastBigBinding>(view)!!.executePendingBindings()
        return texts(view, null).joinToString()
    }

    /**
     * Sends data as a high-priority custom message to the room's group, the way the gift and
     * finish messages travel.
     */
    protected fun sendToRoom(client: V2TIMManager, data: String) =
        client.sendGroupCustomMessage(data.toByteArray(), room, V2TIMMessage.V2TIM_PRIORITY_HIGH, null)

    /** The page the app opened in H5Activity. */
    protected fun openedPage(): String {
        // Takes the next intent the app started, so each call consumes one page; the url extra
        // names the page opened.
        val started = shadowOf(appInstance).nextStartedActivity
        assertEquals(H5Activity::class.java.name, started.component!!.className)
        return started.getStringExtra("url")!!
    }

    private inner class HostListener : IMLVBLiveRoomListener {
        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {}
        override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: Bundle?) {}
        override fun onDebugLog(log: String?) {}
        override fun onRoomDestroy(roomID: String?) {}
        override fun onAnchorEnter(anchorInfo: AnchorInfo?) {}
        override fun onAnchorExit(anchorInfo: AnchorInfo?) {}
        override fun onAudienceEnter(audienceInfo: AudienceInfo?) {}
        override fun onAudienceExit(audienceInfo: AudienceInfo?) {}
        /**
         * Only link-mic requests are recorded; everything else the host's room reports is ignored.
         */
        override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) { requests += anchorInfo!!.userID }
        override fun onKickoutJoinAnchor() {}
        override fun onRequestRoomPK(anchorInfo: AnchorInfo?) {}
        override fun onQuitRoomPK(anchorInfo: AnchorInfo?) {}
        override fun onRecvRoomTextMsg(roomID: String?, userID: String?, userName: String?, userAvatar: String?, message: String?) {}
        override fun onRecvRoomCustomMsg(
            roomID: String?, userID: String?, userName: String?, userAvatar: String?, cmd: String?, message: String?
        ) {}
    }
}

/** The screen itself: entering, chat and like, the host's messages, link-mic and the host's finish. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerActivityTest : ViewerScreen() {

    @Test
    fun enterShowsTheHostTheCountAndTheRoomsMessages() {
        // Entering puts the viewer in the IM group after the host.
        assertEquals(listOf("u${host.id}", "u${viewer.id}"), im.groupMembers(room))
        // The main view plays the host's stream, named "stream:" plus the host's IM id.
        assertEquals("stream:u${host.id}", activity.findViewById<TXCloudVideoView>(R.id.video_main).source)
        val hostCard = DataBindingUtil.getBinding<ViewLiveUserBinding>(activity.findViewById(R.id.layout_liver_info))!!
        // The host card's binding holds the host's backend data, checked through its avatar URL.
        assertEquals(host.img, hostCard.liverInfo!!.img)
        assertEquals("关注", text(R.id.text_follow))
        waitFor { text(R.id.text_member_count) == "2" }
        // The host hears the viewer's entry as a "nick: text" line.
        waitFor { "观众: 进入直播间" in heard }

        // The host's chat and another viewer's gift are shown.
        hostIm.sendGroupTextMessage("欢迎", room, V2TIMMessage.V2TIM_PRIORITY_HIGH, null)
        // A third member with its own profile joins and sends a gift as IMGift JSON; the count
        // then reaches 3 and the gift row names the sender and the gift.
        im.setProfile("u99", "小红", "f99")
        val other = im.newClient("u99")
        other.joinGroup(room, "", null)
        sendToRoom(other, IMGift(1, "鲜花", 3, "g.png", "小红", "f99").toJson())
        waitFor { "主播: 欢迎" in chat() }
        waitFor { text(R.id.text_member_count) == "3" }
        val gifts = activity.findViewById<View>(R.id.gift_view)
        waitFor { texts(gifts, R.id.mSenderName) == listOf("小红") }
        assertEquals(listOf("鲜花"), texts(gifts, R.id.mGiftName))
    }

    @Test
    fun chatAndLikeReachTheRoom() {
        click(R.id.bottom_comment)
        val input = dialog<InputMessageDialog>()
        // The spaces test trimming: the room gets the text without them.
        input.findViewById<TextView>(R.id.input).text = "  你好 "
        click(R.id.send_btn, input)
        // The host hears it, and the viewer's own chat list shows it.
        waitFor { "观众: 你好" in heard }
        waitFor { "观众: 你好" in chat() }

        click(R.id.bottom_like)
        // Liking sends a line to the room that the host hears.
        waitFor { "观众: 给直播间点赞" in heard }
    }

    @Test
    fun linkMicAcceptedOpensTheSubWindowAndRefusedShowsTheReason() {
        click(R.id.mike)
        // The request reaches the host's listener within the click, because click idles the
        // looper.
        assertEquals(listOf("u${viewer.id}"), requests)
        // The host accepts. The screen shows that in its big toast and opens the sub window with
        // its own front camera, cover hidden.
        hostRoom.responseJoinAnchor("u${viewer.id}", true, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("主播接受了您的连麦请求", bigToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_link_mic_player).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_cover_link_mic_player).visibility)
        assertEquals("camera:front", activity.findViewById<TXCloudVideoView>(R.id.video_player).source)
        click(R.id.btn_close_link_mic)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_link_mic_player).visibility)

        click(R.id.mike)
        // A second request is refused with a reason, which the big toast shows; the sub window
        // stays hidden.
        hostRoom.responseJoinAnchor("u${viewer.id}", false, "主播拒绝了您的连麦请求")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("主播拒绝了您的连麦请求", bigToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_link_mic_player).visibility)
    }

    @Test
    fun theHostsFinishShowsTheFinishView() {
        // IMFinish carries 61 s, so the screen shows 00:01:01, and the money line is hidden on the
        // viewer's finish view. The message is sent before the host exits the room.
        sendToRoom(hostIm, IMFinish(61, 2.5, 4, "主播", host.img).toJson())
        hostRoom.exitRoom(object : IMLVBLiveRoomListener.ExitRoomCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
        waitFor { text(R.id.text_finish_owner_name) == "主播" }
        assertTrue(activity.findViewById<View>(R.id.text_live_over).isShown)
        assertEquals("00:01:01", text(R.id.text_finish_value_duration))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_finish_value_money).visibility)
        // The finish view keeps the screen open until back home is pressed.
        assertFalse(activity.isFinishing)
        click(R.id.btn_back_home)
        assertTrue(activity.isFinishing)
    }
}

/** The screen's dialogs: gifts, the host's card, viewers, shop car and share. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerDialogsTest : ViewerScreen() {

    @Test
    fun aGiftIsSentToTheBackendAndTheRoomAndTheBalanceReadOrRefused() {
        click(R.id.bottom_gift)
        val gifts = dialog<LiveGiftDialog>()
        // The balance shows the viewer's 200.0 from sign-up.
        waitFor { text(R.id.text_money, gifts) == "￥ 200.0" }
        // takeIf makes waitFor retry until all three gifts are listed in this order.
        waitFor { texts(gifts, R.id.text_name).takeIf { it == listOf("鲜花", "跑车", "火箭") } }
        fun send(name: String, num: String) {
            // Among the text_num views only the count input is an EditText, so single picks it.
            views(gifts, R.id.text_num).single { it is EditText }.text = num // (the gifts' rows have a text_num too)
            // Climbs from the gift's name to its first clickable ancestor, the row, to select that
            // gift before sending.
            generateSequence<View>(views(gifts, R.id.text_name).first { it.text == name }) { it.parent as? View }
                .first { it.hasOnClickListeners() }.performClick()
            click(R.id.btn_send, gifts)
        }
        // A gift the balance cannot pay: the backend's refusal is shown and nothing reaches the room.
        send("火箭", "1")
        // The rocket costs more than the 200.0 balance: the backend refuses, the toast shows its
        // message, the balance is unchanged and no gift JSON reaches the host.
        waitFor { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals(200.0, backend.balance(viewer.id), 0.0)
        assertTrue(heard.none { "gift_name" in it })

        // Two flowers take the balance from 200.0 to 198.0 on both the screen and the backend, and
        // the host hears the gift JSON with count 2.
        send("鲜花", "2")
        waitFor { text(R.id.text_money, gifts) == "￥ 198.0" }
        assertEquals(198.0, backend.balance(viewer.id), 0.0)
        waitFor { heard.any { it.startsWith("观众: ") && "\"gift_name\":\"鲜花\"" in it && "\"gift_count\":2" in it } }
    }

    @Test
    fun theHostIsFollowedAndUnfollowedReportedAndHisHomeOpened() {
        // Following from the screen makes the card's button start as followed; unfollowing on the
        // card then updates both labels.
        click(R.id.text_follow)
        waitFor { text(R.id.text_follow) == "已关注" }

        click(R.id.layout_liver_info)
        val card = dialog<LiveUserDialog>()
        waitFor { text(R.id.text_user_name, card) == "主播" }
        assertEquals("已关注", text(R.id.btn_follow, card))
        click(R.id.btn_follow, card)
        waitFor { text(R.id.btn_follow, card) == "关注" }
        waitFor { text(R.id.text_follow) == "关注" }
        assertEquals(1, runBlocking { apiService.findLiveUserInfo(host.id.toString()) }.data.focus)

        click(R.id.btn_report, card)
        // Report and home each open an H5 page for the host with type=99; openedPage consumes one
        // started intent per call.
        assertTrue(openedPage().endsWith("jubao?type=99&id=${host.id}"))
        click(R.id.btn_user_home, card)
        assertTrue(openedPage().endsWith("gerenzhuye?type=99&id=${host.id}"))
    }

    @Test
    fun theViewersAreListedFromTheGroupMembers() {
        im.setProfile("u99", "小红", "f99")
        // A second viewer joins by IM alone; the viewers dialog lists the group members in join
        // order: host, viewer, then the new one.
        im.newClient("u99").joinGroup(room, "", null)
        click(R.id.text_member_count)
        val players = dialog<LivePlayersDialog>()
        waitFor { texts(players, R.id.text_user_name).takeIf { it == listOf("主播", "观众", "小红") } }
    }

    @Test
    fun aGoodOfTheShopCarOpensItsPage() {
        click(R.id.bottom_car)
        val car = dialog<LiveShopCarDialog>()
        waitFor { texts(car, R.id.text_good_name).takeIf { it == listOf("茶杯") } }
        // Tapping the good opens its detail page with the good's id.
        car.findViewById<View>(R.id.layout_good).performClick()
        assertTrue(openedPage().endsWith("shangpinxiangqing?type=99&id=$goodId"))
    }

    @Test
    fun shareReachesWeChat() {
        // Installs a package under WeChat's name with SDK metadata, so the share SDK treats WeChat
        // as installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000) }
            }
        })
        click(R.id.bottom_share)
        click(R.id.share_wechat, dialog<ShareDialog>())
        val sent = shadowOf(appInstance).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        // The request is rebuilt from the intent's extras to check its scene, title and link.
        val req = SendMessageToWX.Req().apply { fromBundle(sent.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("主播的直播间", req.message.title)
        // The link comes from shareUrl with 3 and the room id.
        assertEquals(shareUrl(3, room), (req.message.mediaObject as WXWebpageObject).webpageUrl)
    }
}
