/*
 * Centered dialog that collects a six-character pay password in a VerifyEditText and hands it to
 * the block passed in. Cancel just closes it. Confirm passes the input on and closes only when the
 * input has the full length.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtarel.fanxin.R
import com.obtarel.framework.ext.onClickOrRepeat
import com.obtarel.framework.ext.toast
import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText
import com.mylhyl.circledialog.AbsBaseCircleDialog

class PayPwdDialog(private val block: (String) -> Unit) : AbsBaseCircleDialog() {


    init {
        setGravity(Gravity.CENTER)
        setWidth(0.8f)
        setAnimations(R.style.dialogWindowAnim)
    }

    override fun createView(
        context: Context?,
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View? {
        // Returns null when no inflater is given, and the layout must contain pwd_input,
        // btn_cancel and btn_confirm or the lookups below fail.
        return inflater?.inflate(R.layout.view_bottom_line, null, false)?.apply {
            val pwdInput = findViewById<VerifyEditText>(R.id.pwd_input)
            val btnCancel = findViewById<TextView>(R.id.btn_cancel)
            val btnConfirm = findViewById<TextView>(R.id.btn_confirm)
            btnCancel.onClickOrRepeat {
                dismiss()
            }
            btnConfirm.onClickOrRepeat {
                // Exactly six characters are needed. With five, the dialog stays open, a toast is
                // shown and block is not called.
                if (pwdInput.content.length==6){
                    block.invoke(pwdInput.content)
                    dismiss()
                }else{
                    toast("请输入密码")
                }
            }
        }
    }

}
