package com.garmedex.college

import android.content.Intent
import android.view.View
import com.garmedex.college.diagnosis.first_page.DiagnosisActivity
import com.garmedex.college.diagnosis.first_page.DiagnosisFragment
import com.garmedex.college.diagnosis.second_page.DiagnosisExamsActivity
import com.garmedex.college.plan.PlanInfoActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.garmedex.common.global.Global
import com.garmedex.college.courselist.CourseListRepository
import com.garmedex.college.courselist.CourseListViewModel
import com.garmedex.college.group.GroupViewModel
import com.garmedex.college.net.CollegeService
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.contest.mian_page.ContestViewModel
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel
import com.garmedex.college.contest.viewmodel_respository.EventCompetitionRepository
import com.garmedex.college.diagnosis.action_center.DiagnosisActionCenterViewModel
import com.garmedex.college.plan.PlanInfoViewModel
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchAgreementViewModel
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.google.gson.JsonArray
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class CollegeJobsTest {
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

    /** A circle's file, opened as the circle's list opens it, at a phone's size: its page offers 开始下载 and shows no 取消下载 while no download runs. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun circleFilePageOffersTheDownloadWithNoCancelBeforeIt() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val file = com.garmedex.college.bean.GroupNewList("c1", "http://files.example/price-list.pdf", null, "3", "price-list.pdf", null, false)
        com.garmedex.college.group.file_downliad.GroupFileDownloadActivity.launch(host, file)
        val page = Robolectric.buildActivity(com.garmedex.college.group.file_downliad.GroupFileDownloadActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val button = page.findViewById<android.widget.TextView>(R.id.download_btn)
        idleUntil { button.text.toString() == "开始下载" }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals("开始下载", button.text.toString())
        assertTrue(button.isShown)
        assertEquals("price-list.pdf", page.findViewById<android.widget.TextView>(R.id.file_name).text.toString())
        assertTrue(!page.findViewById<View>(R.id.cancel_download).isShown)
    }

    /** A file that takes the backend about 3 s to send (Aria ticks each second): tapped 开始下载, the page shows its progress, then 打开, with no throw. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun circleFileLongerThanAProgressTickDownloadsShowingItsProgress() {
        // a device has an ANDROID_ID (the tap's tracking reads it); Robolectric's has none
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val bytes = ByteArray(384 * 1024) { it.toByte() }
        server.serveFilesAt(128 * 1024)
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000) // the downloader checks the free space first
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val file = com.garmedex.college.bean.GroupNewList("c1", server.putFile("price-list.pdf", bytes), null, "3", "price-list.pdf", null, false)
        com.garmedex.college.group.file_downliad.GroupFileDownloadActivity.launch(host, file)
        val page = Robolectric.buildActivity(com.garmedex.college.group.file_downliad.GroupFileDownloadActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val button = page.findViewById<android.widget.TextView>(R.id.download_btn)
        val bar = page.findViewById<android.widget.SeekBar>(R.id.seek_bar)
        idleUntil { button.text.toString() == "开始下载" }
        button.performClick()
        idleUntil { bar.progress in 1..99 }
        assertEquals("正在下载…", button.text.toString())
        assertTrue(page.findViewById<View>(R.id.cancel_download).isShown)
        assertTrue(page.findViewById<android.widget.TextView>(R.id.download_progress).text.toString().endsWith("kb"))
        idleUntil { button.text.toString() == "打开" }
        assertEquals(100, bar.progress)
        assertTrue(bytes.contentEquals(java.io.File(page.mGroupFileDownloadFragment.mViewModel.savePath).readBytes()))
    }

    @Test
    fun courseListShowsTheCategoriesTheServerHas() {
        server.put("fhl-app/cms/course/listCategory", json("id" to 3, "courseCategoryName" to "短视频"))
        val vm = CourseListViewModel(CourseListRepository(CollegeService.create()), app)
        vm.getCourseType()
        idleUntil { vm.courseTypeLiveData.value != null }
        assertEquals(true, vm.courseTypeLiveData.value?.first)
        assertEquals(listOf("短视频"), vm.courseTypeLiveData.value?.second?.map { it.courseCategoryName })
    }

    @Test
    fun courseRecordListsMyCourses() {
        server.put("fhl-app/cms/userCourse/getMyCourse", json("courseId" to "c1", "courseName" to "开场话术", "completionRatio" to 40))
        val vm = CourseListViewModel(CourseListRepository(CollegeService.create()), app)
        vm.getCourseRecordList(false)
        idleUntil { vm.courseRecordLiveData.value != null }
        assertEquals(listOf("开场话术" to 40), vm.courseRecordLiveData.value?.second?.map { it.courseName to it.completionRatio })
    }

    @Test
    fun circleLikeIsSentToTheServer() {
        val vm = GroupViewModel(app)
        vm.requestGroupLike("m7")
        idleUntil { vm.groupLikeData.value != null }
        assertEquals(false, vm.groupLikeData.value?.loadError)
        assertEquals(1, server.list("ai-video-app/moments/digg").size)
    }

    @Test
    fun studyPlanOpensFinishedCoursesAndTheFirstUnfinishedOne() {
        val plan = server.put("ai-video-app/study-plan/get", json("plan_name" to "新人计划", "is_lock" to 1, "cover" to "c.png",
            "back_cover" to "b.png", "is_join" to true, "course_num" to 3, "module_num" to 0, "skill_num" to 0))
        val items = com.google.gson.JsonArray()
        listOf("2024-01-01", null, null).forEachIndexed { i, done ->
            items.add(json("id" to "b$i", "type" to 1, "is_lock" to 1, "business_name" to "课$i", "finished_date" to done))
        }
        items.add(json("id" to "t", "type" to 4, "is_lock" to 1, "business_name" to "隐藏"))
        plan.add("business_list", items)
        server.put("ai-video-app/study-plan/get", plan)
        val vm = PlanInfoViewModel(app)
        vm.mPlanId = plan.get("id").asString
        vm.getData {}
        idleUntil { vm.mList.value != null }
        assertEquals("新人计划", vm.planName)
        assertEquals(listOf(true, true, false), vm.mList.value?.map { it.isCanOnclick })
        assertEquals(1, vm.getCurrentCompleteCount())
    }

    @Test
    fun joiningAStudyPlanKeepsItAndHidesTheJoinBar() {
        val plan = server.put("ai-video-app/study-plan/get", json("plan_name" to "新人计划", "is_lock" to 1, "is_join" to false, "course_num" to 1))
        plan.add("business_list", JsonArray().apply { add(json("id" to "c1", "type" to 1, "is_lock" to 1, "business_name" to "开场话术")) })
        server.put("ai-video-app/study-plan/get", plan)
        val page = Robolectric.buildActivity(PlanInfoActivity::class.java,
            Intent(app, PlanInfoActivity::class.java).putExtra(PlanInfoActivity.PLAN_ID, plan.get("id").asString)).setup().get()
        idleUntil { page.mViewModel.mList.value != null }
        page.findViewById<View>(R.id.btn_action).performClick()
        idleUntil { page.mViewModel.isJoined.value == true }
        assertEquals(listOf(plan.get("id").asString), server.list("ai-video-app/study-plan/save/mine-plan").map { it.get("study_plan_id").asString })
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl).visibility) // the join bar, shown again if the join fails
    }

    @Test
    fun startingADiagnosisSavesTheChosenAccountsAndOpensTheQuestions() {
        server.put("fhl-app/ums/author/list", json("authorId" to "au1", "nickname" to "一号店", "isBusiness" to true, "origin" to "1", "openStatus" to 1))
        // the accounts chosen last time, for the account, live and short-video slots
        server.put("fhl-app/adcms/diagnosis/getAuthor", json("accountAuthorId" to "au1", "liveAuthorId" to "au1", "awemeAuthorId" to "au1"))
        val page = Robolectric.buildActivity(DiagnosisActivity::class.java).setup().get()
        val diagnosis = page.supportFragmentManager.fragments.filterIsInstance<DiagnosisFragment>().single()
        idleUntil { diagnosis.mViewModel.selectAuthorList.size == 3 }
        page.findViewById<View>(R.id.start_diagnosis).performClick()
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(DiagnosisExamsActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertEquals("1", server.list("fhl-app/adcms/diagnosis/saveAuthor").last().get("liveChannel").asString)
    }

    @Test
    fun diagnosisOffersTheRetryWhenTheAccountsFailToLoad() {
        Global.authorizationToken = null
        val page = Robolectric.buildActivity(DiagnosisActivity::class.java).setup().get()
        val error = page.findViewById<View>(R.id.error_layout)
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.GONE to View.VISIBLE, page.findViewById<View>(R.id.loading).visibility to error.visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theDiagnosisQuestionsAreAnsweredPageByPageAndTheReportIsAsked() {
        fun topic(id: String, title: String, vararg options: String) = json("id" to id, "topicTitle" to title, "diagnosisType" to 1, "optionType" to 2).apply {
            add("optionList", JsonArray().apply { options.forEachIndexed { i, o -> add(json("optionId" to "$id-$i", "optionLabel" to "ABC"[i].toString(), "optionValue" to o)) } })
        }
        server.put("fhl-app/adcms/diagnosis/getGroup", json("id" to "dg1", "diagnosisGroupName" to "开播诊断").apply {
            add("topicList", JsonArray().apply { add(topic("q1", "每周开播几次", "一次", "三次")); add(topic("q2", "是否投流", "是", "否")) })
        })
        server.answer("fhl-app/adcms/diagnosis/trigger", json("done" to true))
        val page = Robolectric.buildActivity(DiagnosisExamsActivity::class.java).setup().get()
        val pager = page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        idleUntil { (pager.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, pager.adapter!!.itemCount) // the questions only: no end-of-list page to swipe to
        listOf(1, 0).forEachIndexed { i, choice ->
            pager.setCurrentItem(i, false)
            idleUntil { (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(i) != null }
            val question = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            question.findViewById<android.view.ViewGroup>(R.id.answer_layout).getChildAt(choice).performClick()
        }
        val report = page.findViewById<View>(R.id.get_report_btn)
        val questions = page.supportFragmentManager.fragments.filterIsInstance<com.garmedex.college.diagnosis.second_page.DiagnosisExamsFragment>().single()
        idleUntil { report.isEnabled && questions.withSecond && questions.withInterface }
        report.performClick()
        idleUntil { page.isFinishing }
        val sent = server.list("fhl-app/adcms/diagnosis/saveUserReport").single().getAsJsonArray("topicList")
        assertEquals(listOf("q1-1", "q2-0"), sent.map { t -> t.asJsonObject.getAsJsonArray("optionList").single { it.asJsonObject.get("isSelect")?.asBoolean == true }.asJsonObject.get("optionId").asString })
    }

    @Test
    fun contestListShowsTheContests() {
        server.put("lanrorex-activity/acms/activity/list", json("activityId" to "a1", "activityName" to "春季赛"))
        val vm = ContestViewModel(app)
        vm.getContestList(LoadStatusBean())
        idleUntil { vm.mContestList.value != null }
        assertEquals(listOf("春季赛"), vm.mContestList.value?.list?.map { it.activityName })
    }

    @Test
    fun actionCentreChangesTheRecommendedModules() {
        server.put("fhl-app/adcms/diagnosis/randomModule", json("id" to "m1", "name" to "导拍模板A"))
        val vm = DiagnosisActionCenterViewModel(app)
        vm.changeModule()
        idleUntil { vm.moduleData.value != null }
        assertEquals(listOf("导拍模板A"), vm.moduleData.value?.list?.map { it.name })
    }

    @Test
    fun launchAgreementIsCreatedListedAndDeleted() {
        val vm = PPHTLaunchAgreementViewModel(app)
        vm.createLaunchAgreement(PPHTLaunchAgreementBean(deliveryCity = "杭州", targetCar = "SUV", deliveryFee = "5000",
            deliveryStartTime = "2024/01/01", deliveryEndTime = "2024/02/01", deliveryChannel = "抖音"))
        idleUntil { vm.createLaunchAgreementData.value != null }
        assertEquals(false, vm.createLaunchAgreementData.value?.loadError)
        val sent = server.list("fhl-app/adms/ppht/api/adDeliveryAgreement/insertByApp").single()
        assertEquals("杭州", sent.get("deliveryCity").asString)
        vm.deleteAgreement(sent.get("id").asString)
        idleUntil { server.list("fhl-app/adms/ppht/api/adDeliveryAgreement/insertByApp").isEmpty() }
        assertEquals(0, server.list("fhl-app/adms/ppht/api/adDeliveryAgreement/insertByApp").size)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun launchAgreementRowsAreShortWithReadableDatesAndWordedButtons() {
        server.put("fhl-app/adms/ppht/adAgreementList", json("id" to "a1", "agreementStatus" to "0", "deliveryFee" to "5000",
            "deliveryStartTime" to "2026/12/01", "deliveryEndTime" to "2026/12/31"))
        server.put("fhl-app/adms/ppht/adAgreementList", json("id" to "a2", "agreementStatus" to "2", "deliveryFee" to "800",
            "deliveryStartTime" to "2026/11/01", "deliveryEndTime" to "2026/11/30"))
        val page = Robolectric.buildActivity(com.garmedex.college.ppht.launch.agreement.PPHTLaunchAgreementActivity::class.java).setup().get()
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        idleUntil { list.childCount == 2 }
        val rows = (0 until 2).map { list.getChildAt(it) }
        assertTrue(rows.all { it.height in 1 until page.window.decorView.height / 3 && it.wholeOnScreen() })
        val date = rows[0].findViewById<android.widget.TextView>(R.id.launch_date)
        assertEquals("2026.12.01-2026.12.31", date.text.toString())
        assertTrue(android.graphics.Color.luminance(date.currentTextColor) > 0.4f)
        for ((id, word) in listOf(R.id.change_agreement to "修改", R.id.delete_agreement to "删除")) {
            val button = rows[0].findViewById<android.widget.TextView>(id)
            assertEquals(word, button.text.toString())
            assertTrue(word, button.wholeOnScreen())
            assertEquals(View.GONE, rows[1].findViewById<View>(id).visibility)
        }
    }

    @Test
    fun courseListReportsFailureWhenTheSessionIsGone() {
        Global.authorizationToken = null
        val vm = CourseListViewModel(CourseListRepository(CollegeService.create()), app)
        vm.getCourseType()
        idleUntil { vm.courseTypeLiveData.value != null }
        assertEquals(false to null, vm.courseTypeLiveData.value)
    }

    @Test
    fun dailyReportListsTheContestDays() {
        server.put("lanrorex-activity/acms/activity/alertList", json("activityId" to "a1", "date" to "05-01", "isRead" to 0))
        val vm = DailyWarReportViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getDailyWarReportList("a1")
        idleUntil { vm.dailyWarReportListLiveData.value != null }
        assertEquals(listOf("05-01" to 0), vm.dailyWarReportListLiveData.value?.map { it.date to it.isRead })
    }

    @Test
    fun contestMineTabCombinesMyWorksAndTasksAndSkipsAuthorsOnceEnded() {
        server.put("lanrorex-activity/acms/activity/meItem", json("activityId" to "a1").apply { add("aweme", json("awemeCount" to 3)) })
        server.put("lanrorex-activity/acms/activity/taskInfo", json("activityId" to "a1", "completedCount" to 1).apply { add("taskList", JsonArray().apply { add(json("id" to "t1")) }) })
        val vm = ActivityDetailMimeViewModel(EventCompetitionRepository(CollegeService.create()), app)
        vm.getActivityDetailMime("a1", isActivityEnd = true, isHasActivityTask = true)
        idleUntil { vm.mimeLiveData.value != null }
        val mime = vm.mimeLiveData.value!!
        assertEquals(3, mime.activityDetailMime?.aweme?.awemeCount)
        assertEquals(listOf("t1"), mime.activityTask?.taskList?.map { it.id })
        assertNull(mime.activityDetailAuthorList)
    }
}
