package com.obtarel.framework.data.source

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a data adapter: a list that tells the adapter it is attached to when reset replaces
 * its content.
 */
class DataSource<T>(private val list: MutableList<T> = mutableListOf()) : MutableList<T> by list {

    internal var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Replaces the content with a copy of list (list may be this source itself) and refreshes the
     * adapter.
     */
    fun reset(list: List<T>) {
        val items = ArrayList(list)
        this.list.clear()
        this.list.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun <T> empty(): DataSource<T> = DataSource()
    }
}
