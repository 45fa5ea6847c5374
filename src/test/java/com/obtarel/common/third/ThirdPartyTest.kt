package com.obtarel.common.third

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.obtarel.common.third.ali.pay.AliPayUtils
import com.obtarel.common.third.qq.QQUtil
import com.obtarel.fanxin.ui.h5.H5Activity
import com.obtarel.fanxin.wxapi.WXEntryActivity
import com.obtarel.fanxin.wxapi.WXPayEntryActivity
import com.obtarel.framework.ext.toJson
import com.obtarel.wx.wxapi.WXUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.tauth.SignInActivity
import com.tencent.tauth.Tencent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.signin.SignInServer

/** WeChat / QQ sign-in and Alipay as the JS bridge uses them (stand-in sign-in server on loopback). */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyTest {
    private lateinit var server: SignInServer
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server = SignInServer.start()
        System.setProperty("wx.api.base", server.baseUrl())
        System.setProperty("qq.api.base", server.baseUrl())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("wx.api.base")
        System.clearProperty("qq.api.base")
    }

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The device has WeChat (an SDK level that can share to Moments and pay). */
    private fun installWeChat() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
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

    /** What the app sent to WeChat last. */
    private fun sentToWeChat(): Intent {
        val sent = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        return sent
    }

    /** WeChat answers the app: the intent it starts the app's entry activity with. */
    private fun weChatAnswers(resp: BaseResp, entry: String): Intent {
        MMessageActV2.send(activity, MMessageActV2.Args().apply {
            targetPkgName = activity.packageName
            targetClassName = "com.obtarel.fanxin.wxapi.$entry"
            content = "weixin://sendresp?appid=${WXUtil.appId}"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        return shadowOf(activity.application).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun shareReachesWeChatMomentsAndQZone() {
        installWeChat()
        fun assertSent(scene: Int, n: String) {
            val req = SendMessageToWX.Req().apply { fromBundle(sentToWeChat().extras) }
            assertEquals(scene, req.scene)
            assertEquals("Title$n", req.message.title)
            assertEquals("Text$n", req.message.description)
            assertEquals("http://127.0.0.1/fx/$n", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        }
        WXUtil.shareToWechat("Title1", "Text1", "http://127.0.0.1/fx/1")
        assertSent(SendMessageToWX.Req.WXSceneSession, "1")
        WXUtil.shareToWechatMoments("Title2", "Text2", "http://127.0.0.1/fx/2")
        assertSent(SendMessageToWX.Req.WXSceneTimeline, "2")

        QQUtil.shareToQZone(activity, "Title3", "Text3", "http://127.0.0.1/fx/index.html?type=3&id=9")
        val share = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("Title3", share.getStringExtra("title"))
        assertEquals("Text3", share.getStringExtra("summary"))
        assertEquals("http://127.0.0.1/fx/index.html?type=3&id=9", share.getStringExtra("targetUrl"))
    }

    @Test
    fun weChatLoginCodeAnswersTheUser() {
        installWeChat()
        var json: String? = null
        WXUtil.loginWX { token, user -> json = mapOf("token" to token, "user" to user).toJson() }
        assertEquals("snsapi_userinfo", SendAuth.Req().apply { fromBundle(sentToWeChat().extras) }.scope)

        // WeChat answers WXEntryActivity with a code; the activity hands it on as its onCreate does.
        val answer = weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "code-bob" }, "WXEntryActivity")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).get()
        assertTrue(WXUtil.mIWXAPI.handleIntent(answer, entry))

        val got = JSONObject(waitFor { json })
        assertEquals("wx code-bob", got.getJSONObject("user").getString("nickname"))
        assertEquals(got.getJSONObject("token").getString("openid"), got.getJSONObject("user").getString("openid"))
    }

    @Test
    fun weChatPayUnpaidUntilWeChatAnswersPaid() {
        val order = "{\"appid\":\"${WXUtil.appId}\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":1,\"sign\":\"s\"}"
        installWeChat()
        var result: Int? = null
        for ((answered, expected) in listOf(BaseResp.ErrCode.ERR_COMM to -1, BaseResp.ErrCode.ERR_OK to 0)) {
            result = null
            WXUtil.payWX(order) { result = it }
            assertEquals("pp", com.tencent.mm.opensdk.modelpay.PayReq().apply { fromBundle(sentToWeChat().extras) }.prepayId)
            assertEquals(null, result) // unpaid until WeChat answers
            val answer = weChatAnswers(PayResp().apply { errCode = answered; prepayId = "pp" }, "WXPayEntryActivity")
            val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).get()
            assertTrue(WXUtil.mIWXAPI.handleIntent(answer, entry))
            assertEquals(expected, result)
        }
    }

    @Test
    fun qqLoginSignsInAndAnswersTheUser() {
        var json: String? = null
        val activity = Robolectric.buildActivity(H5Activity::class.java).setup().get()
        QQUtil.login(activity) { json = it.toJson() }

        // The SDK opens its sign-in screen; the user signs in as "alice".
        val request = shadowOf(activity).nextStartedActivityForResult
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        val root = signIn.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (root.getChildAt(0) as EditText).setText("alice")
        (root.getChildAt(1) as Button).performClick()
        waitFor { if (signIn.isFinishing) true else null }

        // The web screen that asked hands the result on to the SDK, as QQ expects.
        val result = shadowOf(signIn)
        shadowOf(activity).receiveResult(request.intent, result.resultCode, result.resultIntent)

        val user = JSONObject(waitFor { json })
        assertEquals("alice", user.getJSONObject("userInfo").getString("nickname"))
        assertEquals(0, user.getJSONObject("userInfo").getInt("ret"))
        assertTrue(user.getJSONObject("login").getString("openid").isNotEmpty())
    }

    @Test
    fun alipayUnpaidUntilTheTestCompletesIt() {
        // Alipay answers without a completed payment: not paid, not a cancel (the page hears 0). The real SDK is
        // never reached from a test: it would go to Alipay's hosts.
        val real = AliPayUtils.payTask
        try {
            AliPayUtils.payTask = { _, _ -> mapOf("resultStatus" to "4000", "memo" to "") }
            var unpaid: AliPayUtils.PayResult? = null
            AliPayUtils.payAsync(activity, "biz_content=order-1") { unpaid = it }
            waitFor { unpaid }.let {
                assertFalse(it.isSuccess)
                assertFalse(it.isCancel)
            }

            AliPayUtils.payTask = { _, order -> mapOf("resultStatus" to "9000", "result" to order, "memo" to "") }
            var paid: AliPayUtils.PayResult? = null
            AliPayUtils.payAsync(activity, "biz_content=order-2") { paid = it }
            assertTrue(waitFor { paid }.isSuccess)
        } finally {
            AliPayUtils.payTask = real
        }
    }
}
