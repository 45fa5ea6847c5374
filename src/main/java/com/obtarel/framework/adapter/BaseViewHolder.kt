/*
 * Base row for CommonAdapter: bindViews keeps the inflated root in rootView, and subclasses supply
 * the layout and handleData. The setup, attach and detach hooks do nothing unless overridden.
 */
package com.obtarel.framework.adapter

import android.view.View
import androidx.annotation.LayoutRes

abstract class BaseViewHolder<T> : AdapterItem<T> {

    lateinit var rootView: View

    /**
     * Left to subclasses to keep the bound model.
     */
    var model: T? = null

    @get:LayoutRes
    abstract override val getLayoutId: Int

    override fun bindViews(root: View) {
        rootView = root
    }

    override fun setViews() {}

    abstract override fun handleData(model: T, position: Int)

    override fun onAttach() {}

    override fun onDetach() {}
}
