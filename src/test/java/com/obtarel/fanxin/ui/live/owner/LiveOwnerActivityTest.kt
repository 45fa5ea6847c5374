/*
 * Drives the host's live screen, LiveOwnerActivity, end to end under Robolectric. Before each test
 * it resets the IM and live-room servers, registers a host and a viewer on the backend (started
 * once per class), and logs the host into IM. It then opens a room through apiService and launches
 * the screen with that room as the "liveInfo" extra. The test plays the other side with its own IM
 * and MLVBLiveRoom clients, whose callbacks append to the shared events list, while waitFor pumps
 * the main looper until the screen or events show the expected result. Helpers read dialogs,
 * toasts and every visible text after laying the view tree out.
 */
package com.obtarel.fanxin.ui.live.owner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obtarel.backend.BackendStandIn
import com.obtarel.fanxin.IM_SDK_APP_ID
import com.obtarel.fanxin.R
import com.obtarel.fanxin.ui.live.common.LiveGiftView
import com.obtarel.fanxin.ui.live.goods.AddGoodsActivity
import com.obtarel.framework.ext.appInstance
import com.obtarel.framework.ext.toJson
import com.obtarel.live.IMEnter
import com.obtarel.live.IMGift
import com.obtarel.live.IMLike
import com.obtarel.live.IMUtils
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.liveroom.RoomServer
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.runBlocking
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The host's screen as the go-live screen opens it ("liveInfo"), on the backend, IM and live-room stand-ins;
 * the test plays the viewers and the other host with their own IM and live-room clients.
 */
@RunWith(RobolectricTestRunner::class)
class LiveOwnerActivityTest {
    companion object {
        /**
         * Shared by every test of the class and started before the first one; nothing here clears
         * it between tests, so users and goods added earlier stay on it.
         */
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() {
            // The cached user is cleared before the backend goes, so nothing run after this class
            // starts signed in as this class's host.
            AppCacheUtil.setUser(null)
            backend.stop()
        }
    }

    /**
     * One IM server object serves the screen and every client the test creates; setUp resets it
     * before each test.
     */
    private val server = V2TIMServer.get()
    /**
     * Holds what the test's own clients hear or are answered with, as strings such as "nick:
     * text", "accept", "reject " plus a reason, "kicked" or "pkRequest " plus an IM id. waitFor
     * checks it and prints it on timeout; JUnit makes a new instance per test, so it starts empty
     * each time.
     */
    private val events = mutableListOf<String>()
    private lateinit var host: UserInfo
    private lateinit var viewer: UserInfo
    private lateinit var info: LiveInfo
    private lateinit var controller: ActivityController<LiveOwnerActivity>
    /**
     * Read through the controller on each use, so it names the screen launched in this test's
     * setUp.
     */
    private val act get() = controller.get()
    /**
     * The backend room id as text; the assertions use it as both the IM group id and the live-room
     * id the screen creates.
     */
    private val roomId get() = info.id.toString()

