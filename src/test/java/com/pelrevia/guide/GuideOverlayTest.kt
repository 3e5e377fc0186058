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
import android.widget.LinearLayout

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

    /** Two tappable pages on one view, shown. */
    private fun twoPages(activity: AppCompatActivity, target: TextView, label: String) = Controller.Builder(activity).setLabel(label)
        .addGuidePage(GuidePage().apply { cancelable = true; addHighlight(target) })
        .addGuidePage(GuidePage().apply { cancelable = true; addHighlight(target) }).show()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) }

    @Test
    fun aTwoPageGuideTappedThroughLeavesNoLayerOverTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = TextView(activity).apply { text = "Stickers" }
        activity.setContentView(target)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val controller = twoPages(activity, target, "tapped_through_guide")
        content.getChildAt(content.childCount - 1).performClick()
        content.getChildAt(content.childCount - 1).performClick()
        assertEquals(listOf<Any>(target), (0 until content.childCount).map { content.getChildAt(it) })
        assertEquals(false, controller.isShowing)
    }

    @Test
    fun steppingBackFromTheSecondPageShowsTheFirstAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val target = TextView(activity).apply { text = "Stickers" }
        activity.setContentView(target)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val controller = twoPages(activity, target, "stepped_back_guide")
        content.getChildAt(content.childCount - 1).performClick()
        controller.showPrePage()
        assertTrue(content.getChildAt(content.childCount - 1) is GuideLayout)
        assertEquals(0, controller.current)
    }

    @Test
    fun aGuideOnTheFirstOfARowsViewsLeavesItFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = LinearLayout(activity)
        val first = TextView(activity).apply { text = "Stickers" }
        val second = TextView(activity).apply { text = "Music" }
        row.addView(first)
        row.addView(second)
        activity.setContentView(row)
        Controller.Builder(activity).setLabel("first_guide").setAnchor(first).addGuidePage(
            GuidePage().apply { cancelable = true; addHighlight(first) }).show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(second, row.getChildAt(1))
        assertEquals(first, (row.getChildAt(0) as ViewGroup).getChildAt(0))
    }
}
