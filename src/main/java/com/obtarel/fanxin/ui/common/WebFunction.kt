/*
 * Bridges a DSBridge web page to native features. Page JavaScript calls the @JavascriptInterface
 * methods with one argument; where it is used, its toString() is treated as JSON or a raw payload.
 * Each method logs through dToast or d, then starts an activity, calls a payment, social-login or
 * IM helper, or hands work to CommonViewModel. Results go back through mWebView.callHandler with a
 * named handler and a one-element array, so the page must register handlers such as wxpaycallback
 * or getConversationsCallback. The web view, activity and view model are held for the object's
 * lifetime and shared by every call.
 */
package com.obtarel.fanxin.ui.common

import android.content.Intent
import android.webkit.JavascriptInterface

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ViewUtils
import com.obtarel.common.third.ali.pay.AliPayUtils
import com.obtarel.common.third.qq.QQUtil
import com.obtarel.fanxin.ui.im.common.TXIMUtils
import com.obtarel.fanxin.ui.live.before.LiveBeforeActivity
import com.obtarel.fanxin.ui.live.player.LivePlayerActivity
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.ext.d
import com.obtarel.framework.ext.dToast
import com.obtarel.framework.ext.e
import com.obtarel.framework.ext.toDo
import com.obtarel.framework.ext.toJson
import com.obtarel.live.clearUnread
import com.obtarel.live.getConversationList
import com.obtarel.wx.wxapi.WXAccessTokenBean
import com.obtarel.wx.wxapi.WXUserInfoBean
import com.obtarel.wx.wxapi.WXUtil
import com.google.gson.reflect.TypeToken
import com.libraries.utils.tryOrNull
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

import me.lei.jetpackmvvm.demo.app.util.PermissionUtils
import me.lei.jetpackmvvm.demo.data.model.bean.ServiceInfo
import me.lei.jetpackmvvm.demo.data.model.bean.ShareInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo

import wendu.dsbridge.DWebView

/**
 * The activity is the context for intents and SDK calls, and the view model owns login, media
 * upload and the coroutine scope used by launchOnUI.
 */
