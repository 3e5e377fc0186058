package com.galrarel.meishe.myvideo.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.bean.MediaSection
import com.galrarel.meishe.myvideo.fragment.adapter.MaterialSelectAdapter
import com.sdk.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import android.widget.TextView
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class WebPlayVideoActivityTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    private fun open(uri: String?) = Robolectric.buildActivity(
        WebPlayVideoActivity::class.java,
        Intent(app, WebPlayVideoActivity::class.java).apply {
            // as the short-video rank pages start it
            putExtra("uri", uri)
            putExtra("user_name", "Li Lei")
            putExtra("dealerName", "North Motors")
        }).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun playsTheSharePageUnderTheAuthorAndDealer() {
        val activity = open("https://video.example/share/42")
        assertEquals("Li Lei", activity.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("North Motors", activity.findViewById<TextView>(R.id.dealer_name).text.toString())
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://video.example/share/42", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_view).visibility)
    }

    @Test
    fun withoutAPageTheErrorViewShowsAndBackCloses() {
        val activity = open(null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_view).visibility)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickerSelectsOneMediaAtATime() {
        // the picker starts with its first item selected
        val first = MediaData().apply { path = "/a.mp4"; type = 1; isState = true }
        val second = MediaData().apply { path = "/b.jpg"; type = 2 }
        val adapter = MaterialSelectAdapter(100)
        adapter.setNewData(mutableListOf(MediaSection(first), MediaSection(second)))
        adapter.select(1, second)
        assertTrue(second.isState)
        assertFalse(first.isState)
        adapter.select(1, second)
        assertFalse(second.isState)
    }
}
