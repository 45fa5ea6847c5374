/*
 * Shows a gift list as horizontally swiped pages, each a four-column grid of at most eight gifts.
 * setData cuts the list into Page chunks and gives them to the ViewPager2 adapter, which builds
 * one PageItem per page. Each PageItem owns its own single-choice GiftAdapter, whose check
 * callback writes the shared checked property of the outer view.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ItemGiftInfoBinding
import com.obtarel.fanxin.databinding.ViewLiveGiftPagerBinding
import com.obtarel.framework.CheckableViewHolder
import com.obtarel.framework.adapter.BaseViewHolder
import com.obtarel.framework.adapter.CommonAdapter
import com.obtarel.framework.data.adapter.SingleChoiceDataAdapter
import com.obtarel.framework.data.source.DataSource
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo

class LiveGiftPager @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(mContext, attrs, defStyleAttr) {


    /**
     * Inflated and attached to this view during construction, so init can reach the pager through
     * it.
     */
    private val mBinding: ViewLiveGiftPagerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_live_gift_pager, this, true)

    //分页后的数据adapter，内部实现渲染的逻辑与处理选中GiftInfo的逻辑
    private val mPageAdapter: CommonAdapter<Page> by lazy { CommonAdapter.simpleAdapter { PageItem() } }

    //分页的基准，一页4 * 2 个holder
    private val pageLimit = 8

    //GridLayoutManager的列数
    private val spanCount = 4

    //单次选中
    inner class GiftAdapter constructor() : SingleChoiceDataAdapter<LiveGiftInfo, ItemGiftInfoBinding>(
        mContext, DataSource.empty(),
        onChecked = { model, _ -> checked = model },
        createHolder = { GiftItem() })

    inner class GiftItem : CheckableViewHolder<LiveGiftInfo, ItemGiftInfoBinding>() {

        override fun handleData(model: LiveGiftInfo, position: Int) {
            super.handleData(model, position)
            mBinding.isChecked = isChecked()
            mBinding.model = model

        }

        // Layout used for each grid cell.
        override val getLayoutId: Int
            get() = R.layout.item_gift_info

    }

    //分页的holder，自带recyclerview，使用pager展示recyclerview
    private inner class PageItem : BaseViewHolder<Page>() {

        override val getLayoutId: Int
            get() = R.layout.item_recycler_view

        /**
         * Each page holder has its own grid adapter, so selection state is kept per page.
         */
        private val adapter by lazy { GiftAdapter() }

        override fun setViews() {
            super.setViews()
            (rootView as? RecyclerView)?.let { recyclerView ->
                with(recyclerView) {
                    // Four columns with pageLimit 8 gives two rows per page.
                    layoutManager = GridLayoutManager(this@LiveGiftPager.context, spanCount, GridLayoutManager.VERTICAL, false)
                    adapter = this@PageItem.adapter
                }
            }
        }

        override fun onAttach() {
            super.onAttach()
            // Clears this page's grid selection whenever the page is attached.
            adapter.updateChecked(null)
        }

        override fun onDetach() {
            super.onDetach()
            // Rebinds every item in this page's grid when the page is detached.
            adapter.notifyDataSetChanged()
        }

        /**
         * 更新当前这一页的数据
         */
        override fun handleData(model: Page, position: Int) {
            // Replaces the grid's contents with this page's gifts.
            adapter.data.reset(model.data)
        }

    }

    //分页数据
    private data class Page constructor(val pageNo: Int, val data: MutableList<LiveGiftInfo>)

    init {
        mBinding.viewPager.let { viewPager ->
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.adapter = mPageAdapter
        }
    }

    /**
     * Only GiftAdapter's onChecked callback sets this, so it holds the gift last reported by any
     * page.
     */
    var checked: LiveGiftInfo? = null
        private set

    fun setData(data: MutableList<LiveGiftInfo>) {
        val count = data.size
        // Ceiling division by pageLimit: 8 gives 1 page, 9 gives 2, 16 gives 2 and 17 gives 3.
        val totalPage = when {
            count == 0 -> 0
            count <= pageLimit -> 1
            count % pageLimit == 0 -> count / pageLimit
            else -> count / pageLimit + 1
        }
        // An empty list returns without calling setData on the pager adapter.
        if (totalPage == 0) {
            return
        }
        val pagedData = ArrayList<Page>(totalPage)
        //初始化一个空的分页
        var pageNo = 0
        // The first page exists before the loop so index 0 has somewhere to go.
        var page = Page(pageNo, mutableListOf())
        pagedData.add(page)
        pageNo++
        //按页依次填充数据
        data.forEachIndexed { index, giftInfo ->
            if (index != 0 && index % pageLimit == 0) {
                // Each index that is a multiple of 8 above 0 starts a new page: indices 0 to 7 go
                // to page 0 and 8 to 15 go to page 1.
                page = Page(pageNo++, mutableListOf())
                pagedData.add(page)
            }
            page.data.add(giftInfo)
        }
        mPageAdapter.setData(pagedData)
    }
}
