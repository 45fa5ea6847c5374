/*
 * Drives H5Activity's web view the way its page would and checks what the app does in return: the
 * activity it starts next, the result a picker or permission screen hands back, or the page
 * handler it evaluates. Each test gets its own BackendStandIn, started in setUp and stopped in
 * tearDown, so users and uploads don't carry over between tests. The IM tests reset the shared
 * V2TIMServer and log in before the page is opened, so the page sees only the messages that test
 * sends. Answers that arrive on other threads are awaited with waitFor, which keeps idling the
 * main looper until the handler call shows up.
 */
package com.obtarel.fanxin.ui.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.view.ViewGroup
import android.widget.ListView
import com.blankj.utilcode.util.GsonUtils
import com.obtarel.backend.BackendStandIn
import com.obtarel.fanxin.ui.h5.H5Activity
import com.obtarel.fanxin.ui.im.chat.MessageChatActivity
import com.obtarel.fanxin.ui.live.before.LiveBeforeActivity
import com.obtarel.fanxin.ui.live.player.LivePlayerActivity
import com.obtarel.fanxin.web.gotoPageDetail
import com.obtarel.live.IMUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.zhihu.matisse.ui.MatisseActivity
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * H5Activity and the page's bridge calls that open screens, pick files or
 * read the IM conversations.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    /**
     * Assigned in setUp before every test; tests add users to it, and uploaded files are read back
     * from the host it serves.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each access returns the application Robolectric made for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Granted all together before the live and picker calls. The same array is passed back as the
     * denied set when the permission screen is answered.
     */
    private val live = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
    }

    @After
    fun tearDown() = backend.stop()

    /** H5Activity as WebNav opens it. */
    private fun h5(): H5Activity {
        // Robolectric records the started intent instead of launching it, so the intent is taken
        // back and H5Activity is built from it by hand.
        gotoPageDetail(app, "8")
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
    }

    /**
     * Idles first because bridge calls can post the start to the main looper. Returns null once
     * nothing is left, which ends the generateSequence in aRefusedPermissionOpensNothing.
     */
    private fun started(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun h5ActivityLoadsItsUrl() {
        // The URL is the fanxin.host property plus the detail page path, with id 8 from h5().
        assertEquals(
            System.getProperty("fanxin.host") + "h5/index.html#/pages/index/chaguan/tiezixiangqing?type=99&id=8",
            shadowOf(h5().webView()).lastLoadedUrl
        )
    }

    @Test
    fun openLiveCallAndToLiveListCallOpenGoLiveOnceThePermissionsAreGranted() {
        val webView = h5().webView()
        // The grant comes before the calls, so each call opens LiveBeforeActivity directly instead
        // of a permission request screen.
        shadowOf(app).grantPermissions(*live)
        // started() consumes each intent, so the second check sees only the start caused by the
        // second method.
        for (method in listOf("openLiveCall", "ToLiveListCall")) {
            webView.pageCalls(method)
            assertEquals(LiveBeforeActivity::class.java.name, started()!!.component!!.className)
        }
    }

    @Test
    fun aRefusedPermissionOpensNothing() {
        // Nothing is granted here, so the call starts a permission request activity.
        h5().webView().pageCalls("openLiveCall")

        // The permission request screen asks; the user refuses.
        val ask = started()!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<Activity>, ask).setup().get()
        // Answers request code 1 with all four permissions denied.
        screen.onRequestPermissionsResult(1, live, IntArray(live.size) { PackageManager.PERMISSION_DENIED })
        // Drains every started intent, so a LiveBeforeActivity start anywhere in the queue fails
        // the test, not only the first one.
        val opened = generateSequence { started() }.map { it.component?.className }.toList()
        assertFalse(LiveBeforeActivity::class.java.name in opened)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun toLiveOpensThePlayerWithTheWholeLiveInfo() {
        // Every constructor argument is filled in, so the equality check at the end covers each
        // value that has to survive the trip.
        val info = LiveInfo(
            12, "今晚好物", "http://127.0.0.1/img/12.png", 1, 2, 1, "3,4", 5, 9, 60, 7, "小明", "http://127.0.0.1/img/u7.png", "o-1", 1.5
        )
        // Serialized with Gson and wrapped as a JSONObject, which is the shape the page sends.
        h5().webView().pageCalls("toLive", JSONObject(GsonUtils.toJson(info)))

        val intent = started()!!
        assertEquals(LivePlayerActivity::class.java.name, intent.component!!.className)
        // Across a process boundary the extras go through a Parcel.
        val parcel = Parcel.obtain()
        // The extras are written to a Parcel and read back, so a LiveInfo whose parcel write and
        // read fall out of step fails equality.
        intent.extras!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the Bundle can rebuild LiveInfo when getParcelable reads it.
        val extras = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = LiveInfo::class.java.classLoader }
        assertEquals(info, extras.getParcelable<LiveInfo>("liveInfo"))
    }

    @Test
    fun chooseImageCallUploadsThePickedImageAndAnswersItsUrl() {
        // A signed-in user is cached first, so the upload has a user to go with it.
        AppCacheUtil.setUser(GsonUtils.fromJson(backend.addUser("小明"), UserInfo::class.java))
        shadowOf(app).grantPermissions(*live)
        val bytes = byteArrayOf(1, 2, 3, 4)
        // The single image written here is what position 0 of the picker's list selects.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(pictures, "cover.png").writeBytes(bytes)

        val activity = h5()
        val webView = activity.webView()
        webView.pageCalls("chooseImageCall")

        // The picker opens; the user taps the image.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, request.intent).setup().get()
        // The list is reached by walking the content view: its first child, then that child's
        // first child. A change to the picker's layout breaks this cast.
        val list = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ListView
        shadowOf(list).performItemClick(0)
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent to H5Activity as the system would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The upload runs off the main thread; waitFor idles until the page handler has been
        // evaluated.
        val (handler, url) = waitFor { webView.lastHandlerCall() }
        assertEquals("chooseImageCallBack", handler)
        assertTrue(url.toString().startsWith(System.getProperty("fanxin.host")!!))
        // Downloads the answered URL and compares bytes, so the check covers the stored content
        // and not just the URL's form.
        assertArrayEquals(bytes, URL(url.toString()).readBytes())
    }

    @Test
    fun toServiceOpensTheChatWithThatUser() {
        h5().webView().pageCalls("toService", JSONObject().put("id", "u9").put("name", "客服小美"))
        // idleFor also moves the clock forward 100 ms, which runs delayed posts that a plain idle
        // would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val intent = started()!!
        assertEquals(MessageChatActivity::class.java.name, intent.component!!.className)
        // The chat target travels as a serialized ChatInfo under "info".
        val chat = intent.getSerializableExtra("info") as ChatInfo
        assertEquals("u9", chat.id)
        assertEquals("客服小美", chat.chatName)
    }

    @Test
    fun getConversationsAnswersTheOneToOneConversationsAndClearReadMarksAllRead() {
        val server = V2TIMServer.get()
        // V2TIMServer.get() is shared across tests, so reset clears the users, groups and messages
        // left by earlier ones.
        server.reset()
        server.setProfile("u2", "小红", "http://127.0.0.1/face/2")
        // onError throws, so a failed login fails the test instead of leaving later calls without
        // a user.
        IMUtils.login("u1", "sig1", object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        // u2 sends two one-to-one messages, then a message in group g1, which u1 joins, so u1 ends
        // up with one C2C and one group conversation.
        val other = server.newClient("u2")
        other.sendC2CTextMessage("在吗", "u1", null)
        other.sendC2CTextMessage("看下这个", "u1", null)
        other.createGroup("Public", "g1", "群聊", null)
        V2TIMManager.getInstance().joinGroup("g1", "", null)
        other.sendGroupTextMessage("大家好", "g1", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null)

        val webView = h5().webView()
        webView.pageCalls("getConversations")
        val (handler, json) = waitFor { webView.lastHandlerCall() }
        assertEquals("getConversationsCallback", handler)
        // Exactly one entry is expected: the group conversation is left out of the answer.
        val conv = JSONArray(json.toString()).let { assertEquals(1, it.length()); it.getJSONObject(0) }
        assertEquals("u2", conv.getString("userID"))
        assertEquals("小红", conv.getString("showName"))
        // display is the latest message, and the two unread messages give an unreadCount of 2.
        assertEquals("看下这个", conv.getString("display"))
        assertEquals(2, conv.getInt("unreadCount"))

        webView.pageCalls("clearRead")
        // takeIf returns null until u1's two conversations, C2C and group, both show 0 unread, so
        // clearRead has to mark both of them read.
        waitFor { server.conversationsOf("u1").map { it.unreadCount }.takeIf { it == listOf(0, 0) } }
    }
}
