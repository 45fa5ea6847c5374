/*
 * Passes the `url` extra into H5ViewModel on creation and registers a WebFunction JavaScript
 * object on the DWebView when the base class initialises it. The JavaScript object, and this
 * activity through bindToSelf, share one CommonViewModel scoped to this activity. The action bar
 * and status bar follow appViewModel's app colour while the activity is alive.
 */
package com.obtarel.fanxin.ui.h5

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityH5Binding
import com.obtarel.fanxin.ui.common.CommonViewModel
import com.obtarel.fanxin.ui.common.WebActivity
import com.obtarel.fanxin.ui.common.WebFunction
import com.obtarel.framework.ext.intent.Extra
import me.lei.jetpackmvvm.demo.app.appViewModel
import me.lei.jetpackmvvm.demo.app.util.StatusBarUtil
import wendu.dsbridge.DWebView

class H5Activity : WebActivity<ActivityH5Binding, H5ViewModel>() {
    @Extra
    private var url: String? = null
    private val mCommonViewModel by viewModels<CommonViewModel>()
    private var mIsUpload = false
    /**
     * Lazy, so mDWebView is read only when initWebView first needs the object, not when the
     * activity is constructed.
     */
    private val mJsApi by lazy { WebFunction(mDWebView, this, mCommonViewModel) }

    /**
     * ViewModelProvider returns the same activity-scoped instance on every access, so repeated
     * reads do not create new view models.
     */
    override val getViewModel: H5ViewModel get() =
        ViewModelProvider(this).get(H5ViewModel::class.java)

    override fun H5ViewModel.observe() {
        appViewModel.appColor.observeInActivity(this@H5Activity) {
            supportActionBar?.setBackgroundDrawable(ColorDrawable(it))
            StatusBarUtil.setColor(this@H5Activity, it, 0)
        }
    }

    override val getLayoutId: Int get() = R.layout.activity_h5

    override val getContainer: ViewGroup get() = mBinding.layoutContent

    override fun initWebView(webView: DWebView) {
        super.initWebView(webView)
        // Registered with a null namespace.
        webView.addJavascriptObject(mJsApi, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the extra into the view model's LiveData; a missing extra is stored as null.
        mViewModel.url.value = url
        bindToSelf(mCommonViewModel)
    }
}
