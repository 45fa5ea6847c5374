package com.obtarel.fanxin.ui.common

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.obtarel.fanxin.R
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

/** The DSBridge web view a web screen shows in its container. */
fun Activity.webView() = findViewById<FrameLayout>(R.id.layout_content).getChildAt(0) as DWebView

/** The page calls a bridge method as DSBridge's page script does (window._dsbridge.call); the answer's code. */
fun DWebView.pageCalls(method: String, data: Any? = null): Int {
    val bridge = shadowOf(this).getJavascriptInterface("_dsbridge")
    val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
    val arg = JSONObject().put("data", data ?: JSONObject.NULL).toString()
    return JSONObject(call.invoke(bridge, method, arg) as String).getInt("code")
}

/** The page's handler the app called last and its first argument, or null. */
fun DWebView.lastHandlerCall(): Pair<String, Any>? {
    val js = shadowOf(this).lastEvaluatedJavascript ?: return null
    val message = JSONObject(js.removePrefix("window._handleMessageFromNative(").removeSuffix(")"))
    return message.getString("method") to JSONArray(message.getString("data")).get(0)
}

/** Runs the main looper until what gives a value (answers come on other threads), for at most 10 s. */
fun <T> waitFor(what: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
