/*
 * Receives WeChat SDK payment results, passes the raw error code to WXUtil.payWXResult, and then
 * closes. The intent is handed to WXUtil.mIWXAPI both on creation and in onNewIntent. This way, a
 * reused instance still dispatches each new result to onResp.
 */
package com.obtarel.fanxin.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.EmptyViewModel
import com.obtarel.wx.databinding.ActivityWxBinding
import com.obtarel.wx.wxapi.WXUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : BaseActivity<ActivityWxBinding, EmptyViewModel>(),IWXAPIEventHandler{
    override val getLayoutId: Int
        get() = com.obtarel.wx.R.layout.activity_wx

    override val getViewModel: EmptyViewModel
        get() = ViewModelProvider(this)[EmptyViewModel::class.java]

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXUtil.mIWXAPI.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest delivery; otherwise later reads would
        // still see the launching intent.
        setIntent(intent)
        WXUtil.mIWXAPI.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        WXUtil.payWXResult(resp.errCode)
        finish()
    }
}
