package com.garmedex.aivideo.crm

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.keqing.ui.KeQingStrategyListActivity
import com.garmedex.aivideo.keqing.ui.data_center.KeQingDataCenterActivity
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KeQing (customer relations): the data center's PPLK figures and the auto-reply strategy list. */
@RunWith(RobolectricTestRunner::class)
class KeQingJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
    }

    @After
    fun tearDown() = crmSignOut(server)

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
    fun strategyListShowsTheHighPotentialChatStrategies() {
        server.put("live-crm/mkms/liveAutoReplyModel/list", json("id" to "s1", "sceneName" to "问价", "isOpened" to 1))
        val from = starter()
        KeQingStrategyListActivity.launch(from, 0) // as StrategyListFirstClick opens it
        val page = openStarted(from, KeQingStrategyListActivity::class.java)
        val rows = page.findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { rows.texts(R.id.tv_name).isNotEmpty() }
        assertTrue("问价" in rows.texts(R.id.tv_name))
    }
}
