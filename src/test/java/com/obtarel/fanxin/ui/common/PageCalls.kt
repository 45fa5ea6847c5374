package com.obtarel.fanxin.ui.common

import android.app.Activity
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
