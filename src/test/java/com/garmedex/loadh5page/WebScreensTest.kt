package com.garmedex.loadh5page

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.main_process.MainProcessCommandService
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.base.BaseApplication
import com.garmedex.common.TestCommonApp
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.activity.CommonWebActivity
import com.garmedex.loadh5page.activity.ToStoreStatisticsWebActivity
import com.garmedex.loadh5page.other_activity.ArchivesWebActivity
import com.garmedex.loadh5page.other_activity.ContestVideoWebActivity
import com.garmedex.loadh5page.other_activity.DiagnosisReportWebActivity
import com.garmedex.loadh5page.other_activity.LiveReportWebActivity
import com.garmedex.loadh5page.other_activity.LiveWebActivity
import com.garmedex.loadh5page.other_activity.NewPlayerWebActivity
import com.garmedex.loadh5page.other_activity.RankVideoWebActivity
import com.garmedex.loadh5page.other_activity.authorize.OpenPlatformAuthorWebActivity
import com.garmedex.loadh5page.other_activity.event_competition.DailyWarReportWebActivity
import com.garmedex.loadh5page.other_activity.ppht.PPHTClueAnalysisWebActivity
import com.garmedex.loadh5page.other_activity.pplk.PPLKWebFuntionOpenGuideActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A main-process command as the app registers them (META-INF/services): keeps what pages sent. */
class RecordingPageCommand : Command {
    override fun name() = "recordForTest"
    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        received += date.toString()
    }
    companion object { val received = mutableListOf<String>() }
}

/** The H5 screens: each hosts a WebFragment that loads the URL it was started with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class WebScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    /** The page-loading spinner turns forever; frames are drawn only when a test asks. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        // a device has an ANDROID_ID (the tracking parameters read it); Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    private fun <A : BaseWebActivity> open(cls: Class<A>, url: String, vararg extras: Pair<String, String>): A {
        val intent = Intent(app, cls).putExtra(BaseWebActivity.PARAM_URL, url)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun eachWebScreenLoadsTheUrlItIsGiven() {
        val screens = listOf(CommonWebActivity::class.java, ArchivesWebActivity::class.java,
            ContestVideoWebActivity::class.java, DiagnosisReportWebActivity::class.java,
            LiveReportWebActivity::class.java, LiveWebActivity::class.java, NewPlayerWebActivity::class.java,
            RankVideoWebActivity::class.java, DailyWarReportWebActivity::class.java,
            PPHTClueAnalysisWebActivity::class.java, PPLKWebFuntionOpenGuideActivity::class.java,
            ToStoreStatisticsWebActivity::class.java, OpenPlatformAuthorWebActivity::class.java)
        for (cls in screens) {
            val url = "https://h5.example/${cls.simpleName}?id=1"
            val webView = open(cls, url).fragment!!.webView!!
            assertEquals(cls.simpleName, url, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun archivesPageAsksForTokenAndAccountThroughTheBridge() {
        val activity = open(ArchivesWebActivity::class.java, "https://h5.example/archives",
            ArchivesWebActivity.TOKEN to "Bearer t1", ArchivesWebActivity.AUTHOR_ID to "a42")
        val answer = JSONObject(activity.fragment!!.webView!!.jsCallAndroidArgs("{\"type\":\"getTokenOpenId\"}")!!)
        assertEquals("Bearer t1", answer.getString("token"))
        assertEquals("a42", answer.getString("author_id"))
    }

    @Test
    fun otherPageCommandsRunInTheMainProcess() {
        BaseApplication.sApplication = app
        val binder = Robolectric.setupService(MainProcessCommandService::class.java).onBind(Intent())
        WebViewProcessCommandDispatcher.getInstance()
            .onServiceConnected(ComponentName(app, MainProcessCommandService::class.java), binder)
        val webView = open(CommonWebActivity::class.java, "https://h5.example/page").fragment!!.webView!!
        RecordingPageCommand.received.clear()
        webView.jsCallAndroidArgs("{\"type\":\"recordForTest\",\"data\":\"{\\\"n\\\":7}\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("{\"n\":7}"), RecordingPageCommand.received)
    }

    @Test
    fun aFailedPageShowsTheErrorViewAndRetryLoadsAgain() {
        val fragment = open(CommonWebActivity::class.java, "https://h5.example/down").fragment!!
        val webView = fragment.webView!!
        val mainFrame = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://h5.example/down")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, mainFrame, error)
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()
        assertEquals(View.GONE, webView.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.retry_button).visibility)
        root.findViewById<View>(R.id.retry_button).performClick()
        assertEquals("https://h5.example/down", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aRecreatedWebScreenKeepsOneWebPage() {
        val intent = Intent(app, CommonWebActivity::class.java).putExtra(BaseWebActivity.PARAM_URL, "https://h5.example/page")
        val state = android.os.Bundle()
        Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().saveInstanceState(state).pause().stop().destroy()
        val activity = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup(state).get()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().size)
        assertEquals(activity.supportFragmentManager.findFragmentById(R.id.fragment), activity.fragment)
    }
}
