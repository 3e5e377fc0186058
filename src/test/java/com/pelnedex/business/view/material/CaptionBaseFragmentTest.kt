package com.pelnedex.business.view.material

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sdk.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.garmedex.college.wholeOnScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class CaptionBaseFragmentTest {
    @get:Rule val ending = EndsWhatItOpened()
    @Test
    fun opensWithOneTabPerCaptionStylePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CaptionBaseFragment()
        fragment.setSimpleFunction(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("文字", "描边", "背景", "间距", "位置", "样式"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun thePositionPageOffersSixPlacementsAndATapSetsOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var placed = -1
        // as CaptionBaseFragment builds its position page, with the editor's caption listener
        val page = CaptionPositionFragment(false, object : CaptionPositionFragment.ICaptionPositionListener {
            override fun setCaptionLocal(position: Int) { placed = position }
            override fun getCaptionLocal() = placed
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 200)
        assertEquals(6, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(3, placed) // top
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theBackgroundPageShowsItsClearButtonAndATapRemovesTheBackground() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var cleared = false
        // as the deep editor's caption style opens its 背景 page
        val page = CaptionBackgroundFragment(false, object : CaptionBackgroundFragment.ICaptionBackgroundListener {
            override fun setCaptionBackgroundOpacity(opacity: Int) {}
            override fun getCaptionBackgroundCorner() = 0f
            override fun setCaptionBackgroundColor(colorInfo: String?, opacity: Int) {}
            override fun getCaptionBackgroundOpacity() = 1f
            override fun getCaptionBackgroundColor(): String? = null
            override fun setCaptionBackgroundCorner(corner: Int) {}
            override fun onStopTrackingTouch() {}
            override fun clearCaptionBackground() { cleared = true }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val clear = page.requireView().findViewById<android.widget.ImageView>(R.id.iv_clear)
        assertTrue(clear.drawable != null && clear.height > 0 && clear.wholeOnScreen())
        clear.performClick()
        assertTrue(cleared)
    }

    /** The 描边 page as CaptionBaseFragment builds it, the deep editor's ([cover] false) or the cover editor's. */
    private fun outlinePage(cover: Boolean, edits: MutableList<String> = mutableListOf(), cleared: () -> Unit): CaptionOutlineFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CaptionOutlineFragment(cover, object : CaptionOutlineFragment.ICaptionOutlineListener {
            override fun setCaptionOutLineColor(commonInfo: String?) {}
            override fun getCaptionOutlineColor(): String? = null
            override fun setCaptionOutLineWidth(width: Int) {}
            override fun getCaptionOutLineWidth() = 1f
            override fun setCaptionOutLineOpacity(process: Int) { edits.add("opacity $process") }
            override fun getCaptionOutLineOpacity() = 1f
            override fun onStopTrackingTouch() { edits.add("commit") }
            override fun clearCaptionOutLine() = cleared()
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return page
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun bothOutlinePagesShowTheirClearButtonAndATapRemovesTheOutline() {
        listOf(false, true).forEach { cover ->
            var cleared = false
            val clear = outlinePage(cover) { cleared = true }.requireView().findViewById<android.widget.ImageView>(R.id.iv_clear_color)
            assertTrue("cover editor's: $cover", clear.drawable != null && clear.height > 0 && clear.wholeOnScreen())
            clear.performClick()
            assertTrue(cleared)
        }
    }

    @Test
    fun aDragOnTheOutlineOpacityIsCommittedWhenTheFingerLifts() {
        val edits = mutableListOf<String>()
        val bar = outlinePage(false, edits) {}.requireView().findViewById<android.view.ViewGroup>(R.id.outline_sb_opacity).getChildAt(0) as android.widget.SeekBar
        val drag = org.robolectric.Shadows.shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        drag.onProgressChanged(bar, 40, true)
        drag.onStopTrackingTouch(bar)
        assertEquals(listOf("opacity 40", "commit"), edits)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theCoverEditorsBackgroundPageShowsOnlyTheSlidersItsCodeMoves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CaptionBackgroundFragment(true, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        fun sliders(v: android.view.View): List<android.view.View> = when (v) {
            is com.pelnedex.business.view.SeekBarTextView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { sliders(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(listOf(R.id.background_sb_opacity, R.id.background_sb_corner), sliders(page.requireView()).map { it.id })
    }

    /** Adds [page] to a screen, lets it lay out, rotates the screen and returns the page the fragment managers built again. */
    private fun recreated(page: androidx.fragment.app.Fragment): androidx.fragment.app.Fragment? {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // the app's activity tracking reads the device's ANDROID_ID on pause, which Robolectric's device lacks
        android.provider.Settings.Secure.putString(screen.get().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // a rotation: the fragment managers build the fragments again through their no-argument constructors
        screen.recreate()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen.get().supportFragmentManager.findFragmentById(android.R.id.content)
    }

    @Test
    fun theStylePagesAreBackAfterTheScreenIsRecreated() {
        val back = recreated(CaptionBaseFragment()) as CaptionBaseFragment
        assertEquals(listOf(CaptionTextFragment::class.java, CaptionOutlineFragment::class.java, CaptionBackgroundFragment::class.java,
            CaptionLetterSpacingFragment::class.java, CaptionPositionFragment::class.java),
            back.childFragmentManager.fragments.map { it.javaClass }.filter { it != CaptionStyleFragment::class.java }.distinct())
    }

    @Test
    fun aTextEffectPageIsBackAfterTheScreenIsRecreated() {
        assertEquals(MaterialFragment::class.java, recreated(MaterialFragment(emptyList()))?.javaClass)
    }
}
