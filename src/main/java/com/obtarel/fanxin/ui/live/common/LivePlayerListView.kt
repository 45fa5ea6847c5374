/*
 * Shows a horizontal row of live-room users and a member-count label, and keeps at most
 * PLAYER_DISPLAY_SIZE users, one per userID, in a RepeatList. The RepeatList is handed to the
 * adapter once in init. Every public change method edits that list and then calls dataChanged,
 * which rebinds the row and scrolls to its last index. Item clicks and count-label clicks read
 * onUserClick and onMoreClick when they happen, so the chainable setters can be called at any time
 * after construction. The member count is set on its own through the memberCount binding variable
 * and does not follow the list size.
 */
package com.obtarel.fanxin.ui.live.common

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ViewLivePlayerListBinding
import com.obtarel.framework.adapter.AdapterItem
import com.obtarel.framework.adapter.CommonAdapter
import com.obtarel.framework.ext.onClickOrRepeat
import com.tencent.imsdk.v2.V2TIMUserInfo

/**
 * 直播间用户列表区域
 *
 *
 */
class LivePlayerListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 按用户ID去重并限制最大数量的用户列表
     */
    private class RepeatList(private val max: Int) : MutableList<V2TIMUserInfo> {
        /**
         * ArrayMap keeps entries ordered by the hash of their key, so every index-based method
         * here (get, indexOf, removeAt) uses hash order, not arrival order.
         */
        private val map = ArrayMap<String?, V2TIMUserInfo>()
        override val size: Int
            get() = map.size

        override fun contains(element: V2TIMUserInfo): Boolean {
            return map.containsKey(element.userID)
        }

        override fun containsAll(elements: Collection<V2TIMUserInfo>): Boolean {
            // ArrayMap.containsAll checks keys, so elements match by userID alone.
            return map.containsAll(elements.map { v2TIMUserInfo -> v2TIMUserInfo.userID })
        }

        override fun get(index: Int): V2TIMUserInfo {
            return map.valueAt(index)
        }

        override fun indexOf(element: V2TIMUserInfo): Int {
            // The index is a position in hash order, or a negative value when the userID is
            // absent.
            return map.indexOfKey(element.userID)
        }

        override fun isEmpty(): Boolean {
            return map.size == 0
        }

        override fun iterator(): MutableIterator<V2TIMUserInfo> {
            return map.values.iterator()
        }

        override fun lastIndexOf(element: V2TIMUserInfo): Int {
            // Unlike indexOf, this matches by element equality, not by userID.
            return map.values.lastIndexOf(element)
        }

        /**
         * At capacity a new user drops one entry first, so size never goes above max; a listed one
         * is replaced in place. Index 0 is the first entry in hash order, not the earliest added.
         */
        override fun add(element: V2TIMUserInfo): Boolean {
            if (map.size == max && !map.containsKey(element.userID)) {
                map.removeAt(0)
            }
            map[element.userID] = element
            return true
        }

        /**
         * The index is not used; this behaves like add(element), capacity eviction included.
         */
        override fun add(index: Int, element: V2TIMUserInfo) {
            if (map.size == max && !map.containsKey(element.userID)) {
                map.removeAt(0)
            }
            map[element.userID] = element
        }

        /**
         * The index is not used. The result comes from the three cases traced in addAll(elements)
         * below.
         */
        override fun addAll(index: Int, elements: Collection<V2TIMUserInfo>): Boolean {
            val temp: MutableList<V2TIMUserInfo> = java.util.ArrayList()
            if (map.size + elements.size > max) {
                if (elements.size > max) {
                    map.clear()
                    temp.addAll(elements.toList().subList(0, max))
                } else {
                    val start = max - elements.size
                    temp.addAll(map.values.toList().subList(map.size - start, map.size))
                    map.clear()
                    temp.addAll(elements)
                }
            } else {
                temp.addAll(elements)
            }
            map.putAll(temp.map { playerInfo: V2TIMUserInfo -> playerInfo.userID to playerInfo })
            return true
        }

        /**
         * With max 10, a map of 6 and 7 incoming, 13 exceeds 10, so start is 3. The last 3 map
         * values in hash order are kept, the map is cleared and the 7 new users are added, giving
         * 10. With 12 incoming, the map is cleared and only the first 10 are kept. Incoming users
         * whose userID is already listed overwrite their entry, so the result can be smaller than
         * these counts.
         */
        override fun addAll(elements: Collection<V2TIMUserInfo>): Boolean {
            val temp: MutableList<V2TIMUserInfo> = java.util.ArrayList()
            if (map.size + elements.size > max) {
                if (elements.size > max) {
                    map.clear()
                    temp.addAll(elements.toList().subList(0, max))
                } else {
                    val start = max - elements.size
                    temp.addAll(map.values.toList().subList(map.size - start, map.size))
                    map.clear()
                    temp.addAll(elements)
                }
            } else {
                temp.addAll(elements)
            }
            map.putAll(temp.map { playerInfo: V2TIMUserInfo -> playerInfo.userID to playerInfo })
            return true
        }

        override fun clear() {
            map.clear()
        }

        /**
         * Unlike addAll, the new contents replace everything and no eviction is done.
         */
        fun reset(elements: List<V2TIMUserInfo>) {
            map.clear()
            map.putAll(elements.map { playerInfo: V2TIMUserInfo -> playerInfo.userID to playerInfo })
        }

        override fun listIterator(): MutableListIterator<V2TIMUserInfo> {
            // toMutableList copies the values, so changes made through this iterator never reach
            // the map; the same holds for subList.
            return map.values.toMutableList().listIterator()
        }

        override fun listIterator(index: Int): MutableListIterator<V2TIMUserInfo> {
            return map.values.toMutableList().listIterator(index)
        }

        override fun remove(element: V2TIMUserInfo): Boolean {
            return map.remove(element.userID) != null
        }

        override fun removeAll(elements: Collection<V2TIMUserInfo>): Boolean {
            // ArrayMap.removeAll removes by key and returns true if any userID was present.
            return map.removeAll(elements.map { v2TIMUserInfo -> v2TIMUserInfo.userID })
        }

        override fun removeAt(index: Int): V2TIMUserInfo {
            return map.removeAt(index)
        }

        override fun retainAll(elements: Collection<V2TIMUserInfo>): Boolean {
            return map.retainAll(elements.map { v2TIMUserInfo -> v2TIMUserInfo.userID })
        }

        /**
         * The index is not used: the element is stored under its userID, and the element itself is
         * returned, not the previous entry.
         */
        override operator fun set(index: Int, element: V2TIMUserInfo): V2TIMUserInfo {
            map[element.userID] = element
            return element
        }

        override fun subList(fromIndex: Int, toIndex: Int): MutableList<V2TIMUserInfo> {
            return map.values.toMutableList().subList(fromIndex, toIndex)
        }
    }

    /**
     * 在线用户适配器
     */
    internal inner class UserAdapter : CommonAdapter<V2TIMUserInfo>() {
        /**
         * Each item receives a lambda that reads onUserClick at click time and does nothing while
         * it is null.
         */
        override fun createItem(type: Any): AdapterItem<V2TIMUserInfo> {
            return PlayerViewHolder{it->
               onUserClick?.invoke(it)
            }
        }
    }

    private var  onUserClick:((V2TIMUserInfo)->Unit)? = null
    private var  onMoreClick:(()->Unit)? = null


    private val mContext: Context = context
    /**
     * The layout is inflated into this view with attach set to true. The first access in init does
     * the inflation.
     */
    private val mBinding: ViewLivePlayerListBinding by lazy {
       DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_live_player_list, this, true)
    }
   //列表数据
    private val mData: RepeatList = RepeatList(PLAYER_DISPLAY_SIZE)
    private val mAdapter: UserAdapter by lazy { UserAdapter() }

    /**
     * From here on, the adapter reads users through mData, and each later change reaches the
     * screen only through dataChanged.
     */
    init {
        //初始化recyclerView布局管理器和适配器
        mAdapter.setData(mData)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerView.adapter = mAdapter
        //更多视图点击
        mBinding.textMemberCount.onClickOrRepeat { it->
            onMoreClick?.let { it() }
        }
    }

    /**
     * 获取列表数据
     *
     * @return 当前用户列表数据
     */
   fun getData(): List<V2TIMUserInfo> {
        // Returns a separate list in hash order, so callers cannot change mData through it.
        return mData.toMutableList()
    }

    /**
     * 本地移除所有用户数据
     */
    fun clear() {
        mData.clear()
        dataChanged()
    }

    /**
     * 重新设置列表数据
     *
     * @param data 列表数据
     */
    fun reset(data: List<V2TIMUserInfo>) {
        // The size is not capped at PLAYER_DISPLAY_SIZE.
        mData.reset(data)
        dataChanged()
    }

    /**
     * 在线用户总数变化
     *
     * @param count 在线用户总数
     */
      fun onMemberCountChanged(count: Int) {
        mBinding.memberCount = count
    }

    /**
     * 用户点击回调
     *
     * @param onUserClick 回调接口
     */
    fun setOnUserClick(onUserClick: (V2TIMUserInfo)-> Unit ): LivePlayerListView {
        this.onUserClick = onUserClick
        return this
    }

    /**
     * 更多视图点击回调
     *
     * @param onMoreClick 回调接口
     */
    fun setOnMoreClick( onMoreClick: ()-> Unit): LivePlayerListView {
        this.onMoreClick = onMoreClick
        return this
    }

    /**
     * 新用户加入
     *
     * @param member 新用户数据
     */
   fun onUserEnter(member: V2TIMUserInfo) {
        // A user who enters again replaces their own entry instead of being added twice.
        mData.add(member)
        dataChanged()
    }

    /**
     * 新用户加入（列表）
     *
     * @param memberList 新用户列表数据
     */
    fun onUserEnter(memberList: List<V2TIMUserInfo>) {
        mData.addAll(memberList)
        dataChanged()
    }

    /**
     * 用户离开
     *
     * @param member 离开的用户数据
     */
    fun onUserLeave(member: V2TIMUserInfo) {
        // The user is matched by userID only, so a different instance with the same ID is removed.
        mData.remove(member)
        dataChanged()
    }

    /**
     * 用户离开（列表）
     *
     * @param memberList 用户列表数据
     */
   fun onUserLeave(memberList: List<V2TIMUserInfo>) {
        mData.removeAll(memberList)
        dataChanged()
    }

    /**
     * 数据变化
     */
    private fun dataChanged() {
        // A full rebind, because add, addAll and removeAll do not report which positions changed.
        mAdapter.notifyDataSetChanged()
        // The last index is last in hash order, which is not necessarily the user who entered most
        // recently.
        mBinding.recyclerView.scrollToPosition(mData.size - 1)
    }

    /**
     * PLAYER_DISPLAY_SIZE is the cap that mData applies in add and addAll.
     */
    companion object {
        // 用户头像列表展示数量
        const val PLAYER_DISPLAY_SIZE = 10
    }
}
