/*
 * onCreateViewHolder asks createItem for an AdapterItem, inflates its layout against the parent
 * without attaching it, and runs bindViews then setViews once. onBindViewHolder passes the item at
 * each position to handleData. Attaching to and detaching from the window reach onAttach and
 * onDetach.
 */
package com.obtarel.framework.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list it keeps by reference: callers change the list they gave to setData, then
 * call notifyDataSetChanged.
 */
abstract class CommonAdapter<T> : RecyclerView.Adapter<CommonAdapter.ItemHolder<T>>() {

    private var mData: List<T> = emptyList()

    abstract fun createItem(type: Any): AdapterItem<T>

    fun setData(data: List<T>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder<T> {
        // The Int view type is boxed as the Any that createItem takes; unless a subclass overrides
        // getItemViewType, every row's type is 0.
        val item = createItem(viewType)
        val root = LayoutInflater.from(parent.context).inflate(item.getLayoutId, parent, false)
        item.bindViews(root)
        item.setViews()
        return ItemHolder(root, item)
    }

    override fun onBindViewHolder(holder: ItemHolder<T>, position: Int) {
        holder.item.handleData(mData[position], position)
    }

    override fun onViewAttachedToWindow(holder: ItemHolder<T>) {
        holder.item.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ItemHolder<T>) {
        holder.item.onDetach()
    }

    class ItemHolder<T>(view: View, val item: AdapterItem<T>) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Builds an adapter whose rows all come from itemFactory, whatever the view type.
         */
        fun <T> simpleAdapter(itemFactory: () -> AdapterItem<T>): CommonAdapter<T> = object : CommonAdapter<T>() {
            override fun createItem(type: Any): AdapterItem<T> = itemFactory()
        }
    }
}
