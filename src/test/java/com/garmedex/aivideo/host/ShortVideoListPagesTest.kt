package com.garmedex.aivideo.host

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.create.signIn
import com.garmedex.aivideo.create.signOut
import com.garmedex.aivideo.crm.texts
import com.garmedex.aivideo.crm.starter
import com.garmedex.aivideo.fragment.ShortVideoExplosivePageFragment
import com.garmedex.aivideo.fragment.ShortVideoSoarPageFragment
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

/** The hit-video and soaring-video lists: the first video on the podium, the rest listed, and the user's own place. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoListPagesTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = signIn()
        server.put("ai-video-app/aweme/list", json("author_name" to "甲", "user_name" to "甲", "rank_ing" to 1, "cnt" to 1, "share_url" to "https://v.example/1"))
        server.put("ai-video-app/aweme/list", json("author_name" to "乙", "user_name" to "乙", "rank_ing" to 2, "cnt" to 2, "share_url" to "https://v.example/2"))
        server.put("ai-video-app/aweme/list/user", json("rank_ing" to 3, "cnt" to 3))
    }

    @After
    fun tearDown() = signOut(server)

    /** Opens the page and waits for its first load (its refresh layout's auto refresh, else the user's pull). */
    private fun open(page: Fragment): View {
        starter().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val loaded = { view.findViewById<TextView>(R.id.gold_name).text.isNotEmpty() && view.findViewById<TextView>(R.id.my_rank).text.isNotEmpty() }
        val end = System.currentTimeMillis() + 1500
        while (!loaded() && System.currentTimeMillis() < end) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        if (!loaded()) com.garmedex.marketing.pullToRefresh(view.findViewById(R.id.refresh_layout))
        idleUntil(loaded)
        assertEquals("甲" to "我的：第3名", view.findViewById<TextView>(R.id.gold_name).text.toString() to view.findViewById<TextView>(R.id.my_rank).text.trim())
        return view
    }

    @Test
    fun hitVideosShowThePodiumTheListAndMyPlace() {
        val view = open(ShortVideoExplosivePageFragment.newInstance())
        assertEquals(listOf("乙"), view.findViewById<RecyclerView>(R.id.rank_list_view).texts(R.id.user_name))
    }

    @Test
    fun soaringVideosShowThePodiumTheListAndMyPlace() {
        val view = open(ShortVideoSoarPageFragment.newInstance())
        assertEquals(listOf("乙"), view.findViewById<RecyclerView>(R.id.rank_list_view).texts(R.id.user_name))
    }
}
