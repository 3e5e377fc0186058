package com.garmedex.aivideo.keqing

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.keqing.ui.home.BottomMenuDialog
import com.garmedex.aivideo.keqing.ui.home.FragmentHostActivity
import com.garmedex.aivideo.keqing.ui.home.MarketingToolFragment
import com.garmedex.aivideo.keqing.ui.home.PrivateChatSmartReplyFragment
import com.garmedex.common.TestCommonApp
import com.garmedex.common.bean.dto.PPLKAccountInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class KeQingHomeToolsTest {

    private fun open(fragment: Class<*>, info: PPLKAccountInfo?): Activity {
        // as KeQingPPLKFragment's marketing-tool sections open them
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentHostActivity.launch(starter, fragment.name, Bundle().apply { putParcelable("PPLKAccountInfo", info) })
        val intent = shadowOf(starter).nextStartedActivity
        return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
    }

    @Test
    fun marketingToolShowsTheAccountsHighPotentialChatOn() {
        val info = PPLKAccountInfo(PPLKAccountInfo.ActiveMarketing(null, null, true), null, null, null, null, null)
        val page = open(MarketingToolFragment::class.java, info)
        assertEquals("高潜攀谈", page.findViewById<TextView>(R.id.tv_feature_title).text.toString())
        assertEquals("已开启", page.findViewById<TextView>(R.id.tv_feature_status).text.toString())
    }

    @Test
    fun smartReplyIsOffWhenTheAccountHasNotLoaded() {
        val page = open(PrivateChatSmartReplyFragment::class.java, null)
        assertEquals("未开启", page.findViewById<TextView>(R.id.tv_feature_status).text.toString())
    }

    @Test
    fun bottomMenuEnsureRunsThePositiveListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var opened = false
        val dialog = BottomMenuDialog.newInstance().setTitle("开启").setContent("c").setCancel("我再想想").setEnsure("立即开启")
            .addNegativeListener { it.dismiss() }
            .addPositiveListener { opened = true; it.dismiss() }
            .show(activity)
        assertEquals("立即开启", dialog.findViewById<TextView>(R.id.tv_ensure).text.toString())
        dialog.findViewById<TextView>(R.id.tv_ensure).performClick()
        assertTrue(opened)
        assertFalse(dialog.isShowing)
    }
}
