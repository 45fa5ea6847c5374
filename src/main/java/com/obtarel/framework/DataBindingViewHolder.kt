package com.obtarel.framework

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Row of a SimpleDataAdapter: the adapter inflates getLayoutId into mBinding, calls setViews once,
 * then handleData on every bind.
 */
abstract class DataBindingViewHolder<T, VDB : ViewDataBinding>(
    private val onModelClickListener: OnModelClickListener<T>? = null
) {
    protected lateinit var mBinding: VDB

    private var mModel: T? = null
    private var mPosition: Int = -1

    @get:LayoutRes
    abstract val getLayoutId: Int

    internal fun attach(binding: ViewDataBinding) {
        @Suppress("UNCHECKED_CAST")
        mBinding = binding as VDB
    }

    /**
     * A click on the row reports its model to the listener given at construction.
     */
    open fun setViews() {
        mBinding.root.setOnClickListener { onModelClick(onModelClickListener) }
    }

    open fun handleData(model: T, position: Int) {
        mModel = model
        mPosition = position
    }

    /**
     * Reports the bound model and position to listener; nothing before the first bind.
     */
    fun onModelClick(listener: OnModelClickListener<T>?) {
        if (mPosition < 0) return
        @Suppress("UNCHECKED_CAST")
        listener?.onModelClick(mPosition, mModel as T)
    }
}
