// Stand-in for the app's backend server (the endpoints of http/ApiMethod), which is not available here.
// A small HTTP server on this machine's loopback: the app config and ad slots come from the data files
// beside it, users live in memory, SMS codes are issued and checked here, WeChat sign-in is a plain
// stand-in, payments always answer unpaid and redeem codes are always refused.
// Start it alone: mvn -q compile exec:java -Dexec.mainClass=backend.BackendStandInKt
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class BackendStandIn(private val port: Int = 18080) {

    /** A request's query and form fields; a handler answers with envelope(...). */
    class Request(val params: Map<String, String>)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val codes = ConcurrentHashMap<String, String>()
    private val nextId = AtomicInteger(1000)
    private val routes = ConcurrentHashMap<String, (Request) -> String>()

    init {
        routes["/api/setting/config"] = { ok(data("config.json")) }
        routes["/api/user/ad"] = { ok(data("ad.json")) }
        routes["/api/pay/product"] = { ok(data("products.json")) }
        routes["/api/user/smslogin"] = ::smsLogin
        routes["/api/user/smsbind"] = ::smsBind
        routes["/api/user/wxlogin"] = ::wxLogin
        routes["/api/user/info"] = { r -> users[r.params["uid"]]?.let { ok(it) } ?: fail(2, "用户不存在") }
        routes["/api/pay/wxorder"] = ::wxOrder
        routes["/api/pay/wxpaid"] = { fail(0, "未支付") }
        routes["/api/invite/verify"] = { fail(2, "兑换码无效") }
        routes["/api/user/wxlogoff"] = { r -> users.remove(r.params["uid"]); ok(gson.toJsonTree("ok")) }
        server.createContext("/") { exchange -> answer(exchange) }
    }

    fun start(): BackendStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /** Puts another handler on a path (tests use it to answer in ways the stand-in itself never does). */
    fun route(path: String, handler: (Request) -> String) {
        routes[path] = handler
    }

    /** The last code sent to this phone number, as the person would read it in the SMS. */
    fun issuedCode(phone: String): String? = codes[phone]

    fun user(uid: String): JsonObject? = users[uid]

    fun ok(data: Any): String = envelope(1, data, "")

    fun fail(status: Int, msg: String): String = envelope(status, null, msg)

    private fun envelope(status: Int, data: Any?, msg: String): String {
        val reply = JsonObject()
        reply.addProperty("status", status)
        reply.add("data", gson.toJsonTree(data))
        reply.addProperty("msg", msg)
        return reply.toString()
    }

    private fun data(name: String): JsonObject =
        gson.fromJson(javaClass.getResourceAsStream(name)!!.reader(Charsets.UTF_8), JsonObject::class.java)

    private fun smsLogin(r: Request): String {
        val phone = r.params["cm"].orEmpty()
        val code = r.params["vcode"] ?: return sendCode(phone)
        if (phone.isEmpty() || codes[phone] != code) return fail(2, "验证码错误")
        codes.remove(phone)
        val user = users.values.firstOrNull { it["mobile"].asString == phone } ?: newUser().also { it.addProperty("mobile", phone) }
        return ok(user)
    }

    private fun smsBind(r: Request): String {
        val phone = r.params["cm"].orEmpty()
        val user = users[r.params["uid"]] ?: return fail(2, "用户不存在")
        if (phone.isEmpty() || codes[phone] != r.params["vcode"]) return fail(2, "验证码错误")
        codes.remove(phone)
        user.addProperty("mobile", phone)
        return ok(user)
    }

    private fun sendCode(phone: String): String {
        if (phone.length != 11) return fail(2, "手机号不正确")
        val code = "%04d".format(Random.nextInt(10000))
        codes[phone] = code
        println("backend stand-in: SMS code for $phone is $code")
        return ok(gson.toJsonTree("sent"))
    }

    /** info is the WeChat profile the app got from sign-in (openid, name, iconurl). */
    private fun wxLogin(r: Request): String {
        val info = runCatching { gson.fromJson(r.params["info"], JsonObject::class.java) }.getOrNull()
        val openid = info?.get("openid")?.asString ?: return fail(2, "登录信息无效")
        val user = users.values.firstOrNull { it["openid"].asString == openid } ?: newUser()
        user.addProperty("openid", openid)
        info["name"]?.let { user.addProperty("name", it.asString) }
        info["iconurl"]?.let { user.addProperty("face", it.asString) }
        return ok(user)
    }

    private fun wxOrder(r: Request): String {
        if (users[r.params["uid"]] == null) return fail(2, "用户不存在")
        val order = JsonObject()
        order.addProperty("appid", "")
        order.addProperty("partnerid", "")
        order.addProperty("prepayid", "wx" + nextId.incrementAndGet())
        order.addProperty("package", "Sign=WXPay")
        order.addProperty("noncestr", Integer.toHexString(Random.nextInt()))
        order.addProperty("timestamp", (System.currentTimeMillis() / 1000).toString())
        order.addProperty("signType", "MD5")
        order.addProperty("paySign", "")
        return ok(order)
    }

    private fun newUser(): JsonObject {
        val uid = nextId.incrementAndGet().toString()
        val user = JsonObject()
        user.addProperty("uid", uid)
        user.addProperty("name", "用户$uid")
        user.addProperty("face", "")
        user.addProperty("openid", "")
        user.addProperty("mobile", "")
        user.addProperty("is_vip", false)
        user.addProperty("vip_valid_date", "")
        users[uid] = user
        return user
    }

    private fun answer(exchange: HttpExchange) {
        val params = HashMap<String, String>()
        parse(exchange.requestURI.rawQuery, params)
        parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8), params)
        val route = routes[exchange.requestURI.path]
        val body = (route?.invoke(Request(params)) ?: fail(0, "not found")).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (route == null) 404 else 200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun parse(form: String?, into: MutableMap<String, String>) {
        form?.split('&')?.filter { it.contains('=') }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            into[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
        }
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 18080
    BackendStandIn(port).start()
    println("backend stand-in listening on 127.0.0.1:$port")
}
