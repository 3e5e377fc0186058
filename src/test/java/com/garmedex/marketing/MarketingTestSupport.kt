package com.garmedex.marketing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, its clock 100 ms on each round (refresh animations, delayed posts), until
 * [done] (results posted from other threads arrive on it), at most 10 s.
 */
fun idleMain(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}

/**
 * The user's pull on a SmartRefreshLayout: its refresh listener runs (the layout's own auto-refresh
 * animation does not finish here without a refresh header).
 */
fun pullToRefresh(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
    val field = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
    field.isAccessible = true
    (field.get(layout) as com.scwang.smart.refresh.layout.listener.OnRefreshListener).onRefresh(layout)
}

/** The app's token source as the tests' sign-in leaves it (the app's own is aivideo's NetworkService). */
class TestTokenService : com.garmedex.network.auto_service.INetworkService {
    override fun toLogin(statusCode: Int) {}

    override fun getToken(): String = token

    companion object {
        var token = ""
    }
}

/** Starts the backend stand-in, points the app at it (MMKV aft_baseUrl) and signs in as a new account. */
fun startSignedInServer(): com.garmedex.stubserver.StubServer {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    com.tencent.mmkv.MMKV.initialize(app)
    val server = com.garmedex.stubserver.StubServer.start(0)
    com.tencent.mmkv.MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
    com.garmedex.network.NetworkApi.instance.getBaseUrl()
    server.addAccount("sales1", "pw1")
    val conn = java.net.URL(server.baseUrl() + "fhl-app/cas/token").openConnection() as java.net.HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.setRequestProperty("Content-Type", "application/json")
    conn.outputStream.use { it.write("{\"userName\":\"sales1\",\"password\":\"pw1\"}".toByteArray()) }
    val data = com.google.gson.JsonParser.parseString(conn.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
    TestTokenService.token = data.get("token_head").asString + data.get("token").asString
    return server
}

fun json(text: String): com.google.gson.JsonObject = com.google.gson.JsonParser.parseString(text).asJsonObject
