/*
 * Runs the host's side of a live room: it reads the room's `liveInfo`, builds a host view model
 * and a shop-cart view model from it, binds clicks, then asks the view model to create the room.
 * `createRoom` gets three video views and `mIMLiveOwnerListener`, whose callbacks feed comments,
 * gifts and viewers into the layout. For PK it moves `videoMain` into `layoutPkMain` and later
 * back into `layoutRoot`. `liveInfo` must be set before either view model is first read, since
 * both factories read it. `liveFinish` in the view model decides whether `onRoomDestroy` closes
 * the screen.
 */
package com.obtarel.fanxin.ui.live.owner

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityLiveOwnerBinding
import com.obtarel.fanxin.ui.common.DialogHelper
import com.obtarel.fanxin.ui.live.common.LiveShopCarDialog
import com.obtarel.fanxin.ui.live.common.LiveShopCarViewModel
import com.obtarel.fanxin.ui.live.common.LiveUserDialog
import com.obtarel.fanxin.ui.live.common.LivePlayersDialog
import com.obtarel.fanxin.ui.live.common.ShareDialog
import com.obtarel.fanxin.ui.live.common.centerBigToast
import com.obtarel.fanxin.web.shareUrl
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.ext.ArgsFactory
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.gone
import com.obtarel.framework.ext.intent.Extra
import com.obtarel.framework.ext.removeParent
import com.obtarel.framework.ext.toast
import com.obtarel.framework.ext.visible
import com.obtarel.live.IMFinish
import com.obtarel.live.IMGift
import com.obtarel.live.IMLiveOwnerListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo

class LiveOwnerActivity : BaseActivity<ActivityLiveOwnerBinding, LiveOwnerViewModel>() {

    /**
     * Reading this lateinit field before it is assigned throws, and both view model getters read
     * it.
     */
    @Extra
    private lateinit var liveInfo: LiveInfo

    /**
     * Lazy, so the factory is built on first use in `onCreate`. ArgsFactory gets each argument's
     * runtime class, here `String` for the room id text.
     */
    private val mShopCarViewModel by lazy {
        val args = arrayOf<Any>(liveInfo.id.toString())
        ViewModelProvider(
            this,
            ArgsFactory(args.map { it.javaClass }.toTypedArray(), *args)
        )[LiveShopCarViewModel::class.java]
    }

    /**
     * The getter builds a new provider on each read, but the provider returns the instance already
     * stored for this activity once one exists.
     */
    override val getViewModel: LiveOwnerViewModel
        get() {
            val args = arrayOf<Any>(liveInfo)
            return ViewModelProvider(
                this,
                ArgsFactory(args.map { it.javaClass }.toTypedArray(), *args)
            )[LiveOwnerViewModel::class.java]
        }

    override val getLayoutId: Int
        get() = R.layout.activity_live_owner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindToSelf(mShopCarViewModel)

        mBinding.setOnClick(this)
        mBinding.viewModel = mViewModel

        //评论列表中点击用户头像
        mBinding.commentView.setUserClick {
            // `replace` removes every "u" in the IM user ID, not only a leading one: "u123"
            // becomes "123".
            val userId = it.userID.replace("u", "")
            showUserInfoDialog(userId)
        }

        mBinding.playerView
            .setOnUserClick {
                val userId = it.userID.replace("u", "")
                showUserInfoDialog(userId)
            }
            .setOnMoreClick {
                mViewModel.getLivePlayers {
                    LivePlayersDialog().fill(it).show(this)
                }
            }

        // Called last, after the binding has its click handler and view model, with the main,
        // link-mic player and PK video views.
        mViewModel.createRoom(
            mBinding.videoMain, mBinding.videoPlayer, mBinding.videoPk,
            mIMLiveOwnerListener
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A null result from `clickOrRepeat(300)` drops this click before any branch runs.
        if (null == v.clickOrRepeat(300)) return
        when (v.id) {
            R.id.bottom_close -> {
                exitWithConfirm()
            }
            R.id.layout_liver_info -> {
                mViewModel.liverInfo?.id?.let {
                    showUserInfoDialog(it.toString())
                }
            }
            R.id.bottom_comment -> {
                DialogHelper.showInputMessageDialog(supportFragmentManager) {
                    mViewModel.sendText(it)
                }
            }
            R.id.bottom_share -> {
                val title = "${liveInfo.userName}的直播间"
                val content = liveInfo.name.toString()
                val url = shareUrl(3, liveInfo.id.toString())
                ShareDialog().withArgs(title, content, url).show(this)
            }
            R.id.btn_back_home -> {
                finish()
            }

            // The host's and the guest's close buttons both end the link-mic session the same way.
            R.id.btn_close_link_mic_owner, R.id.btn_close_link_mic_player -> {
                mViewModel.closeLinkMic()
            }

            R.id.bottom_car -> {
                LiveShopCarDialog().apply {
                    arguments = bundleOf("isLiveOwner" to true)
                }.show(this)
            }
            R.id.bottom_mike -> {
                LiveOnlineOwnerDialog().show(this)
            }
            R.id.mike -> {
                mViewModel.toggleLinkMic()
            }
        }
    }

