/*
 * Pre-live setup screen: it shows a camera preview and lets the user pick a cover, a live type,
 * the camera side and a beauty level, then creates a live room and opens LiveOwnerActivity with
 * the result. The preview starts in onResume using the view model's params, stops in onStop, and
 * the recorder is released in onDestroy. Clicks go through onClick to the inner Click object,
 * which reads LiveData from the view model and the fields mImgUrl and mLiveType. If room creation
 * returns both an order id and an amount, payment must complete before the owner screen opens;
 * otherwise it opens at once.
 */
package com.obtarel.fanxin.ui.live.before

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.Glide
import com.obtarel.common.third.ali.pay.AliPayUtils
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityLiveBeforeBinding
import com.obtarel.fanxin.ui.common.CommonViewModel
import com.obtarel.fanxin.ui.common.DialogHelper
import com.obtarel.fanxin.ui.im.common.TXIMUtils
import com.obtarel.fanxin.ui.live.owner.LiveOwnerActivity
import com.obtarel.framework.BaseActivity
import com.obtarel.framework.ext.appInstance
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.d
import com.obtarel.framework.ext.format
import com.obtarel.framework.ext.launchOnIO
import com.obtarel.framework.ext.put
import com.obtarel.framework.ext.toJson
import com.obtarel.framework.ext.toast
import com.obtarel.framework.ext.toggle
import com.obtarel.wx.wxapi.WXUtil
import com.tencent.ugc.TXUGCRecord
import me.lei.jetpackmvvm.demo.app.ext.corners
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.ActionInfo
import java.io.File

class LiveBeforeActivity : BaseActivity<ActivityLiveBeforeBinding, LiveBeforeViewModel>() {
    /**
     * Created from the application instance on first use. This one recorder handles preview,
     * camera switching and beauty, and it is released in onDestroy.
     */
    private val cameraRecord: TXUGCRecord by lazy {
        TXUGCRecord.getInstance(appInstance)
    }

    override val getViewModel: LiveBeforeViewModel get() =
        ViewModelProvider(this)[LiveBeforeViewModel::class.java]

    override fun LiveBeforeViewModel.observe() {
        isCameraFront.observe(owner) {
            // The value starts true, so the front camera is used until the user toggles it.
            // The choice is also stored in params so the next preview start keeps it.
            val isFront = it != false
            mViewModel.params.isFront = isFront
            cameraRecord.switchCamera(isFront)
        }
        // Each new level is passed straight to the recorder's beauty manager.
        beautyLevel.observe(owner) {
            cameraRecord.beautyManager.setBeautyLevel(it)
        }
    }

    /**
     * Set only by an upload callback in addThumb. While it is null or empty, startLive refuses to
     * proceed.
     */
    var mImgUrl: String? = null
    /**
     * Holds the id of the chosen live type as text, written by the type dialog's confirm block.
     */
    var mLiveType: String? = null
    private val mCommonViewModel: CommonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.onClick = this
        mBinding.viewModel = mViewModel
        bindToSelf(mCommonViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the preview comes back after another screen or picker. The
        // stored params keep the last camera side.
        cameraRecord.startCameraSimplePreview(mViewModel.params, mBinding.videoView)
    }

