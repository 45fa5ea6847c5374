/*
 * Binds one live-chat message row, where system messages show plain text and comments and tips
 * show the sender's name in mTextName and the message in mTextContent. The content string repeats
 * the name under a transparent colour span, so the name takes up its width in the text without
 * being seen. A leading-margin span indents the whole paragraph by marginLeft dp. Tapping the name
 * reports the bound message's user through onUserClick.
 */
package com.obtarel.fanxin.ui.live.common

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.obtarel.fanxin.R
import com.obtarel.framework.adapter.BaseViewHolder
import com.obtarel.framework.ext.onClickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

class ChatViewHolder(val onUserClick: (user: V2TIMUserInfo) -> Unit) :
    BaseViewHolder<LiveChatView.ChatMessage>() {

    private val mTextContent: TextView by lazy {
        rootView.findViewById(R.id.mTextContent)
    }

    private val mTextName: TextView by lazy {
        rootView.findViewById(R.id.mTextName)
    }

    private val mBadgeLayout: LinearLayout by lazy {
        rootView.findViewById(R.id.mBadgeLayout)
    }

    /**
     * Indent in dp applied to the whole content paragraph; at 0 the leading margin is 0 px.
     */
    private var marginLeft = 0

    override fun setViews() {
        super.setViews()
        // Reads model at click time, so a reused holder reports the currently bound user. A
        // message with null user does nothing.
        mTextName.onClickOrRepeat {
            model?.user?.let { onUserClick.invoke(it) }
        }
    }

    /**
     * Comments and tips assert that user is non-null. Any other type leaves the views as they were
     * from the previous binding.
     */
    override fun handleData(model: LiveChatView.ChatMessage, position: Int) {
        this.model = model
        if (model.type == LiveChatView.TYPE_SYSTEM) {
            handleSystem(model.text)
        } else if (model.type == LiveChatView.TYPE_COMMENT) {
            handleComment(user = model.user!!, text = model.text)
        } else if (model.type == LiveChatView.TYPE_TIP) {
            handleTip(user = model.user!!, text = model.text)
        }
    }

    override val getLayoutId: Int
        get() = R.layout.item_live_comment

    /**
     * Hides the badge and shows the text as is, with no name prefix or spans.
     */
    private fun handleSystem(text: String) {
        mBadgeLayout.visibility = View.GONE
        mTextContent.text = text
    }

    private fun handleComment(user: V2TIMUserInfo, text: String) {
        mBadgeLayout.visibility = View.GONE
        val name = user.nickName + ": "
        mTextName.text = name
        // For nickname "Ann" and text "hi", this is "Ann: hi", and the transparent span covers
        // indices 0 to 5: the name, its colon and the space.
        val nameText = SpannableString(name + text)
        nameText.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            0,
            name.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        nameText.setSpan(
            LeadingMarginSpan.Standard(SizeUtils.dp2px(marginLeft.toFloat()), 0),
            0, nameText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTextContent.text = nameText
    }

    private fun handleTip(user: V2TIMUserInfo, text: String) {
        mBadgeLayout.visibility = View.VISIBLE
        mTextName.text = user.nickName
        // Two spaces separate name and text here, and the transparent span covers only the
        // nickname, so for "Ann" it spans 0 to 3. Tips are the only type that makes the badge
        // layout visible.
        val nameText = SpannableString("${user.nickName}  $text")
        nameText.setSpan(
            ForegroundColorSpan(Color.TRANSPARENT),
            0,
            user.nickName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        nameText.setSpan(
            LeadingMarginSpan.Standard(SizeUtils.dp2px(marginLeft.toFloat()), 0),
            0, nameText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mTextContent.text = nameText
    }
}
