/*
 * Shows a full-width bottom input dialog whose send button passes the trimmed text to block and
 * closes the dialog. Text that is empty after trimming is ignored, and the dialog stays open.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obtarel.fanxin.R
import com.obtarel.framework.ext.onClickOrRepeat
import com.mylhyl.circledialog.AbsBaseCircleDialog

class InputMessageDialog(private val block: ((String) -> Unit)) : AbsBaseCircleDialog() {

    init {
        bottomFull()
    }

    override fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View? {
        // If inflater is null, no view is created, the button is never wired and null is returned.
        val view: View? = inflater?.inflate(R.layout.dialog_input_message, null, false)
        view?.let { v ->
            val input = v.findViewById<EditText>(R.id.input)
            val sendBtn = v.findViewById<TextView>(R.id.send_btn)
            sendBtn.onClickOrRepeat {
                input.text.toString().trim().let {
                    if (it.isNotEmpty()) {
                        block.invoke(it)
                        dismiss()
                    }
                }
            }
        }
        return view
    }
}
