/*
 * Tests CommonViewModel.login with a user JSON made by BackendStandIn. On success, IM login runs
 * as "u" plus the user id, and the user is cached and published to appViewModel. With a bad
 * satoken, login stops with a toast before IM login. Each test starts a fresh backend, resets
 * V2TIMServer and clears the cached user.
 */
package com.obtarel.fanxin.ui.common

import android.os.Looper
import com.google.gson.JsonParser
import com.obtarel.backend.BackendStandIn
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMServer
import me.lei.jetpackmvvm.demo.app.appViewModel
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * userLogincall's login, against the backend stand-in (user sig) and the IM stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CommonViewModelLoginTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        V2TIMServer.get().reset()
        // AppCacheUtil is a process-wide object. Without this reset, a user left by one test would
        // satisfy the next test's waitFor at once.
        AppCacheUtil.setUser(null)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSigFromTheBackendLogsIntoIMThenTheUserIsCachedAndSet() {
        val json = backend.addUser("小明")
        val id = JsonParser.parseString(json).asJsonObject["id"].asInt
        val sig = JsonParser.parseString(json).asJsonObject["userSig"].asString

        CommonViewModel().login(json)
        // Returns after 10 s even if no user arrives, and the assertions then fail.
        waitFor { AppCacheUtil.getUser() != null }

        assertEquals("u$id", V2TIMManager.getInstance().loginUser)
        assertEquals(sig, AppCacheUtil.getUser()!!.userSig)
        assertEquals(id, appViewModel.userInfo.value!!.id)
    }

    @Test
    fun aFailedSigStopsBeforeIMLogin() {
        // Swaps the satoken value in the JSON for "expired" and keeps every other field.
        val json = backend.addUser("小红").replace(Regex("\"satoken\":\"[^\"]*\""), "\"satoken\":\"expired\"")

        CommonViewModel().login(json)
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast())
        assertNull(V2TIMManager.getInstance().loginUser)
        assertNull(AppCacheUtil.getUser())
    }

    /** The API answers on OkHttp's thread; the main looper runs the rest. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs the main looper's due tasks. The sleep leaves time for OkHttp's thread,
            // with a check every 20 ms for up to 10 s.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
