package com.obtarel.framework.adapter

import android.view.View

/**
 * One row of a CommonAdapter: inflated from getLayoutId, given its root by bindViews, set up once
 * by setViews, filled by handleData on every bind.
 */
interface AdapterItem<T> {
    val getLayoutId: Int

    fun bindViews(root: View)

    fun setViews()

    fun handleData(model: T, position: Int)

    fun onAttach()

    fun onDetach()
}
