/*
 * Receives WeChat SDK callbacks and turns a successful authorization into a login. onCreate hands
 * the launch intent to WXUtil.mIWXAPI, which dispatches the result to onResp. A successful
 * SendAuth response passes its code to WXUtil.getWxInfo. The success callback of that call
 * forwards the token and user info to WXUtil.loginWXResult. Every path through onResp ends by
 * finishing the activity.
 */
package com.obtarel.fanxin.wxapi

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ViewUtils
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.EmptyViewModel
import com.obtarel.wx.databinding.ActivityWxBinding
import com.obtarel.wx.wxapi.WXAccessTokenBean
import com.obtarel.wx.wxapi.WXLoginCallBack
import com.obtarel.wx.wxapi.WXUserInfoBean
import com.obtarel.wx.wxapi.WXUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : BaseActivity<ActivityWxBinding, EmptyViewModel>(),IWXAPIEventHandler {

    override val getLayoutId: Int
        get() = com.obtarel.wx.R.layout.activity_wx

    override val getViewModel: EmptyViewModel
        get() = ViewModelProvider(this)[EmptyViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXUtil.mIWXAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    /**
     * A null response, or any error code other than success and user cancel, falls through to the
     * final finish with no other action.
     */
    override fun onResp(resp: BaseResp?) {
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast holds because the type check above has confirmed a SendAuth
                    // response.
                    wxLogin(resp as SendAuth.Resp)// 微信登录
                }else{
                    ViewUtils.runOnUiThreadDelayed({
                        finish()
                    }, 100)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {

            }
        }
        finish() //操作完成后finish掉该页面
    }
    private fun wxLogin(resp:SendAuth.Resp){
        val code = resp.code
        WXUtil.getWxInfo(code, object : WXLoginCallBack {
            override fun loginSuccess(tokenBean: WXAccessTokenBean, userInfoBean: WXUserInfoBean) {
                WXUtil.loginWXResult(tokenBean,userInfoBean)
            }
            // A login failure is only logged; nothing is shown to the user from here.
            override fun loginError(msg: String) {
                LogUtils.d(msg)
            }
        })
    }
}
