/*
 * Stand-in for the app's own backend: the HTTP API that me.lei.jetpackmvvm.demo.app.network.ApiService calls
 * (paths and methods are defined there, under AppHost.url + "api/"), plus the uploaded files it hands out and one
 * placeholder image (stubs/standin/placeholder.png) for every static/ URL (gifts, avatars, goods).
 * A small HTTP server on loopback keeping users, IM user sigs, live types, rooms, room goods, the users' own goods,
 * gifts, follows, balances, pay orders and uploads in memory; every answer is computed from the request and that
 * state. Answers are {"code":200,"msg":...,"data":...}; any other code is a failure with its message.
 * The user is known by the "satoken" header. A top (isPush=1) room costs TOP_FEE and is answered with an order to
 * pay; an order is paid by balancePay (pay password checked) or by the test's own completeOrder, never by itself.
 *
 * start() binds a free loopback port and points the app at it (system property fanxin.host); addUser / addGood
 * are what the sign-in page and the shop back office would do (addUser also gives the user its name and avatar on
 * the IM stand-in, as "u" + id).
 */
package com.obtarel.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.Executors

class BackendStandIn private constructor(private val server: HttpServer) {

    val url: String = "http://127.0.0.1:${server.address.port}/"

    private class Fail(val code: Int, msg: String) : RuntimeException(msg)

    private class User(
        val id: Int, val name: String, val img: String, val token: String, val sig: String,
        var money: Double, val payPwd: String?, val gifts: MutableMap<Long, Int> = HashMap()
    )

    private class Good(val id: Long, val ownerId: Int, val name: String, val img: String, val price: Double)

    private class Room(
        val id: Int, val ownerId: Int, val title: String, val cover: String, val typeId: Int,
        val isPush: Int, val isOpenCar: Int, val order: Order?
    ) {
        var beganAt: Long? = null
        var closed = false
        var money = 0.0
        val goods = LinkedHashSet<Long>()
        val viewers = LinkedHashSet<Int>()
    }

    private class Order(val id: String, val userId: Int, val amount: Double) {
        var paid = false
    }

    private class Gift(val id: Long, val name: String, val img: String, val gif: String, val money: Double)

    private class LiveType(val id: Int, val text: String, val type: Int, val sort: Int)

    private class Part(val name: String, val fileName: String?, val bytes: ByteArray)

    private class Req(val ex: HttpExchange, val params: Map<String, String>, val parts: Map<String, Part>) {
        fun param(name: String): String = params[name] ?: throw Fail(400, "缺少参数 $name")
        fun int(name: String): Int = param(name).toIntOrNull() ?: throw Fail(400, "参数 $name 不是数字")
    }

    private val gson = Gson()
    private var nextId = 1
    private val users = LinkedHashMap<Int, User>()
    private val goods = LinkedHashMap<Long, Good>()
    private val rooms = LinkedHashMap<Int, Room>()
    private val orders = HashMap<String, Order>()
    private val follows = LinkedHashSet<Pair<Int, Int>>() // follower to followed
    private val uploads = HashMap<String, ByteArray>()
    private val gifts = listOf(
        Gift(1, "鲜花", "${url}static/gift/1.png", "${url}static/gift/1.gif", 1.0),
        Gift(2, "跑车", "${url}static/gift/2.png", "${url}static/gift/2.gif", 100.0),
        Gift(3, "火箭", "${url}static/gift/3.png", "${url}static/gift/3.gif", 500.0)
    )
    private val liveTypes = listOf(
        LiveType(1, "美食", 3, 1), LiveType(2, "服饰", 3, 2), LiveType(3, "数码", 3, 3), LiveType(4, "茶叶", 1, 1)
    )

