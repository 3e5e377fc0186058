package com.garmedex.aivideo.crm

import android.webkit.WebView
import android.widget.FrameLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.authorWindowView.UpdateCookieStatus
import com.garmedex.aivideo.authorWindowView.WebViewInitAndSetCookie
import com.garmedex.aivideo.bean.AutoMaticAuthorBean
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Cookie renewal of an author's platform session: the page loads in the author window and UpdateCookieStatus reports it. */
@RunWith(RobolectricTestRunner::class)
class CookieRenewalJobTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        com.garmedex.common.startManifestProviders() // WorkManager, as at the process start
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun aPageThatKeepsItsCookiesIsReportedRenewed() {
        val activity = starter()
        val web = WebView(activity).apply { id = R.id.web_view }
        val window = FrameLayout(activity).apply { addView(web) }
        val author = AutoMaticAuthorBean("", "a1", "sid=abc", null, "一号店", "1", "https://creator.example/home")
        WebViewInitAndSetCookie.initWebView(window, listOf(author))
        assertEquals("https://creator.example/home", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, "https://creator.example/home")
        assertEquals(1, enqueuedWork(UpdateCookieStatus::class.java).size)
        // the status report as WebViewInitAndSetCookie hands it over: the page left its cookies
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, finishedWork(UpdateCookieStatus::class.java))
        val sent = server.list("fhl-app/ums/author/automaticAuthorSave").single()
        assertEquals("a1" to "1", sent["authorId"].asString to sent["authorizeStatus"].asString)
    }
}
