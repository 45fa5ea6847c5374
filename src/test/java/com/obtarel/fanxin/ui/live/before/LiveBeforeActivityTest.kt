/*
 * Runs LiveBeforeActivity through the host's whole set-up: a signed-in user, then title, type and
 * switches, a cover from the camera or the album, and the start button, until the screen hands a
 * LiveInfo to LiveOwnerActivity and finishes. One backend serves the whole class, so each test
 * adds its own user, and the cached user is cleared when the class ends. Helpers find views inside
 * dialog fragments by walking the dialog's decor view after measuring and laying it out. Every tap
 * is followed by a 100 ms looper idle so posted work runs. Network answers come on other threads,
 * so waitUntil polls a condition while it idles.
 */
package com.obtarel.fanxin.ui.live.before

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obtarel.backend.BackendStandIn
import com.obtarel.fanxin.R
import com.obtarel.fanxin.ui.common.DialogHelper
import com.obtarel.fanxin.ui.live.owner.LiveOwnerActivity
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.ugc.TXUGCRecord
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.coroutines.runBlocking
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The host sets up the room on LiveBeforeActivity, against the backend and camera stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LiveBeforeActivityTest {
    /**
     * BeforeClass and AfterClass need static methods, hence the companion object with JvmStatic.
     */
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() {
            // Clears the cached user so later test classes don't start signed in.
            AppCacheUtil.setUser(null)
            backend.stop()
        }
    }

    /**
     * The controller is kept, not just the activity, so tests can pause, stop, restart and resume
     * the screen.
     */
    private lateinit var controller: ActivityController<LiveBeforeActivity>
    private val activity get() = controller.get()
    /**
     * The recorder instance for this activity. Tests read its camera side, beauty level and
     * preview state.
     */
    private val camera get() = TXUGCRecord.getInstance(activity)

    /** A signed-in host opens the screen. */
    private fun open(money: Double = 0.0): UserInfo {
        // The user is made with a name, a balance and a password. "123456" is the password the
        // paid test treats as the right one.
        val user = Gson().fromJson(backend.addUser("主播", money, "123456"), UserInfo::class.java)
        AppCacheUtil.setUser(user)
        // The user is cached before the screen is built, so it opens for a signed-in host.
        controller = Robolectric.buildActivity(LiveBeforeActivity::class.java).setup()
        idle()
        return user
    }

    /**
     * Moves the clock forward 100 ms, so posts delayed up to that long also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Checks the deadline before each sleep, and idles after each sleep so main-thread callbacks
     * can make done() true. A timeout throws IllegalStateException naming what was awaited.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Depth-first, with each parent listed before its children.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: listOf())

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The last dialog fragment is the one shown most recently. It is measured 1080 wide and at
     * most 1920 tall, then laid out, so list views have created their item views before they are
     * searched.
     */
    private fun dialog(): View = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        .requireDialog().window!!.decorView.also {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
        }

    /**
     * Throws NoSuchElementException when no text matches. The pay test relies on this through
     * runCatching.
     */
    private fun dialogText(text: String): View = dialog().all().first { (it as? TextView)?.text?.toString() == text }

    private fun tapDialogText(text: String) {
        dialogText(text).performClick()
        idle()
    }

    private fun tapDialogItem(position: Int) {
        // The item click goes through the list's listener, so no item view needs to be passed.
        dialog().all().filterIsInstance<ListView>().first().performItemClick(null, position, position.toLong())
        idle()
    }

    /** Title typed, type chosen from the backend's list ("服饰", id 2), top and shop-car switches. */
    private fun fillIn(title: String, top: Boolean) {
        activity.findViewById<EditText>(R.id.live_title_input).setText(title)
        click(R.id.live_type)
        // The types come from the backend, so this waits until the dialog exists.
        waitUntil("live types") { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        tapDialogItem(1)
        tapDialogText("确认")
        if (top) click(R.id.live_top)
        // The shop-car switch is tapped in every fill-in, which gives the goodIs value of 1 that
        // is checked later.
        click(R.id.open_cars)
    }

    /** Cover shot through TUIKit's camera (the screen stops while the camera runs), then uploaded. */
    private fun shootCover() {
        click(R.id.live_add_thumb)
        tapDialogItem(0) // 拍照
        val shot = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, shot.component!!.className)
        // Only create() runs on the camera screen. The cover upload is awaited after the screen
        // comes back through restart and resume.
        controller.pause().stop()
        Robolectric.buildActivity(CameraActivity::class.java, shot).create()
        controller.restart().resume()
        waitUntil("cover upload") { activity.mImgUrl != null }
    }

    /** The room handed to LiveOwnerActivity, if the screen started it. */
    private fun ownerIntentRoom(): LiveInfo? = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.component?.className == LiveOwnerActivity::class.java.name }?.getParcelableExtra("liveInfo")

    @Test
    fun freeRoomFromTitleCoverTypeAndSwitchesOpensTheOwnerScreen() {
        val user = open()
        fillIn("春茶试饮", top = false)
        // Cover picked from the album through Matisse.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(pictures, "tea.png").writeBytes(byteArrayOf(1, 2, 3))
        click(R.id.live_add_thumb)
        tapDialogItem(1) // 从相册获取
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MatisseActivity::class.java, pick.intent).setup().get()
        // Position 0 is the tea.png written above.
        picker.window.decorView.all().filterIsInstance<ListView>().first().performItemClick(null, 0, 0)
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil("cover upload") { activity.mImgUrl != null }
        assertTrue(activity.mImgUrl!!.endsWith("tea.png"))

        click(R.id.btn_start)
        waitUntil("room") { activity.isFinishing }
        val room = ownerIntentRoom()!!
        // Expected values: classify 2 from the chosen type, type 0 because top was off (the top
        // test gets 1), goodIs 1 from the shop-car switch, and no orderId because nothing was
        // paid.
        assertEquals(listOf("春茶试饮", activity.mImgUrl, 2, 0, 1, user.id, "主播", null),
            listOf(room.name, room.img, room.classify, room.type, room.goodIs, room.userId, room.userName, room.orderId))
    }

    @Test
    fun startWithoutCoverIsRefusedAndCreatesNoRoom() {
        open()
        fillIn("春茶试饮", top = false)
        click(R.id.btn_start)
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast())
        assertNull(ownerIntentRoom())
        // closeLiveRoom answering 404 shows that no room was created on the backend.
        assertEquals(404, runBlocking { apiService.closeLiveRoom() }.code) // no room open
    }

    @Test
    fun paidRoomGoesOnOnlyWhenPaidByBalanceWithTheRightPassword() {
        // A balance of 50 pays the top fee; the final check expects 50 minus TOP_FEE.
        val user = open(money = 50.0)
        fillIn("置顶直播", top = true)
        shootCover()

        fun startAndPayByBalance(pwd: String) {
            // Moves one second forward so a second start press isn't swallowed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the repeated-click guard
            click(R.id.btn_start)
            // runCatching turns dialogText's exception into false until the pay dialog shows "余额".
            waitUntil("pay dialog") { runCatching { dialogText("余额") }.isSuccess }
            (dialogText("余额").parent as View).performClick()
            // The first confirm picks balance. The password is then typed into the dialog's field,
            // and the second confirm sends it.
            tapDialogText("确认")
            dialog().all().filterIsInstance<EditText>().first().setText(pwd)
            tapDialogText("确认")
        }

        startAndPayByBalance("654321")
        // "654321" is not the "123456" set at open, so payment is refused.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "支付密码错误" }
        assertNull(ownerIntentRoom())
        assertFalse(activity.isFinishing)
        // The refused payment leaves the balance at exactly 50.
        assertEquals(50.0, backend.balance(user.id), 0.0)

        startAndPayByBalance("123456")
        waitUntil("room") { activity.isFinishing }
        val room = ownerIntentRoom()!!
        assertEquals(listOf("置顶直播", activity.mImgUrl, 1), listOf(room.name, room.img, room.type))
        assertEquals(50.0 - BackendStandIn.TOP_FEE, backend.balance(user.id), 0.0)
    }

    @Test
    fun aListDialogWithoutACheckMarkOpens() {
        open()
        // The list dialog is opened without a check mark. dialogText throws if "服饰" isn't shown.
        DialogHelper.showListDialog(activity, activity.supportFragmentManager, arrayOf("电子", "服饰"))
        idle()
        dialogText("服饰")
    }

    @Test
    fun aRoomLeftOpenIsClosedAndTheNewRoomOpensTheOwnerScreen() {
        open()
        // A room is created through apiService and left open before the screen starts a new one.
        val old = runBlocking { apiService.addLiveRoom("昨天的直播", "http://127.0.0.1/c/0.png", "1", "0", "0") }.data
        fillIn("春茶试饮", top = false)
        // The cover URL is set directly, skipping the picker.
        activity.mImgUrl = "http://127.0.0.1/c/1.png"
        click(R.id.btn_start)
        waitUntil("room") { activity.isFinishing }
        val room = ownerIntentRoom()!!
        assertEquals("春茶试饮", room.name)
        // A different id shows the new room is not the one left open.
        assertTrue(room.id != old.id)
    }

    @Test
    fun previewCameraSwitchAndBeautyReachTheCamera() {
        open()
        val video = activity.findViewById<TXCloudVideoView>(R.id.video_view)
        // source reports which camera feeds the preview, starting at "camera:front".
        assertEquals("camera:front", video.source)
        click(R.id.reverse_camera)
        assertFalse(camera.isFrontCamera)
        assertEquals("camera:back", video.source)

        click(R.id.text_beauty)
        val levels = dialog().all().filterIsInstance<RecyclerView>().first()
        // The text "3" sits inside a list item, so the click goes to its containing item view.
        levels.all().first { (it as? TextView)?.text?.toString() == "3" }.let { levels.findContainingItemView(it)!! }.performClick()
        idle()
        assertEquals(3f, camera.beautyManager.beautyLevel, 0f)

        // Stopping the screen stops the preview. Restarting it starts the preview again and keeps
        // the back camera.
        controller.pause().stop()
        assertFalse(camera.isPreviewing)
        controller.restart().resume()
        assertTrue(camera.isPreviewing)
        assertEquals("camera:back", video.source)
    }
}
