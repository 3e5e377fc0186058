package com.garmedex.college

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.contest.ContestIntroductionActivity
import com.garmedex.college.contest.activityfacts.ActivityDetailActivityFactsFragment
import com.garmedex.college.contest.details_page.ContestDetailsPageNavigationFragment
import com.garmedex.college.contest.rank.ContestRankPageNavigationFragment
import androidx.fragment.app.FragmentActivity
import com.garmedex.common.global.Global
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.contest.viewmodel_respository.EventCompetitionRepository
import com.garmedex.college.net.CollegeService
import com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel
import com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel
import com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel
import com.garmedex.college.diagnosis.second_page.DiagnosisExamsViewModel
import com.garmedex.college.ppht.viewmodel_respository.PPHTBalanceDetailsViewModel
import com.garmedex.college.ppht.viewmodel_respository.PPHTClueDetailsViewModel
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchPriceDetailsViewModel
import com.garmedex.college.ppht.viewmodel_respository.LaunchVideoListViewModel
import com.garmedex.college.ppht.viewmodel_respository.PPHTAllCaseViewModel
import com.garmedex.college.ppht.viewmodel_respository.PPHTFirstMainPageViewModel
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.contest.activelist.ActiveListActivity
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContestAndPphtTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        server.close()
    }

    @Test
    fun contestDetailShowsTheContestWithItsBroadcasts() {
        server.put("lanrorex-activity/acms/activity/carouselList", json("activityId" to "a1", "dealerName" to "一号店", "watchCount" to 9))
        server.put("lanrorex-activity/acms/activity/detail", json("activityId" to "a1", "activityName" to "春季赛", "activityStatus" to 3, "existsTask" to 1))
        val vm = ContestDetailsPageViewModel(app)
        vm.getContestDetailsPageData(LoadStatusBean(), "a1")
        idleUntil { vm.mContestDetailsPageData.value != null }
        val bean = vm.mContestDetailsPageData.value!!.data!!
        assertEquals("春季赛", bean.getActivityName())
        assertEquals(true to true, bean.isContestEnd() to bean.isHasActivityTask())
        assertEquals(true, bean.getMBroadCastReceiveMsgBean().any { it.dealerName == "一号店" && it.watchCount == 9 })
    }

    @Test
    fun contestRankListsTheRankedEntries() {
        server.put("lanrorex-activity/acms/activity/rankList", json("activityId" to "a1", "dealerName" to "二号店", "ranking" to 1))
        val vm = ContestDetailsPageViewModel(app)
        vm.getContestRankPageData(LoadStatusBean(), "1", "a1", "1", null)
        idleUntil { vm.mContestRankPageBean.value != null }
        assertEquals(listOf("二号店" to 1), vm.mContestRankPageBean.value!!.list.map { it.dealerName to it.ranking })
    }

    @Test
    fun myEntriesListMyContestVideos() {
        server.put("lanrorex-activity/acms/activity/meActivityItemList", json("activityId" to "a1", "awemeId" to "v9", "count" to 120))
        val vm = ContestDetailsPageViewModel(app)
        vm.getMyVideoData(LoadStatusBean(), "a1", "1", "1")
        idleUntil { vm.mMyVideoData.value != null }
        assertEquals(listOf("v9" to 120), vm.mMyVideoData.value!!.list.map { it.awemeId to it.count })
    }

    @Test
    fun myRankIsAskedAgainThreeTimesBeforeTheFailureShows() {
        Global.authorizationToken = null
        val vm = ContestDetailsPageViewModel(app)
        vm.getMyContestRankPageData(LoadStatusBean(), "1", "a1", "1", null, null)
        idleUntil { vm.mContestRankPageBean.value != null }
        assertEquals(true, vm.mContestRankPageBean.value!!.loadError)
        assertEquals(0, vm.tryTime)
    }

    @Test
    fun aSinglePlatformContestOffersOnlyThatPlatform() {
        val vm = ContestDetailsPageViewModel(app)
        vm.platform = "2"
        assertEquals("快手-2" to listOf("快手-2"), vm.selectPlatform to vm.selectPlatformList)
        vm.platform = "1,2"
        assertEquals("快手-2" to 3, vm.selectPlatform to vm.selectPlatformList.size)
    }

    @Test
    fun activityFactsShowTheVideoCounts() {
        server.put("lanrorex-activity/acms/activity/liveActivities", json("activityId" to "a1").apply { add("aweme", json("numberCount" to 12, "awemeCount" to 30)) })
        val vm = ActivityDetailActivityFactsViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getActivityFacts("a1", false)
        idleUntil { vm.activityFactsLiveData.value != null }
        assertEquals(12 to 30, vm.activityFactsLiveData.value!!.aweme?.let { it.numberCount to it.awemeCount })
    }

    @Test
    fun pphtTemplatesPageCarriesTheHeaderOnlyOnTheFirstLoad() {
        server.put("fhl-app/adms/ppht/adModuleList", json("id" to "m1", "guideshootName" to "到店模板"))
        server.put("fhl-app/adms/ppht/api/appHomePageSummary/summary", json("balance" to "800"))
        server.put("fhl-app/adms/ppht/api/deliveryFlowVideo/overview", json("area" to "杭州", "countTotal" to 4))
        val vm = PPHTFirstMainPageViewModel(app)
        vm.getPPHTSecondMainPageData(LoadStatusBean())
        idleUntil { vm.mAdModuleListData.value != null }
        val first = vm.mAdModuleListData.value!!
        assertEquals(listOf("到店模板"), first.list.map { it.guideshootName })
        assertEquals("800", first.data?.headData?.mHomePageSummaryBean?.balance)
        vm.mAdModuleListData.value = null
        vm.getPPHTSecondMainPageData(LoadStatusBean().apply { loadStatus = LoadStatusBean.LOAD_OTHER })
        idleUntil { vm.mAdModuleListData.value != null }
        assertNull(vm.mAdModuleListData.value!!.data?.headData)
    }

    @Test
    fun launchVideoListShowsThePlacedVideos() {
        server.put("fhl-app/adms/ppht/api/deliveryFlowVideo/page", json("id" to "d1", "carSeriesName" to "星越L"))
        val vm = LaunchVideoListViewModel(app)
        vm.getLaunchVideoListData(LoadStatusBean(), null, null, null)
        idleUntil { vm.mLaunchVideoListData.value != null }
        assertEquals(listOf("星越L"), vm.mLaunchVideoListData.value!!.list.map { it.carSeriesName })
    }

    @Test
    fun contestTemplatesTabListsTheContestTemplates() {
        server.put("lanrorex-activity/acms/activity/moduleList", json("activityId" to "a1", "guideshootName" to "开箱导拍"))
        val vm = ContestDetailsPageViewModel(app)
        vm.getContestCasePageData(LoadStatusBean(), "a1", null, null)
        idleUntil { vm.mContestCasePageData.value != null }
        assertEquals(listOf("开箱导拍"), vm.mContestCasePageData.value!!.list.map { it.guideshootName })
    }

    @Test
    fun awardsTabShowsTheAwardsPicture() {
        server.put("lanrorex-activity/acms/activity/detail", json("activityId" to "a1", "activityAwardsPicture" to "awards.png", "activityStatus" to 3))
        val vm = ActivityDetailAwardsResultViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getContestDetails("a1")
        idleUntil { vm.contestDetailsLiveData.value != null }
        assertEquals("awards.png", vm.contestDetailsLiveData.value!!.getActivityAwardsPicture())
    }

    @Test
    fun pphtHomeReadsTheAccountAndAllCasesListTheCases() {
        server.put("fhl-app/adms/ppht/api/advertiser/getInfoByDealerIdForHomePage", json("dealerId" to "d1", "isRelationAdvertiser" to true))
        server.put("fhl-app/adms/ppht/api/recommendVideoCase/page", json("id" to "c1", "videoTitle" to "试驾短片"))
        val home = PPHTFirstMainPageViewModel(app)
        home.getPphtInfoForUser()
        val all = PPHTAllCaseViewModel(app)
        all.getPPHTAllCaseData(LoadStatusBean(), 1)
        idleUntil { home.mPphtInfoForUser.value != null && all.mPPHTAllCaseData.value != null }
        assertEquals(true, home.mPphtInfoForUser.value!!.data?.isRelationAdvertiser)
        assertEquals(listOf("试驾短片"), all.mPPHTAllCaseData.value!!.list.map { it.videoTitle })
    }

    @Test
    fun diagnosisExamsListTheTopics() {
        server.put("fhl-app/adcms/diagnosis/getGroup", json("id" to "g1").apply {
            add("topicList", com.google.gson.JsonArray().apply { add(json("id" to "q1", "topicTitle" to "每周发布几条视频", "optionType" to 1)) })
        })
        val vm = DiagnosisExamsViewModel(app)
        vm.getDiagnosisExamsData(LoadStatusBean())
        idleUntil { vm.mDiagnosisExamsData.value != null }
        assertEquals(listOf("每周发布几条视频"), vm.mDiagnosisExamsData.value!!.list.map { it.topicTitle })
    }

    @Test
    fun taskRankingListsTheStoresByProgress() {
        server.put("lanrorex-activity/acms/activity/taskRankList", json("activityId" to "a1", "dealerName" to "三号店", "rank" to 1, "finishCount" to 4))
        val vm = TaskRankingViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getActivityTaskRankList(LoadStatusBean(), "a1", "t1", 1)
        idleUntil { vm.activityTaskRankListLiveData.value != null }
        assertEquals(listOf(Triple("三号店", 1, 4)), vm.activityTaskRankListLiveData.value!!.list.map { Triple(it.dealerName, it.rank, it.finishCount) })
    }

    @Test
    fun pphtAccountPagesListBalanceLeadsAndSpend() {
        server.put("fhl-app/adms/ppht/adBalanceList", json("id" to "b1", "expenditure" to "120"))
        server.put("fhl-app/adms/ppht/clueInfo/page", json("clueId" to "k1", "cityName" to "宁波"))
        server.put("fhl-app/adms/ppht/expenditureList", json("releaseDay" to "2024-05-01", "expenditureTotal" to "300"))
        val balance = PPHTBalanceDetailsViewModel(app).apply { getPPHTBalanceDetailsData(LoadStatusBean()) }
        val clue = PPHTClueDetailsViewModel(app).apply { getPPHTClueDetailsData(LoadStatusBean()) }
        val price = PPHTLaunchPriceDetailsViewModel(app).apply { getPPHTLaunchPriceDetailsData(LoadStatusBean()) }
        idleUntil { listOf(balance.mPPHTBalanceDetailsData, clue.mPPHTClueDetailsData, price.mPPHTLaunchPriceDetailsData).all { it.value != null } }
        assertEquals(listOf("120"), balance.mPPHTBalanceDetailsData.value!!.list.map { it.expenditure })
        assertEquals(listOf("宁波"), clue.mPPHTClueDetailsData.value!!.list.map { it.cityName })
        assertEquals(listOf("300"), price.mPPHTLaunchPriceDetailsData.value!!.list.map { it.expenditureTotal })
    }

    @Test
    fun participantsListShowsTheActiveStores() {
        server.put("lanrorex-activity/acms/activity/activeList", json("activityId" to "a2", "dealerName" to "四号店", "count" to 6))
        val vm = ActiveListItemViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getActiveList(LoadStatusBean(), EventCompetitionRepository.ActiveListQueryParams("a2", 1, 1, 1))
        idleUntil { vm.activeListLiveData.value != null }
        assertEquals(listOf("四号店" to 6), vm.activeListLiveData.value!!.list.map { it.dealerName to it.count })
    }

    @Test
    fun storeContributionRankingListsTheStores() {
        server.put("lanrorex-activity/acms/activity/contributionRankList", json("activityId" to "a3", "dealerName" to "五号店", "rank" to 2))
        val vm = StoreContributionRankingViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getStoreContributionRankingList(LoadStatusBean(), EventCompetitionRepository.ContributionRankQueryParams("a3", 1, 1))
        idleUntil { vm.storeContributionRankingListLiveData.value != null }
        assertEquals(listOf("五号店" to 2), vm.storeContributionRankingListLiveData.value!!.list.map { it.dealerName to it.rank })
    }

    /** The contest page as the contest list opens it: its tabs show the facts with their labels and the ranked stores, and 活动介绍 opens the profile picture. */
    @Test
    fun contestDetailPageOpensOnTheContest() {
        server.put("lanrorex-activity/acms/activity/detail", json("activityId" to "a1", "activityName" to "春季赛", "activityStatus" to 2,
            "isVideo" to 1, "isLive" to 1, "activityProfileBanner" to "https://cdn.example/rule.png"))
        server.put("lanrorex-activity/acms/activity/liveActivities", json("activityId" to "a1").apply {
            add("aweme", json("numberCount" to 12, "awemeCount" to 30, "watchCount" to 900))
            add("live", json("numberCount" to 3, "liveCount" to 5, "watchCount" to 70))
        })
        listOf("二号店", "三号店").forEachIndexed { i, name -> server.put("lanrorex-activity/acms/activity/rankList", json("activityId" to "a1", "dealerName" to name, "ranking" to i + 1)) }
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContestDetailsPageActivity.launch(from, "a1") // as the contest list opens an entry
        val page = Robolectric.buildActivity(ContestDetailsPageActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idleUntil { page.findViewById<TextView>(R.id.title_tv).text.toString() == "春季赛" }
        assertEquals("进行中", page.findViewById<TextView>(R.id.contest_status).text.toString())
        fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else if (v is TextView) listOf(v.text.toString()) else emptyList()
        fun <F : Fragment> tab(type: Class<F>): F {
            val nav = page.supportFragmentManager.fragments.single { it is ContestDetailsPageNavigationFragment }
            val pager = nav.requireView().findViewById<ViewPager2>(R.id.viewPager)
            val tabs = nav.childFragmentManager.fragments
            idleUntil { tabs.any { type.isInstance(it) } }
            pager.setCurrentItem(tabs.indexOfFirst { type.isInstance(it) }, false)
            return type.cast(nav.childFragmentManager.fragments.single { type.isInstance(it) })
        }
        val facts = tab(ActivityDetailActivityFactsFragment::class.java)
        idleUntil { "12" in texts(facts.requireView()) }
        val shown = texts(facts.requireView())
        assertEquals(listOf("12", "参与门店", "30", "发布视频", "900", "播放量"), shown.dropWhile { it != "12" }.take(6))
        assertTrue("直播场次" in shown)
        val rank = tab(ContestRankPageNavigationFragment::class.java)
        idleUntil { "三号店" in texts(rank.requireView()) }
        assertTrue(texts(rank.requireView()).containsAll(listOf("二号店", "三号店")))
        page.findViewById<View>(R.id.contest_introduction).performClick()
        val intro = shadowOf(page).nextStartedActivity
        assertEquals(ContestIntroductionActivity::class.java.name, intro.component?.className)
        assertEquals("https://cdn.example/rule.png", intro.getStringExtra("activityProfileBanner"))
    }

    /** 参与名单 and 门店贡献榜 as the contest's facts and mine tabs open them: the toolbar stands above the tabs, and two served stores show as two whole rows, one after the other, in light text. */
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @Test
    fun contestStoreListsShowTheirBarOnTopAndWholeLightRows() {
        listOf("四号店", "六号店").forEachIndexed { i, n -> server.put("lanrorex-activity/acms/activity/activeList", json("activityId" to "a2", "dealerName" to n, "count" to 6 + i, "activeMessage" to "活跃")) }
        listOf("五号店", "七号店").forEachIndexed { i, n -> server.put("lanrorex-activity/acms/activity/contributionRankList", json("activityId" to "a2", "dealerName" to n, "rank" to i + 1, "watchCount" to 90)) }
        val bean = com.google.gson.Gson().fromJson("{\"activityId\":\"a2\",\"isVideo\":1,\"isLive\":0}", ContestDetailsPageBean::class.java)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActiveListActivity.launch(from, bean, 1)
        StoreContributionRankingListActivity.launch(from, bean, 1)
        for ((cls, names) in listOf(ActiveListActivity::class.java to listOf("四号店", "六号店"), StoreContributionRankingListActivity::class.java to listOf("五号店", "七号店"))) {
            val page = Robolectric.buildActivity(cls, shadowOf(from).nextStartedActivity).setup().visible().get()
            val list = page.findViewById<RecyclerView>(R.id.rv_list)
            idleUntil { list.childCount == 2 && list.getChildAt(1).height > 0 }
            fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
            val bar = page.findViewById<View>(R.id.toolbar)
            assertTrue("$cls: the toolbar above the tabs", top(bar) + bar.height <= top(page.findViewById(R.id.tab_layout)))
            val rows = (0 until 2).map { list.getChildAt(it) }
            assertTrue("$cls: rows whole, one after the other", rows.all { it.height in 1 until (120 * page.resources.displayMetrics.density).toInt() } && rows[0].bottom <= rows[1].top)
            assertEquals(names, rows.map { it.findViewById<TextView>(R.id.tv_dealer).text.toString() })
            assertTrue("$cls: light text", rows.all { Color.luminance(it.findViewById<TextView>(R.id.tv_dealer).currentTextColor) > 0.5f })
            if (cls == ActiveListActivity::class.java) {
                val info = bar.findViewById<View>(R.id.iv_option)
                assertTrue(info.isShown && info.width > 0)
                info.performClick()
                idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else if (v is TextView) listOf(v.text.toString()) else emptyList()
                assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("活跃：3天内") })
                ShadowDialog.getLatestDialog().dismiss()
            }
        }
    }
}
