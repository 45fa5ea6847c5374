/*
 * Robolectric tests that launch MainActivity through an ActivityController, with a BackendStandIn
 * started before each test and stopped after it. launch writes the consent flag first unless a
 * test needs the first-run dialog, so the consent tests start with no stored consent and the
 * splash, web and deep-link tests start consented. Dialogs are found through ShadowDialog's latest
 * dialog and clicked by view id. Started screens are read from the activity's shadow after the
 * main looper runs its posted work. The deep-link test reuses one controller, so each new intent
 * reaches the same running activity.
 */
package com.obtarel.fanxin.ui.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.obtarel.backend.BackendStandIn
import com.obtarel.fanxin.R
import com.obtarel.fanxin.ui.common.pageCalls
import com.obtarel.fanxin.ui.common.webView
import com.obtarel.fanxin.ui.h5.H5Activity
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher screen (splash, privacy consent, home page with the bridge, back, deep links). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Each test gets a new backend, started in setUp and stopped in tearDown.
     */
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so every access reads the current test's application; the "itcast" file
     * is where the assertions expect the "privacy" consent flag.
     */
    private val prefs get() = app.getSharedPreferences("itcast", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * With consented set, privacy=true is committed before the activity is built, so the consent
     * dialog is skipped. A null data gives setData(null), which is the plain launcher start. setup
     * runs the lifecycle through resume.
     */
    private fun launch(data: String? = null, consented: Boolean = true): ActivityController<MainActivity> {
        if (consented) prefs.edit().putBoolean("privacy", true).commit()
        val intent = Intent(app, MainActivity::class.java).setData(data?.let { Uri.parse(it) })
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * Every line is joined back with a trailing "\n", the last line included, so a file holding a
     * and b is expected as "a\nb\n" on screen.
     */
    private fun asset(name: String) = app.assets.open(name).bufferedReader().readLines().joinToString("") { it + "\n" }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The main looper runs first so that navigation posted by the activity happens.
     * nextStartedActivity removes the intent it returns, so each call checks the next start. It
     * fails unless that start is H5Activity, and returns its "url" extra.
     */
    private fun startedH5Url(activity: MainActivity): String {
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(H5Activity::class.java.name, started.component!!.className)
        return started.getStringExtra("url")!!
    }

    @Test
    fun firstRunConsentIsStoredOnlyAfterBothTextsWereRead() {
        val activity = launch(consented = false).get()
        val privacy = latestDialog()
        assertEquals(asset("hint.txt"), privacy.text(R.id.tv_content))

        // Agreeing before both texts were read shows a plain message dialog and stores nothing.
        privacy.click(R.id.btn_agree)
        assertEquals("请先阅读服务协议和隐私政策", latestDialog().text(android.R.id.message))
        assertFalse(prefs.contains("privacy"))

        // Each link opens a text dialog filled from its asset. btn_read closes only that dialog
        // and leaves the consent dialog up.
        for ((link, file, title) in listOf(
            Triple(R.id.tv_yonghu, "privacy1.txt", "服务协议"), Triple(R.id.tv_yinsi, "privacy.txt", "隐私政策")
        )) {
            privacy.click(link)
            val text = latestDialog()
            assertEquals(title, text.text(R.id.tv_title))
            assertEquals(asset(file), text.text(R.id.tv_content))
            text.click(R.id.btn_read)
            assertFalse(text.isShowing)
            assertTrue(privacy.isShowing)
        }
        // Only after both texts were read does agree store the flag, close the dialog and keep the
        // activity running.
        privacy.click(R.id.btn_agree)
        assertTrue(prefs.getBoolean("privacy", false))
        assertFalse(privacy.isShowing)
        assertFalse(activity.isFinishing)

        // Not asked again.
        ShadowDialog.reset()
        launch(consented = false)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeCloses() {
        val activity = launch(consented = false).get()
        latestDialog().click(R.id.btn_disagree)
        assertTrue(activity.isFinishing)
        assertFalse(prefs.contains("privacy"))
    }

    @Test
    fun splashThenTheHostsHomePageWithTheBridge() {
        val activity = launch().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.welcome_img).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_content).visibility)
        // Right after setup the splash covers the content; 2.5 s of looper time is enough for the
        // content to replace it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.welcome_img).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_content).visibility)

        val webView = activity.webView()
        // The host property is joined with no separator, so it has to end with a slash.
        assertEquals(System.getProperty("fanxin.host") + "h5/index.html", shadowOf(webView).lastLoadedUrl)
        // WebFunction answers the page's calls: toBack closes the screen.
        assertEquals(0, webView.pageCalls("toBack"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backGoesBackInTheWebViewElseTwiceExits() {
        val activity = launch().get()
        val webView = activity.webView()
        // The page navigated once: two entries in the web history.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).pushEntryToHistory(System.getProperty("fanxin.host") + "h5/index.html#/pages/mine")
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        // No looper time passes between the presses. The second press finds no web history left
        // and only shows the toast. The third press finishes the activity.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deepLinksAtStartAndOnNewIntent() {
        val host = System.getProperty("fanxin.host")
        // type=1 opens the shangpinxiangqing route with type=98 and passes the id through; type=2
        // opens tiezixiangqing with type=99.
        val controller = launch("fanxin://open?type=1&id=7")
        val activity = controller.get()
        assertEquals("${host}h5/index.html#/pages/index/shangcheng/shangpinxiangqing?type=98&id=7", startedH5Url(activity))

        // newIntent delivers to the running activity, and the same mapping applies there.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fanxin://open?type=2&id=8")))
        assertEquals("${host}h5/index.html#/pages/index/chaguan/tiezixiangqing?type=99&id=8", startedH5Url(activity))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fanxin://open?type=3&id=9")))
        // type=3 shows a toast and starts nothing, so no started intent is left.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("分享跳直播：功能暂未开放", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
