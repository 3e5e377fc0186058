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
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.contest.activelist.ActiveListActivity
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListActivity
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
    fun aContestWhoseDetailsFailShowsTheFailure() {
        server.put("lanrorex-activity/acms/activity/carouselList", json("activityId" to "a9", "dealerName" to "一号店"))
        val vm = ContestDetailsPageViewModel(app)
        vm.getContestDetailsPageData(LoadStatusBean(), "a9")
        idleUntil { vm.mContestDetailsPageData.value != null }
        assertEquals(true, vm.mContestDetailsPageData.value!!.loadError)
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
    fun pphtTemplatesPageShowsAFailedLoadMoreAsAFailure() {
        Global.authorizationToken = null
        val vm = PPHTFirstMainPageViewModel(app)
        vm.getPPHTSecondMainPageData(LoadStatusBean().apply { loadStatus = LoadStatusBean.LOAD_OTHER })
        idleUntil { vm.mAdModuleListData.value != null }
        assertEquals(true, vm.mAdModuleListData.value!!.loadError)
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
    fun launchVideoListOpensFromAnyContext() {
        val from = open(FragmentActivity::class.java)
        com.garmedex.college.ppht.launch.video.LaunchVideoListActivity.launch(from as android.content.Context)
        assertEquals("com.garmedex.college.ppht.launch.video.LaunchVideoListActivity", shadowOf(from).nextStartedActivity?.component?.className)
    }

    @Test
    fun pphtAdListShowsEachAdOnceOnItsOnlyPage() {
        server.put("fhl-app/adms/ppht/adModuleList", json("id" to "m1", "guideshootName" to "到店模板"))
        val vm = PPHTFirstMainPageViewModel(app)
        vm.getAdModuleList(LoadStatusBean())
        idleUntil { vm.mAdModuleListData.value != null }
        assertEquals(listOf("到店模板") to false, vm.mAdModuleListData.value!!.let { it.list.map { ad -> ad.guideshootName } to it.hasMoreData })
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

    // ---- the PPHT and 授权账号 screens at a phone's size, with two or more items served ----

    /** The words of the shown texts under [v]. */
    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView) listOf(v.text.toString()) else emptyList()

    private fun shownViews(v: View, id: Int): List<View> = if (!v.isShown) emptyList()
        else (if (v.id == id) listOf(v) else emptyList()) + if (v is ViewGroup) (0 until v.childCount).flatMap { shownViews(v.getChildAt(it), id) } else emptyList()

    /** On screen, whole, with light text on the app's dark ground. */
    private fun assertReadableOnScreen(v: View) {
        assertTrue("${app.resources.getResourceEntryName(v.id)} on screen", v.height > 0 && v.wholeOnScreen())
        if (v is TextView) assertTrue("${v.text} light", android.graphics.Color.alpha(v.currentTextColor) >= 0x99 &&
            androidx.core.graphics.ColorUtils.calculateLuminance(v.currentTextColor) > 0.3)
    }

    private fun <A : android.app.Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().get()

    private fun host(fragment: Fragment): FragmentActivity = open(FragmentActivity::class.java).also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** 全部案例: each case is a card of its own height, one after another, its figures light and labelled. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun allCasesShowEachCaseWholeWithItsLabelledFigures() {
        listOf("星越L", "博越").forEach { server.put("fhl-app/adms/ppht/api/recommendVideoCase/page",
            json("id" to it, "carSeriesName" to it, "totalPlay" to 12000, "statisticalDateStr" to "2024-05-01", "principalName" to "一号店", "clueUnitPrice" to 80, "convert" to 12, "clickRate" to 3.5, "convertRate" to 1.2)) }
        val page = open(com.garmedex.college.ppht.all_case.PPHTAllCaseActivity::class.java)
        idleUntil { shownViews(page.window.decorView, R.id.view_group).size >= 2 }
        val (first, second) = shownViews(page.window.decorView, R.id.view_group)
        assertTrue(second.top >= first.bottom)
        for (id in listOf(R.id.name, R.id.clue_num, R.id.clue_num_tv, R.id.click_num, R.id.click_num_tv, R.id.turn_num, R.id.turn_num_tv)) assertReadableOnScreen(second.findViewById(id))
        assertEquals(listOf("线索数", "点击率", "转化率"), listOf(R.id.clue_num_tv, R.id.click_num_tv, R.id.turn_num_tv).map { first.findViewById<TextView>(it).text.toString() })
        assertEquals("博越", second.findViewById<TextView>(R.id.name).text.toString())
    }

    /** 余额明细: the spending records stand one under another on screen, the day and the amount light. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun balanceRecordsStandOneUnderAnother() {
        listOf("2024-05-01" to "120", "2024-05-02" to "80").forEach { (day, spent) -> server.put("fhl-app/adms/ppht/adBalanceList",
            json("id" to day, "expenditureDay" to day, "expenditure" to spent)) }
        val page = open(com.garmedex.college.ppht.balance.PPHTBalanceDetailsActivity::class.java)
        idleUntil { shownViews(page.window.decorView, R.id.price_value).size >= 2 }
        val days = shownViews(page.window.decorView, R.id.date)
        assertEquals(2, days.size)
        (days + shownViews(page.window.decorView, R.id.price_value)).forEach { assertReadableOnScreen(it) }
        assertEquals(listOf("-120", "-80"), shownViews(page.window.decorView, R.id.price_value).map { (it as TextView).text.toString() })
    }

    /** 投放价格: the totals stand labelled in a head card above the day list, on screen with 14 days served. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun launchPriceShowsItsLabelledTotalsAboveTheDays() {
        (1..14).forEach { server.put("fhl-app/adms/ppht/expenditureList", json("releaseDay" to "2024-05-%02d".format(it), "expenditureDy" to "10", "expenditureKs" to "5", "expenditureTotal" to "15")) }
        server.answer("fhl-app/adms/ppht/api/advertiserDailyCharge/sumByDealerId", json("dailyChargeSum" to "210").apply {
            add("adPlatformDailyChargeSumList", com.google.gson.JsonArray().apply { add(json("platformId" to "1", "dailyChargeSum" to "140")); add(json("platformId" to "2", "dailyChargeSum" to "70")) })
        })
        val page = open(com.garmedex.college.ppht.launch_price.PPHTLaunchPriceDetailsActivity::class.java)
        idleUntil { shownViews(page.window.decorView, R.id.data_value).size >= 2 }
        val root = page.window.decorView
        val total = shownViews(root, R.id.total_pay_value).first()
        assertEquals("210", (total as TextView).text.toString())
        assertEquals("140", (shownViews(root, R.id.douyin_total_pay_value).single() as TextView).text.toString())
        assertEquals("70", (shownViews(root, R.id.kuaishou_total_pay_value).single() as TextView).text.toString())
        for (id in listOf(R.id.total, R.id.douyin_pay, R.id.kuaishou_pay)) assertTrue(shownViews(root, id).first().let { (it as TextView).text.isNotBlank() })
        listOf(total, shownViews(root, R.id.douyin_total_pay_value).single(), shownViews(root, R.id.kuaishou_total_pay_value).single()).forEach { assertReadableOnScreen(it) }
        assertTrue(shownViews(root, R.id.data_value).first().let { val at = IntArray(2); it.getLocationOnScreen(at); val t = IntArray(2); total.getLocationOnScreen(t); at[1] > t[1] })
    }

    /** 皮皮慧投 for a dealer that is not an advertiser: the page fills the tab, so the selected case's figures are on screen and 申请开通 opens its dialog. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun pphtTabOffersToApplyToADealerThatIsNoAdvertiser() {
        server.answer("fhl-app/adms/ppht/api/advertiser/getInfoByDealerIdForHomePage", json("dealerId" to "d1", "isRelationAdvertiser" to false))
        listOf("星越L", "博越").forEach { server.put("fhl-app/adms/ppht/api/recommendVideoCase/page",
            json("id" to it, "carSeriesName" to it, "clueUnitPrice" to 80, "convert" to 12, "clickRate" to 3.5, "convertRate" to 1.2, "statisticalDateStr" to "2024-05-01")) }
        val page = host(com.garmedex.college.ppht.main_page.PPHTMainPageNavigationFragment.newInstance())
        idleUntil { shownViews(page.window.decorView, R.id.clue_price).isNotEmpty() }
        for (id in listOf(R.id.clue_price, R.id.clue_num, R.id.click_rate, R.id.convert_rate)) assertReadableOnScreen(shownViews(page.window.decorView, id).single())
        assertEquals("12条", (shownViews(page.window.decorView, R.id.clue_num).single() as TextView).text.toString())
        val apply = shownViews(page.window.decorView, R.id.request_open_btn).single() as TextView
        assertEquals("申请开通", apply.text.toString())
        assertTrue(apply.height > 0)
        apply.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
    }

    /** 授权账号 → 不通过: each refused account is a card of its own; one refused with a reason shows it under its label, one without shows none. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun refusedAccountsShowTheirReason() {
        server.put("fhl-app/ums/author/pendingOrFailAuthList", json("authorId" to "u1", "nickname" to "一号店抖音", "code" to "dy001", "origin" to "1", "reviewFailReason" to "账号粉丝数不足"))
        server.put("fhl-app/ums/author/pendingOrFailAuthList", json("authorId" to "u2", "nickname" to "二号店快手", "code" to "ks002", "origin" to "2"))
        val page = Robolectric.buildActivity(com.garmedex.aivideo.mine.PlatformAuthorListPageActivity::class.java,
            android.content.Intent(app, com.garmedex.aivideo.mine.PlatformAuthorListPageActivity::class.java).putExtra("tag", "3")).setup().get()
        idleUntil { shownViews(page.window.decorView, com.garmedex.aivideo.R.id.user_name).size >= 2 }
        val names = shownViews(page.window.decorView, com.garmedex.aivideo.R.id.user_name).map { it as TextView }
        assertEquals(listOf("一号店抖音", "二号店快手"), names.map { it.text.toString() })
        names.forEach { assertReadableOnScreen(it) }
        val reasons = shownViews(page.window.decorView, com.garmedex.aivideo.R.id.reason_value).map { it as TextView }
        assertEquals(listOf("账号粉丝数不足"), reasons.map { it.text.toString() })
        assertReadableOnScreen(reasons.single())
        assertEquals("不通过原因", (shownViews(page.window.decorView, com.garmedex.aivideo.R.id.reason_title).single() as TextView).text.toString())
    }

    /** 皮皮慧投 for an advertiser: the 投放案例 tiles stand two to a row, each of its own height, their names light. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun pphtTabShowsAnAdvertiserTheCaseTilesTwoToARow() {
        server.answer("fhl-app/adms/ppht/api/advertiser/getInfoByDealerIdForHomePage", json("dealerId" to "d1", "isRelationAdvertiser" to true))
        listOf("到店模板", "试驾模板").forEach { server.put("fhl-app/adms/ppht/adModuleList", json("id" to it, "guideshootName" to it, "categoryName" to "口播")) }
        val page = host(com.garmedex.college.ppht.main_page.PPHTMainPageNavigationFragment.newInstance())
        idleUntil { shownViews(page.window.decorView, R.id.material_name).size >= 2 }
        val (first, second) = shownViews(page.window.decorView, R.id.material_name).map { it as TextView }
        assertEquals(listOf("到店模板", "试驾模板"), listOf(first, second).map { it.text.toString() })
        val at = IntArray(2).also { first.getLocationOnScreen(it) }
        val next = IntArray(2).also { second.getLocationOnScreen(it) }
        assertTrue(next[0] > at[0]) // beside it, in the second column
        val tile = first.parent as View
        assertTrue(tile.height in 1 until (tile.parent as View).height)
        listOf(first, second).forEach { assertTrue(it.height > 0 && androidx.core.graphics.ColorUtils.calculateLuminance(it.currentTextColor) > 0.3) }
        assertEquals("口播", (shownViews(tile, R.id.label).single() as TextView).text.toString())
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
                assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("活跃：3天内") })
                ShadowDialog.getLatestDialog().dismiss()
            }
        }
    }

    /** 我的 → 活动任务 at a phone's size, the contest page opened as the contest list opens it: two task cards, each with its
     *  name, count and percentage light on the dark page and a thin horizontal bar showing its progress, two to a row. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun contestMineTabShowsEachTaskReadableWithItsBar() {
        server.put("lanrorex-activity/acms/activity/detail", json("activityId" to "a1", "activityName" to "春季赛", "activityStatus" to 2, "existsTask" to 1, "isVideo" to 1))
        server.put("lanrorex-activity/acms/activity/taskInfo", json("activityId" to "a1", "completedCount" to 1).apply {
            add("taskList", com.google.gson.JsonArray().apply {
                add(json("id" to "t1", "taskName" to "发布三条视频", "finishCount" to 1, "targetValue" to 4, "isFinish" to 0))
                add(json("id" to "t2", "taskName" to "开播一场", "finishCount" to 1, "targetValue" to 1, "isFinish" to 1))
            })
        })
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContestDetailsPageActivity.launch(from, "a1")
        val page = Robolectric.buildActivity(ContestDetailsPageActivity::class.java, shadowOf(from).nextStartedActivity).setup().visible().get()
        idleUntil { page.findViewById<TextView>(R.id.title_tv).text.toString() == "春季赛" }
        val nav = page.supportFragmentManager.fragments.single { it is ContestDetailsPageNavigationFragment }
        idleUntil { nav.childFragmentManager.fragments.any { it is com.garmedex.college.contest.mine.ActivityDetailMimeFragment } }
        val tabs = nav.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).single { tabs.getTabAt(it)!!.text.toString() == "我的" }.let { tabs.getTabAt(it)!!.view.performClick() } // a tap on 我的
        val mine = nav.childFragmentManager.fragments.single { it is com.garmedex.college.contest.mine.ActivityDetailMimeFragment }
        val pager = nav.requireView().findViewById<ViewPager2>(R.id.viewPager)
        com.garmedex.aivideo.train.waitFor { nav.childFragmentManager.fragments.indexOf(mine) == pager.currentItem && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && shownViews(mine.requireView(), R.id.rv_task).singleOrNull()?.let { (it as RecyclerView).childCount == 2 && it.getChildAt(1).height > 0 } == true }
        val tasks = shownViews(mine.requireView(), R.id.rv_task).single() as RecyclerView
        val cards = (0 until 2).map { tasks.getChildAt(it) }
        assertEquals(listOf("发布三条视频", "开播一场"), cards.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals(listOf("1 /4", "1 /1"), cards.map { it.findViewById<TextView>(R.id.tv_progress_value).text.toString() })
        assertEquals(cards[0].top, cards[1].top) // two to a row
        for (card in cards) {
            assertTrue("a card ${card.height}px, not the list's height", card.height in 1 until (120 * app.resources.displayMetrics.density).toInt())
            listOf(R.id.tv_title, R.id.tv_progress_value).forEach { assertReadableOnScreen(card.findViewById(it)) }
            val bar = card.findViewById<android.widget.ProgressBar>(R.id.pb_value)
            assertTrue("a determinate bar", !bar.isIndeterminate && bar.wholeOnScreen())
            assertTrue("a thin bar, ${bar.height}px", bar.height in 1..(6 * app.resources.displayMetrics.density).toInt() && bar.width > bar.height * 10)
        }
        val percent = cards[0].findViewById<TextView>(R.id.tv_percent_progress_value)
        assertEquals("25.0%", percent.text.toString())
        assertReadableOnScreen(percent)
        assertEquals(25, cards[0].findViewById<android.widget.ProgressBar>(R.id.pb_value).progress)
    }

    /** A task whose target is 0 shows 0.0%, not the result of a division by zero. */
    @Test
    fun aTaskWithNoTargetShowsNoProgress() {
        val page = open(FragmentActivity::class.java)
        val list = RecyclerView(page).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(page) }
        page.setContentView(list)
        list.adapter = com.garmedex.college.contest.adapter.MimeMultipleItemQuickAdapter.ActivityTaskAdapter().apply {
            setNewData(listOf(com.garmedex.college.bean.dto.ActivityTaskItem(null, 1, "t1", 0, null, 0, "发布视频", null, null)))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("0.0%", list.getChildAt(0).findViewById<TextView>(R.id.tv_percent_progress_value).text.toString())
    }

    /** The task explanations stay open when the screen is recreated (e.g. on rotation). */
    @Test
    fun taskExplanationsSurviveTheScreenBeingRecreated() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        com.garmedex.college.contest.dialog.TaskExplainListDialog.newInstance().showNow(screen.get().supportFragmentManager, "tasks")
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("tasks") is com.garmedex.college.contest.dialog.TaskExplainListDialog)
    }
}
