/*
 * Logs u1 into the IM through IMUtils against a freshly reset V2TIMServer and opens a second
 * client as u9, whose listener records every text it receives. The chat screen is built from the
 * intent TXIMUtils.startChat records. A message is then typed and sent through ChatLayout's own
 * input field and send button. u9 replies, and a single main-looper idle lets both messages reach
 * the screen before the title, the received list, the shown messages and the unread count are
 * checked.
 */
package com.obtarel.fanxin.ui.im.chat

import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import org.robolectric.RuntimeEnvironment
import com.obtarel.fanxin.App
import com.obtarel.fanxin.R
import com.obtarel.fanxin.ui.im.common.TXIMUtils
import com.obtarel.live.IMUtils
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat opened by TXIMUtils.startChat (toChat / toService) sends to the other user and shows
 * the answer; the test is the other user with a second IM client.
 */
@RunWith(RobolectricTestRunner::class)
class MessageChatActivityTest {

    @Test
    fun aMessageSentInTheChatReachesTheOtherUserAndTheAnswerIsShown() {
        val server = V2TIMServer.get()
        // The server is shared, so reset keeps earlier tests' conversations out of the checks.
        server.reset()
        IMUtils.login("u1", "sig1", object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        val service = server.newClient("u9")
        val received = mutableListOf<String>()
        service.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CTextMessage(msgID: String, sender: V2TIMUserInfo, text: String) {
                // Each entry reads "sender: text", so u1's message is expected as "u1: 请问还有货吗".
                received += "${sender.userID}: $text"
            }
        })

        val app = RuntimeEnvironment.getApplication() as App
        TXIMUtils.startChat(app, "u9", "客服")
        // startChat only records the intent; the activity is built from it with setup().
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MessageChatActivity::class.java, intent).setup().get()
        val chat = activity.findViewById<ChatLayout>(R.id.chat_Layout)
        chat.inputEditText.setText("请问还有货吗")
        chat.sendButton.performClick()
        service.sendC2CTextMessage("有的，今天发货", "u1", null)
        // One idle after both sends delivers them, and the layout shows them in the order they
        // were sent.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("客服", activity.findViewById<TextView>(R.id.bar_title).text.toString())
        assertEquals(listOf("u1: 请问还有货吗"), received)
        assertEquals(
            listOf("请问还有货吗", "有的，今天发货"),
            chat.messageLayout.children.map { (it as TextView).text.toString() }.toList()
        )
        // Read while the chat is open.
        assertEquals(0, server.conversationsOf("u1").single().unreadCount)
    }
}
