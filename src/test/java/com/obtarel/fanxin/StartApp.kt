/*
 * Runs the app under Robolectric and prints its screen. BackendStandIn is started first, then the
 * manifest's launcher activity is built and set up. Its view tree, plus any dialog that is
 * showing, is printed before and after 2.5 s of main-looper time. show and print walk the tree
 * depth first, indenting two spaces per level.
 */
package com.obtarel.fanxin

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.obtarel.backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command (README, "Start"; not part of the tests): the backend stand-in on loopback, then the
 * manifest's launcher activity under Robolectric, printing what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStandIn.start()
        println("Backend stand-in: ${System.getProperty("fanxin.host")}")
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        println("Started ${type.simpleName} (the launcher)")
        show(activity)
        // Advances the main looper's clock by 2500 ms and runs the tasks due by then, so delayed
        // work such as the splash timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        println("-- after the splash (2.5 s)")
        show(activity)
        backend.stop()
    }

    private fun show(activity: Activity) {
        println("Screen:")
        print(activity.window.decorView, "  ")
        // Only the latest dialog is printed, and only while it is showing.
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.let {
            println("Dialog:")
            print(it.window!!.decorView, "  ")
        }
    }

    private fun print(view: View, indent: String) {
        // Hidden and gone views are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName can throw for ids without a resource entry. Such views print
        // without a #id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val what = when (view) {
            is WebView -> " page: ${shadowOf(view).lastLoadedUrl}"
            is TextView -> " \"${view.text.toString().trim().replace("\n", "\n$indent  ")}\""
            else -> ""
        }
        // A view prints only if it has an id or text/page content. A plain layout without an id is
        // skipped, but its children are still visited.
        if (id != null || what.isNotEmpty()) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$what")
        // A WebView's children are not walked; its loaded URL stands in for its content.
        if (view is ViewGroup && view !is WebView) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