    override fun onStop() {
        super.onStop()
        cameraRecord.stopCameraPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.onDestroy()
        // Release is passed to launchOnIO after the video view is destroyed.
        launchOnIO {
            cameraRecord.release()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Ignore repeated clicks
        v.clickOrRepeat() ?: return
        when (v.id) {
            R.id.btn_start -> click.startLive()
            R.id.close -> click.close()
            R.id.live_add_thumb -> click.addThumb()
            R.id.live_type -> click.showSelectTypeDialog()
            R.id.reverse_camera -> click.reverseCamera()
            R.id.text_beauty -> click.showBeautyDialog()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isStatusBarTranslate(): Boolean {
        return true
    }

    override val getLayoutId: Int
        get() = R.layout.activity_live_before

    private val click by lazy {
        Click()
    }

    inner class Click {
        fun close() {
            finish()
        }

        fun reverseCamera() {
            mViewModel.isCameraFront.toggle()
        }

        fun startLive() {
            val liveTitle = mViewModel.liveTitle.value
            // A null flag counts as off, so it becomes 0.
            val top = if (mViewModel.isTop.value == true) 1 else 0
            val shopCar = if (mViewModel.isShopCar.value == true) 1 else 0
            // The checks run in the order title, cover, type, and only the first missing item is
            // toasted.
            if (liveTitle.isNullOrEmpty()) {
                toast("请填写标题")
                return
            }
            if (mImgUrl.isNullOrEmpty()) {
                toast("请选择封面")
                return
            }
            if (mLiveType.isNullOrEmpty()) {
                toast("请选择直播类型")
                return
            }
            // The non-null assertions depend on the two emptiness checks just above.
            mViewModel.createLiveRoom(
                liveTitle, mImgUrl!!, mLiveType!!, top, shopCar
            ) {
                val orderId = it.orderId
                val money = it.money
                // The payment path is taken only when both values are present. If either is null,
                // the room info goes straight to the owner screen.
                if (orderId != null && money != null) {
                    // Opens the pay dialog on the UI thread after a 50 ms delay. Navigation waits
                    // for onFinally.
                    ViewUtils.runOnUiThreadDelayed({
                        showPayDialog(orderId, money) {
                            // The same navigation as the unpaid branch. The room info is passed
                            // under "liveInfo", and finish removes this screen from the back
                            // stack.
                            val bundle = Bundle()
                            bundle.put("liveInfo" to it)
                            val intent = Intent(this@LiveBeforeActivity, LiveOwnerActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            finish()
                        }
                    }, 50L)
                } else {
                    val bundle = Bundle()
                    bundle.put("liveInfo" to it)
                    val intent = Intent(this@LiveBeforeActivity, LiveOwnerActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }
            }
        }

        fun showSelectTypeDialog() {
            // The type texts are added in infoList order, so a selected index from the dialog
            // indexes back into infoList.
            mViewModel.getLiveType(3) { infoList ->
                val types = ArrayList<String>()
                for (i in infoList) {
                    types.add(i.text)
                }
                DialogHelper.showListDialog(
                    this@LiveBeforeActivity,
                    supportFragmentManager,
                    types.toTypedArray(),
                    title = "选择直播类型",
                    confirmBlock = { keyValue ->
                        for (index in 0 until keyValue.size()) {
                            // Each selected key overwrites mLiveType, so with several selections
                            // the last key iterated wins. For example, keys 0 then 2 leave the id
                            // of infoList[2].
                            val key = keyValue.keyAt(index)
                            d("key:$key,value:${keyValue.valueAt(index)}")
                            mLiveType = "${infoList[key].id}"
                        }
                    },
                    checkboxDrawableId = R.drawable.selector_live_type_select
                )
            }
        }

        fun showBeautyDialog() {
            DialogHelper.showBeautyDialog(supportFragmentManager) {
                d("美颜回调的level：$it")
                // The dialog's level is converted to Float before it reaches the view model.
                mViewModel.toggleBeautyLevel(it.toFloat())
            }
        }

        fun addThumb() {
            DialogHelper.showSelectorListDialog(
                supportFragmentManager, mutableListOf(
                    ActionInfo("拍照") {
                        // The preview stops before the photo action. It restarts only if the
                        // returned file exists; if not, it stays stopped until the next onResume.
                        cameraRecord.stopCameraPreview()
                        TXIMUtils.photoAction(this@LiveBeforeActivity) {
                            d("拍照选择的路径" + it.dataPath)
                            if (FileUtils.isFileExists(it.dataPath)) {
                                // The preview restart below does not wait for this upload. mImgUrl
                                // and the thumbnail change only when the upload callback delivers
                                // a URL.
                                mCommonViewModel.uploadFile(File(it.dataPath), 1) { url ->
                                    mImgUrl = url
                                    Glide.with(context).load(url).apply(corners(20)).into(
                                        mBinding.liveBeforeSetLayout.liveAddThumb
                                    )
                                }
                                cameraRecord.startCameraSimplePreview(
                                    mViewModel.params, mBinding.videoView
                                )
                            }
                        }
                    }, ActionInfo("从相册获取") {
                        // Picking and uploading happen in one call, and the camera preview is left
                        // running.
                        mCommonViewModel.selectAndUploadImgOne(this@LiveBeforeActivity) {
                            mImgUrl = it
                            // The startLive cover check relies on mImgUrl.
                            Glide.with(context).load(it).apply(corners(20)).into(
                                mBinding.liveBeforeSetLayout.liveAddThumb
                            )
                        }
                    }), "请选择", textColor = Color.parseColor("#4E48B2")
            )
        }

        /**
         * onFinally runs only from a payment callback, and for WeChat and Alipay only after the
         * paySuccessOrThrow call has returned.
         */
        fun showPayDialog(orderId: String, money: Double, onFinally: () -> Unit) {
            DialogHelper.showPayDialog(
                this@LiveBeforeActivity,
                supportFragmentManager,
                title = "支付",
                subTitle = money.format(),
            ) { keyValue ->
                for (index in 0 until keyValue.size()) {
                    // Dialog keys map to 0 balance, 1 WeChat, 2 Alipay. Any other key does
                    // nothing.
                    when (keyValue.keyAt(index)) {
                        0 -> {
                            // Balance payment needs the cached user's payPassword flag to equal
                            // "1". Otherwise only a toast is shown, onFinally never runs, and the
                            // user stays on this screen.
                            if (AppCacheUtil.getUser()?.payPassword == "1") {
                                DialogHelper.showInputPwdDialog(supportFragmentManager) {
                                    // The password entered in the input dialog is sent with the
                                    // order id.
                                    mViewModel.balancePay(orderId, it) {
                                        onFinally()
                                    }
                                }
                            } else
                                toast("请先设置支付密码")
                        }
                        1 -> {
                            mViewModel.weChatPay(orderId) {
                                // The pay response is serialized to JSON for WXUtil. If that call
                                // throws, onFinally is skipped.
                                WXUtil.paySuccessOrThrow(it.toJson())
                                onFinally()
                            }
                        }
                        2 -> {
                            mViewModel.aliPay(orderId) {
                                // The Alipay response goes to AliPayUtils with this activity.
                                // Navigation follows only if no exception is thrown.
                                AliPayUtils.paySuccessOrThrow(this@LiveBeforeActivity, it)
                                onFinally()
                            }
                        }
                    }
                }
            }
        }
    }
}