    @Before
    fun setUp() {
        // Both servers are reset so groups, rooms and members from an earlier test do not show up
        // in this test's counts.
        server.reset()
        RoomServer.reset()
        host = Gson().fromJson(backend.addUser("主播"), UserInfo::class.java)
        // The viewer starts with a balance of 50.0; only the finish test spends from it.
        viewer = Gson().fromJson(backend.addUser("观众", money = 50.0), UserInfo::class.java)
        // Profiles for the two other hosts of the PK test, whose clients log in as u900 and u901;
        // every IM id here is "u" plus an id.
        server.setProfile("u900", "茶友主播", "f900")
        server.setProfile("u901", "花店主播", "f901")
        // As the app does after sign-in: IM login, the user cached.
        IMUtils.login("u${host.id}", host.userSig, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        // Cached after the IM login; the tests treat apiService calls as made by the cached user,
        // which is why the finish test swaps in the viewer for its own calls.
        AppCacheUtil.setUser(host)
        // What the go-live screen got from the backend (a room with the shop car open).
        info = runBlocking { apiService.addLiveRoom("春茶上新", "http://127.0.0.1/c/1.png", "1", "0", "1").data }
        // setup() takes the screen through create, start and resume, with the room as the
        // "liveInfo" extra.
        controller = Robolectric.buildActivity(
            LiveOwnerActivity::class.java, Intent(appInstance, LiveOwnerActivity::class.java).putExtra("liveInfo", info)
        ).setup()
        // The screen creates the live room and fills its duration text asynchronously; tests begin
        // only once both are seen, so each one starts with the host live.
        waitFor { roomId in RoomServer.roomIds() && act.findViewById<TextView>(R.id.text_duration).text.isNotEmpty() }
    }

    @After
    fun tearDown() {
        // The screen goes down in lifecycle order, then idle() runs the main-thread work that
        // posted.
        controller.pause().stop().destroy()
        idle()
    }

    @Test
    fun roomCreatedAndShown() {
        // Before any viewer joins, the host is the only group member and the main video shows the
        // front camera preview.
        assertTrue(server.groupExists(roomId))
        assertEquals(listOf("u${host.id}"), server.groupMembers(roomId))
        assertEquals("camera:front", act.findViewById<TXCloudVideoView>(R.id.video_main).source)
        assertEquals("主播", text(R.id.user_name))
        // A viewer comes in: the entry is shown and the online count follows.
        val im = viewerClient()
        // The viewer announces itself with the IMEnter custom message; the screen shows it as the
        // sender's nickname, two spaces and the entry text, matched exactly below.
        im.sendGroupCustomMessage(IMEnter.toByteArray(), roomId, V2TIMMessage.V2TIM_PRIORITY_HIGH, null)
        waitFor { "观众  进入直播间" in shownTexts() }
        // Host plus one viewer gives 2; when the viewer quits the group the count falls back to 1.
        assertEquals("2", text(R.id.text_member_count))
        im.quitGroup(roomId, null)
        waitFor { text(R.id.text_member_count) == "1" }
    }

    @Test
    fun chatSentAndViewersChatGiftLikeShown() {
        val im = viewerClient()
        click(R.id.bottom_comment)
        val input = dialogView(R.id.input) as EditText
        // The spaces are typed on purpose: the expected line has them trimmed, so the screen must
        // trim before sending.
        input.setText(" 欢迎大家 ")
        dialogView(R.id.send_btn).performClick()
        // Both sides must have it: the viewer's client hears it under the host's nickname, and the
        // host's own chat list shows it.
        waitFor { "主播: 欢迎大家" in events && "主播: 欢迎大家" in shownTexts() }

        val high = V2TIMMessage.V2TIM_PRIORITY_HIGH
        im.sendGroupTextMessage("你好主播", roomId, high, null)
        im.sendGroupCustomMessage(IMLike.toByteArray(), roomId, high, null)
        val gift = IMGift(1, "鲜花", 3, "http://127.0.0.1/g/1.png", "观众", viewer.img)
        im.sendGroupCustomMessage(gift.toJson().toByteArray(), roomId, high, null)
        // The gift view's own thread adds the row; its list shows it only once the UI thread is told.
        val giftView = act.findViewById<LiveGiftView>(R.id.gift_view)
        // This busy-wait does not run the main looper. The gift view's own thread can fill data
        // while the UI thread has not been told, so an adapter count of 0 shows the row reaches
        // the list only through a posted update.
        while (giftView.data.isEmpty()) Thread.sleep(10)
        assertEquals(0, giftView.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // waitFor runs the main looper, so the posted update lands; the chat line, the like and
        // the gift must all be on screen.
        waitFor { "观众: 你好主播" in shownTexts() && "观众  点赞了直播间" in shownTexts() && "鲜花" in shownTexts() }
        assertTrue("观众" in texts(act.findViewById(R.id.gift_view)))
        // After the like and the gift, the animation view must be visible.
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.anime_view).visibility)
    }

