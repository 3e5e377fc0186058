package com.garmedex.aivideo

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import com.garmedex.aidl_utils.main_process.MainProcessCommandService
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.aivideo.keqing.data.KeQingRepository
import com.garmedex.aivideo.keqing.viewmodel.PrivateLetterKeywordReplayViewModel
import com.garmedex.college.idleUntil
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.network.MMKVUtils
import com.garmedex.network.NetworkApi
import com.garmedex.stubserver.StubServer
import com.garmedex.user.login.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The return to login: a session the server no longer knows ends in the login screen. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = startSignedIn()
        // the main process's command service, connected as the system connects a bound service
        com.garmedex.common.dropQueuedWebCommands()
        WebViewProcessCommandDispatcher.getInstance().onServiceConnected(ComponentName(app, MainProcessCommandService::class.java),
            Robolectric.setupService(MainProcessCommandService::class.java).onBind(Intent()))
        MMKVUtils.getMultiProcessInstance()?.encode("currentActivityName", "")
    }

    @After
    fun stop() {
        Global.authorizationToken = null
        server.close()
    }

    @Test
    fun aWithdrawnTokenClearsTheStoredLoginAndOpensLogin() {
        // the session ends on the server's side (signed out elsewhere)
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "fhl-app/cas/logout")
            .header("Authorization", Global.authorizationToken!!).post(ByteArray(0).toRequestBody()).build()).execute().close()
        val vm = PrivateLetterKeywordReplayViewModel(KeQingRepository(NetworkApi.getRetrofit(CommonService::class.java)), app)
        vm.getKeywordRuleList()
        var started: Intent? = null
        idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
        assertEquals(401, started?.getIntExtra("status_code", 0))
        assertNull(MMKVUtils.getAuthorization().decodeString("AUTHORIZATION"))
        assertNull(Global.userBean)
    }
}
