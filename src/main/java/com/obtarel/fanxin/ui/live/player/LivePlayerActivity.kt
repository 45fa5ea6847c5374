/*
 * Runs the viewer side of a live room. Both view models are built from the launch extra, the
 * layout's clicks are bound to onClick, and enterRoom starts playback. Room events arrive on the
 * IM listener object, which passes them to the comment, gift, animation and audience views or
 * writes view-model state. The activity closes through several paths: the isLeave signal, the back
 * and close buttons, onError, and onRoomDestroy when no finish info was stored. liveInfo must be
 * set before either view model is first read, since both factories use it.
 */
package com.obtarel.fanxin.ui.live.player

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityLivePlayerBinding
import com.obtarel.fanxin.ui.common.DialogHelper
import com.obtarel.fanxin.ui.live.common.LivePlayersDialog
import com.obtarel.fanxin.ui.live.common.LiveShopCarDialog
import com.obtarel.fanxin.ui.live.common.LiveShopCarViewModel
import com.obtarel.fanxin.ui.live.common.LiveUserDialog
import com.obtarel.fanxin.ui.live.common.ShareDialog
import com.obtarel.fanxin.ui.live.common.centerBigToast
import com.obtarel.fanxin.web.shareUrl
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.ext.ArgsFactory
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.gone
import com.obtarel.framework.ext.intent.Extra
import com.obtarel.framework.ext.longToast
import com.obtarel.framework.ext.toast
import com.obtarel.framework.ext.visible
import com.obtarel.live.IMFinish
import com.obtarel.live.IMGift
import com.obtarel.live.IMLivePlayerListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo

class LivePlayerActivity : BaseActivity<ActivityLivePlayerBinding, LivePlayerViewModel>() {

    /**
     * Both view-model factories read this field. A read before it is injected throws, because it
     * is lateinit.
     */
    @Extra
    private lateinit var liveInfo: LiveInfo

    private val mShopCarViewModel: LiveShopCarViewModel by lazy {
        // ArgsFactory takes the constructor parameter types from the arguments' runtime classes,
        // so the id is passed as a String to match a single-String constructor.
        val args = arrayOf<Any>(liveInfo.id.toString())
        ViewModelProvider(
            this,
            ArgsFactory(args.map { it.javaClass }.toTypedArray(), *args)
        )[LiveShopCarViewModel::class.java]
    }

    /**
     * As a getter this builds a new ViewModelProvider on each read. The provider returns the
     * instance already stored for this activity, so liveInfo only matters for the first
     * construction.
     */
    override val getViewModel: LivePlayerViewModel get() {
        val args = arrayOf<Any>(liveInfo)
        return ViewModelProvider(
            this,
            ArgsFactory(args.map { it.javaClass }.toTypedArray(), *args)
        )[LivePlayerViewModel::class.java]
    }


    override fun LivePlayerViewModel.observe() {

        // Any emitted value closes the screen; the value itself is ignored.
        isLeave.observe(owner) {
            finish()
        }

    }

    override val getLayoutId: Int
        get() = R.layout.activity_live_player

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarTranslate(): Boolean {
        return true
    }

    override fun isKeepScreenOn(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading mShopCarViewModel here runs its lazy creation, so liveInfo must already be set.
        bindToSelf(mShopCarViewModel)

        mBinding.setOnClick(this)
        mBinding.setViewModel(mViewModel)
        // The code removes every "u" character from the IM user ID, not just a prefix. For
        // example, "u123" becomes "123".
        mBinding.commentView.setUserClick { showUserInfoDialog(it.userID.replace("u", "")) }
        mBinding.playerView
            .setOnUserClick { showUserInfoDialog(it.userID.replace("u", "")) }
            .setOnMoreClick { mViewModel.getLivePlayers { LivePlayersDialog().fill(it).show(this) } }


        // The lifecycle is passed in before enterRoom, which gets videoMain as the main video view
        // and sends room events to mIMLivePlayerListener.
        mViewModel.bindLifecycle(lifecycle)
        mViewModel.enterRoom(mBinding.videoMain, mIMLivePlayerListener)
    }


