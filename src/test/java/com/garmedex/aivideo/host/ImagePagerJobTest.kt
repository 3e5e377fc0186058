package com.garmedex.aivideo.host

import android.content.Intent
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.view.imagepicker.ui.ImageDisplayActivity
import com.garmedex.common.TestCommonApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The full-screen image pager (its layout is plain, without data binding). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class ImagePagerJobTest {
    @get:Rule val ending = EndsWhatItOpened()

    /** The image pager opens at the tapped image and counts from one. */
    @Test
    fun imagePagerShowsTheTappedImage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDisplayActivity::class.java)
            .putStringArrayListExtra("urls", arrayListOf("file:///a.png", "file:///b.png", "file:///c.png"))
            .putExtra("position", 1)
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        assertEquals("2/3", activity.findViewById<TextView>(R.id.tv_page).text.toString())
    }

    /** An index past the list closes the pager at once. */
    @Test
    fun imagePagerClosesOnAnIndexPastTheList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDisplayActivity::class.java)
            .putStringArrayListExtra("urls", arrayListOf("file:///a.png"))
            .putExtra("position", 1)
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
