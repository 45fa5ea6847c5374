package com.obtarel.fanxin.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.just.agentweb.AgentWeb
import com.obtarel.common.third.qq.QQUtil
import com.obtarel.framework.BaseActivity
import com.tencent.tauth.Tencent
import wendu.dsbridge.DWebView

/**
 * Screen hosting the DSBridge web view in getContainer; it loads every non-blank value of
 * mViewModel.url.
 */
abstract class WebActivity<VDB : ViewDataBinding, VM : WebViewModel> : BaseActivity<VDB, VM>() {

    protected abstract val getContainer: ViewGroup

    protected val mDWebView: DWebView by lazy { DWebView(this) }

    protected lateinit var mAgentWeb: AgentWeb

    /**
     * Runs before the web view is placed and before any page loads: the place to add the JS objects.
     */
    protected open fun initWebView(webView: DWebView) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView(mDWebView)
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                getContainer,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .setWebView(mDWebView)
            .createAgentWeb()
        mViewModel.url.observe(owner) {
            if (!it.isNullOrBlank()) mAgentWeb.urlLoader.loadUrl(it)
        }
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * The page's QQ login and share answer here: QQ's result goes on to QQUtil's listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val listener = if (requestCode == Tencent.REQUEST_LOGIN) QQUtil.loginListener else QQUtil.shareListener
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }

    /**
     * Back goes back in the web history first.
     */
    override fun onBackPressed() {
        if (!mAgentWeb.back()) super.onBackPressed()
    }
}
