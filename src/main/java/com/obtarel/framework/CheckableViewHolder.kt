package com.obtarel.framework

import androidx.databinding.ViewDataBinding

/**
 * Row of a SingleChoiceDataAdapter: isChecked tells, inside handleData, whether this row's model is
 * the checked one.
 */
abstract class CheckableViewHolder<T, VDB : ViewDataBinding> : DataBindingViewHolder<T, VDB>() {

    internal var mChecked: Boolean = false

    fun isChecked(): Boolean = mChecked
}