class WebFunction(
    private val mWebView: DWebView,
    private val activity: BaseActivity<*, *>,
    private val commonViewModel: CommonViewModel
) {
    @JavascriptInterface
    fun openLiveCall(params: Any) {
        dToast("JsToAndroid -> openLiveCall($params)")
        // The activity starts only if PermissionUtils.isGrantedWithLive invokes this block; params
        // is used only in the toast.
        PermissionUtils.isGrantedWithLive {
            activity.startActivity(Intent(activity, LiveBeforeActivity::class.java))
        }

    }

    @JavascriptInterface
    fun ToLiveListCall(params: Any) {
        dToast("JsToAndroid -> ToLiveListCall($params)")
        // Opens the same screen as openLiveCall; params is again only logged.
        PermissionUtils.isGrantedWithLive {
            activity.startActivity(Intent(activity, LiveBeforeActivity::class.java))
        }
    }

    @JavascriptInterface
    fun toLive(params: Any) {
        dToast("JsToAndroid -> toLive($params)")
        // Parsing has no try/catch here, so malformed JSON throws out of the bridge call instead
        // of being ignored as in systemShare.
        val liveInfo = GsonUtils.getGson()
            .fromJson<LiveInfo>(params.toString(), object : TypeToken<LiveInfo>() {}.type)
        // The receiving activity has to read the LiveInfo under this same "liveInfo" key.
        val extras = bundleOf("liveInfo" to liveInfo)
        val intent = Intent(activity, LivePlayerActivity::class.java)
        intent.putExtras(extras)
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun systemShare(json: Any) {
        dToast("JsToAndroid -> systemShare($json)")
        // Any parse error becomes null, and a null ShareInfo makes the whole call do nothing.
        val shareInfo: ShareInfo? = try {
            GsonUtils.getGson()
                .fromJson<ShareInfo>(json.toString(), object : TypeToken<ShareInfo>() {}.type)
        } catch (t: Throwable) {
            null
        }
        shareInfo?.let {
            // 0 微信，1 朋友圈，2 QQ空间，3 微博，4 百度动态
            when (it.shareTarget) {
                0 -> WXUtil.shareToWechat(
                    it.title,
                    it.describe,
                    it.linkUrl
                )
                1 -> {
                    WXUtil.shareToWechatMoments(
                        it.title,
                        it.describe,
                        it.linkUrl
                    )
                }
                // Only the QZone path needs the activity; the WeChat helpers here take no context.
                2 -> activity.let { act ->
                    QQUtil.shareToQZone(
                        act,
                        it.title,
                        it.describe,
                        it.linkUrl
                    )
                }
                // Targets 3 and 4 only record a to-do, and unknown targets are logged as errors;
                // no branch sends a result back to the page.
                3 -> {
                    toDo("分享到微博")
                }
                4 -> {
                    toDo("分享到百度动态")
                }
                else -> {
                    e("未知的分享目标： ${it.shareTarget}")
                }
            }
        }

    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    fun wxpay(params: Any) {
        dToast("JsToAndroid -> wxpay($params)")
        WXUtil.payWX(params.toString()) {
            // -1 支付失败，0 支付成功
            when (it) {
                // The SDK codes are remapped for the page, failure to 0 and success to 1; any
                // other code, such as a cancel, matches no branch and sends no wxpaycallback.
                BaseResp.ErrCode.ERR_COMM -> {
                    dToast("AndroidToJs -> wxpaycallback(0)")
                    mWebView.callHandler("wxpaycallback", arrayOf(0))
                }
                BaseResp.ErrCode.ERR_OK -> {
                    dToast("AndroidToJs -> wxpaycallback(1)")
                    mWebView.callHandler("wxpaycallback", arrayOf(1))
                }
            }
        }
    }


    @JavascriptInterface
    fun alipay(params: Any) {
        dToast("JsToAndroid -> alipay($params)")
        d("支付宝支付")
        AliPayUtils.payAsync(activity, params.toString()) {
            // A cancel sends nothing; every other non-success result is logged with its message
            // and reported as 0.
            when {
                it.isSuccess -> {
                    dToast("AndroidToJs -> alipaycallback(1)")
                    mWebView.callHandler("alipaycallback", arrayOf(1))
                }
                it.isCancel -> Unit
                else -> {
                    d(it.message)
                    dToast("AndroidToJs -> alipaycallback(0)")
                    mWebView.callHandler("alipaycallback", arrayOf(0))
                }
            }
        }

    }


    @JavascriptInterface
    fun loginByqqCall(params: Any) {
        dToast("JsToAndroid -> loginByqqCall($params)")
        QQUtil.login(activity) {
            // The login result from QQUtil is serialized whole and sent unchanged.
            val json = it.toJson()
            dToast("AndroidToJs -> loginByqqCallBack($json)")
            mWebView.callHandler("loginByqqCallBack", arrayOf(json))
        }
    }

    @JavascriptInterface
    fun loginByWxCall(params: Any) {
        dToast("JsToAndroid -> loginByWxCall($params)")
        WXUtil.loginWX { token, info ->
            val json = tryOrNull { info.asSocialUserInfo(token) }?.toJson()
            // 不在提示中输出令牌
            dToast("AndroidToJs -> loginByWxCallBack")
            json?.let {
                mWebView.callHandler("loginByWxCallBack", arrayOf(it))
            }

        }
    }

    /**
     * The JSON shape the page receives after WeChat login.
     */
    data class SocialUserInfo(
        val uid: String?,
        val openid: String?,
        val refreshToken: String,
        val expiration: Long,
        val accessToken: String,
        val unionId: String?,
        val usid: String?,
        val originalResponse: Any,
        val name: String?,
        val iconurl: String?,
        val unionGender: String,
        val gender: String
    )

    /**
     * Builds the login payload from the WeChat user and token beans; sex 1 gives "男" and every
     * other value, for example 2, gives "女", and the whole user bean is kept as originalResponse.
     */
    private fun WXUserInfoBean.asSocialUserInfo(token: WXAccessTokenBean) =
        SocialUserInfo(
            uid = unionid,
            openid = unionid,
            accessToken = token.access_token,
            expiration = token.expires_in,
            refreshToken = token.refresh_token,
            unionId = unionid,
            usid = openid,
            originalResponse = this,
            name = nickname,
            iconurl = headimgurl,
            unionGender = "男, 女",
            gender = if (1 == sex) "男" else "女"
        )

    @JavascriptInterface
    fun userLogincall(userInfo: Any) {
        dToast("JsToAndroid -> userLogincall($userInfo)")
        /**
         * The raw payload string goes to the view model, which does any parsing.
         */
        commonViewModel.login(userInfo.toString())
    }

    @JavascriptInterface
    fun toBack(params: Any) {
        dToast("JsToAndroid -> toBack($params)")
        activity.finish()
    }


    /**
     * Wrapping in tryOrNull lets mapNotNull drop one bad conversation instead of failing the list;
     * time reads lastMessage outside the inner tryOrNull, so a null last message makes the whole
     * entry null.
     */
    private fun V2TIMConversation.tryAsConversationInfo() = tryOrNull {

        ConversationInfo(
            conversationID = conversationID,
            userID = userID,
            showName = showName ?: "",
            faceUrl = faceUrl ?: "",
            display = tryOrNull { MessageInfoUtil.createMessageInfo(lastMessage) }?.extra?.toString()
                ?: "",
            time = lastMessage.timestamp,
            unreadCount = unreadCount,
            draftText = draftText ?: ""
        )
    }

    /**
     * Item shape sent to getConversationsCallback; nullable SDK strings are stored as "".
     */
    data class ConversationInfo(
        val conversationID: String,
        val userID: String,
        val showName: String,
        val faceUrl: String,
        val display: String,
        val time: Long,
        val unreadCount: Int,
        val draftText: String
    )

    @JavascriptInterface
    fun getConversations(params: Any) {
        d("JsToAndroid -> getConversations($params)")
        commonViewModel.launchOnUI {
            val result = getConversationList()
            // Keeping only null groupID leaves one-to-one chats; the list, or "[]" if none remain,
            // is sent as a single JSON string.
            result.conversationList.filter {
                it.groupID == null
            }.mapNotNull {
                it.tryAsConversationInfo()
            }.toJson().let {
                d("AndroidToJs -> getConversationsCallback($it)")
                mWebView.callHandler("getConversationsCallback", arrayOf(it))
            }
        }
    }

    /**
     * Used only to parse toChat payloads, which must carry id and name.
     */
    private data class ChatBean(
        val id: String,
        val name: String
    )

    @JavascriptInterface
    fun toChat(json: Any) {
        dToast("JsToAndroid -> toChat($json)")
        /**
         * Same swallow-to-null parsing as systemShare, so bad JSON opens no chat.
         */
        val chatBean: ChatBean? = try {
            GsonUtils.getGson()
                .fromJson<ChatBean>(json.toString(), object : TypeToken<ChatBean>() {}.type)
        } catch (t: Throwable) {
            null
        }
        chatBean
            ?.let {
                TXIMUtils.startChat(activity, it.id, it.name)
            }
    }

    @JavascriptInterface
    fun chooseImageCall(params: Any) {
        dToast("JsToAndroid -> chooseImageCall($params)")
        // Picking and uploading happen in the view model; only the resulting URL is sent back.
        commonViewModel.selectAndUploadImgOne(activity) { url ->
            dToast("AndroidToJs -> chooseImageCallBack($url)")
            mWebView.callHandler("chooseImageCallBack", arrayOf(url))
        }
    }

    @JavascriptInterface
    fun chooseVideoCall(params: Any) {
        dToast("JsToAndroid -> chooseVideoCall($params)")
        commonViewModel.selectAndUploadVideoOne(activity) { url ->
            dToast("AndroidToJs -> chooseVideoCallBack($url)")
            mWebView.callHandler("chooseVideoCallBack", arrayOf(url))
        }
    }

    @JavascriptInterface
    fun clearRead(params: Any) {
        dToast("JsToAndroid -> clearRead($params)")
        commonViewModel.launchOnUI {
            // Clears unread counts with no callback to the page.
            clearUnread()
        }
    }

    @JavascriptInterface
    fun toService(serviceInfo: Any) {
        dToast("JsToAndroid -> toService($serviceInfo)")
        // Parsing and opening the chat run in a runnable posted to the main thread after 100 ms,
        // so errors there happen outside the bridge call.
        ViewUtils.runOnUiThreadDelayed({
            val info = GsonUtils.fromJson(serviceInfo.toString(), ServiceInfo::class.java)
            TXIMUtils.startChat(activity,info.id,info.name)
        },100)

    }
}
