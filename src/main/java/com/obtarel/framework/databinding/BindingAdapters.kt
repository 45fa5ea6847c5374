/*
 * Data-binding adapters: layouts set these view properties through the attribute named in each
 * annotation.
 */
package com.obtarel.framework.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.obtarel.framework.ext.format

@BindingAdapter("image")
fun ImageView.image(url: String?) {
    Glide.with(this).load(url).into(this)
}

@BindingAdapter("visibleOrNot")
fun View.visibleOrNot(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no room.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The keyboard's action key clicks l with this field.
 */
@BindingAdapter("onImeOptClick")
fun EditText.onImeOptClick(l: View.OnClickListener?) {
    setOnEditorActionListener { _, _, _ ->
        l?.onClick(this)
        // True consumes the action only when a listener ran; otherwise the keyboard's default
        // action still happens.
        l != null
    }
}

@BindingAdapter("numFormat")
fun TextView.numFormat(num: Double) {
    text = num.format()
}

@BindingAdapter("textAny")
fun TextView.textAny(any: Any?) {
    text = any?.toString() ?: ""
}
