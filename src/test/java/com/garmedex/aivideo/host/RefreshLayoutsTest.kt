package com.garmedex.aivideo.host

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.crm.allTexts
import com.garmedex.aivideo.crm.crmSignIn
import com.garmedex.aivideo.crm.crmSignOut
import com.garmedex.aivideo.crm.openStarted
import com.garmedex.aivideo.crm.starter
import com.garmedex.aivideo.keqing.ui.clue_reminder_setting.ClueRemindSettingActivity
import com.garmedex.aivideo.keqing.ui.message_push.KeqingMessagePushActivity
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.wholeOnScreen
import com.garmedex.stubserver.StubServer
import com.garmedex.user.net.UserService
import com.garmedex.user.viewmodel.LoginRepository
import com.garmedex.user.viewmodel.LoginViewModel
import com.google.gson.JsonArray
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Screens that pull to refresh: the refresh layout wraps the screen's content (the rows it binds included), and nothing reads "content view is empty". */
@RunWith(RobolectricTestRunner::class)
class RefreshLayoutsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = crmSignIn()
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2))
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        AuthorityManager.authority = null
        AuthorityManager.getAuthorityManagerMMKV()?.removeValueForKey(AuthorityManager.AUTHORITY_CACHE_KEY)
        crmSignOut(server)
    }

    @Test
    fun eachTabsRefreshLayoutHoldsItsContent() {
        ShadowChoreographer.setPaused(true) // the data tab's H5 spinner never stops
        server.addAccount("13900000000", "pw").add("authorityAll", JsonArray().apply {
            listOf("/news/v2", "/me", "/rankingListNew").forEach { add(json("path" to it, "select" to true)) }
        })
        val login = LoginViewModel(LoginRepository(UserService.create()), app)
        login.loginByPassword("13900000000", "pw")
        idleUntil { login.loginData.value != null }
        val host = Robolectric.buildActivity(FhlHostActivity::class.java, Intent(app, FhlHostActivity::class.java)).setup().get()
        val empty = app.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)
        // tab -> the view its screen's refresh layout wraps (KeQingFragment's pager, MineFragmentNew's scroll view, DataVersionFragment's page)
        listOf(R.id.ll_keqing to R.id.view_pager, R.id.ll_mine to R.id.content, R.id.ll_data to R.id.fragment).forEach { (tab, content) ->
            host.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val screen = host.supportFragmentManager.fragments.single { it.isVisible }.requireView()
            assertTrue(screen.findViewById<View>(content).parent is SmartRefreshLayout)
            assertFalse(host.window.decorView.allTexts().contains(empty))
        }
    }

    @Test
    fun theKeQingToolScreensBindTheirRowsInsideTheRefreshLayout() {
        val from = starter()
        ClueRemindSettingActivity.launch(from) // as KeQingToolsAdapter opens it
        val clue = openStarted(from, ClueRemindSettingActivity::class.java)
        val bound = clue.findViewById<SmartRefreshLayout>(R.id.refresh_layout).findViewById<View>(R.id.ic_bind_wechat)
        idleUntil { bound.findViewById<TextView>(R.id.tv_desc).text.isNotEmpty() }
        assertEquals("暂未绑定任何微信号", bound.findViewById<TextView>(R.id.tv_desc).text.toString()) // no WeChat bound yet
        KeqingMessagePushActivity.launch(from)
        val push = openStarted(from, KeqingMessagePushActivity::class.java)
        assertTrue(push.findViewById<SmartRefreshLayout>(R.id.refresh_layout).findViewById<View>(R.id.ic_value_comment) != null)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun aPushSettingIsSetOnceNotificationsAreOn() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val from = starter()
        KeqingMessagePushActivity.launch(from) // as KeQingToolsAdapter opens it
        val push = Robolectric.buildActivity(KeqingMessagePushActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val page = push.get()
        assertEquals("消息通知已关闭", page.findViewById<TextView>(R.id.tv_status).text.toString())
        // 去设置 opens the system's notification settings; turned on there, the page takes the mask off on return
        page.findViewById<View>(R.id.tv_setting).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).nextStartedActivity.action)
        notifications.setNotificationsEnabled(true)
        push.pause().stop().restart().start().resume()
        assertEquals(View.GONE, page.findViewById<View>(R.id.view_mask).visibility)
        // the new-message setting: its frequency, then whom it reminds of, each on the 760dp screen
        val selector = page.findViewById<View>(R.id.selector_new_private_letter)
        assertTrue("新私信提醒" in selector.allTexts())
        selector.findViewById<View>(R.id.tv_selected).performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.item_list)
        assertEquals(listOf("每5分钟", "每30分钟", "每1小时", "每2小时"), menu.allTexts()) // the other frequencies
        menu.getChildAt(1).performClick()
        assertEquals("每30分钟", page.selectNewPrivateLetterWarn)
        assertEquals("每30分钟", selector.findViewById<TextView>(R.id.tv_selected).text.toString())
        // 私信留资提醒 offers all five frequencies, each reading whole, on one line
        val leaveInfo = page.findViewById<View>(R.id.selector_private_letter_leave_info)
        leaveInfo.findViewById<View>(R.id.tv_selected).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choices = shadowOf(app).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.item_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
        assertEquals(listOf("立即提醒", "每5分钟", "每30分钟", "每1小时", "每2小时"), choices.map { it.text.toString() })
        val cut = choices.filterNot { it.wholeOnScreen() && it.lineCount == 1 && it.paint.measureText(it.text.toString()) <= it.width - it.totalPaddingLeft - it.totalPaddingRight }
        assertEquals(emptyList<String>(), cut.map { it.text.toString() })
        choices.last().performClick()
        assertEquals("每2小时", leaveInfo.findViewById<TextView>(R.id.tv_selected).text.toString())
        val options = page.findViewById<View>(R.id.ic_value_comment)
        val city = options.findViewById<ImageView>(R.id.iv_target_city)
        val shown = Rect().also { city.getGlobalVisibleRect(it) }
        assertTrue("$shown", shown.height() > 0 && shown.bottom <= 760 * 2)
        city.performClick()
        val picked = ContextCompat.getDrawable(page, R.mipmap.ic_selected_20_20)!!.constantState
        assertEquals(listOf(false, true, false), listOf(R.id.iv_all, R.id.iv_target_city, R.id.iv_no_warn).map { options.findViewById<ImageView>(it).drawable.constantState == picked })
    }

    /** A pull on the push settings page ends: the spinner stops once the page is shown again. */
    @Test
    fun aPullOnThePushSettingsEnds() {
        val from = starter()
        KeqingMessagePushActivity.launch(from)
        val refresh = openStarted(from, KeqingMessagePushActivity::class.java).findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
    }
}
