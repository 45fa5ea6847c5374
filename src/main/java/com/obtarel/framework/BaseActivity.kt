/*
 * Base for screens built on data binding and a view model. onCreate applies the window options,
 * injects @Extra fields, inflates getLayoutId, then reads getViewModel and binds it through
 * bindToSelf. bindToSelf ties a view model to this screen's lifecycle, click handling and loading
 * dialog, and can be called again for further view models. startActivityForResult routes a result
 * to the callback passed with that launch.
 */
package com.obtarel.framework

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.obtarel.framework.config.ProgressStatus
import com.obtarel.framework.ext.injectArgs

abstract class BaseActivity<VDB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(),
    View.OnClickListener {
    protected lateinit var mBinding: VDB
    protected lateinit var mViewModel: VM
    protected val owner: LifecycleOwner get() = this
    protected val context: Context get() = this

    /**
     * Built on first show; not cancelable, so only CANCEL_PROGRESS closes it.
     */
    private val mLoading: Dialog by lazy {
        Dialog(this, R.style.dialog_style).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Registered while the activity is constructed, as the result API requires; each launch hands
     * its result to the callback given with it.
     */
    private var mResultCallback: ActivityResultCallback<ActivityResult>? = null
    private val mResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val callback = mResultCallback
            // The callback is cleared before it is called, so a callback that starts another
            // launch keeps its new callback. A second launch before the first result replaces the
            // callback, and the first result to arrive takes it.
            mResultCallback = null
            callback?.onActivityResult(result)
        }

    @get:LayoutRes
    protected abstract val getLayoutId: Int

    protected abstract val getViewModel: VM

    open fun VM.observe() {}

    override fun onClick(v: View) {}

    open fun isFullScreen(): Boolean = false

    open fun isStatusBarTranslate(): Boolean = false

    open fun isKeepScreenOn(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (isStatusBarTranslate()) BarUtils.transparentStatusBar(this)
        if (isKeepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // @Extra fields first: getViewModel may read them.
        injectArgs()
        mBinding = DataBindingUtil.setContentView(this, getLayoutId)
        // With a lifecycle owner set, LiveData used in the layout updates the views while this
        // screen is active.
        mBinding.lifecycleOwner = this
        mViewModel = getViewModel
        // mViewModel is assigned before bindToSelf runs. VM.observe runs last, after the view
        // model's own observe(owner).
        bindToSelf(mViewModel)
        mViewModel.observe()
    }

    /**
     * Binds a view model to this activity: its lifecycle hooks, the click listener, its own
     * observers and the loading dialog.
     */
    fun bindToSelf(viewModel: BaseViewModel) {
        // The view model is a lifecycle observer, so its onCreate and onResume hooks follow this
        // activity's lifecycle.
        lifecycle.addObserver(viewModel)
        viewModel.setOnClick(this)
        viewModel.observe(owner)
        // hide keeps the dialog for the next SHOW_PROGRESS instead of dismissing it.
        viewModel.progressStatus.observe(owner) {
            when (it) {
                ProgressStatus.SHOW_PROGRESS -> mLoading.show()
                ProgressStatus.CANCEL_PROGRESS -> mLoading.hide()
            }
        }
    }

    fun startActivityForResult(intent: Intent, callback: ActivityResultCallback<ActivityResult>) {
        mResultCallback = callback
        mResultLauncher.launch(intent)
    }
}
