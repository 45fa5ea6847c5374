/*
 * A bottom dialog that shares one link. withArgs stores title, desc and url in the arguments under
 * keys matching the @Extra field names. initView makes the dialog the binding's click handler, and
 * onClick sends the three values to the chosen service.
 */
package com.obtarel.fanxin.ui.live.common

import android.view.View
import androidx.core.os.bundleOf
import com.obtarel.common.third.qq.QQUtil
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.DialogShareBinding
import com.obtarel.framework.dialog.BaseBottomFragment
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.intent.Extra
import com.obtarel.wx.wxapi.WXUtil

/**
 * Shares a link to WeChat, Moments or QZone; the chosen target closes the dialog.
 */
class ShareDialog : BaseBottomFragment<DialogShareBinding>() {
    @Extra
    @JvmField
    var title = ""

    @Extra
    @JvmField
    var desc = ""

    @Extra
    @JvmField
    var url = ""

    override val getLayoutId: Int get() = R.layout.dialog_share

    fun withArgs(title: String, desc: String, url: String): ShareDialog {
        arguments = bundleOf("title" to title, "desc" to desc, "url" to url)
        return this
    }

    override fun initView() {
        super.initView()
        mBinding.onClick = this
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // When clickOrRepeat gives null, it falls to else like an unknown id, and the dialog stays
        // open. Cancel has its own branch so that it too reaches dismiss.
        when (v.clickOrRepeat()?.id) {
            R.id.share_wechat -> WXUtil.shareToWechat(title, desc, url)
            R.id.share_moments -> WXUtil.shareToWechatMoments(title, desc, url)
            R.id.share_qzone -> QQUtil.shareToQZone(requireActivity(), title, desc, url)
            R.id.btn_cancel -> Unit
            else -> return
        }
        dismiss()
    }
}