    /**
     * `super` is not called, so Back can only leave through the confirm dialog.
     */
    override fun onBackPressed() {
        exitWithConfirm()
    }

    private fun exitWithConfirm() {
        // Confirming only calls `destroyRoom`; this code does not finish the activity itself.
        DialogHelper.showConfirmDialog(supportFragmentManager, "确定要结束直播？") {
            mViewModel.destroyRoom()
        }
    }

    // 点击用户头像时，弹出对话框
    private fun showUserInfoDialog(id: String) {
        // If `liverInfo` is null the right side is null, so no id matches and the dialog opens
        // without the host flag.
        val isMyId = id == mViewModel.liverInfo?.let { it.id.toString() }
        LiveUserDialog().userId(id)
            .apply {
                if (isMyId) this.isLiveOwner()
            }
            .show(this)
    }

    // IM相关状态更新
    private val mIMLiveOwnerListener = object : IMLiveOwnerListener {
        override fun onLinkMicRequest(
            user: V2TIMUserInfo,
            type: Int,
            actionAccept: () -> Unit,
            actionReject: () -> Unit,
        ) {
            // The dialog's boolean result runs exactly one of the accept or reject actions from
            // the IM layer.
            LiveLinkMicRequestDialog().user(user)
                .callback { accept ->
                    if (accept) actionAccept() else actionReject()
                }
                .show(this@LiveOwnerActivity)
        }

        override fun onPkWindowLoading() {
            // A view that still has a parent cannot be added to another one, and Android throws if
            // you try, so it is detached first.
            mBinding.videoMain.removeParent()
            mBinding.layoutPkMain.addView(
                mBinding.videoMain,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // The cover text stays visible until `onPkWindowPrepared` hides it.
            mBinding.textCoverLinkMicOwner.visible()
            mBinding.layoutPkSub.visible()
        }

        override fun onPkWindowPrepared() {
            mBinding.textCoverLinkMicOwner.gone()
        }

        override fun onPkWindowClose() {
            mBinding.layoutPkSub.gone()
            mBinding.videoMain.removeParent()
            // Index 0 puts the main video back as the bottom child of `layoutRoot`, under the
            // controls drawn over it.
            mBinding.layoutRoot.addView(
                mBinding.videoMain,
                0,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        override fun onTextMessage(sender: V2TIMUserInfo, msg: String) {
            mBinding.commentView.onTextMessage(sender, msg)
        }

        override fun onLikeMessage(sender: V2TIMUserInfo) {
            mBinding.commentView.onLikeMessage(sender)
        }

        override fun onGiftMessage(sender: V2TIMUserInfo, gift: IMGift) {
            mBinding.giftView.onGiftMessage(sender, gift)
            // Each gift goes to the gift list and also plays its image animation, with 3000 passed
            // as the second argument.
            mBinding.animeView.playAnime(gift.gift_image, 3000)
        }

        override fun onUserEnter(user: V2TIMUserInfo) {
            mBinding.commentView.onUserEnter(user)
            mBinding.playerView.onUserEnter(user)
        }

        override fun onUserLeave(user: V2TIMUserInfo) {
            mBinding.playerView.onUserLeave(user)
        }

        // Only `count` reaches the player view; `max` is ignored.
        override fun onGroupMemberCountChanged(count: Int, max: Int) {
            mBinding.playerView.onMemberCountChanged(count)
        }

        override fun onLiveFinish(finishInfo: IMFinish) {
            // A non-null value here marks the live as finished, and `onRoomDestroy` checks it.
            mViewModel.liveFinish.value = finishInfo
        }

        override fun onRoomDestroy() {
            // The toast and `finish` run only when no finish info arrived. If `onLiveFinish` ran
            // first, the activity stays open.
            if (mViewModel.liveFinish.value == null) {
                "直播已结束!!".toast()
                this@LiveOwnerActivity.finish()
            }
        }

        override fun onError(code: Int, msg: String) {
            // `finish` is called before the toast, and the toast is still shown.
            finish()
            "onError: $code:$msg".toast()
        }

        override fun onBigToast(message: String) {
            message.centerBigToast()
        }

        override fun onSubWindowLoading() {
            mBinding.textCoverLinkMicPlayer.visible()
            mBinding.layoutLinkMicPlayer.visible()
        }

        override fun onSubWindowPrepared() {
            mBinding.textCoverLinkMicPlayer.gone()
        }

        override fun onSubWindowClose() {
            mBinding.layoutLinkMicPlayer.gone()
        }
    }

    /**
     * These three flags tell `BaseActivity` to use full screen, a translucent status bar and keep
     * the screen on while the live runs.
     */
    override fun isFullScreen() = true

    override fun isStatusBarTranslate() = true

    override fun isKeepScreenOn() = true
}
