/*
 * Wraps the WeChat SDK for payment, login and web page sharing through one lazily created API
 * handle. Payment keeps a single pending callback that payWXResult fires and clears; the suspend
 * payWX turns it into a return value. Login takes two HTTP steps: getWxInfo trades an
 * authorization code for an access token, then getUserInfo fetches the profile and reports to the
 * WXLoginCallBack saved by getWxInfo. A separate callback set by loginWX is fired and cleared by
 * loginWXResult.
 */
package com.obtarel.wx.wxapi

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.obtarel.framework.ext.appInstance
import com.obtarel.framework.ext.simpleOkHttpClient
import com.obtarel.framework.ext.toast
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.lei.jetpackmvvm.demo.data.model.bean.WXResultBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WXUtil {

    lateinit var wxLoginCallBack: WXLoginCallBack
    /**
     * Created on first access with the application context and registered with appId then, so
     * every later sendReq uses the same registered handle.
     */
    val mIWXAPI by lazy {
        WXAPIFactory.createWXAPI(appInstance, appId, false).also { it.registerApp(appId) }
    }

    /**
     * Holds at most one pending payment; a second payWX before a result replaces the earlier
     * callback, which is then never called.
     */
    private var payCallback: ((Int) -> Unit)? = null

    suspend fun payWX(info: String): Int {
        // Suspends until payWXResult delivers a code, and resumes only once because the callback
        // is cleared after its first call.
        return suspendCoroutine {
            payWX(info) { result ->
                it.resume(result)
            }
        }
    }

    /**
     * Only user cancel and ERR_COMM become a RuntimeException with a user-facing message; any
     * other code returns normally.
     */
    suspend fun paySuccessOrThrow(info: String){
        val result = payWX(info)
        if (result == BaseResp.ErrCode.ERR_USER_CANCEL) {
            throw RuntimeException("取消支付！")
        }
        if (result == BaseResp.ErrCode.ERR_COMM) {
            throw RuntimeException("微信支付错误！")
        }
    }

    fun payWX(info: String, payCallback: ((Int) -> Unit)) {
        // An order that can't reach WeChat is answered at once as failed.
        if (info.isEmpty()) return payCallback(BaseResp.ErrCode.ERR_COMM)
        // Stored before sendReq so that a failed send, reported through payWXResult below, still
        // reaches this callback.
        this.payCallback = payCallback
        // info must be the JSON of a WXResultBean; its fields are copied one by one into the
        // PayReq, with the timestamp turned into a string.
        val wxBean = gson.fromJson(info, WXResultBean::class.java)
        LogUtils.d("payWX ${info}")
        val request = PayReq()
        request.appId = wxBean.appid
        request.partnerId = wxBean.partnerid
        request.prepayId = wxBean.prepayid
        request.packageValue = wxBean.packageX
        request.nonceStr = wxBean.noncestr
        request.timeStamp = wxBean.timestamp.toString()
        request.sign = wxBean.sign
        if (!mIWXAPI.sendReq(request)) payWXResult(BaseResp.ErrCode.ERR_COMM)
    }

    fun payWXResult(code: Int) {
        // Invoking then nulling makes a repeated result a no-op, so a second code after the first
        // is dropped.
        payCallback?.let {
            it.invoke(code)
            payCallback = null
        }
    }

    //登录事件
    private var loginCallback: ((WXAccessTokenBean, WXUserInfoBean) -> Unit)? = null

    fun loginWX(callback: (WXAccessTokenBean, WXUserInfoBean) -> Unit) {
        // The answer arrives asynchronously; loginWXResult is what later hands the token and user
        // info to this callback.
        loginCallback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "sharecommunity_weixin_login"
        mIWXAPI.sendReq(req)
    }

    fun loginWXResult(
        tokenBean: WXAccessTokenBean,
        userInfo: WXUserInfoBean,
    ) {
        loginCallback?.let {
            it.invoke(tokenBean, userInfo)
            loginCallback = null
        }
    }

    // 用授权 code 换取 access_token
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun getWxInfo(code: String, loginCallBack: WXLoginCallBack) {
        // Kept in a lateinit field so both HTTP callbacks, including the one in getUserInfo, can
        // report to it; getUserInfo therefore needs getWxInfo to have run first.
        wxLoginCallBack = loginCallBack
        Retrofit.Builder()
            .client(simpleOkHttpClient())
            .baseUrl(HttpWxService.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpWxService::class.java)
            .getAccessToken(
                appId,
                appSecret,
                code,
                "authorization_code",
            ).enqueue(object : Callback<WXAccessTokenBean> {
                override fun onResponse(
                    call: Call<WXAccessTokenBean>,
                    response: Response<WXAccessTokenBean>,
                ) {
                    // A null body, as Retrofit gives for a non-success status, ends the flow with
                    // an error; otherwise the token goes straight into the user info request.
                    response.body()?.also { getUserInfo(it) } ?: wxLoginCallBack.loginError("Empty response for authorization_code.")
                }

                override fun onFailure(call: Call<WXAccessTokenBean>, t: Throwable) {
                    wxLoginCallBack.loginError(t.toString())
                }

            })
    }

    // 获取微信用户信息
    fun getUserInfo(tokenBean: WXAccessTokenBean) {
        Retrofit.Builder()
            .baseUrl(HttpWxService.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpWxService::class.java)
            .getUserInfo(
                tokenBean.access_token,
                tokenBean.openid,
            ).enqueue(object : Callback<WXUserInfoBean> {
                override fun onResponse(
                    call: Call<WXUserInfoBean>,
                    response: Response<WXUserInfoBean>,
                ) {
                    LogUtils.d("${response.body()}")
                    response.body()?.also { wxLoginCallBack.loginSuccess(tokenBean, it) } ?: wxLoginCallBack.loginError("Empty response for userinfo.")
                }

                override fun onFailure(call: Call<WXUserInfoBean>, t: Throwable) {
                    wxLoginCallBack.loginError("${t}")
                }

            })
    }



    fun shareToWechat(
        title: String,
        summary: String,
        url: String,
        thumbData: ByteArray? = null,
        scene: Int = SendMessageToWX.Req.WXSceneSession
    ) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = summary
        // Without thumbData the message carries no thumbnail; with it the bytes are re-encoded to
        // a WX_THUMB_SIZE square.
        thumbData?.let {
            msg.thumbData = compressBmp(it)
        }

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // Defaults to a chat session; shareToWechatMoments passes the timeline scene instead.
        req.scene = scene
        mIWXAPI.sendReq(req)
    }

    /**
     * 微信分享朋友圈
     * @param title 标题
     * @param summary 描述
     * @param thumbData 分享的图标
     */
    fun shareToWechatMoments(title: String, summary: String, url: String, thumbData: ByteArray? = null) {
        // An install reporting a lower supported API level gets a toast, and nothing is sent.
        if (mIWXAPI.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
            shareToWechat(
                title,
                summary,
                url,
                thumbData,
                SendMessageToWX.Req.WXSceneTimeline
            )
        } else {
            "微信版本太低，不支持分享到朋友圈".toast()
        }
    }

    private val gson = Gson()
    //TODO 在微信开放平台注册与应用包名一致的 应用，申请并拿到appid
    const val appId = "YOUR_WECHAT_APP_ID"
    private const val appSecret = "YOUR_WECHAT_APP_SECRET"
    const val WX_THUMB_SIZE = 120

    /**
     * 构造唯一标识
     */
    private fun buildTransaction(type: String?): String {
        // A null type gives only the millisecond time; "webpage" at 1234 ms gives "webpage1234".
        return (type ?: "") + System.currentTimeMillis()
    }

    /**
     * 压缩图片
     */
    private fun compressBmp(data: ByteArray): ByteArray {
        // Sizes are logged with integer division by 1000, so 2500 bytes shows as 2kb.
        LogUtils.d("LogByOu-Bmp", "压缩前:${data.size / 1000}kb")
        //压缩bitmap大小
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        // Scales to exactly 120 by 120 whatever the source aspect ratio, with filtering on.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, WX_THUMB_SIZE, WX_THUMB_SIZE, true)
        // An image already at the thumb size comes back as the same bitmap, recycled below.
        if (thumbBmp != bitmap) bitmap.recycle()
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        thumbBmp.recycle()
        val result = output.toByteArray()
        LogUtils.d("LogByOu-Bmp", "压缩后:${result.size / 1000}kb")
        return result
    }
}