    @Test
    fun linkMicSwitchAcceptAndRefuse() {
        // The viewer's live-room client enters the host's room; each request below gets a fresh
        // Answer that records its outcome in events.
        val room = viewerRoom()
        // Off: a request is refused by itself; on again: the request is asked.
        click(R.id.mike)
        waitFor { text(R.id.mike) == act.getString(R.string.link_mic_disable) }
        // With link-mic off the screen answers the request itself, without asking the host, and
        // Answer records the reject reason.
        room.requestJoinAnchor("", Answer())
        waitFor { "reject 主播未开启连麦功能" in events }
        click(R.id.mike)
        waitFor { text(R.id.mike) == act.getString(R.string.link_mic_enable) }

        room.requestJoinAnchor("", Answer())
        // With link-mic on, a dialog asks the host and names the viewer by the name its client
        // logged in with.
        waitFor { dialogView(R.id.text_user_name).let { (it as TextView).text == "观众" } }
        dialogView(R.id.text_reject).performClick()
        waitFor { "reject 主播拒绝了您的连麦请求" in events }

        room.requestJoinAnchor("", Answer())
        // dialogViewOrNull searches the newest dialog first, so the accept button it finds belongs
        // to this request's dialog.
        waitFor { dialogViewOrNull(R.id.text_agress) != null }
        dialogView(R.id.text_agress).performClick()
        waitFor { "accept" in events }
        // Accepting only answers the request; the viewer must still join, and only then does the
        // host show its stream in the link-mic window.
        room.joinAnchor(object : IMLVBLiveRoomListener.JoinAnchorCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
        waitFor { act.findViewById<View>(R.id.layout_link_mic_player).visibility == View.VISIBLE }
        // The sub window plays the viewer's stream, named "stream:" plus the viewer's IM id.
        assertEquals("stream:u${viewer.id}", act.findViewById<TXCloudVideoView>(R.id.video_player).source)
        click(R.id.btn_close_link_mic_player)
        waitFor { act.findViewById<View>(R.id.layout_link_mic_player).visibility == View.GONE }
    }

    @Test
    fun pkWithAnotherHostAcceptedRefusedAndEnded() {
        // Two other hosts go live in rooms r900 and r901; only the first is kept, to answer and
        // end PKs. Their listeners append to the same events list.
        val other = otherHost("u900", "茶友主播", "r900")
        otherHost("u901", "花店主播", "r901")
        click(R.id.bottom_mike)
        // The PK dialog lists both other live hosts; the search then leaves only the matching one.
        waitFor { texts(dialogRoot()).containsAll(listOf("茶友主播", "花店主播")) }
        (dialogView(R.id.edit_search) as EditText).setText("茶友")
        dialogView(R.id.btn_search).performClick()
        waitFor { "茶友主播" in texts(dialogRoot()) && "花店主播" !in texts(dialogRoot()) }

        // Asked and refused: the reason is shown. A viewer asking to link mic meanwhile is refused.
        dialogView(R.id.btn_link_mic).performClick()
        // The other host's listener records the request with this host's IM id.
        waitFor { "pkRequest u${host.id}" in events }
        val viewerRoom = viewerRoom()
        // While the PK request is pending, the screen itself refuses a viewer's link-mic request
        // with the busy reason.
        viewerRoom.requestJoinAnchor("", Answer())
        waitFor { "reject 请稍后，主播正在处理其它主播的连麦请求" in events }
        // The other host refuses, and the screen shows the given reason in its big toast.
        other.responseRoomPK("u${host.id}", false, "主播拒绝了您的连麦请求")
        waitFor { bigToast() == "主播拒绝了您的连麦请求" }

        // A viewer is accepted; asked again and accepted: the PK window, where the viewer's stream is kicked
        // out, not shown; this host ends the PK.
        viewerRoom.requestJoinAnchor("", Answer())
        // No PK is pending now, so the viewer's request reaches the host's dialog and is accepted;
        // the viewer has not joined yet.
        waitFor { dialogViewOrNull(R.id.text_agress) != null }
        dialogView(R.id.text_agress).performClick()
        waitFor { "accept" in events }
        click(R.id.bottom_mike)
        waitFor { "茶友主播" in texts(dialogRoot()) }
        dialogView(R.id.btn_link_mic).performClick()
        // The count is 2 because the first request's event is still in events.
        waitFor { events.count { it == "pkRequest u${host.id}" } == 2 }
        other.responseRoomPK("u${host.id}", true, "")
        // Once the PK is accepted, the PK window plays the other host's stream and the host's own
        // video is moved into layout_pk_main.
        waitFor { act.findViewById<View>(R.id.layout_pk_sub).visibility == View.VISIBLE }
        assertEquals("stream:u900", act.findViewById<TXCloudVideoView>(R.id.video_pk).source)
        assertEquals(R.id.layout_pk_main, (act.findViewById<View>(R.id.video_main).parent as View).id)
        // The viewer, accepted before the PK began, joins now. During the PK it is kicked out
        // instead of shown, so the link-mic window stays hidden and its player has no source.
        viewerRoom.joinAnchor(object : IMLVBLiveRoomListener.JoinAnchorCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
        waitFor { "kicked" in events }
        assertEquals(View.GONE, act.findViewById<View>(R.id.layout_link_mic_player).visibility)
        assertEquals(null, act.findViewById<TXCloudVideoView>(R.id.video_player).source)
        // Ending the PK from this side notifies the other host and moves the main video back under
        // layout_root.
        click(R.id.btn_close_link_mic_owner)
        waitFor { "pkQuit u${host.id}" in events }
        assertEquals(View.GONE, act.findViewById<View>(R.id.layout_pk_sub).visibility)
        assertEquals(R.id.layout_root, (act.findViewById<View>(R.id.video_main).parent as View).id)

        // The other host asks, this host accepts; the other ends it.
        other.requestRoomPK("u${host.id}", object : IMLVBLiveRoomListener.RequestRoomPKCallback {
            // The outcome of the other host's PK request is recorded in events for the waits
            // below.
            override fun onAccept(anchorInfo: AnchorInfo) { events += "pkAccepted" }
            override fun onReject(reason: String?) { events += "pkRejected $reason" }
            override fun onTimeOut() { events += "pkTimeout" }
            override fun onError(errCode: Int, errInfo: String?) { events += "pkError $errInfo" }
        })
        // The incoming-PK dialog names the requesting host by its login name.
        waitFor { (dialogViewOrNull(R.id.text_user_name) as TextView?)?.text == "茶友主播" }
        dialogView(R.id.text_agress).performClick()
        waitFor { "pkAccepted" in events && act.findViewById<View>(R.id.layout_pk_sub).visibility == View.VISIBLE }
        // The other host quits with this host's AnchorInfo, and the screen then hides the PK
        // window.
        other.quitRoomPK(AnchorInfo("u${host.id}", "主播", host.img, null), object : IMLVBLiveRoomListener.QuitRoomPKCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
        waitFor { act.findViewById<View>(R.id.layout_pk_sub).visibility == View.GONE }
    }

    @Test
    fun shopCarGoodsListedDeletedAndAdded() {
        // The host has three goods, but only the cup and the pot go into the room's shop car; the
        // plate is left for the add page.
        val cup = backend.addGood(host.id, "茶杯", 9.9)
        val pot = backend.addGood(host.id, "茶壶", 99.0)
        backend.addGood(host.id, "茶盘", 59.0)
        // Both goods are added before the dialog opens, so the car lists them on its first load.
        runBlocking { apiService.addLiveRoomGoods(cup.toString()); apiService.addLiveRoomGoods(pot.toString()) }

        click(R.id.bottom_car)
        waitFor { texts(dialogRoot()).containsAll(listOf("茶杯", "茶壶")) }
        // Removing the cup in the car also removes it on the backend, as the read-back checks.
        rowButton(dialogRoot(), "茶杯").performClick()
        waitFor { "茶杯" !in texts(dialogRoot()) }
        assertEquals(listOf("茶壶"), runBlocking { apiService.findLiveRoomGoods(roomId).data.map { it.name } })

        dialogView(R.id.btn_add_goods).performClick()
        // Robolectric does not start the next activity itself, so the intent is taken from the
        // shadow's started activities and the page is built from it by hand.
        val started = shadowOf(act).nextStartedActivity
        assertEquals(AddGoodsActivity::class.java.name, started.component?.className)
        val add = Robolectric.buildActivity(AddGoodsActivity::class.java, started).setup()
        val page = add.get().window.decorView
        // The add page must offer at least the cup, just removed from the car, and the plate.
        waitFor { texts(page).containsAll(listOf("茶杯", "茶盘")) }
        add.get().findViewById<EditText>(R.id.edit_search).setText("盘")
        add.get().findViewById<View>(R.id.btn_search).performClick()
        waitFor { "茶盘" in texts(page) && "茶杯" !in texts(page) }
        // The add page's row button has the same btn_remove id as the car's rows; here it adds the
        // good, which then leaves the list.
        rowButton(page, "茶盘").performClick()
        waitFor { "茶盘" !in texts(page) }
        // The car on the backend now holds the pot, then the plate, in that order.
        assertEquals(listOf("茶壶", "茶盘"), runBlocking { apiService.findLiveRoomGoods(roomId).data.map { it.name } })
        add.pause().stop().destroy()
    }

    @Test
    fun finishClosesTheRoomAndShowsTheSummary() {
        // The viewer's IM client joins so that events records the host's closing message.
        viewerClient()
        // The viewer enters on the backend and sends 2 flowers (1.0 each).
        AppCacheUtil.setUser(viewer)
        // Gift id "1" with count 2 at 1.0 each makes the summary's 2.00, and one viewer entered,
        // so the count reads 1.
        runBlocking { apiService.enterRoom(roomId); apiService.sendGift(roomId, "1", 2) }
        AppCacheUtil.setUser(host)

        click(R.id.bottom_close)
        dialogView(R.id.btn_confirm).performClick()
        waitFor { (act.findViewById<View>(R.id.text_live_over).parent as View).visibility == View.VISIBLE }
        // The host broadcasts its finish summary to the room as JSON that starts with a duration
        // field.
        assertTrue(events.any { it.startsWith("主播: {\"duration\":") })
        assertFalse(roomId in RoomServer.roomIds())
        assertFalse(server.groupExists(roomId))
        assertEquals("2.00", text(R.id.text_finish_value_money))
        assertEquals("1", text(R.id.text_finish_value_num))
        assertTrue(text(R.id.text_finish_value_duration).isNotEmpty())
        assertEquals("主播", text(R.id.text_finish_owner_name))
        // The room is closed on the backend: another room can be opened.
        assertTrue(runBlocking { apiService.addLiveRoom("t", "c", "1", "0", "0").isSucces })
        click(R.id.btn_back_home)
        assertTrue(act.isFinishing)
    }

    // --- the other side ---

    /** A viewer's IM client in the room; the room's messages it hears go to events. */
    private fun viewerClient(): V2TIMManager {
        // A separate IM client under the viewer's IM id, apart from the host's.
        val im = server.newClient("u${viewer.id}")
        im.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, text: String) {
                // Text messages are recorded as "nick: text".
                events += "${sender.nickName}: $text"
            }

            override fun onRecvGroupCustomMessage(id: String, gid: String, sender: V2TIMGroupMemberInfo, data: ByteArray) {
                // Custom messages are recorded the same way with their bytes turned into text, so
                // JSON payloads such as the finish summary can be matched by prefix.
                events += "${sender.nickName}: ${String(data)}"
            }
        })
        // Runs the main-thread work the join posted before the client is handed back.
        im.joinGroup(roomId, "", null)
        idle()
        return im
    }

