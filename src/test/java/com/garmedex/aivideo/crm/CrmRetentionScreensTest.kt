package com.garmedex.aivideo.crm

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.activity.MsgRetentionAnalysisShowConditionDatabindActivity
import com.garmedex.aivideo.activity.UserRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonArray
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The retention report's fan page tabs (DM history, live portrait) and the report's condition screen. */
@RunWith(RobolectricTestRunner::class)
class CrmRetentionScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun aFanWithALiveIdShowsTheDmHistoryAndTheLivePortrait() {
        server.put("live-crm/revisit/customer-contact-list", json("author_id" to "a1", "fans_open_id" to "f1", "author_open_id" to "ao",
            "fans_nickname" to "张三", "is_record" to true, "leave_num" to 1))
        server.put("live-crm/douyin-live-polling/getUserLabelInfoByOpenId", json("userOpenId" to "f1", "fans_id" to "fan1", "author_id" to "-"))
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "ao", "fans_open_id" to "f1", "content" to "周末能试驾吗", "is_author_send" to 0))
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("author_id" to "a1", "fans_id" to "fan1", "comment_validate" to "1", "content" to "星越L落地价"))
        server.answer("live-crm/douyin-live-polling/get-fans-info", json("last_enter_date" to 3, "gitf_count" to "2"))
        server.answer("live-crm/douyin-live-polling/get-series-and-area", json().apply { add("series", JsonArray().apply { add(json("name" to "星越L", "count" to 4)) }) })
        val from = starter()
        RouteService().toLeaveInfoDetails(from, "a1", IRouteService.LeaveInfoDetailFilterParams(null, null, "近30天", "2024-01-01", "2024-01-31"))
        val report = openStarted(from, MsgRetentionAnalysisDatabindActivity::class.java)
        val list = report.findViewById<RecyclerView>(R.id.rank_list_view)
        list.awaitRows(R.id.user_name, report.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        list.row(0).performClick()
        idleUntil { shadowOf(report).peekNextStartedActivity() != null }
        val fan = openStarted(report, UserRetentionAnalysisDatabindActivity::class.java)

        val messages = fan.findViewById<RecyclerView>(R.id.private_msg_list)
        idleUntil { messages.texts(R.id.mas_content).isNotEmpty() }
        assertEquals(listOf("周末能试驾吗"), messages.texts(R.id.mas_content))
        val pager = fan.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf("私信互动", "直播画像"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        pager.currentItem = 1
        idleUntil { fan.findViewById<TextView>(R.id.gift_tv)?.text?.isNotEmpty() == true && fan.findViewById<TextView>(R.id.tv_list) != null }
        assertEquals("3天前来过" to "送礼2次", fan.findViewById<TextView>(R.id.day_tv).text.toString() to fan.findViewById<TextView>(R.id.gift_tv).text.toString())
        idleUntil { fan.findViewById<RecyclerView>(R.id.car_list).texts(R.id.tv_title).isNotEmpty() }
        assertEquals(listOf("星越L"), fan.findViewById<RecyclerView>(R.id.car_list).texts(R.id.tv_title))
        idleUntil { fan.findViewById<TextView>(R.id.tv_list).text.toString() == "星越L落地价" }
        assertEquals("星越L落地价", fan.findViewById<TextView>(R.id.tv_list).text.toString())
    }

    @Test
    fun theConditionScreenHandsBackThePeriodChosenAndOpensTheProvincePanel() {
        val days = 24 * 60 * 60 * 1000L
        val screen = Robolectric.buildActivity(MsgRetentionAnalysisShowConditionDatabindActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MsgRetentionAnalysisShowConditionDatabindActivity::class.java).putExtra("selectTime", 30 * days)).setup().get()
        val date = screen.findViewById<TextView>(R.id.date_choice)
        assertEquals("近30天", date.text.toString())

        screen.findViewById<View>(R.id.province_analysis_choice).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("省份", screen.findViewById<TextView>(R.id.title_tv).text.toString())
        assertTrue(screen.findViewById<RecyclerView>(R.id.province_list).adapter!!.itemCount > 0)
        screen.onBackPressed() // back closes the panel first
        assertEquals("最近筛选条件", screen.findViewById<TextView>(R.id.title_tv).text.toString())

        // the period wheel opens on its first entry
        date.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.sure).performClick()
        assertEquals("近7天", date.text.toString())
        screen.findViewById<View>(R.id.analysis_btn).performClick()
        assertEquals(7 * days, shadowOf(screen).resultIntent.getLongExtra("selectTime", 0))
        assertTrue(screen.isFinishing)
    }
}
