package com.garmedex.network

import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl.IWebviewProcessToMainProcessAidl
import com.garmedex.aidl_utils.main_process.MainProcessCommandService
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.base.BaseApplication
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.constants.BaseUrlProvider
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager
import com.garmedex.network.observer.BaseObserver
import com.garmedex.stubserver.StubServer
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    @get:Rule val ending = EndsWhatItOpened()
    interface DraftService {
        @GET("fhl-app/diyms/draft/appList")
        fun appList(): Observable<BaseResponse<Any>>
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(app)
        BaseApplication.sApplication = app
    }

    @After
    fun tearDown() {
        MMKV.defaultMMKV().removeValueForKey("aft_baseUrl") // (no later test is to reach the address set here)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun baseUrlComesFromMmkvAftBaseUrl() {
        MMKV.defaultMMKV().encode("aft_baseUrl", "http://10.0.2.2:8080/")
        assertEquals("http://10.0.2.2:8080/", BaseUrlProvider.getBaseUrl())
    }

    @Test
    fun unauthorizedAnswerSendsLoginCommandToMainProcess() {
        val sent = mutableListOf<String>()
        val mainProcess = object : IWebviewProcessToMainProcessAidl.Stub() {
            override fun handleWebCommand(name: String?, params: String?, callback: IMainprocessToWebViewProcessAidl?) {
                sent += "$name:$params"
            }
            override fun handleWebBitmapCommand(name: String?, params: Bitmap?, callback: IMainprocessToWebViewProcessAidl?) {}
        }
        com.garmedex.common.dropQueuedWebCommands()
        WebViewProcessCommandDispatcher.getInstance()
            .onServiceConnected(ComponentName(app, MainProcessCommandService::class.java), mainProcess)
        StubServer.start(0).use { server ->
            MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
            NetworkApi.instance.getBaseUrl()
            var error: Throwable? = null
            NetworkApi.getRetrofit(DraftService::class.java).appList()
                .compose(NetworkApi.instance.applySchedulers(object : BaseObserver<BaseResponse<Any>>() {
                    override fun onSuccess(response: BaseResponse<Any>) {}
                    override fun onFailure(e: Throwable) { error = e }
                }))
            idleUntil { error != null && sent.isNotEmpty() }
            assertEquals("授权失效，请重新登录", error?.message)
            assertEquals(listOf("toLogin:401"), sent)
        }
    }

    @Test
    fun downloadManagerWritesTheFile() {
        StubServer.start(0).use { server ->
            val url = server.putFile("v.apk", ByteArray(3000) { it.toByte() })
            val out = File(app.cacheDir, "dl/v.apk")
            var done: DownloadInfo? = null
            DownloadManager("apk", url, out.absolutePath, object : DownloadManager.ProgressListener {
                override fun progressChanged(readLength: Long, countLength: Long, done: Boolean, tag: String?) {}
                override fun onError(info: DownloadInfo?, e: Throwable?) {}
                override fun onComplete(info: DownloadInfo?) { done = info }
            }).start()
            idleUntil { done != null }
            assertEquals(3000L, out.length())
            assertEquals(3000L, done?.readLength)
        }
    }
}
