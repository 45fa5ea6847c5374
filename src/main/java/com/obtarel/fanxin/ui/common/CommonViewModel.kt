/*
 * Logs a user into the IM service. login parses a JSON user record, asks the backend for a
 * signature using the record's token, then passes both to IMUtils.login. Only when IM reports
 * success is the signature stored on the user, cached and published to the shared app view model;
 * an IM error is only logged.
 */
package com.obtarel.fanxin.ui.common

import com.blankj.utilcode.util.GsonUtils
import com.obtarel.framework.ext.d
import com.obtarel.framework.ext.e
import com.obtarel.live.IMUtils
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

import me.lei.jetpackmvvm.demo.app.appViewModel
import me.lei.jetpackmvvm.demo.app.event.UploadViewModel
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.apiService
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo

class CommonViewModel : UploadViewModel() {
    suspend fun getUserSig(token: String?): String {
        val resp = apiService.getUserSig(token)
        // A failed response ends the call with NetException carrying the server's code and
        // message, so no signature is returned from it.
        if (!resp.isSucces()) {
            throw NetException(resp.code, resp.msg)
        }
        return resp.data
    }

    fun login(userInfo: String) {
        launchOnUI {
            val info = GsonUtils.fromJson(userInfo, UserInfo::class.java)
            val userSig = getUserSig(info.satoken)
            // The IM account id is the user id prefixed with "u", so id 42 becomes "u42".
            IMUtils.login("u" + info.id, userSig, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    d("IM登录成功")
                    // The signature is kept only after IM accepts it, so the cache and shared
                    // state never hold a rejected one.
                    info.userSig = userSig
                    AppCacheUtil.setUser(info)
                    appViewModel.userInfo.value = info
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    e("IM登录失败  code:$errCode  msg:$errMsg")
                }
            })
        }
    }
}
