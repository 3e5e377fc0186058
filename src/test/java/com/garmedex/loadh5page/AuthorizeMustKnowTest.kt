package com.garmedex.loadh5page

import android.content.Intent
import android.provider.Settings
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.AuthorInfo
import com.garmedex.loadh5page.other_activity.authorize.PlatformAuthorizeMustKnowWebActivity
import com.garmedex.loadh5page.other_activity.authorize.ServerPlatformAuthorWebActivity
import com.garmedex.stubserver.StubServer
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The authorisation notice page: the page's "authorize" command asks the server and opens the authorisation page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class AuthorizeMustKnowTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        Global.authorizationToken = null
        server.close()
    }

    private fun openAndAuthorize(): PlatformAuthorizeMustKnowWebActivity {
        val intent = Intent(app, PlatformAuthorizeMustKnowWebActivity::class.java)
            .putExtra(BaseWebActivity.PARAM_URL, "https://h5.example/must-know")
            .putExtra("authorizePlatform", "1").putExtra("nickname", "店铺").putExtra("authorId", "a7")
        val activity = Robolectric.buildActivity(PlatformAuthorizeMustKnowWebActivity::class.java, intent).setup().get()
        activity.fragment!!.webView!!.jsCallAndroidArgs("{\"type\":\"ToAuthorizeP1\"}")
        return activity
    }

    @Test
    fun serverAuthorisationOpensThePageTheServerGave() {
        server.put("fhl-app/ums/author/authConf", json("id" to "c1", "level" to "P1", "origin" to "1", "authorId" to "a7", "auth_url" to "https://platform.example/login",
            "result_url" to "https://h5.example/result"))
        val activity = openAndAuthorize()
        idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ServerPlatformAuthorWebActivity::class.java.name, next.component?.className)
        assertEquals("https://platform.example/login", next.getStringExtra(BaseWebActivity.PARAM_URL))
        val info = next.getParcelableExtra<AuthorInfo>("mAuthorInfo")!!
        assertEquals("https://h5.example/result", info.resultUrl)
        assertEquals("a7", info.authorId)
        assertEquals(true, info.isP1Auth)
    }

    @Test
    fun aTaskWithoutPageShowsTheMaintenanceDialog() {
        val activity = openAndAuthorize()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(false, activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
