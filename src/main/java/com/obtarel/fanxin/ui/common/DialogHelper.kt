/*
 * Builds and shows the app's modal dialogs on a given FragmentManager, mostly through the
 * CircleDialog builder and otherwise by handing a callback to a dedicated dialog class. Each
 * builder-based method follows the same chain: window animation style, cancelability, title and
 * subtitle, then a body of rows or text, then footer buttons, and finally show. Caller callbacks
 * run only from row taps, the positive button or the cancel listener, so nothing runs while the
 * dialog is being built. The list and pay dialogs read their selection from the adapter's
 * saveChecked when the positive button is pressed. The object keeps no state, and every adapter is
 * created fresh for each call.
 */
package com.obtarel.fanxin.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.obtarel.common.dialog.LiveConfirmDialog
import com.obtarel.fanxin.R
import com.obtarel.fanxin.ui.live.common.BeautyDialog
import com.obtarel.fanxin.ui.live.common.InputMessageDialog
import com.obtarel.fanxin.ui.live.common.PayPwdDialog
import com.mylhyl.circledialog.CircleDialog
import com.mylhyl.circledialog.res.values.CircleColor
import com.mylhyl.circledialog.res.values.CircleDimen

import me.lei.jetpackmvvm.demo.app.adapter.PayAdapter
import me.lei.jetpackmvvm.demo.app.weight.recyclerview.CheckedAdapter
import me.lei.jetpackmvvm.demo.data.model.bean.ActionInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.PayInfo

object DialogHelper {

    /**
     * Parameters typed as nullable with defaults must not be passed null explicitly, because
     * isCancel, title and subTitle are unwrapped with !! and would throw a NullPointerException.
     */
    fun showSelectorListDialog(
        supportFragmentManager: FragmentManager,
        actions: List<ActionInfo>,
        title: String? = "",
        subTitle: String? = "",
        isCancel: Boolean? = true,
        titleColor: Int? = null,
        subTitleColor: Int? = null,
        textColor: Int? = null,
    ) {
        // An empty title or subtitle is still set but given text size 0 instead of 18 or 16, so ""
        // gets size 0 and "Pay" gets 18.
        CircleDialog.Builder()
            .configDialog { params ->
                params?.apply {
                    //dialog动画，在样式里（引用style.xml）
                    animStyle = R.style.dialogWindowAnim
                }
            }.setCancelable(isCancel!!).setTitle(title!!).configTitle { params ->
                params.textSize = if (title.isEmpty()) 0 else 18
                params.textColor = titleColor ?: Color.BLACK
            }.setSubTitle(subTitle!!).configSubTitle { params ->
                params.textSize = if (subTitle.isEmpty()) 0 else 16
                params.textColor = subTitleColor ?: Color.BLACK
            }.setItemsViewBinder { view, data, position ->
                view.setTextColor(textColor ?: Color.BLACK)
                // The binder runs for each row, so every label gets the same colour and bold
                // sans-serif face.
                view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }.setItems(
                actions.mapTo(ArrayList()) { it.desc }
            ) { parent, view, position, id ->
                actions[position].action()
                // Row labels come from mapping actions in order, so the tapped position indexes
                // the same ActionInfo whose desc was shown.
                true
            }.setNegative("取消", null).show(supportFragmentManager)
    }

    /**
     * Shows a text message with a positive button that runs confirmBlock, which may be null, and a
     * negative button with no listener of its own. content, contentSize, width, confirmText and
     * cancelText are also unwrapped with !!.
     */
    fun showTipDialog(
        supportFragmentManager: FragmentManager,
        title: String? = "",
        subTitle: String? = "",
        isCancel: Boolean? = true,
        confirmText: String? = "确认",
        cancelText: String? = "取消",
        content: String? = "",
        contentSize: Float? = 14f,
        confirmBlock: (() -> Unit)? = null,
        width: Float? = CircleDimen.DIALOG_WIDTH,
        confirmColor: Int? = null,
        titleColor: Int? = null,
        subTitleColor: Int? = null,
        textColor: Int? = null,
    ) {
        // The width parameter replaces the builder's dialog width, and CircleDimen.DIALOG_WIDTH is
        // its default.
        CircleDialog.Builder()
            .configDialog { params ->
                params?.apply {
                    //dialog动画，在样式里（引用style.xml）
                    animStyle = R.style.dialogWindowAnim
                    //dialog宽度
                    this.width = width!!
                }
            }.setCancelable(isCancel!!).setTitle(title!!).configTitle { params ->
                params.textSize = if (title.isEmpty()) 0 else 18
                params.textColor = titleColor ?: Color.BLACK
            }.setSubTitle(subTitle!!).configSubTitle { params ->
                params.textSize = if (subTitle.isEmpty()) 0 else 16
                params.textColor = subTitleColor ?: Color.BLACK
            }
                .setText(content!!).setOnCreateTextListener { view ->
                    view.textSize = contentSize!!
                    // When textColor is null the body text falls back to black, just as the title
                    // and subtitle colours do.
                    view.setTextColor(textColor ?: Color.BLACK)
                    view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                }
                .setPositive(confirmText!!) { view ->
                    confirmBlock?.invoke()
                }.configPositive { params ->
                    params.textColor = confirmColor ?: CircleColor.FOOTER_BUTTON_TEXT_POSITIVE
                }
                .setNegative(cancelText!!, null)
                .show(supportFragmentManager)
    }

    /**
     * BeautyDialog is shown without a tag and owns the call to block with its Int.
     */
    fun showBeautyDialog(
        supportFragmentManager: FragmentManager,
        block: (Int) -> Unit,
    ) {
        BeautyDialog(block).show(supportFragmentManager, null)
    }

