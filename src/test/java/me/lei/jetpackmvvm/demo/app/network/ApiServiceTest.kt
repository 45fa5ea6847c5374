package me.lei.jetpackmvvm.demo.app.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obtarel.backend.BackendStandIn
import com.obtarel.fanxin.ui.live.player.LivePlayerViewModel
import kotlinx.coroutines.runBlocking
import me.lei.jetpackmvvm.demo.app.util.AppCacheUtil
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** Every ApiService call against the backend stand-in on loopback: what the app sends and the fields it reads. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() {
            AppCacheUtil.setUser(null)
            backend.stop()
        }
    }

    /** As the app does after IM login: the user the page handed over is cached, and the API acts for it. */
    private fun signIn(json: String) = Gson().fromJson(json, UserInfo::class.java).also { AppCacheUtil.setUser(it) }

    @Test
    fun userSigInfoUploadAndTypes() = runBlocking {
        val user = signIn(backend.addUser("小明", money = 50.0, payPwd = "123456"))
        assertEquals(user.userSig, apiService.getUserSig(user.satoken).data)
        apiService.getUserSig("unknown").let { assertFalse(it.isSucces); assertEquals(401, it.code) }
        apiService.getUserInfo().data.let {
            assertEquals(50.0, it.money, 0.0)
            assertEquals("1", it.payPassword)
            assertEquals("小明", it.name)
        }
        val bytes = byteArrayOf(1, 2, 3, 0, -1)
        val file = MultipartBody.Part.createFormData("file", "cover.png", bytes.toRequestBody())
        val url = apiService.upload(file, "1".toRequestBody()).data
        assertTrue(url.startsWith(backend.url))
        assertArrayEquals(bytes, URL(url).readBytes())
        assertEquals(listOf("美食", "服饰", "数码"), apiService.getLiveType("3").data.map { it.text })
    }

    @Test
    fun goLivePayGoodsViewersGiftsAndClose() = runBlocking {
        val host = signIn(backend.addUser("主播", money = 50.0, payPwd = "123456"))
        val cup = backend.addGood(host.id, "茶杯", 9.9)
        backend.addGood(host.id, "茶壶", 99.0)

        // A plain room answers no order; a second room while one is open is the answer the go-live screen
        // catches as JsonSyntaxException.
        assertNull(apiService.addLiveRoom("t", "c", "1", "0", "1").data.orderId)
        assertThrows(JsonSyntaxException::class.java) { runBlocking { apiService.addLiveRoom("t", "c", "1", "0", "1") } }
        assertTrue(apiService.closeLiveRoom().isSucces)

        // A top room costs money: an order to pay, and it cannot begin unpaid.
        val room = apiService.addLiveRoom("春茶", "http://127.0.0.1/c/1.png", "1", "1", "1").data
        assertEquals(BackendStandIn.TOP_FEE, room.money!!, 0.0)
        assertEquals("主播", room.userName)
        val orderId = room.orderId!!
        assertEquals(402, apiService.beginLiveRoom().code)
        assertTrue(apiService.aliPay(orderId).data.contains("out_trade_no=$orderId"))
        apiService.weChatPay(orderId).data.let { assertEquals("wx$orderId", it.prepayid); assertEquals("Sign=WXPay", it.packageX) }
        assertEquals("支付密码错误", apiService.balancePay(orderId, "000000").msg)
        assertTrue(apiService.balancePay(orderId, "123456").isSucces)
        assertEquals(40.0, apiService.getUserInfo().data.money, 0.0)
        assertTrue(apiService.beginLiveRoom().isSucces)

        // Goods: own goods by search, less those put in the room.
        assertEquals(2, apiService.findUserShopGoods("茶").data.size)
        assertTrue(apiService.addLiveRoomGoods(cup.toString()).isSucces)
        assertEquals(listOf("茶壶"), apiService.findUserShopGoods("").data.map { it.name })
        apiService.findLiveRoomGoods(room.id.toString()).data.single().let {
            assertEquals(cup, it.id)
            assertEquals(9.9, it.defaultPrice, 0.0)
        }
        assertTrue(apiService.delLiveRoomGoods(cup.toString()).isSucces)
        assertTrue(apiService.findLiveRoomGoods(room.id.toString()).data.isEmpty())

        // A viewer enters, follows the host (focus 0 = following) and sends gifts: held ones first, then bought.
        val viewer = signIn(backend.addUser("观众", money = 200.0))
        apiService.enterRoom(room.id.toString()).data.let { assertEquals(1, it.focus); assertEquals(host.id.toLong(), it.user.id) }
        assertTrue(apiService.focusUser(host.id.toString()).isSucces)
        apiService.findLiveUserInfo(host.id.toString()).data.let {
            assertEquals(1, it.fansNum)
            assertEquals(0, it.focus)
            assertEquals("主播", it.user.name)
        }
        backend.giveGift(viewer.id, 2, 1)
        assertEquals(1, apiService.findUserGift().data.single { it.id == 2L }.num)
        assertTrue(apiService.sendGift(room.id.toString(), "2", 2).isSucces)
        assertEquals(0, apiService.findUserGift().data.single { it.id == 2L }.num)
        assertEquals(100.0, apiService.getUserInfo().data.money, 0.0)
        // A failed answer becomes NetException where the app checks it (the audience screen's sendGift).
        val rocket = apiService.findUserGift().data.single { it.id == 3L }
        val failure = assertThrows(NetException::class.java) { runBlocking { LivePlayerViewModel(room).sendGift(rocket, 1) } }
        assertEquals(402, failure.code)
        assertEquals("余额不足", failure.msg)

        signIn(Gson().toJson(host))
        apiService.closeLiveRoom().data.let {
            assertEquals(200.0, it.money, 0.0)
            assertEquals(1, it.num)
            assertTrue(it.duration >= 0)
        }
        assertEquals(404, apiService.enterRoom(room.id.toString()).code)
    }
}