    /** The viewer's live-room client, entered into the host's room. */
    private fun viewerRoom(): MLVBLiveRoom = client("u${viewer.id}", "观众").apply {
        // A fresh video view is made for each entry; the test never reads it.
        enterRoom(roomId, TXCloudVideoView(appInstance), object : IMLVBLiveRoomListener.EnterRoomCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
    }

    /** Another host live in its own room. */
    private fun otherHost(id: String, name: String, room: String): MLVBLiveRoom = client(id, name).apply {
        // Creates the other host's room under the given id; any error fails the test.
        createRoom(room, "", object : IMLVBLiveRoomListener.CreateRoomCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess(roomId: String) {}
        })
    }

    /**
     * Each live-room client gets its own IM client from the shared server, under the given id, and
     * logs in before it is used.
     */
    private fun client(id: String, name: String) = MLVBLiveRoom(appInstance, server.newClient(id)).apply {
        setListener(object : IMLVBLiveRoomListener {
            override fun onError(errCode: Int, errMsg: String?, extraInfo: android.os.Bundle?) {}
            override fun onWarning(warningCode: Int, warningMsg: String?, extraInfo: android.os.Bundle?) {}
            override fun onDebugLog(log: String?) {}
            override fun onRoomDestroy(roomID: String?) {}
            override fun onAnchorEnter(anchorInfo: AnchorInfo?) {}
            override fun onAnchorExit(anchorInfo: AnchorInfo?) {}
            override fun onAudienceEnter(audienceInfo: com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo?) {}
            override fun onAudienceExit(audienceInfo: com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo?) {}
            override fun onRequestJoinAnchor(anchorInfo: AnchorInfo?, reason: String?) {}
            // Only kicks, PK requests and PK quits are recorded; every other callback is ignored.
            override fun onKickoutJoinAnchor() { events += "kicked" }
            override fun onRequestRoomPK(anchorInfo: AnchorInfo?) { events += "pkRequest ${anchorInfo?.userID}" }
            override fun onQuitRoomPK(anchorInfo: AnchorInfo?) { events += "pkQuit ${anchorInfo?.userID}" }
            override fun onRecvRoomTextMsg(r: String?, u: String?, n: String?, a: String?, m: String?) {}
            override fun onRecvRoomCustomMsg(r: String?, u: String?, n: String?, a: String?, c: String?, m: String?) {}
        })
        // Logs in with a signature and an avatar built from the id; any login error fails the
        // test.
        login(LoginInfo().apply {
            sdkAppID = IM_SDK_APP_ID.toLong()
            userID = id
            userSig = "sig-$id"
            userName = name
            userAvatar = "f$id"
        }, object : IMLVBLiveRoomListener.LoginCallback {
            override fun onError(errCode: Int, errInfo: String?) = throw AssertionError(errInfo)
            override fun onSuccess() {}
        })
    }