    private val routes: Map<String, (Req) -> Any?> = mapOf(
        "POST /api/user/sig" to { r -> userByToken(r.param("token")).sig },
        "GET /api/user/info" to { r -> userJson(me(r)) },
        "POST /api/upload" to ::upload,
        "POST /api/live/add" to ::addRoom,
        "POST /api/live/begin" to { r -> beginRoom(me(r)) },
        "POST /api/live/close" to { r -> closeRoom(me(r)) },
        "GET /api/live/types" to { r ->
            val type = r.int("type")
            liveTypes.filter { it.type == type }.sortedBy { it.sort }.map {
                mapOf("id" to it.id, "text" to it.text, "type" to it.type, "sort" to it.sort)
            }
        },
        "POST /api/pay/balance" to ::balancePay,
        "POST /api/pay/ali" to { r ->
            val order = unpaidOrder(me(r), r.param("orderId"))
            "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=${order.id}&total_amount=${money(order.amount)}"
        },
        "POST /api/pay/wechat" to { r ->
            val order = unpaidOrder(me(r), r.param("orderId"))
            val fields = linkedMapOf<String, Any>(
                "appid" to WX_APP_ID, "partnerid" to "stand-in", "prepayid" to "wx${order.id}",
                "package" to "Sign=WXPay", "noncestr" to UUID.randomUUID().toString().replace("-", ""),
                "timestamp" to System.currentTimeMillis() / 1000
            )
            // The sign here is an MD5 of the fields joined in insertion order as key=value with
            // "&", using no merchant key. This differs from WeChat Pay's own signing, which sorts
            // the keys by ASCII, appends the merchant API key and upper-cases the MD5. WeChat
            // would therefore not accept this request as a real payment.
            fields + ("sign" to md5(fields.entries.joinToString("&")))
        },
        "GET /api/goods/mine" to { r ->
            val user = me(r)
            val search = r.params["search"] ?: ""
            val inRoom = openRoom(user)?.goods ?: emptySet<Long>()
            goods.values.filter { it.ownerId == user.id && it.name.contains(search) && it.id !in inRoom }.map(::goodJson)
        },
        "POST /api/live/goods/add" to { r ->
            val user = me(r)
            val room = openRoom(user) ?: throw Fail(404, "没有进行中的直播间")
            if (room.isOpenCar != 1) throw Fail(400, "直播间未开通购物车")
            val good = goods[r.param("goodId").toLongOrNull()]
            if (good == null || good.ownerId != user.id) throw Fail(404, "商品不存在")
            room.goods.add(good.id)
            null
        },
        "POST /api/live/goods/del" to { r ->
            val room = openRoom(me(r)) ?: throw Fail(404, "没有进行中的直播间")
            if (!room.goods.remove(r.param("goodId").toLongOrNull())) throw Fail(404, "商品不在直播间")
            null
        },
        "GET /api/live/goods" to { r -> room(r.int("roomId")).goods.mapNotNull { goods[it] }.map(::goodJson) },
        "POST /api/live/enter" to { r ->
            val user = me(r)
            val room = room(r.int("roomId"))
            if (room.closed) throw Fail(404, "直播已结束")
            if (user.id != room.ownerId) room.viewers.add(user.id)
            val owner = users.getValue(room.ownerId)
            mapOf("focus" to focus(user, owner), "user" to mapOf("id" to owner.id, "name" to owner.name, "img" to owner.img))
        },
        "POST /api/live/gift/send" to ::sendGift,
        "POST /api/user/focus" to { r ->
            val user = me(r)
            val other = users[r.int("userId")] ?: throw Fail(404, "用户不存在")
            if (other.id == user.id) throw Fail(400, "不能关注自己")
            val pair = user.id to other.id
            if (!follows.remove(pair)) follows.add(pair)
            null
        },
        "GET /api/gift/mine" to { r ->
            val user = me(r)
            gifts.map {
                mapOf("id" to it.id, "name" to it.name, "img" to it.img, "gif" to it.gif, "money" to it.money,
                    "num" to (user.gifts[it.id] ?: 0))
            }
        },
        "GET /api/live/user" to { r ->
            val user = me(r)
            val other = users[r.int("userId")] ?: throw Fail(404, "用户不存在")
            mapOf(
                "fansNum" to follows.count { it.second == other.id },
                "focusNum" to follows.count { it.first == other.id },
                "focus" to focus(user, other),
                "user" to mapOf("id" to other.id, "name" to other.name, "img" to other.img)
            )
        }
    )

    // focus is 0 while the caller follows the user, else 1 (the screens read focus == 0 as followed).
    private fun focus(user: User, other: User) = if (user.id to other.id in follows) 0 else 1

    private fun me(r: Req): User = r.ex.requestHeaders.getFirst("satoken")?.let { users.values.find { u -> u.token == it } }
        ?: throw Fail(401, "请先登录")

    private fun userByToken(token: String) = users.values.find { it.token == token } ?: throw Fail(401, "登录已失效")