    fun showListDialog(
        context: Context,
        supportFragmentManager: FragmentManager,
        strings: Array<String>,
        isSingle: Boolean? = true,
        title: String? = "",
        subTitle: String? = "",
        isCancel: Boolean? = true,
        confirmText: String? = "确认",
        cancelText: String? = "取消",
        confirmBlock: ((SparseArray<String>) -> Unit)? = null,
        width: Float? = CircleDimen.DIALOG_WIDTH,
        confirmColor: Int? = null,
        titleColor: Int? = null,
        subTitleColor: Int? = null,
        checkboxDrawableId: Int? = null,
    ) {

        // Without checkboxDrawableId the rows show no check mark (0 clears it). isSingle chooses
        // single or multiple selection in the adapter.
        val adapter = CheckedAdapter(
            context,
            strings,
            isSingle!!,
            checkboxDrawableId ?: 0
        )

        // Unlike the other builder dialogs, cancelability is set before configDialog, and the
        // height is capped with setMaxHeight(0.5f).
        CircleDialog.Builder()
            .setCancelable(isCancel!!)
            .setMaxHeight(0.5f)
            .configDialog { params ->
                params.apply {
                    //dialog动画，在样式里（引用style.xml）
                    animStyle = R.style.dialogWindowAnim
                    //dialog宽度
                    this.width = width!!
                }
            }.setTitle(title!!).configTitle { params ->
                params.textSize = if (title.isEmpty()) 0 else 18
                params.textColor = titleColor ?: Color.BLACK
            }.setSubTitle(subTitle!!).configSubTitle { params ->
                params.textSize = if (subTitle.isEmpty()) 0 else 16
                params.textColor = subTitleColor ?: Color.BLACK
            }.setPositive(confirmText!!) { view ->
                confirmBlock?.invoke(adapter.saveChecked)
            }.configPositive { params ->
                params.textColor = confirmColor ?: CircleColor.FOOTER_BUTTON_TEXT_POSITIVE
            }
            .setItems(adapter) { parent, view, position, id ->
                adapter.toggle(position, strings[position])
                // Each tap passes the row's position and its string to the adapter's toggle, and
                // saveChecked is read only when the positive button is pressed.
                false
            }
            .setNegative(cancelText!!, null)
            .show(supportFragmentManager)
    }

    /**
     * Offers three fixed payment rows under a header view. confirmBlock gets the adapter's
     * saveChecked, and cancelBlock runs only through the cancel listener, with a no-op as its
     * default.
     */
    fun showPayDialog(
        context: Context,
        supportFragmentManager: FragmentManager,
        title: String? = "",
        subTitle: String? = "",
        isCancel: Boolean? = true,
        confirmText: String? = "确认",
        titleColor: Int? = null,
        subTitleColor: Int? = null,
        cancelBlock: () -> Unit = {},
        confirmBlock: (SparseArray<String>) -> Unit,
    ) {
        // The adapter is created for every call, so the selection state does not carry over
        // between dialogs.
        val adapter = PayAdapter(R.layout.item_pay_view)
        adapter.setList(
            mutableListOf(
                PayInfo(R.drawable.icon_balance, "余额", false),
                PayInfo(R.drawable.icon_wx, "微信", false),
                PayInfo(R.drawable.icon_zfb, "支付宝", false)
            )
        )
        // Adds a header only when the adapter has none, so the adapter never holds two copies of
        // the header.
        if (adapter.headerLayoutCount == 0) {
            // The view is inflated with a null root and attachToRoot false, so the adapter decides
            // where it is placed.
            val headerView = LayoutInflater.from(context).inflate(R.layout.view_select_pay, null, false)
            adapter.addHeaderView(headerView)
        }
        CircleDialog.Builder()
            .configDialog { params ->
                params.apply {
                    // Corner radius, width, height cap and cancelability are all set through the
                    // dialog params here instead of through builder calls.
                    radius = 12
                    width = 1f
                    maxHeight = 0.5f
                    cancelable = isCancel!!
                    //dialog动画，在样式里（引用style.xml）
                    animStyle = R.style.dialogWindowAnim
                }
            }.setTitle(title!!).configTitle { params ->
                params.textSize = if (title.isEmpty()) 0 else 20
                params.textColor = titleColor ?: Color.BLACK
            }.setSubTitle(subTitle!!).configSubTitle { params ->
                params.textSize = if (subTitle.isEmpty()) 0 else 16
                params.textColor = subTitleColor ?: Color.BLACK
            }
            .setItems(adapter, LinearLayoutManager(context)).configItems { param ->
                param.bottomMargin = 0
            }
            .setPositive(confirmText!!) { view ->
                confirmBlock(adapter.saveChecked)
            }.setOnCancelListener {
                // Runs only when the dialog is cancelled, not when the positive button is pressed.
                cancelBlock()
            }
            .configPositive { params ->
                params.topMargin = 10
            }.show(supportFragmentManager)
    }

    /**
     * PayPwdDialog decides when block is called and which String it receives.
     */
    fun showInputPwdDialog(supportFragmentManager: FragmentManager, block: (String) -> Unit) {
        PayPwdDialog(block).show(supportFragmentManager, null)
    }

    /**
     * InputMessageDialog decides when block is called and which String it receives.
     */
    fun showInputMessageDialog(supportFragmentManager: FragmentManager, block: (String) -> Unit) {
        InputMessageDialog(block).show(supportFragmentManager, null)
    }

    fun showConfirmDialog(supportFragmentManager: FragmentManager, text: String, block: () -> Unit) {
    LiveConfirmDialog().text(text).confirm { dialog ->
        block()
        // The dialog is dismissed only after block returns, so if block throws, the dialog stays
        // open.
        dialog.dismiss()
    }.show(supportFragmentManager)
    }
}
