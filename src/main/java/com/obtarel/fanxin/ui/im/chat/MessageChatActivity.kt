/*
 * Reads the chat from its intent extra, which BaseActivity's onCreate has already injected, and
 * hands it to the chat layout. It leaves the chat in onDestroy before the superclass tears the
 * screen down. With no extra, the screen finishes at once.
 */
package com.obtarel.fanxin.ui.im.chat

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityMessageChatBinding
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.EmptyViewModel
import com.obtarel.framework.ext.intent.Extra
import com.obtarel.im.view.initClose
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * The one-to-one chat of the "info" extra (TXIMUtils.startChat): its title in the title bar, the
 * messages, input and sending in ChatLayout.
 */
class MessageChatActivity : BaseActivity<ActivityMessageChatBinding, EmptyViewModel>() {
    @Extra
    private var info: ChatInfo? = null

    override val getLayoutId: Int
        get() = R.layout.activity_message_chat

    override val getViewModel: EmptyViewModel
        get() = ViewModelProvider(this)[EmptyViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra finishes the screen; finish returns Unit, so the return leaves onCreate
        // right away and nothing is bound.
        val chatInfo = info ?: return finish()
        mBinding.titleBarLayout.toolbarLayout.initClose(chatInfo.chatName ?: "") { finish() }
        mBinding.chatLayout.setChatInfo(chatInfo)
    }

    override fun onDestroy() {
        mBinding.chatLayout.exitChat()
        super.onDestroy()
    }
}