    override fun onClick(v: View) {
        super.onClick(v)
        // Returns early when clickOrRepeat(300) yields null, so only clicks it lets through reach
        // the branches below.
        if (v.clickOrRepeat(300) == null) return


        when (v.id) {
            R.id.btn_back_home -> {
                finish()
            }
            R.id.bottom_close -> {
                finish()
            }
            R.id.bottom_comment -> {

                DialogHelper.showInputMessageDialog(
                    supportFragmentManager,
                    block = {
                        mViewModel.sendMessage(it)
                    })

            }
            R.id.bottom_gift -> {
                LiveGiftDialog().action { gift, num -> mViewModel.sendGift(gift, num) }.show(this)
            }
            R.id.bottom_like -> {
                mViewModel.like()
            }
            R.id.bottom_car -> {
                LiveShopCarDialog().apply {
                    arguments = bundleOf("isLiveOwner" to false)
                }.show(this)
            }
            // The title is the anchor's user name plus a fixed suffix. The share URL is built from
            // type 3 and the room id.
            R.id.bottom_share -> {
                ShareDialog()
                    .withArgs(
                        title = "${liveInfo.userName}的直播间",
                        desc = liveInfo.name.toString(),
                        url = shareUrl(3, liveInfo.id.toString())
                    )
                    .show(this)
            }
            R.id.mike -> {
                mViewModel.requestLinkMic(mBinding.videoPlayer)
            }
            R.id.btn_close_link_mic -> {
                mViewModel.finishLinkMic()
            }

            R.id.layout_liver_info -> {
                // Does nothing until liverInfo has a value.
                mViewModel.liverInfo.value?.let { showUserInfoDialog(it.id.toString()) }
            }
            R.id.text_follow -> {
                mViewModel.toggleFollowLiver()
            }
        }
    }


    /**
     * This object is created when the activity is constructed. Its callbacks use mBinding, so they
     * depend on the binding existing when they fire.
     */
    private val mIMLivePlayerListener = object : IMLivePlayerListener {
        override fun onTextMessage(sender: V2TIMUserInfo, msg: String) {

            mBinding.commentView.onTextMessage(sender, msg)

        }

        override fun onLikeMessage(sender: V2TIMUserInfo) {
            mBinding.commentView.onLikeMessage(sender)
        }

        override fun onGiftMessage(sender: V2TIMUserInfo, gift: IMGift) {

            mBinding.giftView.onGiftMessage(sender, gift)
            // Plays the gift image with a duration argument of 3000, in addition to the gift list
            // entry.
            mBinding.animeView.playAnime(gift.gift_image, 3000)
        }

        override fun onUserEnter(user: V2TIMUserInfo) {
            mBinding.commentView.onUserEnter(user)
            mBinding.playerView.onUserEnter(user)

        }

        override fun onUserLeave(user: V2TIMUserInfo) {
            mBinding.playerView.onUserLeave(user)
        }

        override fun onGroupMemberCountChanged(count: Int, max: Int) {
            mBinding.playerView.onMemberCountChanged(count)
        }

        override fun onLiveFinish(finishInfo: IMFinish) {
            // Storing the finish info here makes onRoomDestroy skip its own toast and finish.
            mViewModel.liveFinish.value = finishInfo
        }

        override fun onRoomDestroy() {
            // The "live ended" toast and finish only run when onLiveFinish has not stored a value
            // first.
            if (mViewModel.liveFinish.value == null) {
                "直播已结束！".toast()
                finish()
            }

        }

        override fun onError(code: Int, msg: String) {
            finish()
            ("onError $code:$msg").longToast()
        }

        override fun onBigToast(message: String) {
            message.centerBigToast()
        }

        // Loading shows the link-mic container and its cover. Prepared hides only the cover, and
        // close hides the whole container.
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


    private fun showUserInfoDialog(userId: String) {
        // When liverInfo is still null, isLiveOwner is false for every user. For the owner, follow
        // changes in the dialog are written back to isFollowLiver.
        val isLiveOwner = (userId == mViewModel.liverInfo.value?.id?.toString())
        LiveUserDialog()
            .userId(userId)
            .let { if (isLiveOwner) it.isLiveOwner().onFollowStatusChanged { mViewModel.isFollowLiver.value = it } else it }
            .show(this)
    }
}