    /**
     * An inner class, so it appends to this test's events; each outcome becomes one string, such
     * as "reject " plus the reason.
     */
    private inner class Answer : IMLVBLiveRoomListener.RequestJoinAnchorCallback {
        override fun onAccept() { events += "accept" }
        override fun onReject(reason: String?) { events += "reject $reason" }
        override fun onTimeOut() { events += "timeout" }
        override fun onError(errCode: Int, errInfo: String?) { events += "error $errInfo" }
    }

    // --- the screen ---

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) until cond holds; the stand-ins and the backend answer on other threads. */
    private fun waitFor(cond: () -> Boolean) {
        // The 8 s limit is wall-clock time, since the looper clock moves 100 ms each round
        // whatever happens.
        val end = System.currentTimeMillis() + 8000
        while (true) {
            // Moving the looper clock forward lets the screen's delayed tasks, such as its
            // duration timer, run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            // The failure message carries what is on screen and what is in events.
            if (System.currentTimeMillis() > end) throw AssertionError("not shown; on screen: ${shownTexts()}; events: $events")
            // Gives the other threads time to answer before the next round.
            Thread.sleep(20)
        }
    }

    private fun click(id: Int) {
        // The looper clock moves 600 ms forward first, so clicks a test makes back to back are
        // spaced apart in screen time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        act.findViewById<View>(id).performClick()
        // Runs the work the click posted, without moving the clock.
        idle()
    }

    private fun text(id: Int) = act.findViewById<TextView>(id).text.toString()

    /**
     * Only DialogFragments that are added, in fragment-manager order.
     */
    private fun dialogs() = act.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.isAdded }

    /**
     * Searches newest first, so while an earlier dialog is still added the latest one's view wins.
     * It looks in the dialog window first, then in the fragment view.
     */
    private fun dialogViewOrNull(id: Int): View? = dialogs().reversed().firstNotNullOfOrNull {
        it.dialog?.findViewById<View>(id) ?: it.view?.findViewById(id)
    }

    private fun dialogView(id: Int): View = dialogViewOrNull(id) ?: throw AssertionError("no dialog view $id in ${dialogs()}")

    /**
     * The last added dialog's whole window, or its view when it has no dialog.
     */
    private fun dialogRoot(): View = dialogs().last().let { it.dialog?.window?.decorView ?: it.requireView() }

    /** The big toast's text once it is on screen (its binding runs when shown). */
    private fun bigToast(): String? = ShadowToast.getLatestToast()?.view?.let {
        // The binding runs now so the toast's text is filled in; the result is null when there is
        // no toast or no visible text.
        DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings()
        texts(it).firstOrNull()
    }

    /** Lays the tree out on a phone-sized screen and reads every text shown. */
    private fun texts(root: View): List<String> {
        // Lays the tree out at 1080 by 1920 first, so lists create their rows before they are
        // read.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is not VISIBLE hides its whole subtree, so only text the user could see
            // is collected.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun shownTexts() = texts(act.window.decorView)

    /** The action button of the goods row showing name. */
    private fun rowButton(root: View, name: String): View {
        // Laid out first so the rows exist before the search.
        texts(root)
        // Starts at the text view itself and climbs through its parents.
        val row = generateSequence(root.findViewsWithText(name)) { it.parent as? View }
        // The nearest ancestor that holds a btn_remove is the row, and its button is returned.
        return row.mapNotNull { it.findViewById<View>(R.id.btn_remove) }.first()
    }

    /**
     * Android's text search also matches views whose text merely contains the given text, ignoring
     * case; only an exact match is kept, so a name does not also hit a longer one.
     */
    private fun View.findViewsWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }
}
