package com.garmedex.college

import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.garmedex.base.BaseApplication
import com.garmedex.network.NetworkApi
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in, points the app at it (MMKV aft_baseUrl) and signs in (the token kept as LoginRepository keeps it). */
fun startSignedIn(): StubServer {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    BaseApplication.sApplication = app
    val server = StubServer.start(0)
    MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
    NetworkApi.instance.getBaseUrl()
    server.addAccount("13800000000", "pw")
    val body = """{"userName":"13800000000","password":"pw"}""".toRequestBody("application/json".toMediaType())
    val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "fhl-app/cas/token").post(body).build())
        .execute().body!!.string()
    val data = JSONObject(answer).getJSONObject("data")
    Global.authorizationToken = data.getString("token_head") + data.getString("token")
    return server
}

fun json(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    pairs.forEach { (k, v) ->
        when (v) {
            is Number -> addProperty(k, v)
            is Boolean -> addProperty(k, v)
            null -> add(k, null)
            else -> addProperty(k, v.toString())
        }
    }
}

fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The text of the QR code in the picture. */
fun decodeQr(code: android.graphics.Bitmap): String {
    val pixels = IntArray(code.width * code.height).also { code.getPixels(it, 0, code.width, 0, 0, code.width, code.height) }
    return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(code.width, code.height, pixels)))).text
}

/** The whole view is on the screen: none of it lies past an edge or under a parent's bounds. */
fun View.wholeOnScreen(): Boolean {
    val shown = Rect()
    return getGlobalVisibleRect(shown) && shown.height() == height && shown.width() == width
}
