/*
 * Helpers for opening chats in the Tencent IM UI kit. onStartChat builds a ChatInfo from a contact
 * and launches MessageChatActivity, and startChat first wraps a bare id and name into a contact.
 * addFriend sends a friend request and opens the chat when the result says the friend was added or
 * already exists. photoAction opens the camera screen and turns the captured file into an image
 * message for the caller. isSuccess is object-wide state written by addFriend and its callback.
 */
package com.obtarel.fanxin.ui.im.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.KeyboardUtils
import com.obtarel.fanxin.ui.im.chat.MessageChatActivity
import com.obtarel.framework.ext.toast
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.friendship.TIMFriendRequest
import com.tencent.imsdk.friendship.TIMFriendResult
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import java.io.File

object TXIMUtils {

    /**
     * Reset at each addFriend call and set true by its callback. Because this is a singleton
     * object, every caller shares the flag.
     */
    internal var isSuccess = false

    private fun addFriend(context: Context, id: String, info: ContactItemBean): Boolean {
        isSuccess = false
        // An empty id returns false without sending any request.
        if (TextUtils.isEmpty(id)) {
            return false
        }
        val request = TIMFriendRequest(id)
        request.addWording = "$id 添加好友，发送会话"
        request.addSource = "android"
        TIMFriendshipManager.getInstance().addFriend(request, object : TIMValueCallBack<TIMFriendResult> {
                override fun onSuccess(timFriendResult: TIMFriendResult) {
                    // Result 0 opens the chat with type 1. Result 30001 with the Friend_Exist info
                    // opens it with type 2. Every other code only shows a toast.
                    when (timFriendResult.resultCode) {
                        0 -> {
                            isSuccess = true
                            onStartChat(context, info, 1)
                        }
                        30001 -> if (TextUtils.equals(timFriendResult.resultInfo, "Err_SNS_FriendAdd_Friend_Exist")) {
                                isSuccess = true
                                onStartChat(context, info, 2)
                            } else {
                                show("您的好友数已达系统上限")
                            }
                        30010 -> show("您的好友数已达系统上限")
                        30014 -> show("对方的好友数已达系统上限")
                        30539 -> show("等待好友审核同意")
                        30525 -> show("您已被被对方设置为黑名单")
                        30515 -> show("被加好友在自己的黑名单中")
                        30516 -> show("对方已禁止加好友")
                        else -> show(timFriendResult.resultCode.toString() + " " + timFriendResult.resultInfo)
                    }
                }

                // Request errors are ignored: no toast, and isSuccess stays false.
                override fun onError(code: Int, desc: String) {}
            })

        return isSuccess
    }

    internal fun show(message: String) {
        toast(message)
    }

    /**
     * type reaches MessageChatActivity under the "type" key. addFriend passes 1 for a new friend
     * and 2 for an existing one, and startChat uses the default 1.
     */
    fun onStartChat(context: Context, info: ContactItemBean, type: Int? = 1) {
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = info.id
        // The title prefers the remark, then the nickname, then the id. For example, an empty
        // remark and nickname "Ann" give "Ann".
        var chatName = info.id
        if (!TextUtils.isEmpty(info.getRemark())) {
            chatName = info.getRemark()
        } else if (!TextUtils.isEmpty(info.getNickname())) {
            chatName = info.getNickname()
        }
        chatInfo.chatName = chatName
        val bundle = bundleOf("info" to chatInfo, "type" to type)
        val intent = Intent(context, MessageChatActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun startChat(context: Context, id : String , name: String?){
        val bean = ContactItemBean()
        bean.id = id
        // A null or empty name falls back to the id, so the title is the name or the id unless the
        // bean carries a remark.
        bean.nickname = if(!TextUtils.isEmpty(name)) name else id
        onStartChat(context,bean)
    }

    fun photoAction(activity: Activity,call : (MessageInfo)->Unit){
        // startActivity returns before the camera screen runs, so assigning the static callback
        // next still precedes any capture. Because the slot is static, a later photoAction
        // replaces the earlier callback.
        activity.startActivity(Intent(activity, CameraActivity::class.java).putExtra("camera_type", 0x101))
        CameraActivity.mCallBack = object : IUIKitCallBack {
            override fun onSuccess(data: Any) {
                // data is taken as a file path: its string form becomes a file Uri and an image
                // message. That message goes to call before the keyboard is hidden.
                val info = MessageInfoUtil.buildImageMessage(Uri.fromFile(File(data.toString())),true)
                call.invoke(info)
                KeyboardUtils.hideSoftInput(activity)
            }
            // Camera errors are ignored, and call is not invoked.
            override fun onError(module: String, errCode: Int, errMsg: String) { }
        }
    }
}
