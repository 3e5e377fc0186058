package com.garmedex.aivideo.crm

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.activity.UserRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.stubserver.StubServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The lead-retention report: the contacted fans, one fan's page with the lead's phone numbers, and the follow-up record. */
@RunWith(RobolectricTestRunner::class)
class CrmRetentionJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        com.garmedex.common.startManifestProviders() // WorkManager, as at the process start
        server.put("live-crm/revisit/customer-contact-list", json("author_id" to "a1", "fans_open_id" to "f1", "author_open_id" to "ao",
            "fans_nickname" to "张三", "is_record" to false, "leave_num" to 2))
        server.put("live-crm/douyin-live-polling/getUserLabelInfoByOpenId", json("userOpenId" to "f1", "fansId" to "fan1"))
        server.put("live-crm/customer-chat/fans-contact", json("fans_open_id" to "f1", "value" to "13800001111 13900002222"))
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun reportListsTheFansAndAFanShowsTheLeadsPhonesAndTheFollowUpIsRecorded() {
        server.put("live-crm/revisit/customer-contact-list", json("author_id" to "a1", "fans_open_id" to "f2", "author_open_id" to "ao",
            "fans_nickname" to "李四", "is_fans" to true, "is_record" to true, "leave_num" to 1))
        val from = starter()
        RouteService().toLeaveInfoDetails(from, "a1", IRouteService.LeaveInfoDetailFilterParams(null, null, "近30天", "2024-01-01", "2024-01-31"))
        val report = openStarted(from, MsgRetentionAnalysisDatabindActivity::class.java)
        val list = report.findViewById<RecyclerView>(R.id.rank_list_view)
        list.awaitRows(R.id.user_name, report.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        assertEquals(listOf("张三", "李四"), list.texts(R.id.user_name))
        assertEquals("2个用户，共2条留资", report.findViewById<TextView>(R.id.tv_total).text.toString())
        // each fan a row of its own (not the list's height), the fan marked 粉丝
        val first = list.row(0)
        assertTrue(list.childCount >= 2 && list.getChildAt(1).bottom < list.height / 2)
        assertEquals(listOf("粉丝"), list.texts(R.id.is_fans))

        first.performClick()
        idleUntil { org.robolectric.Shadows.shadowOf(report).peekNextStartedActivity() != null }
        val fan = openStarted(report, UserRetentionAnalysisDatabindActivity::class.java)
        val phones = fan.findViewById<RecyclerView>(R.id.phone_list)
        idleUntil { phones.texts(R.id.phone_tv).size == 2 }
        assertEquals("张三", fan.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(listOf("13800001111", "13900002222"), phones.texts(R.id.phone_tv))

        // leaving a fan not yet followed up asks; "已跟进" hands the record to RetentionWorker
        fan.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog()!!.window!!.decorView.clickText("已跟进"))
        assertEquals(1, enqueuedWork(UserRetentionAnalysisDatabindActivity.RetentionWorker::class.java).size)
    }

    @Test
    fun retentionWorkerRecordsTheCallWithTheFansOpenId() {
        val result = runWork(UserRetentionAnalysisDatabindActivity.RetentionWorker::class.java, "authorId" to "a1", "fansId" to "fan1", "fansOpenId" to "f1")
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, result)
        val record = server.list("live-crm/revisit/record-save").single { it.has("fans_id") }
        assertEquals("a1" to "f1", record["author_id"].asString to record["fans_id"].asString)
    }
}
