/*
 * Logs u1 in through IMUtils against the in-process V2TIMServer, then opens a second client for
 * the same user. After the main looper runs its posted work, the app's listener has cleared the
 * login state and shown the kicked-offline toast.
 */
package com.obtarel.live

import android.os.Looper
import com.tencent.imsdk.v2.V2TIMServer
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** IM's kicked-offline answer reaches the app's IMListener (the App started the IM SDK). */
@RunWith(RobolectricTestRunner::class)
class IMListenerTest {

    @Test
    fun anotherLoginOfTheSameUserReachesTheAppsIMListener() {
        val server = V2TIMServer.get()
        // The server is a shared singleton; resetting it drops clients left by other tests.
        server.reset()
        IMUtils.login("u1", "sig1", object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
        })
        server.newClient("u1")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, isLogin())
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast())
    }
}
