package com.garmedex.user

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.mine.PlatformAuthorListPageActivity
import com.garmedex.aivideo.mine.PlatformAuthorListPageFragmentNewAdapter
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.idleUntil
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.loadh5page.other_activity.authorize.PlatformAuthorizeMustKnowWebActivity
import com.garmedex.network.MMKVUtils
import com.garmedex.network.NetworkApi
import com.garmedex.stubserver.StubServer
import com.garmedex.user.auth.DataAuthActivity
import com.garmedex.user.login.LoginActivity
import com.garmedex.user.net.UserService
import com.garmedex.user.viewmodel.LoginRepository
import com.garmedex.user.viewmodel.LoginViewModel
import com.garmedex.user.viewmodel.RegisterRepository
import com.garmedex.user.viewmodel.RegisterViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Sign-in, registration and password change against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class UserFlowsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val login by lazy { LoginViewModel(LoginRepository(UserService.create()), app) }

    @Before
    fun start() {
        // a device has an ANDROID_ID (the tracking parameters read it); Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.start(0)
        MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
        NetworkApi.instance.getBaseUrl()
    }

    @After
    fun stop() {
        AuthorityManager.authority = null
        AuthorityManager.getAuthorityManagerMMKV()?.removeValueForKey(AuthorityManager.AUTHORITY_CACHE_KEY)
        Global.authorizationToken = null
        com.galrarel.network.constants.Constants.authorization = null // (the login keeps the token for the editor's network too)
        Global.userBean = null
        server.close()
    }

    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    @Test
    fun passwordLoginKeepsTokenUserAndPermissionMap() {
        val user = server.addAccount("13800000001", "secret1")
        user.add("authorityAll", JsonArray().apply {
            add(JsonObject().apply { addProperty("path", "/rankingList"); addProperty("select", true) })
            add(JsonObject().apply { addProperty("path", "/me"); addProperty("select", false) })
        })
        login.loginByPassword("13800000001", "secret1")
        val result = await(login.loginData)
        assertFalse(result.localizewdMessage, result.loadError)
        assertEquals("13800000001", Global.userBean?.userName)
        assertTrue(Global.authorizationToken!!.startsWith("Bearer "))
        assertEquals(mapOf("/rankingList" to true, "/me" to false), AuthorityManager.authority)
        // the user name is kept to fill in the next sign-in; the password is not kept on the device
        assertEquals("13800000001", MMKVUtils.getAuthorization().decodeString("USER_NAME"))
        assertEquals(null, MMKVUtils.getAuthorization().decodeString("PASSWORD"))
        // the push registration id was bound to the account
        assertEquals(1, server.list("ai-video-app/message/push/v1/bind/rid").size)
    }

    @Test
    fun smsLoginUsesTheCodeTheServerSent() {
        login.requestSMSCode("13800000002")
        assertFalse(await(login.requestSMSCodeLiveData).loadError)
        login.loginByPhone("13800000002", server.smsCode("13800000002"))
        assertFalse(await(login.loginData).loadError)
        assertEquals("13800000002", MMKVUtils.getAuthorization().decodeString("last_phone_number"))
    }

    @Test
    fun wrongPasswordOrEmptyAccountIsRefused() {
        server.addAccount("13800000003", "right")
        login.loginByPassword("13800000003", "wrong")
        val wrong = await(login.loginData)
        assertTrue(wrong.loadError)
        assertEquals(null, Global.authorizationToken)
        login.loginData.value = null
        login.loginByPassword("", "right")
        assertTrue(await(login.loginData).loadError)
    }

    @Test
    fun registerSendsDealerPhoneCodeAndPrincipal() {
        val register = RegisterViewModel(RegisterRepository(UserService.create(), CommonService.create()), app)
        register.register("d1", "小王", "13800000004", "示例经销商", "123456", "p9")
        assertEquals("13800000004", await(register.registerLiveData)?.mobile)
        val sent = server.list("fhl-app/ums/author/registerNew").single()
        assertEquals(listOf("d1", "小王", "123456", "p9"),
            listOf("dealerId", "userName", "verifyCode", "principalId").map { sent.get(it).asString })
    }

    @Test
    fun changedPasswordSignsInAndTheOldOneNoLonger() {
        server.addAccount("13800000005", "oldSecret")
        login.loginByPassword("13800000005", "oldSecret")
        assertFalse(await(login.loginData).loadError)
        login.getChangePasswordSMSCode("13800000005")
        assertFalse(await(login.requestSMSCodeLiveData).loadError)
        login.changePassword("newSecret", server.smsCode("13800000005"))
        assertFalse(await(login.changePasswordLiveData).loadError)
        login.loginData.value = null
        login.loginByPassword("13800000005", "oldSecret")
        assertTrue(await(login.loginData).loadError)
        login.loginData.value = null
        login.loginByPassword("13800000005", "newSecret")
        assertFalse(await(login.loginData).loadError)
    }

    @Test
    @Config(application = MyApp::class) // the data authorisation page is a Hilt screen, so the app's own Application
    fun aSignInGrantedOnlyTheRegisterPathOpensDataAuthorisation() {
        server.addAccount("13800000006", "secret6").add("authorityAll", JsonArray().apply {
            add(JsonObject().apply { addProperty("path", "/register"); addProperty("select", true) })
        })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        if (login.findViewById<View>(R.id.password).visibility != View.VISIBLE) login.findViewById<View>(R.id.tv_login_type_switcher).performClick()
        login.findViewById<TextView>(R.id.user_name).text = "13800000006"
        login.findViewById<TextView>(R.id.password).text = "secret6"
        login.findViewById<View>(R.id.iv_protocol_selector).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            next = shadowOf(login).nextStartedActivity
        }
        assertEquals(DataAuthActivity::class.java.name, next?.component?.className)
        val auth = Robolectric.buildActivity(DataAuthActivity::class.java, next).setup().get()
        assertEquals("去授权", auth.findViewById<TextView>(R.id.tv_auth).text.toString())
        auth.findViewById<View>(R.id.tv_auth).performClick()
        val listPage = shadowOf(auth).nextStartedActivity
        assertEquals(PlatformAuthorListPageActivity::class.java.name, listPage.component?.className)
        // 添加媒体号: the platform chooser; 抖音 then 确定 fetch the 抖音 authorisation task and open its page
        for ((origin, url) in listOf("1" to "https://douyin.example/login", "2" to "https://kuaishou.example/login")) server.put("fhl-app/ums/author/authConf",
            JsonObject().apply { addProperty("level", "P2"); addProperty("origin", origin); addProperty("auth_url", url) })
        val nav = Robolectric.buildActivity(PlatformAuthorListPageActivity::class.java, listPage).setup().get().mPlatformAuthorNavigationFragment
        idleUntil { (nav.getIsUseFragmentList()[0] as PlatformAuthorListPageFragmentNewAdapter).loadDataSuccess }
        nav.mBinding.addAuthorAccount.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        for (id in listOf(com.garmedex.aivideo.R.id.platform_layout1, com.garmedex.aivideo.R.id.sure_btn)) ShadowDialog.getLatestDialog().findViewById<View>(id).let {
            val shown = android.graphics.Rect() // on screen, where a user can tap it
            assertTrue(it.getGlobalVisibleRect(shown) && shown.bottom <= app.resources.displayMetrics.heightPixels)
            it.performClick()
        }
        var warrant: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { warrant = it } != null }
        assertEquals(PlatformAuthorizeMustKnowWebActivity::class.java.name, warrant?.component?.className)
        assertEquals("https://douyin.example/login", warrant?.getStringExtra("param_url"))
    }
}
