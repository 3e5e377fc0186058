package com.pelrevia.guide

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.core.GuideLayout
import com.pelrevia.guide.model.GuidePage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class GuideOverlayTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Test
    fun guideShowsOverTheScreenAndGoesOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = TextView(activity).apply { text = "Stickers" }
        activity.setContentView(target)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val controller = Controller.Builder(activity).setLabel("sticker_guide").addGuidePage(
            GuidePage().apply { cancelable = true; addHighlight(target) }).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val layer = content.getChildAt(content.childCount - 1)
        assertTrue(layer is GuideLayout)
        layer.performClick()
        assertEquals(-1, content.indexOfChild(layer))
        assertEquals(false, controller.isShowing)
    }
}
