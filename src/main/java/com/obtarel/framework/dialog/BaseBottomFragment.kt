/*
 * Provides a base bottom-sheet dialog fragment that places a subclass layout inside a shared
 * dialog_base container using data binding. When the framework asks for the dialog, onCreateDialog
 * first inflates both bindings, then calls injectArgs, then builds a BottomSheetDialog from the
 * overridable theme, animation, dim and cancel settings, and finally calls initView. mBaseBinding
 * and mBinding are lateinit and only set inside onCreateDialog, so subclasses must not touch them
 * earlier. initView is the first hook where both are ready.
 */
package com.obtarel.framework.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.obtarel.framework.R
import com.obtarel.framework.databinding.DialogBaseBinding
import com.obtarel.framework.ext.injectArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 默认全局样式的底部弹窗
 */
abstract class BaseBottomFragment<VDB : ViewDataBinding> : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Defaults to the runtime subclass's simple name, so each subclass gets its own fragment tag
     * in the show overloads.
     */
    protected var TAG: String = javaClass.simpleName
    protected lateinit var mBaseBinding: DialogBaseBinding
    protected lateinit var mBinding: VDB
    protected val owner: LifecycleOwner = this

    //全局样式
    protected open val getThemeId: Int
        get() = R.style.default_dialog_style

    //动画
    protected val getAnimId: Int
        get() = R.style.main_menu_animStyle

    //点击空白处是否能取消弹窗
    protected open fun getCanCancel() = true

    //弹窗背景阴影
    protected open val getDimAmount: Float
        get() = 0F

    /**
     * Runs at the end of onCreateDialog, after both bindings and the dialog exist, so subclass
     * setup can use mBinding here.
     */
    open fun initView() {}

    /**
     * 创建弹窗方式一 supportFragmentManager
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
        // Must run before setContentView below, which reads the lateinit mBaseBinding and would
        // throw if it were not yet inflated.
        mvvmInit(mContext)
        injectArgs(this)
        val mDialog = BottomSheetDialog(mContext, getThemeId).apply {
            setContentView(mBaseBinding.root)
            // The window can be null, in which case the animation and dim settings are skipped.
            window?.apply {
                setWindowAnimations(getAnimId)
                // The default of 0F means nothing behind the sheet is dimmed. Subclasses override
                // getDimAmount to darken it.
                attributes.dimAmount = getDimAmount
            }
            // One value drives both cancel paths, so the back key and an outside touch always
            // agree.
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
        // Inflated with no parent, so this root becomes the dialog's content view.
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_base, null, false)
        // With attachToRoot true, the subclass layout is already a child of layoutContent.
        mBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutId,
            mBaseBinding.layoutContent,
            true
        )
        // Both bindings use this fragment as their lifecycle owner, so LiveData bound in either
        // layout follows the fragment's lifecycle.
        mBaseBinding.lifecycleOwner = owner
        mBinding.lifecycleOwner = owner
    }


    /**
     * 布局
     */
    protected abstract val getLayoutId: Int

    /**
     * Left empty so subclasses can pass this as a click listener and override it only when they
     * need to.
     */
    override fun onClick(v: View) {

    }


}
