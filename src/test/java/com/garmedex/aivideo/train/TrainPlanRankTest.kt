package com.garmedex.aivideo.train

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityLearnRankActivity
import com.garmedex.aivideo.activity.PlanMineActivity
import com.garmedex.aivideo.fragment.PlanMineFragment
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.stubserver.StubServer
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** My study plans (ongoing / done, delete) and the learning leaderboard. */
@RunWith(RobolectricTestRunner::class)
class TrainPlanRankTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun myPlansAreSplitByProgressAndADeletedOneLeavesTheServer() {
        server.put("fhl-app/pms/plan/myStudyPlan", obj("""{"planId":"p1","planName":"短视频入门","completionRatio":30,"isDeleted":0}"""))
        server.put("fhl-app/pms/plan/myStudyPlan", obj("""{"planId":"p2","planName":"直播进阶","completionRatio":100,"isDeleted":0}"""))
        server.put("ai-video-app/study-plan/save/mine-plan", obj("""{"id":"p1"}"""))
        val activity = Robolectric.buildActivity(PlanMineActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlanMineActivity::class.java)).setup().get()
        waitFor { activity.getTotalCount() == 2 }
        // One ongoing, one done (100%).
        val ongoing = activity.supportFragmentManager.fragments.filterIsInstance<PlanMineFragment>().first()
        assertEquals(1, ongoing.mAdapter.itemCount)
        val list = ongoing.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val plan = row(list, 0)
        assertEquals("短视频入门", plan.findViewById<TextView>(R.id.tv_name).text.toString())

        com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        plan.findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
        waitFor { ongoing.mAdapter.itemCount == 0 }
        assertTrue(server.list("ai-video-app/study-plan/save/mine-plan").isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theLeaderboardPutsTheFirstThreeOnThePodiumAndShowsMyRank() {
        listOf("甲", "乙", "丙", "丁").forEachIndexed { i, name ->
            server.put("ai-video-app/course-rank/list", obj("""{"id":"r$i","user_name":"$name","dealer_name":"一店","cnt":${i + 1},
                "etime":"2026-01-02 09:0$i"}"""))
        }
        val activity = openFrom<ActivityLearnRankActivity> { RouteService().toLearnRankPage(it) }
        waitFor { activity.findViewById<TextView>(R.id.gold_user_name)?.text?.toString() == "甲" }
        assertEquals("甲", activity.findViewById<TextView>(R.id.gold_user_name).text.toString())
        assertEquals("乙", activity.findViewById<TextView>(R.id.silver_user_name).text.toString())
        // My own row (the stand-in answers the last entry): 4th, studied at 09:03.
        waitFor { activity.findViewById<TextView>(R.id.my_position)?.text?.toString() == "4" }
        assertEquals("4", activity.findViewById<TextView>(R.id.my_position).text.toString())
        // the 4th is listed under the podium, and it and 去学习今日课程 stay above my rank's bar
        val list = activity.findViewById<RecyclerView>(R.id.fans_interactive_day_recycler_view)
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        val fourth = row(list, 0)
        assertEquals("丁", fourth.findViewById<TextView>(R.id.user_name).text.toString())
        val bar = IntArray(2).also { activity.findViewById<View>(R.id.my_learn_rank_layout).getLocationInWindow(it) }[1]
        listOf(fourth, activity.findViewById(R.id.view_today_course)).forEach {
            val shown = Rect().also { r -> it.getGlobalVisibleRect(r) }
            assertTrue("$shown", shown.height() > 0 && shown.bottom <= bar)
        }
    }

    /** Rows whose study time is a date alone (no time of day) are still listed, on the podium and below it, with that date. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theLeaderboardListsRowsWhoseTimeIsADateAlone() {
        listOf("甲", "乙", "丙", "丁").forEachIndexed { i, name ->
            server.put("ai-video-app/course-rank/list", obj("""{"id":"r$i","user_name":"$name","dealer_name":"一店","cnt":${i + 1},"etime":"2026-01-0${i + 2}"}"""))
        }
        val activity = openFrom<ActivityLearnRankActivity> { RouteService().toLearnRankPage(it) }
        waitFor { activity.findViewById<TextView>(R.id.gold_user_name)?.text?.toString() == "甲" }
        assertEquals("2026-01-02", activity.findViewById<TextView>(R.id.gold_date_day).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.fans_interactive_day_recycler_view)
        waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        val fourth = row(list, 0)
        assertEquals("丁" to "2026-01-05", fourth.findViewById<TextView>(R.id.user_name).text.toString() to fourth.findViewById<TextView>(R.id.date_day).text.toString())
        assertEquals("", fourth.findViewById<TextView>(R.id.date_time).text.toString())
    }
}
