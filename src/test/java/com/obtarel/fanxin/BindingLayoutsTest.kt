package com.obtarel.fanxin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Each layout of the binding mappers inflates into its binding: the tags and ids of the processed
 * layout give every view field of the binding, and the first binding pass runs.
 * The app mapper (and so DataBindingUtil) compiles only with the whole app, so the binding is made
 * by its Impl here, as the mapper's getDataBinder makes it; layouts with includes bind them through
 * DataBindingUtil and wait for it.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingLayoutsTest(private val layout: String, private val impl: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<String>> = listOf(
            "activity_add_goods" to "com.obtarel.fanxin.databinding.ActivityAddGoodsBindingImpl",
            "activity_h5" to "com.obtarel.fanxin.databinding.ActivityH5BindingImpl",
            "activity_main" to "com.obtarel.fanxin.databinding.ActivityMainBindingImpl",
            "dialog_link_mic_request" to "com.obtarel.fanxin.databinding.DialogLinkMicRequestBindingImpl",
            "dialog_live_players" to "com.obtarel.fanxin.databinding.DialogLivePlayersBindingImpl",
            "dialog_live_shop_car" to "com.obtarel.fanxin.databinding.DialogLiveShopCarBindingImpl",
            "dialog_live_user" to "com.obtarel.fanxin.databinding.DialogLiveUserBindingImpl",
            "dialog_share" to "com.obtarel.fanxin.databinding.DialogShareBindingImpl",
            "include_list" to "com.obtarel.fanxin.databinding.IncludeListBindingImpl",
            "include_live_finish" to "com.obtarel.fanxin.databinding.IncludeLiveFinishBindingImpl",
            "include_recyclerview" to "com.obtarel.fanxin.databinding.IncludeRecyclerviewBindingImpl",
            "include_search" to "com.obtarel.fanxin.databinding.IncludeSearchBindingImpl",
            "include_title_bar" to "com.obtarel.fanxin.databinding.IncludeTitleBarBindingImpl",
            "item_beauty" to "com.obtarel.fanxin.databinding.ItemBeautyBindingImpl",
            "item_gift_info" to "com.obtarel.fanxin.databinding.ItemGiftInfoBindingImpl",
            "item_live_player" to "com.obtarel.fanxin.databinding.ItemLivePlayerBindingImpl",
            "item_online_owner" to "com.obtarel.fanxin.databinding.ItemOnlineOwnerBindingImpl",
            "item_shop_car_good" to "com.obtarel.fanxin.databinding.ItemShopCarGoodBindingImpl",
            "view_live_gift_pager" to "com.obtarel.fanxin.databinding.ViewLiveGiftPagerBindingImpl",
            "view_live_owner_bottom" to "com.obtarel.fanxin.databinding.ViewLiveOwnerBottomBindingImpl",
            "view_live_player_bottom" to "com.obtarel.fanxin.databinding.ViewLivePlayerBottomBindingImpl",
            "view_live_player_list" to "com.obtarel.fanxin.databinding.ViewLivePlayerListBindingImpl",
            "view_live_user" to "com.obtarel.fanxin.databinding.ViewLiveUserBindingImpl",
            "activity_wx" to "com.obtarel.wx.databinding.ActivityWxBindingImpl",
            "activity_error" to "me.lei.jetpackmvvm.demo.databinding.ActivityErrorBindingImpl",
            "dialog_live_confirm" to "me.lei.jetpackmvvm.demo.databinding.DialogLiveConfirmBindingImpl",
            "toast_big" to "me.lei.jetpackmvvm.demo.databinding.ToastBigBindingImpl",
            "view_live_chat" to "me.lei.jetpackmvvm.demo.databinding.ViewLiveChatBindingImpl",
        ).map { arrayOf(it.first, it.second) }
    }

    @Test
    fun inflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val layoutId = context.resources.getIdentifier(layout, "layout", context.packageName)
        val parent = FrameLayout(context)
        val type = Class.forName(impl)
        // A <merge> layout only inflates into a parent; its binding takes the views it added.
        val binding = if (type.constructors.any { it.parameterTypes[1] == Array<View>::class.java }) {
            LayoutInflater.from(context).inflate(layoutId, parent, true)
            val roots = Array(parent.childCount) { parent.getChildAt(it) }
            type.getConstructor(DataBindingComponent::class.java, Array<View>::class.java)
                .newInstance(null, roots) as ViewDataBinding
        } else {
            val root = LayoutInflater.from(context).inflate(layoutId, parent, false)
            type.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding
        }
        binding.executePendingBindings()

        assertSame(binding, binding.root.getTag(androidx.databinding.library.R.id.dataBinding))
        // The layout/..._0 and binding_N tags only lead mapBindings to the views; none is left.
        assertNull(binding.root.tag)
        var type0: Class<*>? = type
        while (type0 != null && type0 != ViewDataBinding::class.java) {
            type0.declaredFields.filter {
                Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers) &&
                    (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type))
            }.forEach {
                it.isAccessible = true
                assertNotNull("$layout: ${it.name}", it.get(binding))
            }
            type0 = type0.superclass
        }
    }
}
