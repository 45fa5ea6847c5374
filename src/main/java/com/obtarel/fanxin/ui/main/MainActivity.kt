/*
 * Hosts the app's main web page in a DWebView and holds back first use behind a consent dialog. On
 * create it reads a stored privacy flag from the "itcast" preferences, shows the hint.txt dialog
 * if consent is missing, points the view model's url at the H5 index page and forwards any launch
 * deep link into schemeUri, which onNewIntent also feeds. Observers run a splash that ends after
 * 2.5 seconds and route deep links by their type parameter. The consent dialog and the document
 * dialogs trade places through the click handlers, which move two state counters from 0 to 1 to 2
 * before agreement is saved.
 */
package com.obtarel.fanxin.ui.main

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.obtarel.fanxin.R
import com.obtarel.fanxin.databinding.ActivityMainBinding
import com.obtarel.fanxin.ui.common.CommonViewModel
import com.obtarel.fanxin.ui.common.WebActivity
import com.obtarel.fanxin.ui.common.WebFunction
import com.obtarel.fanxin.web.H5_BASE_URL
import com.obtarel.fanxin.web.gotoPageDetail
import com.obtarel.fanxin.web.gotoShareGoodsDetail
import com.obtarel.fanxin.web.init
import com.obtarel.framework.ext.dToast
import com.obtarel.framework.ext.gone
import com.obtarel.framework.ext.toDo
import com.obtarel.framework.ext.toast
import com.obtarel.framework.ext.visible
import me.lei.jetpackmvvm.demo.app.appViewModel
import me.lei.jetpackmvvm.demo.app.util.StatusBarUtil
import wendu.dsbridge.DWebView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.delay

class MainActivity : WebActivity<ActivityMainBinding, MainViewModel>() {

    //用于监听是否退出
    private var exitTime: Long = 0

    /**
     * Consent dialog built from hint.txt; it is hidden while a document is shown and shown again
     * once that document is accepted.
     */
    var mydialog: Dialog? = null

    /**
     * Dialog for one agreement document with its title; it is replaced each time a document link
     * is clicked.
     */
    var myxieyedialog: Dialog? = null

    // 保存状态
    var myprivacy: Boolean? = false

    /**
     * 0 means the service agreement was never opened, 1 that it is open, 2 that it was accepted;
     * onClickAgree needs 2.
     */
    var serviceAgreementState: Int? = 0

    /**
     * Same 0, 1, 2 meaning as serviceAgreementState, for the privacy policy.
     */
    var privacyPolicyState: Int? = 0

    private val mCommonViewModel: CommonViewModel by viewModels()

    /**
     * Built on first access, which initWebView makes, so mDWebView must already exist then.
     */
    private val mJsApi: WebFunction by lazy {
        WebFunction(mDWebView, this, mCommonViewModel)
    }

    override val getLayoutId: Int
        get() = R.layout.activity_main

    override val getContainer: ViewGroup
        get() = mBinding.layoutContent

    /**
     * ViewModelProvider scoped to this activity returns the same instance on every call and across
     * configuration changes.
     */
    override val getViewModel: MainViewModel
        get() = ViewModelProvider(this)[MainViewModel::class.java]


    override fun initWebView(webView: DWebView) {
        super.initWebView(webView)
        // A null namespace exposes the bridge methods to page scripts without a prefix.
        webView.addJavascriptObject(mJsApi, null)
        val settings = webView.settings
        settings.init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A deep link delivered to the running activity goes through the same schemeUri observer
        // as one from launch.
        if (intent?.data != null) {
            mViewModel.schemeUri.value = intent.data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = context.getSharedPreferences("itcast", MODE_PRIVATE)
        // myprivacy starts as false, not null, so the let block runs and the stored flag, default
        // false, replaces it.
        myprivacy = myprivacy?.let { sp.getBoolean("privacy", false) }
        bindToSelf(mCommonViewModel)
        // 尚未同意隐私政策时弹出提示
        if (myprivacy == false) {
            showPrivacy("hint.txt")
        }
        // The relative path is joined onto the base URL by plain string concatenation.
        mViewModel.url.value = H5_BASE_URL + "h5/index.html"
        intent?.data?.let {
            mViewModel.schemeUri.value = it
        }
    }

    override fun MainViewModel.observe() {
        // Every app colour change recolours both the action bar and the status bar.
        appViewModel.appColor.observeInActivity(this@MainActivity, {
            supportActionBar?.setBackgroundDrawable(ColorDrawable(it))
            StatusBarUtil.setColor(this@MainActivity, it, 0)
        })
        // While isSplash is false the welcome image stays up under a transparent status bar; true
        // switches to the themed bar and shows the web content.
        isSplash.observe(owner,{
            if (it){
                BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layout)
                BarUtils.setStatusBarColor(this@MainActivity, ContextCompat.getColor(context, R.color.theme_color))
                mBinding.layoutContent.visible()
                mBinding.welcomeImg.gone()
            }else{
                //设置透明状态栏,这样才能让 ContentView 向上
                BarUtils.transparentStatusBar(this@MainActivity)
                //设置状态栏字体颜色（true 黑色，false 白色）
                BarUtils.setStatusBarLightMode(this@MainActivity, false)
                // After 2500 ms this flips isSplash, and the observer runs again with true to
                // reveal the content.
                launchOnUI{
                    delay( 2500)
                    isSplash.value = true
                }
            }
        })
        schemeUri.observe(owner,{
            if (it != null) {
                "scheme: $it".dToast()
                // Cleared at once so the same link is not handled again when the observer is
                // re-attached; the null this posts is skipped by the check above.
                schemeUri.value = null
                // 获取带参数的Uri
                val type = it.getQueryParameter("type")
                // A link without id stops here and an unknown type matches no branch, so nothing
                // happens; for example type=2&id=5 opens page detail 5.
                val id = it.getQueryParameter("id") ?: return@observe
                when (type) {
                    "1" -> gotoShareGoodsDetail(context, id)
                    "2" -> gotoPageDetail(context, id)
                    "3" -> toDo("分享跳直播")
                }
            }
        })
    }

