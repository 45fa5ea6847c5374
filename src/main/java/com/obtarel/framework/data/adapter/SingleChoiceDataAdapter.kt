package com.obtarel.framework.data.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.CheckableViewHolder
import com.obtarel.framework.data.source.DataSource

/**
 * Adapter of bound rows of which one at most is checked: a click on a row checks its model and
 * reports it to onChecked with its position.
 */
open class SingleChoiceDataAdapter<T, VDB : ViewDataBinding>(
    private val context: Context,
    val data: DataSource<T>,
    private val onChecked: (T?, Int) -> Unit,
    private val createHolder: () -> CheckableViewHolder<T, VDB>
) : RecyclerView.Adapter<DataBindingRowHolder<T, CheckableViewHolder<T, VDB>>>() {

    private var mCheckedModel: T? = null

    init {
        data.adapter = this
    }

    /**
     * Checks model (null: none) and reports it to onChecked, with -1 when it is not among the rows.
     */
    fun updateChecked(model: T?) {
        mCheckedModel = model
        onChecked(model, if (model == null) -1 else data.indexOf(model))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingRowHolder<T, CheckableViewHolder<T, VDB>> {
        val holder = DataBindingRowHolder.create<T, CheckableViewHolder<T, VDB>>(context, parent, createHolder())
        holder.binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) updateChecked(data[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: DataBindingRowHolder<T, CheckableViewHolder<T, VDB>>, position: Int) {
        val model = data[position]
        holder.item.mChecked = model == mCheckedModel
        holder.item.handleData(model, position)
        holder.binding.executePendingBindings()
    }
}
