/*
 * Shows a bottom sheet with a six-column grid of the level strings "0" to "5", and tapping one
 * passes its integer to block and closes the dialog. createView inflates the root view into
 * mRootView. onActivityCreated then uses that view to style the window, wire the close button and
 * bind the adapter, so createView must run first.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ItemBeautyBinding
import com.obtarel.framework.DataBindingViewHolder
import com.obtarel.framework.OnModelClickListener
import com.obtarel.framework.asOnModelClick
import com.obtarel.framework.data.adapter.SimpleDataAdapter
import com.obtarel.framework.ext.onClickOrRepeat
import com.mylhyl.circledialog.AbsBaseCircleDialog

class BeautyDialog(private var block: ((Int) -> Unit)) : AbsBaseCircleDialog() {

    private lateinit var mRootView: View

    /**
     * Lazy because requireContext() only works once the dialog is attached, and the first access
     * is the bind call in onActivityCreated. Each cell's holder gets onBeautyClick as its click
     * listener.
     */
    private val mAdapter: SimpleDataAdapter<String, ItemBeautyBinding> by lazy {
        SimpleDataAdapter<String, ItemBeautyBinding>(
            requireContext(),
            mutableListOf("0", "1", "2", "3", "4", "5")
        ) {
            BeautyItem(
                ::onBeautyClick.asOnModelClick()
            )
        }
    }

    override fun createView(
        context: Context?,
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View? {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_beauty, null, false)
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bottomFull()
        setRadius(10)
        setAnimations(R.style.dialogWindowAnim)
        mRootView.findViewById<ImageView>(R.id.close).onClickOrRepeat {
            dismiss()
        }
        // Six columns match the six entries, so all levels sit in one row.
        mAdapter.bind(
            requireContext(), this,
            mRootView.findViewById(R.id.recyclerView), layoutManager = GridLayoutManager(requireContext(), 6)
        )
    }

    /**
     * The model string becomes the value: tapping "3" calls block(3), and position is not used.
     * Every entry must be a digit string for toInt to succeed.
     */
    fun onBeautyClick(position: Int, model: String) {
        block.invoke(model.toInt())
        dismiss()
    }

    inner class BeautyItem(onModelClickListener: OnModelClickListener<String>) :
        DataBindingViewHolder<String, ItemBeautyBinding>(
            onModelClickListener
        ) {

        override val getLayoutId: Int
            get() = R.layout.item_beauty

        override fun handleData(model: String, position: Int) {
            super.handleData(model, position)
            mBinding.model = model
        }

    }
}
