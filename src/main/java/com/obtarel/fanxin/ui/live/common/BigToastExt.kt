/*
 * Shows the receiver string as a long toast centred on the screen, using the toast_big layout
 * inflated with appInstance as the toast's view and the string bound to its message variable.
 */
package com.obtarel.fanxin.ui.live.common

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.obtarel.fanxin.R
import com.obtarel.framework.ext.appInstance
import me.lei.jetpackmvvm.demo.databinding.ToastBigBinding

fun String.centerBigToast() {
    val binding = DataBindingUtil.inflate<ToastBigBinding>(
        LayoutInflater.from(appInstance),
        R.layout.toast_big,
        null,
        false
    )
    binding.message = this
    Toast(appInstance).let {
        it.setGravity(Gravity.CENTER, 0, 0)
        it.duration = Toast.LENGTH_LONG
        it.view = binding.root
        it.show()
    }
}
