/*
 * Adapter of bound rows whose items live in a DataSource built over the given list and linked back
 * to this adapter. bind records the owner and puts this adapter on a RecyclerView. Each new row
 * gets a fresh holder from createHolder, with the owner as its binding's lifecycle owner. Each
 * bind fills the row through handleData.
 */
package com.obtarel.framework.data.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.DataBindingViewHolder
import com.obtarel.framework.data.source.DataSource

/**
 * Adapter of bound rows, each made by createHolder. The given list is kept as the rows' source.
 */
class SimpleDataAdapter<T, VDB : ViewDataBinding>(
    private val context: Context,
    data: MutableList<T> = mutableListOf(),
    private val createHolder: () -> DataBindingViewHolder<T, VDB>
) : RecyclerView.Adapter<DataBindingRowHolder<T, DataBindingViewHolder<T, VDB>>>() {

    val data: DataSource<T> = DataSource(data).also { it.adapter = this }

    private var mOwner: LifecycleOwner? = null

    /**
     * Sets this adapter and layoutManager on rv; rows' bindings live with owner.
     */
    fun bind(
        context: Context,
        owner: LifecycleOwner,
        rv: RecyclerView,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
    ) {
        mOwner = owner
        rv.layoutManager = layoutManager
        rv.adapter = this
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingRowHolder<T, DataBindingViewHolder<T, VDB>> =
        DataBindingRowHolder.create<T, DataBindingViewHolder<T, VDB>>(context, parent, createHolder()).also {
            // mOwner is only set by bind, so rows created before bind get a null lifecycle owner.
            it.binding.lifecycleOwner = mOwner
        }

    override fun onBindViewHolder(holder: DataBindingRowHolder<T, DataBindingViewHolder<T, VDB>>, position: Int) {
        holder.item.handleData(data[position], position)
        // Runs the pending bindings now rather than on the next frame, so the row is measured with
        // its new data.
        holder.binding.executePendingBindings()
    }
}
