/*
 * Provides a base centered dialog fragment that places a subclass layout inside a shared
 * dialog_base container using data binding. onCreateDialog inflates both bindings, calls
 * injectArgs, builds a plain Dialog from the theme, then applies gravity, size, dim and the cancel
 * flag from overridable properties before calling initView. By default the dialog is full width,
 * wraps its content height, sits at the center and dims the background to 0.7. The bindings are
 * lateinit and exist only once onCreateDialog has run. initView is the safe place for subclass
 * view code.
 */
package com.obtarel.framework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.obtarel.framework.R
import com.obtarel.framework.databinding.DialogBaseBinding
import com.obtarel.framework.ext.injectArgs

/**
 * 默认全局样式的弹窗
 */
abstract class BaseDialogFragment<VDB : ViewDataBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Defaults to the runtime subclass's simple name, which each show overload uses as the
     * fragment tag.
     */
    protected var TAG: String = javaClass.simpleName
    protected lateinit var mBaseBinding: DialogBaseBinding
    protected lateinit var mBinding: VDB
    protected val owner: LifecycleOwner = this

    //全局样式
    protected open val getThemeId: Int
        get() = R.style.default_dialog_style

    //点击空白处是否能取消弹窗
    protected open fun getCanCancel() = true

    /**
     * Runs last in onCreateDialog, so mBinding and the dialog are already available to overrides.
     */
    open fun initView() {}

    //获取宽度
    protected open val getWidth: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT

    //获取高度
    protected open val getHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    //获取位置
    protected open val getGravity: Int
        get() = Gravity.CENTER

    //弹窗背景阴影
    protected open val getDimAmount: Float
        get() = 0.7F

    /**
     * 创建弹窗方式一 FragmentManager
     */
    fun show(manager: FragmentManager) = show(manager, TAG)

    /**
     * 创建弹窗方式二 FragmentTransaction
     */
    fun show(transaction: FragmentTransaction) = show(transaction, TAG)

    /**
     * 创建弹窗方式三 FragmentActivity
     */
    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager)

    /**
     * 创建弹窗方式四 Fragment
     */
    fun show(fragment: Fragment) = show(fragment.childFragmentManager)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mContext = requireContext()
        // Must precede setContentView, which reads mBaseBinding. Reading that lateinit property
        // before inflation throws.
        mvvmInit(mContext)
        injectArgs(this)
        val mDialog = Dialog(mContext,getThemeId).apply {
            setContentView(mBaseBinding.root)
            // The window can be null, in which case gravity, size and dim stay at the theme's
            // values.
            window?.apply {
                setGravity(getGravity)
                // Defaults to MATCH_PARENT by WRAP_CONTENT, so the dialog spans the screen width
                // and is only as tall as its content.
                setLayout(getWidth, getHeight)
                attributes.dimAmount = getDimAmount
            }
            // One flag controls both back-key cancelling and outside-touch cancelling, so the two
            // never differ.
            val canCancel = getCanCancel()
            setCancelable(canCancel)
            setCanceledOnTouchOutside(canCancel)
        }
        initView()
        return mDialog
    }

    /**
     * 注册mvvm
     */
    private fun mvvmInit(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, since this root is handed to the Dialog as its content view.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_base, null, false)
        // With attachToRoot true, the subclass layout sits inside layoutContent.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId, mBaseBinding.layoutContent, true)
        // Setting the fragment as lifecycle owner lets LiveData expressions in both layouts update
        // while the fragment is active.
        mBaseBinding.lifecycleOwner = owner
        mBinding.lifecycleOwner = owner
    }


    /**
     * 布局
     */
    protected abstract val getLayoutId: Int

    /**
     * An empty default, so subclasses may use this as a click listener and override only if
     * needed.
     */
    override fun onClick(v: View) {

    }

}
