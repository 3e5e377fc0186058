package com.garmedex.aivideo.crm

import android.widget.TextView
import com.garmedex.aivideo.R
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

/** PPLK (automatic private-message marketing), as the messages tab opens it: the media account it runs on. */
@RunWith(RobolectricTestRunner::class)
class PplkJobsTest {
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
}
