package com.garmedex.marketing

import android.view.View
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.history_comment.HistoryCommentActivity
import com.garmedex.marketing.private_msg.PrivateMsgActivity
import com.garmedex.marketing.private_reply.PrivateReplyActivity
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class MarketingScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun rule(id: String?, keyword: String?) =
        RuleBean(id, "a1", "ao1", "c1", "Coupon", "1", keyword, "Spring sale", "patch", "1")

    @Before
    fun device() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun ruleListShowsTheRulesTheHomePassesAndTheirSwitch() {
        val json = Gson().toJson(RuleDataBean("1", "s1", listOf(rule("r1", "car"), rule("r2", "suv"))))
        val intent = android.content.Intent(app, RuleListActivity::class.java).putExtra("jsonData", json)
        val activity = Robolectric.buildActivity(RuleListActivity::class.java, intent).setup().get()
        val binding = activity.mBinding
        pullToRefresh(binding.refreshLayout)
        idleMain { binding.tvCount.text.isNotEmpty() }
        assertEquals("2", binding.tvCount.text.toString())
        assertTrue(binding.switchOn.isChecked)
        assertEquals(View.VISIBLE, binding.btnConfirm.visibility)
    }

    @Test
    fun ruleEditorRefusesAnEmptyKeywordInKeywordMode() {
        val activity = Robolectric.buildActivity(EditorWidgetActivity::class.java,
            android.content.Intent(app, EditorWidgetActivity::class.java).putExtra("data", rule("r1", "car"))).setup().get()
        val binding = activity.mBinding
        binding.etWidgetKeyWords.setText("")
        idleMain()
        assertFalse(binding.btnConfirm.isEnabled)
        binding.etWidgetKeyWords.setText("suv")
        idleMain()
        assertTrue(binding.btnConfirm.isEnabled)
        assertEquals("Coupon", binding.tvWidgetName.text.toString())
    }

    @Test
    fun replyToAPrivateMessageOpensTheChatWithThatFan() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val msg = Gson().fromJson("{\"author_open_id\":\"ao1\",\"open_id\":\"fan9\",\"id\":\"7\",\"is_fans\":true}",
            MarketingPrivateMsgBean::class.java)
        PrivateReplyActivity.launch(home, msg, "avatar", "name")
        val started = shadowOf(home).nextStartedActivity
        val reply = Robolectric.buildActivity(PrivateReplyActivity::class.java, started).setup().get()
        assertEquals("营销", shadowOf(reply).nextStartedActivity.getStringExtra("FROM"))
        assertTrue(reply.isFinishing)
    }

    @Test
    fun homesMoreButtonsOpenTheAppsMessageAndCommentPages() {
        val msg = Robolectric.buildActivity(PrivateMsgActivity::class.java).setup().get()
        assertEquals("com.garmedex.aivideo.activity.CrmDialogueManagerActivity", shadowOf(msg).nextStartedActivity.component?.className)
        val comments = Robolectric.buildActivity(HistoryCommentActivity::class.java).setup().get()
        assertEquals("com.garmedex.aivideo.activity.CrmCommunityActivity", shadowOf(comments).nextStartedActivity.component?.className)
    }
}
