package com.garmedex.rank

import com.garmedex.common.global.Global
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.rank.activity.MyRankActivity
import com.garmedex.rank.adapter.ExplosiveRankAdapter
import com.garmedex.rank.rank_navigation.CrmRankFragment
import com.garmedex.stubserver.StubServer
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.annotation.Config
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The Rank tab as the main page hosts it: short-video ranks first, listing what the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class RankTabTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = startSignedIn()
    }

    @After
    fun stop() {
        Global.authorizationToken = null
        server.close()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun rankTabListsTheExplosiveRankTheBackendHolds() {
        server.put("ai-video-app/aweme/list", json("author_id" to "a1", "user_name" to "小李探店", "dealer_name" to "示例一店", "cnt" to 1, "type" to 1))
        server.put("ai-video-app/aweme/list", json("author_id" to "a2", "user_name" to "老王说车", "dealer_name" to "示例二店", "cnt" to 2, "type" to 2))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CrmRankFragment()).commitNow()
        var names = emptyList<String?>()
        val end = System.currentTimeMillis() + 10_000
        while (names.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<View>(android.R.id.content).allRecyclerViews()
                .firstOrNull { it.id == R.id.recyclerview && it.adapter is ExplosiveRankAdapter }
            names = (list?.adapter as? ExplosiveRankAdapter)?.data?.map { it.user_name }.orEmpty()
            Thread.sleep(20)
        }
        // the explosive rank (first tab): the leader in the top block, the others in the list
        assertEquals(listOf("老王说车"), names)
        val texts = activity.findViewById<View>(android.R.id.content).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("短视频", "直播", "爆品榜", "小李探店", "示例一店")))
    }

    @Test
    fun liveMyRankListsMyRow() {
        listOf("小李", "老王").forEachIndexed { i, name ->
            server.put("ai-video-app/guest-list/get/customers-top-ranking-list", json("author_id" to "a$i", "nickname" to name, "rank" to i + 1))
        }
        server.answer("ai-video-app/guest-list/get/customers-ranking-list", json("author_id" to "me", "nickname" to "我", "rank" to 7))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CrmRankFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // laid out before the tap
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        val root = activity.findViewById<View>(android.R.id.content)
        fun myRank() = root.allViews.firstOrNull { it is TextView && it.text.toString() == "我的：第7名" }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); myRank() != null } // the clock runs the pager's scroll
        myRank()!!.performClick()
        val mine = Robolectric.buildActivity(MyRankActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = mine.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { list.getChildAt(0)?.findViewById<View>(R.id.user_name) != null }
        assertEquals(listOf("我", "7"), listOf(R.id.user_name, R.id.position).map { list.getChildAt(0).findViewById<TextView>(it).text.toString() })
    }

    private fun View.allRecyclerViews(): List<RecyclerView> = when (this) {
        is ViewGroup -> (if (this is RecyclerView) listOf(this) else emptyList()) +
            (0 until childCount).flatMap { getChildAt(it).allRecyclerViews() }
        else -> emptyList()
    }
}