    private fun room(id: Int) = rooms[id] ?: throw Fail(404, "直播间不存在")

    private fun openRoom(user: User) = rooms.values.find { it.ownerId == user.id && !it.closed }

    private fun unpaidOrder(user: User, id: String): Order {
        val order = orders[id]
        if (order == null || order.userId != user.id) throw Fail(404, "订单不存在")
        if (order.paid) throw Fail(400, "订单已支付")
        return order
    }

    private fun addRoom(r: Req): Any {
        val user = me(r)
        val title = r.param("title")
        val cover = r.param("cover")
        if (title.isBlank() || cover.isBlank()) throw Fail(400, "请填写标题和封面")
        val typeId = r.int("typeId")
        if (liveTypes.none { it.id == typeId }) throw Fail(400, "直播类型不存在")
        // One open room per user: the answer carries the open room's id where a room would be.
        openRoom(user)?.let { return Response(500, "您有未结束的直播间", it.id.toString()) }
        val isPush = r.int("isPush")
        val order = if (isPush == 1) Order("O" + nextId++, user.id, TOP_FEE).also { orders[it.id] = it } else null
        val room = Room(nextId++, user.id, title, cover, typeId, isPush, r.int("isOpenCar"), order)
        rooms[room.id] = room
        return linkedMapOf(
            "id" to room.id, "name" to room.title, "img" to room.cover, "classify" to room.typeId, "type" to room.isPush,
            "goodIs" to room.isOpenCar, "userId" to user.id, "userName" to user.name, "userImg" to user.img,
            "orderId" to order?.id, "money" to order?.amount
        )
    }

    private fun beginRoom(user: User): Any? {
        val room = openRoom(user) ?: throw Fail(404, "没有可开始的直播间")
        if (room.order?.paid == false) throw Fail(402, "直播间订单未支付")
        if (room.beganAt == null) room.beganAt = System.currentTimeMillis()
        return null
    }

    private fun closeRoom(user: User): Any {
        val room = openRoom(user) ?: throw Fail(404, "没有进行中的直播间")
        room.closed = true
        val began = room.beganAt
        val duration = if (began == null) 0 else (System.currentTimeMillis() - began) / 1000
        return mapOf("duration" to duration, "money" to room.money, "num" to room.viewers.size)
    }

    private fun balancePay(r: Req): Any? {
        val user = me(r)
        val order = unpaidOrder(user, r.param("orderId"))
        if (user.payPwd == null) throw Fail(400, "请先设置支付密码")
        if (user.payPwd != r.param("pwd")) throw Fail(400, "支付密码错误")
        if (user.money < order.amount) throw Fail(402, "余额不足")
        user.money = cents(user.money - order.amount)
        order.paid = true
        return null
    }

    private fun sendGift(r: Req): Any? {
        val user = me(r)
        val room = room(r.int("roomId"))
        if (room.closed) throw Fail(404, "直播已结束")
        val gift = gifts.find { it.id == r.param("giftId").toLongOrNull() } ?: throw Fail(404, "礼物不存在")
        val num = r.int("num")
        if (num <= 0) throw Fail(400, "数量不正确")
        // Gifts the user holds go first; the rest are bought from the balance.
        val held = minOf(user.gifts[gift.id] ?: 0, num)
        val cost = cents(gift.money * (num - held))
        if (user.money < cost) throw Fail(402, "余额不足")
        user.money = cents(user.money - cost)
        user.gifts[gift.id] = (user.gifts[gift.id] ?: 0) - held
        room.money = cents(room.money + gift.money * num)
        users.getValue(room.ownerId).let { it.money = cents(it.money + gift.money * num) }
        return null
    }

    private fun upload(r: Req): Any {
        me(r)
        val file = r.parts["file"] ?: throw Fail(400, "缺少文件")
        val type = r.parts["type"]?.bytes?.toString(Charsets.UTF_8)?.toIntOrNull()
        if (type != 1 && type != 2) throw Fail(400, "文件类型不正确")
        val path = "upload/${nextId++}-${(file.fileName ?: "file").replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        uploads[path] = file.bytes
        return url + path
    }

    private fun goodJson(g: Good) = mapOf("id" to g.id, "name" to g.name, "img" to g.img, "defaultPrice" to g.price)

    private fun userJson(u: User) = linkedMapOf(
        "userSig" to u.sig, "id" to u.id, "img" to u.img, "name" to u.name, "money" to u.money,
        "payPassword" to if (u.payPwd == null) "0" else "1", "satoken" to u.token
    )

