/*
 * Opens H5Activity straight on a fixed URL and drives the page's share, pay and sign-in calls,
 * following each request to where it leaves the app, then feeding back the answer the outside
 * party would give. A request can leave as an intent to WeChat's package, a started QQ activity,
 * or a call to the replaceable AliPayUtils.payTask. setUp starts SignInServer, points the
 * wx.api.base and qq.api.base properties at it and registers a WeChat package, all before any call
 * is made. tearDown closes the server and clears the properties so they don't leak into other
 * classes. Results are read from the page handler the app evaluated last, through waitFor, because
 * they arrive on other threads.
 */
package com.obtarel.fanxin.ui.common

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.obtarel.common.third.ali.pay.AliPayUtils
import com.obtarel.fanxin.ui.h5.H5Activity
import com.obtarel.fanxin.wxapi.WXEntryActivity
import com.obtarel.fanxin.wxapi.WXPayEntryActivity
import com.obtarel.wx.wxapi.WXAccessTokenBean
import com.obtarel.wx.wxapi.WXLoginCallBack
import com.obtarel.wx.wxapi.WXUserInfoBean
import com.obtarel.wx.wxapi.WXUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.tauth.ShareActivity
import com.tencent.tauth.SignInActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.signin.SignInServer

/** As the page calls them: systemShare, wxpay, alipay, loginByqqCall, loginByWxCall, answered to its handlers. */
@RunWith(RobolectricTestRunner::class)
class WebThirdPartyTest {
    /**
     * Started fresh in setUp for each test and closed in tearDown.
     */
    private lateinit var server: SignInServer
    private lateinit var activity: H5Activity
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter that reads the web view from the activity's container on every access.
     */
    private val webView get() = activity.webView()

