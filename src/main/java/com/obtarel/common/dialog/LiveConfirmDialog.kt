/*
 * Builds a dialog by chaining text and confirm before it is shown. initView then copies the stored
 * message into the binding and makes the dialog the click handler for its buttons.
 */
package com.obtarel.common.dialog

import android.view.View
import android.view.WindowManager
import com.obtarel.framework.dialog.BaseDialogFragment
import me.lei.jetpackmvvm.demo.R
import me.lei.jetpackmvvm.demo.databinding.DialogLiveConfirmBinding

/**
 * 确认弹窗：显示 text，确定时回调 confirm（由回调决定是否关闭），取消关闭
 */
class LiveConfirmDialog : BaseDialogFragment<DialogLiveConfirmBinding>() {

    /**
     * Set through text() and read only once, in initView.
     */
    private var text: String? = null
    private var confirm: ((LiveConfirmDialog) -> Unit)? = null

    override val getLayoutId: Int
        get() = R.layout.dialog_live_confirm

    override val getWidth: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun initView() {
        super.initView()
        // Call text before initView runs: a later call changes this field but not the shown
        // message, because the binding is filled only here.
        mBinding.message = text
        mBinding.onClick = this
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // With no callback set, the confirm button does nothing and the dialog stays open.
            R.id.btn_confirm -> confirm?.invoke(this)
            R.id.btn_cancel -> dismiss()
        }
    }

    fun text(text: String): LiveConfirmDialog {
        this.text = text
        return this
    }

    fun confirm(block: (LiveConfirmDialog) -> Unit): LiveConfirmDialog {
        confirm = block
        return this
    }
}
