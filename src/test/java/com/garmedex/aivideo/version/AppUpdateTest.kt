package com.garmedex.aivideo.version

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.garmedex.aivideo.R
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.EndsWhatItOpened
import com.garmedex.common.global.Global
import com.garmedex.network.NetworkApi
import com.garmedex.stubserver.StubServer
import com.garmedex.user.net.UserService
import com.garmedex.user.viewmodel.LoginRepository
import com.garmedex.user.viewmodel.LoginViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.MessageDigest
import java.time.Duration

/** The app update: an optional version served to the host, 立即更新 downloads it in ApkDownloadService and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppUpdateTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val apk = ByteArray(200_000) { (it * 31 % 251).toByte() }
    private var service: ServiceController<ApkDownloadService>? = null

    @Before
    fun start() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = StubServer.start(0)
        MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
        NetworkApi.instance.getBaseUrl()
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2))
        // a phone's process has one filesDir, but each test here has its own: FileProvider's roots kept from an earlier
        // test's would make the install's getUriForFile throw (and the app's RxBus handler swallows that)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stop() {
        service?.destroy()
        ShadowChoreographer.setPaused(false)
        AuthorityManager.authority = null
        AuthorityManager.getAuthorityManagerMMKV()?.removeValueForKey(AuthorityManager.AUTHORITY_CACHE_KEY)
        Global.authorizationToken = null
        com.galrarel.network.constants.Constants.authorization = null
        Global.userBean = null
        server.close()
    }

    /**
     * The backend offers 5.7.0 (optional) at appUrl; the user signs in, the host opens and shows the update dialog, and
     * 立即更新 (the bar) is tapped. The service that the app binds is the one the manifest declares.
     */
    private fun tapUpdateOnTheHost(appUrl: String): FhlHostActivity {
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        server.answer("fhl-app/coms/popUpAndPageTurn/info", JsonObject().apply {
            add("videoUpgrade", json("version" to "5.7.0", "descrition" to "修复已知问题", "ctime" to "2026-12-01", "state" to "1",
                "appUrl" to appUrl, "md5Sec" to md5, "isUpdate" to 0, "lastForceUpdate" to "", "showUpdate" to 1))
        })
        // (the data tab left out: its H5 page never finishes loading here, and its spinner would turn forever)
        server.addAccount("13800000000", "pw").add("authorityAll", JsonArray().apply {
            listOf("/college", "/rankingList", "/produce", "/news", "/me").forEach { add(json("path" to it, "select" to true)) }
        })
        val login = LoginViewModel(LoginRepository(UserService.create()), app)
        login.loginByPassword("13800000000", "pw")
        idleUntil { login.loginData.value != null }
        ShadowChoreographer.setPaused(true) // (a tab's spinner turns forever: frames run only as time is moved)
        val host = Robolectric.buildActivity(FhlHostActivity::class.java, Intent(app, FhlHostActivity::class.java)).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is VersionUpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("立即更新", dialog.findViewById<TextView>(R.id.tv_update).text.toString())
        dialog.findViewById<View>(R.id.update_progress).performClick()
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(ApkDownloadService::class.java.name, app.packageManager.resolveService(started, 0)?.serviceInfo?.name)
        // the system's part: it creates the declared service and hands its binder to the app's connection
        service = Robolectric.buildService(ApkDownloadService::class.java, started).create()
        shadowOf(app).boundServiceConnections.last().onServiceConnected(started.component, service!!.get().onBind(started))
        return host
    }

    /** Waits as a user does, the frames drawn as time goes by (the choreographer is paused: see tapUpdateOnTheHost). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun installIntent(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }

    private fun assertInstalls() {
        var install: Intent? = null
        waitFor { installIntent()?.also { install = it } != null }
        assertEquals("com.garmedex.aivideo.updateFileProvider" to "application/vnd.android.package-archive", install?.data?.authority to install?.type)
        assertArrayEquals(apk, File(app.filesDir, "apk_file/target.apk").readBytes())
    }

    @Test
    fun updateNowDownloadsInTheServiceAndHandsTheApkToTheInstaller() {
        tapUpdateOnTheHost(server.putFile("apk/fhl-5.7.0.apk", apk))
        assertInstalls()
    }

    /** The downloaders write over target.apk from its start without shortening it: the host's start deletes the one left. */
    @Test
    fun aLargerPackageLeftFromAnEarlierUpdateDoesNotSpoilTheNextDownload() {
        File(app.filesDir, "apk_file").mkdirs()
        File(app.filesDir, "apk_file/target.apk").writeBytes(ByteArray(300_000) { 7 }) // an earlier update's package
        tapUpdateOnTheHost(server.putFile("apk/fhl-5.7.0.apk", apk))
        assertInstalls()
    }

    @Test
    fun aTapOnTheFailedNoticeDownloadsAgain() {
        tapUpdateOnTheHost("http://127.0.0.1:${server.storagePort()}/files/apk/fhl-5.7.0.apk") // not there yet: 404
        val notices = shadowOf(service!!.get().getSystemService(NotificationManager::class.java))
        fun title() = notices.getNotification(ApkDownloadService.DOWNLOAD_NOTIFY_ID)?.extras?.getCharSequence("android.title")?.toString()
        waitFor { title() == "风火轮客户端下载失败" }
        assertEquals("风火轮客户端下载失败", title())
        server.putFile("apk/fhl-5.7.0.apk", apk) // the backend serves it now
        // the tap: the notice's PendingIntent sends its broadcast, which reaches the receiver the manifest declares
        notices.getNotification(ApkDownloadService.DOWNLOAD_NOTIFY_ID).contentIntent.send()
        assertInstalls()
    }
}
