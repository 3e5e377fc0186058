package com.garmedex.aivideo.crm

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.keqing.adapter.KeQingToolsAdapter
import com.garmedex.aivideo.keqing.ui.clue_reminder_setting.ClueRemindSettingActivity
import com.garmedex.aivideo.keqing.ui.message_push.KeqingMessagePushActivity
import com.garmedex.aivideo.keqing.ui.home.KeQingFragment
import com.garmedex.aivideo.keqing.ui.dialog.KeQingCurrentMediaNumberDialog
import com.garmedex.common.bean.dto.ClickGuestSentiment
import com.garmedex.aivideo.keqing.ui.home.KeQingPPLKFragment
import com.garmedex.aivideo.keqing.ui.home.KeQingPrivateChatFragment
import com.garmedex.aivideo.keqing.ui.KeQingStrategyListActivity
import com.garmedex.aivideo.keqing.ui.data_center.KeQingDataCenterActivity
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.decodeQr
import com.garmedex.college.idleUntil
import com.garmedex.college.wholeOnScreen
import com.garmedex.common.dialog.AFTCommonDialog
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonPrimitive
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.eclipse.paho.android.service.MqttService
import org.junit.runner.RunWith
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** KeQing (customer relations): the data center's PPLK figures, the PPLK page's strategy lists and the customers tab. */
@RunWith(RobolectricTestRunner::class)
class KeQingJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AuthorityManager.authority = null
        crmSignOut(server)
    }

    @Test
    fun dataCenterShowsTheReachAndLeads() {
        server.put("live-crm/mkms/marketingDataCenter/affectiveData", json("reachCount" to 12, "todayReachCount" to 2, "leaveCount" to 3, "todayLeaveCount" to 1))
        val from = starter()
        KeQingDataCenterActivity.launch(from)
        val page = openStarted(from, KeQingDataCenterActivity::class.java)
        idleUntil { page.findViewById<TextView>(R.id.tv_count1)?.text?.toString() == "12" }
        assertEquals("12" to "3", page.findViewById<TextView>(R.id.tv_count1).text.toString() to page.findViewById<TextView>(R.id.tv_count2).text.toString())
        assertEquals("今天+2", page.findViewById<TextView>(R.id.tv_count11).text.toString())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun dataCentreShowsALockOnTheSourcesThisAccountLacks() {
        AuthorityManager.authority = hashMapOf("/news/v2/pipi" to true, "/news/v2/pipi/potential" to false, "/news/v2/pipi/smartReply" to true)
        server.put("live-crm/mkms/marketingDataCenter/affectiveData", json("reachCount" to 12, "todayReachCount" to 2, "leaveCount" to 3, "todayLeaveCount" to 1))
        val from = starter()
        KeQingDataCenterActivity.launch(from)
        val page = openStarted(from, KeQingDataCenterActivity::class.java)
        idleUntil { page.findViewById<View>(R.id.iv_high_chat)?.isShown == true }
        val lock = page.findViewById<android.widget.ImageView>(R.id.iv_high_chat)
        assertTrue(lock.drawable != null && lock.isShown && lock.wholeOnScreen())
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_private_msg_chat).visibility)
        lock.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("抱歉，此账号没有该功能的权限" in (org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView as android.view.ViewGroup).let { root ->
            generateSequence(listOf<View>(root)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
                .flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList() })
    }

    @Test
    fun pplkSectionsOpenTheirStrategyLists() {
        server.put("live-crm/mkms/liveAutoReplyModel/list", json("id" to "s1", "sceneName" to "问价", "isOpened" to 1))
        val (host, laidOut) = openCustomersTab("/news/v2/pipi" to true, "/news/v2/chat" to false, "/news/v2/videoComment" to false)
        laidOut { host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is KeQingPPLKFragment && it.view != null } }
        val pplk = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<KeQingPPLKFragment>().single().requireView()
        // the marketing-tool sections (the data overview above has sections of the same ids)
        val tools = pplk.findViewById<View>(R.id.ic_marketing_tool)
        fun opened(section: Int) = tools.findViewById<View>(section).performClick().let { generateSequence { shadowOf(host).nextStartedActivity }.last() }
        assertEquals(1, opened(R.id.ll_section2).getIntExtra("type", -1)) // 私信智回
        val list = opened(R.id.ll_section1) // 高潜攀谈
        assertEquals(KeQingStrategyListActivity::class.java.name to 0, list.component?.className to list.getIntExtra("type", -1))
        val page = Robolectric.buildActivity(KeQingStrategyListActivity::class.java, list).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { rows.texts(R.id.tv_name).isNotEmpty() }
        assertTrue("问价" in rows.texts(R.id.tv_name))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pplkToolRowOpensTheClueReminderAndPushSettings() {
        // the binding QR the backend serves: a picture at a URL
        val bind = "https://wx.example/bind?u=u1"
        val bits = QRCodeWriter().encode(bind, BarcodeFormat.QR_CODE, 300, 300)
        val png = ByteArrayOutputStream().also { out ->
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until 300) for (y in 0 until 300) setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
            }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        server.answer("live-crm/clueReminderSetting/getWeChatQr", JsonPrimitive(server.putFile("qr.png", png.toByteArray())))
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4)) // (the native graphics' NIO classes looked up on the test's thread, not first on the picture loader's)
        val (host, laidOut) = openCustomersTab("/news/v2/pipi" to true, "/news/v2/chat" to false, "/news/v2/videoComment" to false)
        laidOut { host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is KeQingPPLKFragment && it.view != null } }
        val tools = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<KeQingPPLKFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview_tools)
        fun opened(name: String): Intent {
            val at = (tools.adapter as KeQingToolsAdapter).data.indexOfFirst { it.name == name }
            tools.scrollToPosition(at)
            laidOut { tools.findViewHolderForAdapterPosition(at) != null }
            tools.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            return shadowOf(host).nextStartedActivity
        }
        val clue = opened("线索提醒\n设置")
        assertEquals(ClueRemindSettingActivity::class.java.name, clue.component?.className)
        assertEquals(KeqingMessagePushActivity::class.java.name, opened("消息推送\n设置").component?.className)
        // 保存 puts the served QR, whole and at a size that scans, in the album for the follow-up person
        ShadowChoreographer.setPaused(false)
        val page = Robolectric.buildActivity(ClueRemindSettingActivity::class.java, clue).setup().get()
        val qr = page.findViewById<ImageView>(R.id.iv_wechat)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); qr.drawable is BitmapDrawable }
        assertTrue(qr.wholeOnScreen())
        // not bound to a WeChat yet: the page says so in place of the bound row
        val unbound = page.findViewById<View>(R.id.ll_no_bind)
        assertTrue(unbound.wholeOnScreen() && unbound.allTexts() == listOf("暂未绑定任何微信号") && !page.findViewById<View>(R.id.ic_bind_wechat).isShown)
        page.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { page.supportFragmentManager.fragments.any { it is AFTCommonDialog && it.view != null } }
        val said = page.supportFragmentManager.fragments.filterIsInstance<AFTCommonDialog>().single().requireView().allTexts()
        assertTrue("$said", said.any { it.startsWith("已保存到系统相册") })
        val saved = page.getExternalFilesDir("AiVideo/keqing")!!.listFiles()!!.single()
        assertEquals(bind, decodeQr(BitmapFactory.decodeFile(saved.path)))
        assertTrue(page.findViewById<View>(R.id.btn_save).isEnabled)
        // bound: the bound row with its time in place of the message
        server.answer("live-crm/clueReminderSetting/getWeChatBindInfoByUserId", json("bindTime" to "2026-12-01 10:00:00", "weChatNickName" to "小王"))
        val bound = Robolectric.buildActivity(ClueRemindSettingActivity::class.java, clue).setup().get()
        // (the page shows the row and the message until the bind info comes)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); !bound.findViewById<View>(R.id.ll_no_bind).isShown }
        assertTrue(bound.findViewById<View>(R.id.ic_bind_wechat).isShown && "绑定时间：2026-12-01 10:00" in bound.findViewById<View>(R.id.ic_bind_wechat).allTexts())
        // one row: the avatar at the start, the nickname over the time beside it, and no 更多 that nothing answers
        val row = bound.findViewById<View>(R.id.ic_bind_wechat)
        val nick = row.findViewById<TextView>(R.id.tv_title)
        val time = row.findViewById<TextView>(R.id.tv_desc)
        assertTrue(nick.text.toString() == "小王" && nick.wholeOnScreen() && time.text.toString() == "绑定时间：2026-12-01 10:00" && time.wholeOnScreen())
        fun left(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        val avatar = row.findViewById<View>(R.id.iv_icon)
        assertTrue(avatar.wholeOnScreen() && left(row.findViewById(R.id.ll_text)) >= left(avatar) + avatar.width)
        val more = row.findViewById<TextView>(R.id.tv_more)
        assertTrue(!more.isShown || more.text.isNullOrEmpty())
    }

    @Test
    fun customersTabShowsTheMediaAccountAndItsPrivateChatPage() {
        server.put("live-crm/mkms/marketingDataCenter/accountInfo", json("nickname" to "一号店抖音", "code" to "dy001", "type" to 1))
        // the customers tab with its private chat and video pages
        val (host, laidOut) = openCustomersTab("/news/v2/pipi" to false, "/news/v2/chat" to true, "/news/v2/videoComment" to true)
        val tab = host.supportFragmentManager.fragments.filterIsInstance<KeQingFragment>().single().requireView()
        laidOut { tab.findViewById<TextView>(R.id.user_company).text.toString() == "一号店抖音" }
        assertEquals("dy001", tab.findViewById<TextView>(R.id.user_id).text.toString())
        val tabs = tab.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("私信", "视频"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(0)!!.select()
        laidOut { host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is KeQingPrivateChatFragment && it.view != null } }
        val chat = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<KeQingPrivateChatFragment>().single()
        assertTrue("待回复私信" in chat.requireView().allTexts())
    }

    /** The media account prompt open as its screen is made anew (a turn of the phone): it closes, as it comes back without its account. */
    @Test
    fun theMediaAccountPromptClosesWhenItsScreenIsMadeAnew() {
        val controller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        KeQingCurrentMediaNumberDialog.newInstance().setData(ClickGuestSentiment("", "dy001", "一号店抖音", 1, true))
            .show(controller.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is KeQingCurrentMediaNumberDialog })
    }

    /** The host as the sign-in opens it, its menu map granting only the customers tab and these of its pages; waits as the host is laid out. */
    private fun openCustomersTab(vararg pages: Pair<String, Boolean>): Pair<FhlHostActivity, (() -> Boolean) -> Unit> {
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2)) // the use-time report every 2 minutes
        AuthorityManager.authority = hashMapOf("/college" to false, "/rankingList" to false, "/rankingListNew" to false, "/produce" to false,
            "/guideshootUnlockAndCut" to false, "/news" to false, "/me" to false, "/news/v2" to true, "/news/v2/live" to false, *pages)
        val app = RuntimeEnvironment.getApplication()
        // the chat MQTT service the host connects to, bound as the system binds it
        val mqtt = Robolectric.buildService(MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), mqtt.onBind(Intent()))
        // the tab's pages animate for ever (loading spinners): frames run only as the host is laid out here
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(FhlHostActivity::class.java, Intent(app, FhlHostActivity::class.java)).setup().get()
        val root = host.window.decorView
        return host to { done: () -> Boolean ->
            idleUntil {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                done()
            }
        }
    }
}
