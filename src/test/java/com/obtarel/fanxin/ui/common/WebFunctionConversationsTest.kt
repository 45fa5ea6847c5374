package com.obtarel.fanxin.ui.common

import android.os.Looper
import com.obtarel.fanxin.ui.h5.H5Activity
import com.obtarel.live.IMUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wendu.dsbridge.DWebView

/**
 * J14 / J17: getConversations answers the one-to-one conversations; clearRead marks every unread
 * conversation read. The test is the other users with second IM clients.
 */
@RunWith(RobolectricTestRunner::class)
class WebFunctionConversationsTest {

    @Test
    fun getConversationsAnswersTheOneToOneConversationsAndClearReadMarksAllRead() {
        val server = V2TIMServer.get()
        server.reset()
        server.setProfile("u2", "小红", "http://127.0.0.1/face/2")
        IMUtils.login("u1", "sig1", object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        val other = server.newClient("u2")
        other.sendC2CTextMessage("在吗", "u1", null)
        other.sendC2CTextMessage("看下这个", "u1", null)
        other.createGroup("Public", "g1", "群聊", null)
        V2TIMManager.getInstance().joinGroup("g1", "", null)
        other.sendGroupTextMessage("大家好", "g1", V2TIMMessage.V2TIM_PRIORITY_NORMAL, null)

        val activity = Robolectric.buildActivity(H5Activity::class.java).get()
        val webView = DWebView(activity)
        val bridge = WebFunction(webView, activity, CommonViewModel())
        bridge.getConversations(JSONObject.NULL)
        shadowOf(Looper.getMainLooper()).idle()

        val js = shadowOf(webView).lastEvaluatedJavascript
        val message = JSONObject(js.removePrefix("window._handleMessageFromNative(").removeSuffix(")"))
        assertEquals("getConversationsCallback", message.getString("method"))
        val list = JSONArray(JSONArray(message.getString("data")).getString(0))
        assertEquals(1, list.length())
        val conv = list.getJSONObject(0)
        assertEquals("u2", conv.getString("userID"))
        assertEquals("小红", conv.getString("showName"))
        assertEquals("看下这个", conv.getString("display"))
        assertEquals(2, conv.getInt("unreadCount"))

        bridge.clearRead(JSONObject.NULL)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0, 0), server.conversationsOf("u1").map { it.unreadCount })
    }
}
