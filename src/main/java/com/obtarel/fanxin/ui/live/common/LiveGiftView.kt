/*
 * Shows a scrolling list of recent gifts in a live room. Repeat gifts from the same sender are
 * merged, and entries drop out after a timeout. LiveGiftView passes incoming gift messages, resets
 * and clears to its DataManager, which makes every list change on one single-thread executor.
 * After each change, DataManager calls back so the view copies the list and posts it to the
 * adapter on the UI thread. A repeating scan on the same executor prunes old entries and cancels
 * itself once the hosting Activity is destroyed.
 */
package com.obtarel.fanxin.ui.live.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.fanxin.R
import com.obtarel.framework.adapter.AdapterItem
import com.obtarel.framework.adapter.CommonAdapter
import com.obtarel.live.IMGift
import com.tencent.imsdk.v2.V2TIMUserInfo
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LiveGiftView : FrameLayout {

    private val mContext: Context
    private val mRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(
            R.id.recycler_view)
    }

    private val mAdapter: GiftAdapter
    private val mDataManager: DataManager

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        mAdapter = GiftAdapter()
        // Both lambdas are called from the executor thread. They let DataManager ask about
        // destruction and request a refresh without knowing about the view.
        mDataManager = DataManager({ isDestroyed() }, { notifyDataSetChanged() })
        inflate(context, R.layout.view_live_gift, this)
        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setData(ArrayList(mDataManager.data))
    }

    val data: ArrayList<ViewGiftBean>
        get() = mDataManager.data

    fun clear() {
        mDataManager.clear()
    }

    //初始化时，上次送礼记录信息
    fun reset(gifts: List<ViewGiftBean>){
        mDataManager.reset(gifts)
    }


    fun onGiftMessage(sendUser: V2TIMUserInfo, gift: IMGift) {
        mDataManager.add(sendUser, gift)
    }

    private fun isDestroyed(): Boolean {
        // A context wrapping an Activity reports that Activity; one with none never reports destroyed.
        var context = mContext
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        return if (context is Activity) {
            context.isDestroyed
        } else {
            false
        }
    }

    private fun notifyDataSetChanged() {
        // Callbacks arrive on the executor thread, so a copy of the rows is taken there and handed to
        // the adapter on the UI thread, which never reads the list the executor changes.
        val rows = ArrayList(mDataManager.data)
        post {
            mAdapter.setData(rows)
            // The add path appends changed rows at the end, so scrolling to the last position
            // shows the newest gift.
            mRecyclerView.scrollToPosition(rows.size - 1)
        }
    }

    private inner class GiftAdapter :
        CommonAdapter<ViewGiftBean>() {
        override fun createItem(type: Any): AdapterItem<ViewGiftBean> {
            // Every row gets the same item type, whatever type value is passed in.
            return GiftViewHolder(mContext)
        }
    }

    class DataManager(val isDestroyed: () -> Boolean, val notifyDataSetChanged: () -> Unit) {
        private var mIsDestroyed = false
        private val mData = ArrayList<ViewGiftBean>()
        // The thread ends once the scan has stopped and nothing is left to run.
        private val mDataExecutor: ScheduledExecutorService = ScheduledThreadPoolExecutor(1).apply {
            setKeepAliveTime(GIFT_SCAN_TIMEMILLIS, TimeUnit.MILLISECONDS)
            allowCoreThreadTimeOut(true)
        }
        private val mScheduleScan: ScheduledFuture<*>

        init {
            // The first scan runs after 200 ms. Each later scan starts 200 ms after the previous
            // one finishes, because the delay is fixed rather than the rate.
            mScheduleScan = mDataExecutor.scheduleWithFixedDelay({
                scanTimeoutGift()
            }, GIFT_SCAN_TIMEMILLIS, GIFT_SCAN_TIMEMILLIS, TimeUnit.MILLISECONDS)
        }

        val data: ArrayList<ViewGiftBean>
            get() = mData

        val count: Int
            get() = mData.size

        fun clear() {
            mDataExecutor.execute {
                mData.clear()
                notifyDataSetChanged()
            }
        }

        // Drops gifts older than the timeout; stops scanning once the view is gone
        private fun scanTimeoutGift() {
            if (mIsDestroyed || isDestroyed()) {
                // Passing false lets a scan already running finish. No further scans are
                // scheduled, so the idle thread can time out.
                mScheduleScan.cancel(false)
                return
            }
            val now = System.currentTimeMillis()
            // For example, with now at 10000 the cutoff is 7000. An entry stamped 6999 is removed,
            // and one stamped 7000 stays.
            val timeout = now - GIFT_TIMEOUT_TIMEMILLIS
            mData.removeAll { it.timestamp < timeout }
            notifyDataSetChanged()
        }

        /**
         * 数据结构 ：用户ID  礼物id 礼物数量 时间戳
         */
        fun add(sendUser: V2TIMUserInfo, gift: IMGift) {
            mDataExecutor.execute {
                // Rows are keyed by gift id together with sender user id, so the same gift from
                // two users gives two rows.
                val viewGiftBean = mData.find { it.gift.gift_Id == gift.gift_Id && it.user.userID == sendUser.userID }
                if (viewGiftBean != null) {
                    // Removing the row and adding it back moves it to the end, so it appears as
                    // the newest. For example, a count of 2 plus a gift_count of 3 becomes 5.
                    mData.remove(viewGiftBean)
                    viewGiftBean.count += gift.gift_count
                    mData.add(viewGiftBean)
                    // Refreshing the timestamp restarts the row's 3000 ms lifetime.
                    viewGiftBean.timestamp = System.currentTimeMillis()
                } else {
                    mData.add(ViewGiftBean( sendUser,gift  ,gift.gift_count,System.currentTimeMillis()))
                }
                notifyDataSetChanged()
            }
        }

        fun reset(data: List<ViewGiftBean>) {
            mDataExecutor.execute {
                // Rows are appended without clearing first. They keep their own timestamps, so any
                // older than 3000 ms are removed on the next scan.
                mData.addAll(data)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * add changes count and timestamp in place instead of creating a new row.
     */
    data class ViewGiftBean(
        val user:V2TIMUserInfo,
        val gift:IMGift,
        var count: Int,
        var timestamp: Long)

    companion object {
        /**
         * This is the interval between scans, and also how long the idle executor thread is kept
         * alive.
         */
        const val GIFT_SCAN_TIMEMILLIS: Long = 200
        /**
         * An entry stays this long after it was last added to or merged.
         */
        const val GIFT_TIMEOUT_TIMEMILLIS: Long = 3000
    }
}
