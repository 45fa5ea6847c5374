package com.obtarel.common.third

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.obtarel.common.third.ali.pay.AliPayUtils
import com.obtarel.common.third.qq.QQUtil
import com.obtarel.framework.ext.toJson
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

    @Test
    fun qqLoginSignsInAndAnswersTheUser() {
        var json: String? = null
        QQUtil.login(activity) { json = it.toJson() }

        // The SDK opens its sign-in screen; the user signs in as "alice".
        val request = shadowOf(activity).nextStartedActivityForResult
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        val root = signIn.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (root.getChildAt(0) as EditText).setText("alice")
        (root.getChildAt(1) as Button).performClick()
        waitFor { if (signIn.isFinishing) true else null }

        // The caller hands the result on to the SDK, as QQ expects.
        val result = shadowOf(signIn)
        Tencent.onActivityResultData(request.requestCode, result.resultCode, result.resultIntent, QQUtil.loginListener)

        val user = JSONObject(waitFor { json })
        assertEquals("alice", user.getJSONObject("userInfo").getString("nickname"))
        assertEquals(0, user.getJSONObject("userInfo").getInt("ret"))
        assertTrue(user.getJSONObject("login").getString("openid").isNotEmpty())
    }

    @Test
    fun alipayUnpaidUntilTheTestCompletesIt() {
        // Nobody completes the payment: not paid, not a cancel (the page hears 0).
        var unpaid: AliPayUtils.PayResult? = null
        AliPayUtils.payAsync(activity, "biz_content=order-1") { unpaid = it }
        waitFor { unpaid }.let {
            assertFalse(it.isSuccess)
            assertFalse(it.isCancel)
        }

        val real = AliPayUtils.payTask
        try {
            AliPayUtils.payTask = { _, order -> mapOf("resultStatus" to "9000", "result" to order, "memo" to "") }
            var paid: AliPayUtils.PayResult? = null
            AliPayUtils.payAsync(activity, "biz_content=order-2") { paid = it }
            assertTrue(waitFor { paid }.isSuccess)
        } finally {
            AliPayUtils.payTask = real
        }
    }
}
