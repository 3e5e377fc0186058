package com.garmedex.aivideo.crm

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.pplk.ui.MarketDataCenterActivity
import com.garmedex.aivideo.pplk.ui.MarketDataCenterFragment
import com.garmedex.aivideo.pplk.ui.MarketingBacktrackingActivity
import com.garmedex.aivideo.pplk.ui.PPlkActivity
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** PPLK (automatic private-message marketing), as the messages tab opens it: the media account it runs on. */
@RunWith(RobolectricTestRunner::class)
class PplkJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun pplkPageShowsTheMediaAccount() {
        server.put("live-crm/mkms/marketingDataCenter/accountInfo", json("nickname" to "一号店抖音", "code" to "dy001"))
        val from = starter()
        PPlkActivity.launch(from)
        val page = openStarted(from, PPlkActivity::class.java)
        idleUntil { page.findViewById<TextView>(R.id.user_company)?.text?.toString() == "一号店抖音" }
        assertEquals("一号店抖音" to "dy001", page.findViewById<TextView>(R.id.user_company).text.toString() to page.findViewById<TextView>(R.id.user_id).text.toString())
    }

    @Test
    fun dataCenterLeadOpensItsMarketingBacktracking() {
        server.put("live-crm/mkms/marketingDataCenter/leaveInfoDetail",
            json("author_open_id" to "au1", "channel_user_open_id" to "f1", "channel_user_id" to "u1", "nickname" to "小张", "phone_num" to "13800001111"))
        server.answer("live-crm/customer-chat/fans-info", json("nickname" to "小张", "isFans" to true, "code" to "zh01"))
        val from = starter()
        MarketDataCenterActivity.launch(from, true) // as the PPLK page opens it for an account that runs PPLK
        val center = openStarted(from, MarketDataCenterActivity::class.java)
        idleUntil { center.supportFragmentManager.fragments.any { it is MarketDataCenterFragment && it.view != null } }
        val rows = center.supportFragmentManager.fragments.filterIsInstance<MarketDataCenterFragment>().first { it.view != null }
            .requireView().findViewById<RecyclerView>(R.id.rv_leave_info)
        idleUntil { rows.texts(R.id.tv_phone).isNotEmpty() }
        rows.row(0).performClick()
        val backtracking = openStarted(center, MarketingBacktrackingActivity::class.java)
        idleUntil { backtracking.findViewById<TextView>(R.id.tv_id).text.isNotEmpty() }
        assertEquals("ID：zh01", backtracking.findViewById<TextView>(R.id.tv_id).text.toString())
    }
}
