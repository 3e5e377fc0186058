package com.garmedex.aivideo.crm

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.ppht.ui.PPHTBalanceDetailsActivity
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementDetailActivity
import com.garmedex.aivideo.ppht.ui.PPHTDeliveryAgreementListActivity
import com.garmedex.aivideo.ppht.ui.PPHTLeadDetailsActivity
import com.garmedex.college.json
import com.garmedex.common.bean.dto.PPHTHome
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** PPHT (ad placement) pages as the PPHT home opens them: the leads and the delivery agreements. */
@RunWith(RobolectricTestRunner::class)
class PphtJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun leadDetailsListTheLeads() {
        server.put("fhl-app/adms/ppht/adClueList", json("clueId" to "k1", "nickName" to "赵先生", "mobilePhone" to "13700000000", "city" to "宁波"))
        val from = starter()
        PPHTLeadDetailsActivity.launch(from)
        val page = openStarted(from, PPHTLeadDetailsActivity::class.java)
        val rows = page.findViewById<RecyclerView>(R.id.rv_list).awaitRows(R.id.tv_phone, page.findViewById(R.id.refresh_layout))
        assertTrue("13700000000" in rows)
    }

    @Test
    fun deliveryAgreementsListTheAgreementsAndOpenOne() {
        server.put("fhl-app/adms/ppht/adAgreementList", json("agreementId" to "g1", "startDeliveryCycle" to "2024.05", "endDeliveryCycle" to "2024.06", "expense" to "3000"))
        val from = starter()
        PPHTDeliveryAgreementListActivity.launch(from)
        val page = openStarted(from, PPHTDeliveryAgreementListActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue("投放费用：3000元" in list.awaitRows(R.id.tv_delivery_fee, page.findViewById(R.id.refresh_layout)))
        list.row(0)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_delivery_fee)?.text?.toString() == "投放费用：3000元" }
        row.performClick()
        assertEquals(PPHTDeliveryAgreementDetailActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun balanceDetailsShowTheBalanceAndListTheSpending() {
        server.put("fhl-app/adms/ppht/adBalanceList", json("id" to "b1", "expenditure" to "120", "expenditureDay" to "2024-05-01", "origin" to 1))
        val from = starter()
        PPHTBalanceDetailsActivity.launch(from, PPHTHome.BalanceVO("500.0", "300.0", "200.0")) // as the PPHT home's balance opens it
        val page = openStarted(from, PPHTBalanceDetailsActivity::class.java)
        assertEquals("500.0", page.findViewById<TextView>(R.id.tv_account_balance).text.toString())
        val rows = page.findViewById<RecyclerView>(R.id.rv_list).awaitRows(R.id.tv_balance, page.findViewById(R.id.refresh_layout))
        assertTrue("-120" in rows)
    }
}
