package com.pelnedex.business.view.material

import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.sdk.business.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptionBaseFragmentTest {
    @Test
    fun opensWithOneTabPerCaptionStylePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CaptionBaseFragment()
        fragment.setSimpleFunction(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("文字", "描边", "背景", "间距", "位置", "样式"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