    @Before
    fun setUp() {
        server = SignInServer.start()
        // WeChat and QQ both go to the same server, which answers as either one.
        System.setProperty("wx.api.base", server.baseUrl())
        System.setProperty("qq.api.base", server.baseUrl())
        activity = Robolectric.buildActivity(
            H5Activity::class.java, Intent(app, H5Activity::class.java).putExtra("url", "http://127.0.0.1/h5/index.html")
        ).setup().get()
        // The device has WeChat.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            // Must match the package sentToWeChat expects every request to go to.
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply {
                    putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000)
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry")
                }
            }
        })
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("wx.api.base")
        System.clearProperty("qq.api.base")
    }

    /**
     * Takes the next started intent, asserts it is addressed to WeChat, and returns its extras so
     * a request type can read them back with fromBundle.
     */
    private fun sentToWeChat(): Bundle {
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        return sent.extras!!
    }

    /** WeChat answers the app's entry activity, which hands the answer on as it does. */
    private fun weChatAnswers(resp: BaseResp, entry: Class<out android.app.Activity>) {
        // Builds the intent WeChat would send to the app's entry activity. Robolectric records it
        // instead of delivering it.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            // The answer carries WXUtil's app id.
            content = "weixin://sendresp?appid=${WXUtil.appId}"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // The recorded intent gets the token extra, and the entry activity is then built from it
        // with setup(), so its lifecycle handles the answer.
        val answer = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(entry, answer).setup()
    }

    private fun share(target: Int) = webView.pageCalls(
        "systemShare",
        JSONObject().put("shareTarget", target).put("title", "T$target").put("describe", "D$target").put("linkUrl", "http://127.0.0.1/fx/$target")
    )

    @Test
    fun systemShareToWeChatMomentsQZoneAndTheNotice() {
        // Target 0 is a WeChat session, 1 is the timeline, 2 starts QQ's ShareActivity for a
        // result with targetUrl set, and 3 only shows a toast.
        share(0)
        assertEquals(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req().apply { fromBundle(sentToWeChat()) }.scene)
        share(1)
        val moments = SendMessageToWX.Req().apply { fromBundle(sentToWeChat()) }
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene)
        assertEquals("T1", moments.message.title)
        share(2)
        val qzone = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ShareActivity::class.java.name, qzone.component!!.className)
        assertEquals("http://127.0.0.1/fx/2", qzone.getStringExtra("targetUrl"))
        share(3)
        // The toast is posted, so the looper is idled before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("分享到微博：功能暂未开放", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wxpayAnswersZeroUnpaidAndOneWhenWeChatPaid() {
        // Sends an order carrying prepayId, checks that the request reaching WeChat has the same
        // id, answers with the given errCode, then waits for wxpaycallback with the expected
        // value.
        fun pay(prepayId: String, answer: Int, callback: Int) {
            webView.pageCalls("wxpay", JSONObject(
                "{\"appid\":\"${WXUtil.appId}\",\"partnerid\":\"p\",\"prepayid\":\"$prepayId\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":1,\"sign\":\"s\"}"
            ))
            assertEquals(prepayId, PayReq().apply { fromBundle(sentToWeChat()) }.prepayId)
            weChatAnswers(PayResp().apply { errCode = answer; this.prepayId = prepayId }, WXPayEntryActivity::class.java)
            // takeIf matches on the value, so a handler call left over from the previous pay
            // cannot satisfy the wait.
            assertEquals("wxpaycallback" to callback, waitFor { webView.lastHandlerCall()?.takeIf { it.second == callback } })
        }
        // No handler call exists before the first pay, so the first wait cannot be met by a stale
        // call.
        assertEquals(null, webView.lastHandlerCall())
        // ERR_COMM is answered as 0, and ERR_OK as 1 in the next line.
        pay("p1", BaseResp.ErrCode.ERR_COMM, 0)
        pay("p2", BaseResp.ErrCode.ERR_OK, 1)
        // An empty order never reaches WeChat: it is answered unpaid at once.
        webView.pageCalls("wxpay", "")
        // The last handler call was 1 from p2, so this waits until it becomes 0.
        assertEquals("wxpaycallback" to 0, waitFor { webView.lastHandlerCall()?.takeIf { it.second == 0 } })
    }

    @Test
    fun alipayAnswersZeroUnpaidAndOneWhenTheTestCompletesIt() {
        // The real SDK is never reached from a test: it would go to Alipay's hosts.
        val real = AliPayUtils.payTask
        try {
            // A resultStatus of "4000" is answered to the page as 0.
            AliPayUtils.payTask = { _, _ -> mapOf("resultStatus" to "4000", "memo" to "") }
            webView.pageCalls("alipay", "biz_content=order-1")
            // The activity is fresh, so the first handler call is this answer and needs no filter.
            assertEquals("alipaycallback" to 0, waitFor { webView.lastHandlerCall() })
            // A resultStatus of "9000" is answered as 1.
            AliPayUtils.payTask = { _, order -> mapOf("resultStatus" to "9000", "result" to order, "memo" to "") }
            webView.pageCalls("alipay", "biz_content=order-2")
            // The filter keeps the earlier 0 from satisfying the wait.
            assertEquals("alipaycallback" to 1, waitFor { webView.lastHandlerCall()?.takeIf { it.second == 1 } })
        } finally {
            AliPayUtils.payTask = real
        }
    }

    @Test
    fun loginByqqCallAnswersTheQQUser() {
        webView.pageCalls("loginByqqCall")
        // The QQ sign-in screen is started for a result by H5Activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        // The form's first child is the name field and its second child is the button.
        val form = signIn.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("alice")
        (form.getChildAt(1) as Button).performClick()
        // waitFor needs a non-null value, so the finishing flag is turned into true or null. The
        // sign-in answer comes from the server on another thread.
        waitFor { if (signIn.isFinishing) true else null }
        // Hands the sign-in result back to H5Activity as the system would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)

        val (handler, json) = waitFor { webView.lastHandlerCall() }
        assertEquals("loginByqqCallBack", handler)
        // The nickname is the name typed into the form.
        assertEquals("alice", JSONObject(json.toString()).getJSONObject("userInfo").getString("nickname"))
    }

    @Test
    fun aFailedWeChatUserInfoAnswerIsALoginError() {
        // Overrides setUp's value for this test only; tearDown clears it.
        System.setProperty("wx.api.base", server.baseUrl() + "/none/") // every answer there is 404
        val answers = mutableListOf<String>()
        // Replaces WXUtil's callback and records each outcome in order, so exactly which path ran
        // can be checked.
        WXUtil.wxLoginCallBack = object : WXLoginCallBack {
            override fun loginSuccess(tokenBean: WXAccessTokenBean, userInfoBean: WXUserInfoBean) { answers += "user" }
            override fun loginError(msg: String) { answers += "error" }
        }
        // Calls getUserInfo directly with a token bean, without going through the page.
        WXUtil.getUserInfo(WXAccessTokenBean("t", 7200, "r", "o"))
        // firstOrNull stays null until the first outcome arrives on its thread.
        assertEquals("error", waitFor { answers.firstOrNull() })
    }

    @Test
    fun loginByWxCallAnswersTheWeChatUser() {
        webView.pageCalls("loginByWxCall")
        // The login request must ask for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", SendAuth.Req().apply { fromBundle(sentToWeChat()) }.scope)
        // The code here shapes the answer: code "code-bob" becomes the name "wx code-bob".
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "code-bob" }, WXEntryActivity::class.java)

        val (handler, json) = waitFor { webView.lastHandlerCall() }
        assertEquals("loginByWxCallBack", handler)
        assertEquals("wx code-bob", JSONObject(json.toString()).getString("name"))
    }
}