    override fun onBackPressed() {
        // The double-press check runs only when the web view has no page to go back to.
        if (!mAgentWeb.back()){
            // exitTime starts at 0, so the first press always shows the toast; a second press
            // within 2000 ms finishes the activity.
            if (System.currentTimeMillis() - exitTime > 2000) {
                toast("再按一次退出程序")
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }


    fun onClickAgree(v: View?) {

        // Both documents must have been opened and accepted; any other combination shows the same
        // reminder.
        if (privacyPolicyState == 2) {
            if (serviceAgreementState == 2) {
                val sp = context.getSharedPreferences("itcast", MODE_PRIVATE)
                //获取到preferences的编辑器
                myprivacy = true
                val editor: SharedPreferences.Editor = sp.edit()
                //通过编辑器向sp文件中写入一个key为privacy的数据
                editor.putBoolean("privacy", myprivacy!!)
                //使刚才存入的数据生效
                editor.commit()

                // The flag is committed synchronously before closing, so the next onCreate skips
                // the consent dialog.
                mydialog?.dismiss()
            } else {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                alertDialog.setTitle("提醒")
                alertDialog.setMessage("请先阅读服务协议和隐私政策")
                val dialog = alertDialog.create()
                dialog.show()
            }
        } else {
            val myAlertDialog = AlertDialog.Builder(this)
            myAlertDialog.setTitle("提醒")
            myAlertDialog.setMessage("请先阅读服务协议和隐私政策")
            val dialog = myAlertDialog.create()
            dialog.show()
        }
    }

    fun onClickYongHu(v: View?) {
       serviceAgreementState = 1

        // The consent dialog is hidden, not dismissed, so it can return after the document is
        // accepted.
        showPrivacy("privacy1.txt","服务协议")


    }

    fun onClickYinSi(v: View?) {

        privacyPolicyState = 1
        showPrivacy("privacy.txt","隐私政策")
    }


    fun onClickDisagree(v: View?) {
        finish()
    }


    fun onClickPrivacy(v: View?) {

    }

    /**
     * Only a document currently open (state 1) is promoted, so accepting the privacy policy never
     * accepts an unopened service agreement; then control returns to the consent dialog.
     */
    fun onClickAgreeXieYi(v: View?) {
       if (serviceAgreementState == 1) {
           serviceAgreementState = 2
       }

        if (privacyPolicyState == 1) {
            privacyPolicyState = 2
        }


        myxieyedialog?.dismiss()


        mydialog?.show()
    }

    /**
     * Loads the asset text into the activity_privacy layout and stores the dialog in mydialog,
     * replacing any earlier one.
     */
    fun showPrivacy(privacyFileName: String?) {
        val privacyText: String? = initAssets(privacyFileName)
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.activity_privacy, null)
        val tv_privacy = view.findViewById<TextView>(R.id.tv_content)
        tv_privacy.text = privacyText
        mydialog = AlertDialog.Builder(this)
            .setView(view)
            .show()

        //1.得到界面宽高
        val size = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(size)
        val params = mydialog?.window?.attributes
        val w = size.widthPixels
        val h = size.heightPixels

        //2.设置宽高
        if (params != null) {
            // Multiplying before dividing keeps integer precision: a 1080 x 1920 screen gives an
            // 864 x 960 dialog.
            params.width = w * 4 / 5
            params.height = h *1 / 2
        }

        mydialog?.getWindow()?.setAttributes(params)
        //3.设置透明背景
        mydialog?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showPrivacy(privacyFileName: String?, title: String?) {

        // hide keeps the consent dialog alive so onClickAgreeXieYi can show it again.
        mydialog?.hide()


        val privacyText: String? = initAssets(privacyFileName)
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_privacy_show, null)

        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        tv_title.text = title

        val tv_privacy = view.findViewById<TextView>(R.id.tv_content)
        tv_privacy.text = privacyText
        myxieyedialog = AlertDialog.Builder(this)
            .setView(view)
            .show()

        //1.得到界面宽高
        val size = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(size)
        val params = myxieyedialog?.window?.attributes
        val w = size.widthPixels
        val h = size.heightPixels

        //2.设置宽高
        if (params != null) {
            params.width = w * 4 / 5
            params.height = h *1 / 2
        }

        myxieyedialog?.getWindow()?.setAttributes(params)
        //3.设置透明背景
        myxieyedialog?.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
    }




    /**
     * 读取文件内容
     */
    fun initAssets(fileName: String?): String? {

        // Stays null when the asset cannot be opened or read, which leaves the TextView empty; use
        // closes the stream whether reading succeeds or fails.
        var content: String? = null
        try {
            //获取输入流对象
            val input: InputStream = assets.open(fileName!!) //协议的文件名
            content = input.use { getString(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return content
    }



    /**
     * Reads line by line and appends a newline after each, so any line endings become \n and the
     * result ends with one even if the file does not; an empty stream gives an empty string.
     */
    fun getString(inputStream: InputStream?): String {
        var inputStreamReader: InputStreamReader? = null
        try {
            inputStreamReader = InputStreamReader(inputStream, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        val reader = BufferedReader(inputStreamReader)
        var line: String?
        val result = StringBuffer("")
        try {
            while (reader.readLine().also { line = it } != null) {
                result.append(line)
                result.append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result.toString()
    }
}
