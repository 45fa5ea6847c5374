/*
 * Pairs a row's inflated binding with the DataBindingViewHolder that fills it, and uses the
 * binding's root as the RecyclerView item view.
 */
package com.obtarel.framework.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.DataBindingViewHolder

/**
 * RecyclerView holder of one bound row: its binding and the DataBindingViewHolder that fills it.
 */
class DataBindingRowHolder<T, H : DataBindingViewHolder<T, *>> internal constructor(
    val binding: ViewDataBinding, val item: H
) : RecyclerView.ViewHolder(binding.root) {

    internal companion object {
        /**
         * Inflates the holder's layout against parent without attaching it, hands the binding over
         * with attach, then calls setViews, so setViews already sees mBinding.
         */
        fun <T, H : DataBindingViewHolder<T, *>> create(context: Context, parent: ViewGroup, item: H): DataBindingRowHolder<T, H> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), item.getLayoutId, parent, false
            )
            item.attach(binding)
            item.setViews()
            return DataBindingRowHolder(binding, item)
        }
    }
}
