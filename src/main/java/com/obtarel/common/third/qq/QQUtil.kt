/*
 * Wraps the Tencent QQ SDK for QQ login and QZone sharing, sharing one lazily created Tencent
 * instance between both flows. Login passes a LoginListener to the SDK. On completion it parses
 * the JSON into LoginResponse, then getUserInfo fetches the profile over Retrofit using the token
 * and openid, and the two results are merged into QQUserInfoBean. The most recent login and share
 * listeners are kept in fields and exposed through read-only getters. Success callbacks fire only
 * when the SDK completes with a JSONObject; errors, cancels and warnings are only logged.
 */
package com.obtarel.common.third.qq

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.obtarel.framework.ext.appInstance
import com.google.gson.Gson
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object QQUtil {
    private val gson by lazy { Gson() }
    private const val TAG = "QQUtil"
    private const val APP_ID = "" // 应用APPID
    private const val SCOPE = "get_simple_userinfo"
    /**
     * Null until the first login or share, then reused by every later call.
     */
    private var mInstance: Tencent? = null
    val instance get() = mInstance
    private var mLoginListener: LoginListener? = null
    val loginListener get() = mLoginListener
    private var mShareListener: ShareListener? = null
    val shareListener get() = mShareListener

    private fun createInstance(): Tencent = Tencent
        .createInstance(APP_ID, appInstance)
        .also { mInstance = it }

    fun login(activity: Activity, onSuccess: (QQUserInfoBean) -> Unit) {
        // createInstance also stores the new instance in mInstance, so the next call takes the
        // cached branch.
        val instance = mInstance ?: createInstance()
        instance.login(
            activity, SCOPE,
            LoginListener { loginInfo ->
                getUserInfo(loginInfo) { userInfo ->
                    onSuccess(QQUserInfoBean(loginInfo, userInfo))
                }
            }.also { mLoginListener = it }
        )
    }

    fun shareToQZone(
        activity: Activity,
        title: String,
        summary: String,
        url: String,
        imgUrlList: ArrayList<String>? = null,
        onSuccess: () -> Unit = {}
    ) {
        val instance = mInstance ?: createInstance()
        instance.shareToQzone(
            activity, Bundle().apply {
                putInt("req_type", 1)
                putString("title", title)
                putString("summary", summary)
                putString("targetUrl", url)
                // A null or empty list leaves out the imageUrl key entirely rather than sending an
                // empty list.
                if (!imgUrlList.isNullOrEmpty()) {
                    putStringArrayList("imageUrl", imgUrlList)
                }
            }, ShareListener(onSuccess).also { mShareListener = it })
    }

    private fun getUserInfo(loginResp: LoginResponse, onSuccess: (GetUserInfoResponse) -> Unit) {
        // A fresh Retrofit client is built on every call; nothing is cached between logins.
        Retrofit.Builder()
            .baseUrl(HttpQQService.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpQQService::class.java)
            .getUserInfo(loginResp.access_token, APP_ID, loginResp.openid)
            .enqueue(object : Callback<GetUserInfoResponse> {
                override fun onResponse(call: Call<GetUserInfoResponse>, response: Response<GetUserInfoResponse>) {
                    // Retrofit gives a null body for non-2xx responses, so then onSuccess is
                    // skipped and nothing is logged.
                    response.body()?.let(onSuccess)
                }

                override fun onFailure(call: Call<GetUserInfoResponse>, t: Throwable) {
                    // The login caller's onSuccess never runs on network failure; the error is
                    // only logged.
                    LogUtils.d(t)
                }
            })
    }

    class LoginListener(val onSuccess: (LoginResponse) -> Unit = {}) : IUiListener {
        override fun onComplete(response: Any?) {
            // Any other response type is silently ignored and onSuccess is not called.
            if (response is JSONObject) {
                // The JSONObject is turned back into a string so Gson can map its fields onto
                // LoginResponse.
                val resp = gson.fromJson(response.toString(), LoginResponse::class.java)
                onSuccess(resp)
            }
        }

        override fun onError(e: UiError?) {
            LogUtils.d(TAG, "onError: $e")
        }

        override fun onCancel() {
            LogUtils.d(TAG, "onCancel")
        }

        override fun onWarning(code: Int) {
            LogUtils.d(TAG, "onWarning: $code")
        }
    }

    class ShareListener(val onSuccess: () -> Unit = {}) : IUiListener {
        override fun onComplete(response: Any?) {
            if (response is JSONObject) {
                // The content of the response is not inspected; any JSONObject counts as success.
                onSuccess()
            }
        }

        override fun onError(e: UiError?) {
            LogUtils.d(TAG, "onError: $e")
        }

        override fun onCancel() {
            LogUtils.d(TAG, "onCancel")
        }

        override fun onWarning(code: Int) {
            LogUtils.d(TAG, "onWarning: $code")
        }
    }
}