    private class Response(val code: Int, val msg: String, val data: Any?)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        var status = 200
        var type = "application/json; charset=utf-8"
        val body: ByteArray = synchronized(this) {
            val file = uploads[path.removePrefix("/")]
            when {
                file != null && ex.requestMethod == "GET" -> file.also { type = "application/octet-stream" }
                path.startsWith("/static/") && ex.requestMethod == "GET" -> PLACEHOLDER.also { type = "image/png" }
                else -> {
                    val route = routes["${ex.requestMethod} $path"]
                    val answer = if (route == null) {
                        status = 404
                        Response(404, "接口不存在", null)
                    } else try {
                        val result = route(parse(ex))
                        result as? Response ?: Response(200, "操作成功", result)
                    } catch (f: Fail) {
                        Response(f.code, f.message ?: "", null)
                    } catch (e: RuntimeException) {
                        Response(500, e.toString(), null)
                    }
                    gson.toJson(answer).toByteArray()
                }
            }
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun parse(ex: HttpExchange): Req {
        val params = HashMap<String, String>()
        ex.requestURI.rawQuery?.let { params += form(it) }
        val bytes = ex.requestBody.readBytes()
        val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
        var parts = emptyMap<String, Part>()
        if (contentType.startsWith("application/x-www-form-urlencoded")) params += form(String(bytes, Charsets.UTF_8))
        if (contentType.startsWith("multipart/form-data")) {
            parts = multipart(bytes, contentType.substringAfter("boundary=").trim('"'))
        }
        return Req(ex, params, parts)
    }

    private fun form(s: String) = s.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun multipart(bytes: ByteArray, boundary: String): Map<String, Part> {
        val text = String(bytes, Charsets.ISO_8859_1) // one char per byte
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { raw ->
            val head = raw.substringBefore("\r\n\r\n")
            val disposition = head.lines().find { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            name to Part(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    // What the sign-in page does: a user exists with a token, an IM sig and a balance. Answers the user JSON the
    // page hands the app (userLogincall).
    @Synchronized
    fun addUser(name: String, money: Double = 0.0, payPwd: String? = null): String {
        val id = nextId++
        val user = User(id, name, "${url}static/user/$id.png", UUID.randomUUID().toString(),
            md5("sig:$id:" + UUID.randomUUID()), money, payPwd)
        users[id] = user
        V2TIMServer.get().setProfile("u$id", name, user.img) // as the backend's account import into IM would
        return gson.toJson(userJson(user))
    }

    // What the shop back office does: a good the user sells. Answers its id.
    @Synchronized
    fun addGood(userId: Int, name: String, price: Double): Long {
        val id = (nextId++).toLong()
        val good = Good(id, users.getValue(userId).id, name, "${url}static/good/$id.png", price)
        goods[good.id] = good
        return good.id
    }

    // A gift held by the user (e.g. from a purchase), used before the balance when sent.
    @Synchronized
    fun giveGift(userId: Int, giftId: Long, num: Int) {
        users.getValue(userId).gifts.merge(giftId, num, Int::plus)
    }

    // The payment provider's notice that the order was paid (WeChat / Alipay); only a test calls it.
    @Synchronized
    fun completeOrder(orderId: String) {
        orders.getValue(orderId).paid = true
    }

    @Synchronized
    fun balance(userId: Int): Double = users.getValue(userId).money

    fun stop() = server.stop(0)

    companion object {
        const val TOP_FEE = 10.0
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

        /** The one image every static/ URL answers (gifts, avatars, goods). */
        private val PLACEHOLDER = BackendStandIn::class.java.getResourceAsStream("/standin/placeholder.png")!!.readBytes()

        private fun cents(v: Double) = Math.round(v * 100) / 100.0
        private fun money(v: Double) = String.format("%.2f", v)
        private fun md5(s: String) =
            MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

        /** Starts on a free loopback port and points the app at it (system property fanxin.host). */
        @JvmStatic
        fun start(): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val backend = BackendStandIn(server)
            server.createContext("/") { ex ->
                try {
                    backend.handle(ex)
                } finally {
                    ex.close()
                }
            }
            server.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
            server.start()
            System.setProperty("fanxin.host", backend.url)
            return backend
        }
    }
}
