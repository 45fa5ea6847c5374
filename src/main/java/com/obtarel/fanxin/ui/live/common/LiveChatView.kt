/*
 * Scrolling live-room chat list that keeps only the latest CHAT_MAX_LENGTH messages. Each public
 * event method builds a ChatMessage through a private factory that sets its type constant, appends
 * it to mData and calls dataChanged. dataChanged trims the list, refreshes the adapter and scrolls
 * to the newest entry. The adapter was given the same mData instance, so the list is always
 * changed in place rather than reassigned. Taps on a row hand the row's user to the callback set
 * by setUserClick.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.fanxin.R
import com.obtarel.framework.adapter.AdapterItem
import com.obtarel.framework.adapter.CommonAdapter
import com.tencent.imsdk.v2.V2TIMUserInfo

class LiveChatView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {

    inner class ChatAdapter : CommonAdapter<ChatMessage>() {
        override fun createItem(type: Any): AdapterItem<ChatMessage> {
            // The lambda reads mUserClick at tap time, so a callback set later still applies, and
            // while it is null taps are ignored.
            return ChatViewHolder { mUserClick?.invoke(it) }
        }
    }

    /**
     * type holds one of the TYPE_* constants. title is set only for system messages, and opUser
     * only for operate messages.
     */
    data class ChatMessage(
        val type: Int,
        val text: String,
        val title: String? = null,
        val user: V2TIMUserInfo? = null,
        val opUser: V2TIMUserInfo? = null
    )

    /**
     * Handed to the adapter once in init; replacing this reference would leave the adapter showing
     * the old list.
     */
    private var mData = ArrayList<ChatMessage>(CHAT_MAX_LENGTH)
    private val mAdapter = ChatAdapter()
    /**
     * Resolved on first use in init, after inflate has added the layout.
     */
    private val mRecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.mRecyclerView) }

    private var mUserClick: ((V2TIMUserInfo) -> Unit)? = null

    init {
        // Must run before the RecyclerView lookup below, which needs the inflated layout.
        inflate(mContext, R.layout.view_live_chat, this)
        mAdapter.setData(mData)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = mAdapter
    }

    private fun newCommentBean(
        user: V2TIMUserInfo,
        text: String
    ): ChatMessage {
        return ChatMessage(TYPE_COMMENT, text, user = user)
    }

    private fun newSystemBean(
        text: String,
        title: String = "系统消息"
    ): ChatMessage {
        return ChatMessage(TYPE_SYSTEM, text, title)
    }

    private fun newTipBean(
        text: String,
        user: V2TIMUserInfo
    ): ChatMessage {
        return ChatMessage(TYPE_TIP, text, user = user)
    }

    private fun newOperateBean(
        text: String,
        user: V2TIMUserInfo,
        opUser: V2TIMUserInfo? = null
    ) : ChatMessage {
        return ChatMessage(TYPE_OPERATE, text, user = user, opUser = opUser)
    }

    private fun scrollToLast(recycler: RecyclerView) {
        recycler.scrollToPosition(mData.size - 1)
    }

    fun clear() {
        mData.clear()
        dataChanged()
    }

    fun setUserClick(userClick: (V2TIMUserInfo) -> Unit) {
        mUserClick = userClick
    }

    fun onLikeMessage(sender: V2TIMUserInfo, ) {
        val bean = newTipBean("点赞了直播间", sender)
        mData.add(bean)
        dataChanged()
    }

    fun onTextMessage(sender: V2TIMUserInfo, text: String) {
        mData.add(newCommentBean(sender, text))
        dataChanged()
    }

    fun sendSystemMessage(message: String) {
        mData.add(newSystemBean(message))
        dataChanged()
    }

    fun onUserEnter(member: V2TIMUserInfo) {
        val bean = newTipBean("进入直播间", member)
        mData.add(bean)
        dataChanged()
    }

    fun onUserEnter(memberList: List<V2TIMUserInfo>) {
        // Adds one tip per member, then refreshes only once for the whole batch.
        mData.addAll(memberList.map { newTipBean("进入直播间", it) })
        dataChanged()
    }

    fun onUserAdmin(opUser: V2TIMUserInfo, isSet: Boolean) {
        // isSet chooses between the granted and the revoked text, and the tip is shown under the
        // operator.
        val bean = newTipBean(if (isSet) "将你设为了管理员" else "取消了你的管理员", opUser)
        mData.add(bean)
        dataChanged()
    }

    fun onKickUser(opUser: V2TIMUserInfo, kick: V2TIMUserInfo) {
        // The kicked user goes in user and the operator in opUser, which is the reverse of the
        // parameter order.
        val bean = newOperateBean("踢出了房间", kick, opUser)
        mData.add(bean)
        dataChanged()
    }

    private fun dataChanged() {
        // Keep only the latest CHAT_MAX_LENGTH messages
        if (mData.size > CHAT_MAX_LENGTH) {
            val total = mData.size
            val list = ArrayList(mData.subList(total - CHAT_MAX_LENGTH, total))
            mData.clear()
            mData.addAll(list)
        }
        // A full refresh is used because trimming shifts every position.
        mAdapter.notifyDataSetChanged()
        scrollToLast(mRecyclerView)
    }

    companion object {
        /**
         * These values go into ChatMessage.type. The numbers do not follow declaration order.
         */
        const val TYPE_SYSTEM = 1
        const val TYPE_TIP = 3
        const val TYPE_COMMENT = 2
        const val TYPE_OPERATE = 4
        /**
         * Also used as the initial capacity of mData.
         */
        const val CHAT_MAX_LENGTH = 100
    }
}
