package com.garmedex.aivideo.train

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityLearnRankActivity
import com.garmedex.aivideo.activity.LiveMyRankActivity
import com.garmedex.aivideo.activity.ShortVideoMyRankActivity
import com.garmedex.aivideo.activity.SingleTopRankActivity
import com.garmedex.aivideo.adapter.ShortVideoMyRankListBaseAdapter
import com.garmedex.aivideo.bean.ShortVideoMyRankBean
import com.garmedex.aivideo.fragment.LiveRankFragment
import com.garmedex.aivideo.fragment.OperationRankFragment
import com.garmedex.aivideo.fragment.ShortVideoRankFragment
import com.garmedex.rank.rank_fragment.short_video_rank.deligent.all.DiligentRankFragment
import com.garmedex.college.json
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.stubserver.StubServer
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import com.garmedex.rank.adapter.LiveRankAdapter
import com.garmedex.rank.adapter.LiveSingleTopRankAdapter
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.bean.LiveSingleTopRankBean

/** The live, operation and short-video rank screens: the ranked rows, the user's own rank, the screens they lead to. */
@RunWith(RobolectricTestRunner::class)
class RankScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** The names of the ranked rows once [count] are loaded (the empty view counts as an item before). */
    private fun names(list: RecyclerView, count: Int): List<String> {
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= count }
        settle()
        return (0 until (list.adapter as BaseQuickAdapter<*, *>).data.size).map { row(list, it).findViewById<TextView>(R.id.user_name).text.toString() }
    }

    /** Four rows, then a refresh that puts a new one on top: the rank row 3 shows (rows 0-2 show medals, not numbers). */
    private fun <T> fourthRankAfterANewTopRow(adapter: com.chad.library.adapter.base.BaseQuickAdapter<T, *>, bean: (Int) -> T): String {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        adapter.setList((1..4).map(bean))
        list.adapter = adapter
        relayout(list)
        val first = adapter.data.first()
        adapter.setDiffNewData((0..3).map(bean).toMutableList())
        waitFor { adapter.data.first() !== first }
        relayout(list)
        return row(list, 3).findViewById<TextView>(R.id.position).text.toString()
    }

    @Test
    fun aNewTopLiveRowRenumbersTheRowsBelowIt() {
        assertEquals("4", fourthRankAfterANewTopRow(LiveRankAdapter()) { LiveRankBean("a$it", null, null, null, 1, "主播$it", null, null, 1, null, 1) })
    }

    @Test
    fun aNewTopSingleLiveRowRenumbersTheRowsBelowIt() {
        assertEquals("4", fourthRankAfterANewTopRow(LiveSingleTopRankAdapter()) { LiveSingleTopRankBean("a$it", "店$it", "主播$it", "r$it", null, "直播$it", false, null, 1, null, null) })
    }

    @Test
    fun theAudienceRankShowsTheTopLiveTheRowsAndMyRankWhichOpensMyList() {
        server.answer("ai-video-app/guest-list/get/customers-ranking-list", obj("""{"nickname":"小李直播","title":"新车到店","total_audience":1234,"dealer":{"dealer_name":"一店"}}"""))
        listOf("小李", "老王").forEachIndexed { i, name ->
            server.put("ai-video-app/guest-list/get/customers-top-ranking-list", obj("""{"author_id":"a$i","nickname":"$name","rank":${i + 1},"total_audience":${900 - i},"dealer":{"dealer_name":"店$i"}}"""))
        }
        server.put("ai-video-app/guest-list/get/my-guest-rank", obj("""{"author_id":"me","nickname":"我","rank":5,"total_audience":500,"dealer":{"dealer_name":"我的店"}}"""))
        val tab = host(LiveRankFragment.newInstance())
        waitFor { tab.findViewById<TextView>(R.id.my_rank)?.text?.toString() == "我的：第5名" && tab.findViewById<TextView>(R.id.gold_user_name).text.isNotEmpty() }
        assertEquals("小李直播", tab.findViewById<TextView>(R.id.gold_user_name).text.toString())
        assertEquals(listOf("小李", "老王"), names(tab.findViewById(R.id.rank_list_view), 2))

        tab.findViewById<View>(R.id.my_rank).performClick()
        val mine = open<LiveMyRankActivity>(shadowOf(tab).nextStartedActivity)
        val myList = mine.findViewById<RecyclerView>(R.id.rank_list_view)
        assertEquals(listOf("我"), names(myList, 1))
        assertEquals("5", row(myList, 0).findViewById<TextView>(R.id.position).text.toString())
    }

    @Test
    fun theSingleLiveTopRankListsTheSessionsOfTheChosenKind() {
        server.put("ai-video-app/guest-list/get/customers-single-ranking-list", obj("""{"author_id":"a1","nickname":"小李","title":"周末直播","time":"2026-01-03","total_audience":800}"""))
        server.put("ai-video-app/guest-list/get/customers-effective-single-ranking-list", obj("""{"author_id":"a2","nickname":"老王","title":"试驾专场"}"""))
        val tab = host(LiveRankFragment.newInstance())
        waitFor { tab.findViewById<View>(R.id.single_top_rank) != null }
        tab.findViewById<View>(R.id.single_top_rank).performClick()
        val intent = shadowOf(tab).nextStartedActivity
        assertEquals(0, intent.getIntExtra("index", -1))
        val top = open<SingleTopRankActivity>(intent)
        val list = top.findViewById<RecyclerView>(R.id.single_top_rank_list)
        assertEquals("小李", names(list, 1).first())
        assertEquals("周末直播", row(list, 0).findViewById<TextView>(R.id.live_title).text.toString())
    }

    @Test
    fun aRankBelowTheHundredIsNotOnTheBoardAndOpensNothing() {
        server.put("ai-video-app/guest-list/get/my-guest-rank", obj("""{"author_id":"me","nickname":"我","rank":150}"""))
        val tab = host(LiveRankFragment.newInstance())
        waitFor { tab.findViewById<TextView>(R.id.my_rank)?.text?.toString() == "我的：未上榜" }
        val myRank = tab.findViewById<View>(R.id.my_rank)
        assertFalse(myRank.isClickable)
    }

    @Test
    fun theOperationRankListsEnquiriesAndPrivateMessagesUnderTheirOwnHeadings() {
        server.put("ai-video-app/aweme/enquiry-list", obj("""{"author_id":"a1","author_name":"小李","dealer_name":"一店","rank_ing":1}"""))
        server.put("ai-video-app/aweme/chat-list", obj("""{"author_id":"a2","author_name":"老王","dealer_name":"二店","rank_ing":100}"""))
        server.put("ai-video-app/aweme/chat-list", obj("""{"author_id":"a3","author_name":"小张","dealer_name":"三店","rank_ing":101}"""))
        val tab = host(OperationRankFragment.newInstance())
        val pages = tab.supportFragmentManager.fragments.single().childFragmentManager
        fun page(index: Int): View {
            tab.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = index
            waitFor { pages.fragments.any { it.arguments?.getInt("index") == index && it.view != null } }
            return pages.fragments.first { it.arguments?.getInt("index") == index }.requireView()
        }
        val enquiries = page(0)
        assertEquals(listOf("小李"), names(enquiries.findViewById(R.id.rank_list_view), 1))
        assertEquals("话务量", enquiries.findViewById<TextView>(R.id.tv1).text.toString())
        val messages = page(1)
        assertEquals(listOf("老王", "小张"), names(messages.findViewById(R.id.rank_list_view), 2))
        assertEquals("人数", messages.findViewById<TextView>(R.id.tv1).text.toString())
    }

    @Test
    fun theShortVideoRankShowsAPageUnderEachOfItsThreeTitles() {
        server.put("ai-video-app/aweme/list", obj("""{"author_id":"a1","user_name":"小李","dealer_name":"一店","rank_ing":1,"cnt":1}"""))
        val tab = host(ShortVideoRankFragment.newInstance())
        val pages = tab.supportFragmentManager.fragments.single().childFragmentManager
        assertEquals(listOf("爆品榜", "飙升榜", "勤奋榜"), (0 until 3).map { tab.findViewById<com.google.android.material.tabs.TabLayout>(R.id.rank_tab_layout).getTabAt(it)!!.text.toString() })
        waitFor { tab.findViewById<TextView>(R.id.gold_name)?.text?.toString() == "小李" }
        assertEquals("小李", tab.findViewById<TextView>(R.id.gold_name).text.toString())
        tab.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        fun diligent() = pages.fragments.firstOrNull { it is DiligentRankFragment }?.view?.findViewById<TextView>(R.id.gold_name)
        waitFor { diligent()?.text?.toString() == "小李" }
        assertEquals("小李", diligent()?.text?.toString())
    }

    @Test
    fun aNextPageThatFailsShowsItsFailedRowInsteadOfAskingAgainAndAgain() {
        repeat(22) { i -> server.put("ai-video-app/aweme/enquiry-list", obj("""{"author_id":"a$i","author_name":"人$i","dealer_name":"一店","rank_ing":${i + 1}}""")) }
        val tab = host(OperationRankFragment.newInstance())
        val pages = tab.supportFragmentManager.fragments.single().childFragmentManager
        waitFor { pages.fragments.any { it.arguments?.getInt("index") == 0 && it.view != null } }
        val list = pages.fragments.first { it.arguments?.getInt("index") == 0 }.requireView().findViewById<RecyclerView>(R.id.rank_list_view)
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) == 21 } // the first page of 21 of the 22
        server.close() // the connection drops before the next page is asked for
        // scrolling to the end asks for page 2; it fails and the row below the list says so (tap to retry)
        waitFor { row(list, 21).findViewById<View>(R.id.loading_error).visibility == View.VISIBLE }
        settle()
        assertEquals(View.VISIBLE, row(list, 21).findViewById<View>(R.id.loading_error).visibility)
    }

    @Test
    fun myExplosiveRankOpensOnTheChosenSortAndListsMyVideos() {
        server.put("ai-video-app/aweme/list/user", obj("""{"author_id":"me","user_name":"我","dealer_name":"我的店","sort":"4","list_type":1,"day":30,"rank_ing":7,"play_count":321}"""))
        server.put("ai-video-app/aweme/list/user", obj("""{"author_id":"me","user_name":"我(点赞)","dealer_name":"我的店","sort":"1","list_type":1,"day":30,"rank_ing":9}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ShortVideoMyRankActivity::class.java)
            .putExtra("type", ShortVideoMyRankActivity.EXPLOSESIVE).putExtra("selectRank", "播放量-4")
        val mine = open<ShortVideoMyRankActivity>(intent)
        val pager = mine.findViewById<ViewPager2>(R.id.my_rank_pager)
        assertEquals(1, pager.currentItem)
        waitFor { mine.supportFragmentManager.fragments.any { it.arguments?.getString("rank") == "播放量-4" && it.view != null } }
        val list = mine.supportFragmentManager.fragments.first { it.arguments?.getString("rank") == "播放量-4" }
            .requireView().findViewById<RecyclerView>(R.id.rank_list_view)
        assertEquals(listOf("我"), names(list, 1))
    }

    @Test
    fun myDiligentRankListsMyPublishing() {
        server.put("ai-video-app/aweme/list/user", obj("""{"author_id":"me","author_name":"我","dealer_name":"我的店","list_type":3,"rank_ing":5,"item_count":12}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveMyRankActivity::class.java)
            .putExtra("type", LiveMyRankActivity.SHORT_VIVEO).putExtra("index", "0")
        val mine = open<LiveMyRankActivity>(intent)
        assertEquals(listOf("我"), names(mine.findViewById(R.id.rank_list_view), 1))
    }

    @Test
    fun aRowThatShowedAMedalShowsNoneOnceItsRankIsPastTheHundred() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        fun mine(rank: Int) = com.google.gson.Gson().fromJson("""{"author_name":"我","rank_ing":$rank}""", ShortVideoMyRankBean::class.java)
        val adapter = ShortVideoMyRankListBaseAdapter(R.layout.diligent_rank_item_layout, mutableListOf(mine(1))).apply { adapterIndex = 2 }
        list.adapter = adapter
        val medalRow = row(list, 0)
        adapter.setNewData(mutableListOf(mine(150)))
        settle()
        val position = row(list, 0).also { assertSame(medalRow, it) }.findViewById<TextView>(R.id.position)
        assertEquals("未上榜", position.text.toString())
        assertNull(position.compoundDrawables[0])
    }

    @Test
    fun theFansInteractionWeekRankPutsTheFirstThreeOnThePodium() {
        listOf("甲", "乙", "丙", "丁").forEachIndexed { i, name ->
            server.put("ai-video-app/fans-rank/list", obj("""{"id":"f$i","author_id":"a$i","user_name":"$name","dealer_name":"店$i","digg_count":${400 - i},"type":1,"day":7}"""))
        }
        val page = Robolectric.buildActivity(com.garmedex.aivideo.activity.ActivityFansInteractiveActivity::class.java).setup().get()
        waitFor { page.findViewById<TextView>(R.id.gold_user_name)?.text?.toString() == "甲" }
        assertEquals(listOf("甲", "乙", "丙"), listOf(R.id.gold_user_name, R.id.silver_user_name, R.id.copper_user_name).map { page.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("丁"), names(page.findViewById(R.id.fans_interactive_day_recycler_view), 1))
    }

    @Test
    fun theLearnRankSharePosterShowsMyRank() {
        server.answer("ai-video-app/course-rank/user-list", json("user_name" to "小李", "dealer_name" to "示例一店", "cnt" to 3))
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommonAutoServiceLoader.getRoute()!!.toLearnRankPage(from)
        val page = Robolectric.buildActivity(ActivityLearnRankActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { page.findViewById<TextView>(R.id.user_name)?.text?.toString() == "小李" }
        page.findViewById<View>(R.id.iv_share).performClick()
        val poster = ShadowDialog.getLatestDialog()
        assertEquals("小李", poster.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("示例一店", poster.findViewById<TextView>(R.id.tv_brand).text.toString())
    }
}
