/*
 * Base fragment that ties a data-binding layout to a view model and shows a non-cancelable loading
 * dialog driven by the view model's progress status. onCreateView runs a fixed order: argument
 * injection, binding and view-model setup, progress observation, the subclass observe hook, the
 * debug hook, then initView.
 */
package com.obtarel.framework

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.obtarel.framework.config.ProgressStatus
import com.obtarel.framework.ext.injectArgs
import com.obtarel.framework.ext.isDebug

@Suppress("UNUSED_EXPRESSION")
abstract class BaseFragment<VDB : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    View.OnClickListener {
    protected lateinit var mBinding: VDB
    protected lateinit var mViewModel: VM
    protected var TAG: String = this.javaClass.simpleName
    protected val owner: LifecycleOwner = this
    /**
     * Built on first use through requireContext; back press and outside touches cannot close it,
     * so only CANCEL_PROGRESS hides it.
     */
    private val mLoading: Dialog by lazy {
        Dialog(requireContext(), R.style.dialog_style).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    @get:LayoutRes
    protected abstract val getLayoutId: Int

    //viewmodel
    protected abstract val getViewModel: VM

    /**
     *是否将viewModel的生命周期与当前fragment绑定，默认绑定
     */
    protected open val bindLifecycleToViewModel: Boolean = true

    /**
     *初始化布局控件
     */
    open fun initView() {}

    /**
     *点击事件回调接口
     */
    override fun onClick(v: View) {}

    /**
     * 观察ViewModel
     * 如果是loading转圈圈，已经在onCreateView统一处理
     * 如果其他，则需要子类实现
     */
    open fun VM.observe() {}

    /**
     *DebugMode
     */
    open fun onDebug() {}


    /**
     *初始化mvvm固定流程
     */
    private fun mvvmInit(inflater: LayoutInflater) {
        // With a null parent the true attach flag has no effect, and the root is returned
        // unattached.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId, null, true)
        //绑定data Binding 的生命周期
        mBinding.lifecycleOwner = this
        //执行viewModel 绑定
        mViewModel = getViewModel
        //判断viewModel 是否绑定至当前fragment的生命周期
        if (bindLifecycleToViewModel) lifecycle.addObserver(mViewModel)
        //点击事件回调绑定
        mViewModel.setOnClick(this)


    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        injectArgs()
        // This must run first, because mBinding and mViewModel are lateinit and reading either one
        // earlier throws UninitializedPropertyAccessException.
        mvvmInit(inflater)
        //判断viewModel 是否绑定至当前fragment的生命周期
        if (bindLifecycleToViewModel) mViewModel.observe(this)

        //显示对话框
        mViewModel.progressStatus.observe(owner) {
            // hide keeps the same dialog instance, so a later SHOW_PROGRESS shows it again rather
            // than building a new one.
            when (it) {
                ProgressStatus.SHOW_PROGRESS -> mLoading.show()
                ProgressStatus.CANCEL_PROGRESS -> mLoading.hide()
            }
        }
        //观察mViewModel,Fragment
        mViewModel.observe()
        //加载DebugMode

        if (isDebug()) onDebug()
        //初始化View
        initView()
        return mBinding.root

    }


}
