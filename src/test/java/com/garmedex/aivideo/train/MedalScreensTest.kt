package com.garmedex.aivideo.train

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.medal.MedalInfoActivity
import com.garmedex.aivideo.medal.MedalMineActivity
import com.garmedex.aivideo.medal.MedalRankActivity
import com.garmedex.aivideo.medal.activity.MedalKnowledgeNeedLearnActivity
import com.garmedex.aivideo.medal.activity.MedalScoreActivity
import com.garmedex.aivideo.medal.activity.MedalSkillGetActivity
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment
import com.garmedex.aivideo.medal.tain_turn.TrainTurn
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.stubserver.StubServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened
import android.content.Intent
import android.graphics.Color
import com.garmedex.aivideo.certificate.CertificateInfoActivity
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.adapter.MyMedalRankAdapter
import com.garmedex.aivideo.bean.MedalRankBean

/** A medal's rank, the courses to learn before its exam, the skills got, the certificate's process and score pages. */
@RunWith(RobolectricTestRunner::class)
class MedalScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    /** The medal page as a route opens it: by id only, its name and style fetched. */
    private fun medalInfo(vararg tasks: String): MedalInfoActivity {
        server.put("ai-video-app/certificate/medalInfo", obj("""{"medalId":"m1","medal_name":"金牌讲解","is_poss":true,
            "obtained_style":"got.png","unattained_style":"not.png","describe":"讲解达人"}"""))
        tasks.forEach { server.put("ai-video-app/certificate/medal-task", obj(it)) }
        val info = openFrom<MedalInfoActivity> { RouteService().toMedalInfo(it, "m1") }
        waitFor { (info.findViewById<RecyclerView>(R.id.recycleView).adapter?.itemCount ?: 0) >= 2 + tasks.size }
        return info
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Light text, readable on the dark medal pages. */
    private fun light(v: TextView) = Color.red(v.currentTextColor) > 200 && Color.alpha(v.currentTextColor) > 120

    /** A row that shows whole under the one before it, not as tall as its list. */
    private fun stacked(list: RecyclerView, position: Int) {
        val above = row(list, position - 1)
        val below = row(list, position)
        assertTrue("row $position ${below.height}px in a ${list.height}px list", below.height in 1 until list.height / 2)
        assertTrue(below.top >= above.bottom && below.bottom <= list.height)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theMedalRankListsWhoGotThisMedalInOrder() {
        server.put("ai-video-app/certificate/medal-rank-list", obj("""{"id":"r1","medal_id":"m1","user_name":"张三","dealer_name":"一店","ctime":"2026-01-01"}"""))
        server.put("ai-video-app/certificate/medal-rank-list", obj("""{"id":"r2","medal_id":"m2","user_name":"王五","dealer_name":"三店","ctime":"2026-01-02"}"""))
        server.put("ai-video-app/certificate/medal-rank-list", obj("""{"id":"r3","medal_id":"m1","user_name":"李四","dealer_name":"二店","ctime":"2026-01-03"}"""))
        val info = medalInfo()
        info.findViewById<View>(R.id.tv_get_count_small).performClick()
        val rank = open<MedalRankActivity>(shadowOf(info).nextStartedActivity)
        val list = rank.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        val second = row(list, 1)
        assertEquals("李四", second.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("2", second.findViewById<TextView>(R.id.position).text.toString())
        assertEquals("二店", second.findViewById<TextView>(R.id.company).text.toString())
        stacked(list, 1)
        assertEquals("获得时间", second.findViewById<TextView>(R.id.get_time).text.toString())
        assertTrue(listOf(R.id.name, R.id.company, R.id.get_time, R.id.time_value).all { light(second.findViewById(it)) })
        assertEquals("张三", row(list, 0).findViewById<TextView>(R.id.name).text.toString())
    }

    /** A refresh with a new holder on top: the row moved down shows its new rank. */
    @Test
    fun aNewFirstHolderRenumbersTheRowsBelowIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        fun bean(id: String) = MedalRankBean("2026-01-01", "d1", "一店", id, "m1", "u$id", "用户$id", "f1", "一厂")
        val adapter = MyMedalRankAdapter().apply { setList(listOf(bean("r1"), bean("r2"))) }
        list.adapter = adapter
        relayout(list)
        adapter.setDiffNewData(mutableListOf(bean("r0"), bean("r1")))
        waitFor { adapter.data.first().id == "r0" }
        relayout(list)
        assertEquals("2", row(list, 1).findViewById<TextView>(R.id.position).text.toString())
    }

    @Test
    fun aCourseExamNotYetLearntLeadsToItsCourses() {
        server.answer("ai-video-app/certificate/exam-course-info", obj("""{"is_begin":true,"is_finish":false}"""))
        server.put("ai-video-app/certificate/exam-course", obj("""{"course_id":"c1","exam_id":"x1","course_name":"车型讲解","course_time":90,"record":1,"course_count":3}"""))
        server.put("ai-video-app/certificate/exam-course", obj("""{"course_id":"c2","exam_id":"x2","course_name":"别的考试","course_time":60,"record":0,"course_count":1}"""))
        val info = medalInfo("""{"id":"t1","medal_id":"m1","business_type":3,"exam_id":"x1","exam_name":"产品知识考评","exam_count":5}""")
        row(info.findViewById(R.id.recycleView), 1).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("你还没有学完课程，暂时无法参加考试"))
        pressSure()
        val learn = open<MedalKnowledgeNeedLearnActivity>(shadowOf(info).nextStartedActivity)
        assertEquals("完成以下课程解锁考试", learn.findViewById<TextView>(R.id.title_tv).text.toString())
        val list = learn.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
        val course = row(list, 0)
        assertEquals("车型讲解", course.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("1", course.findViewById<TextView>(R.id.learn_curse_num).text.toString())
        course.performClick()
        val next = shadowOf(learn).nextStartedActivity
        assertEquals(CourseInfoActivity::class.java.name, next.component?.className)
        assertEquals("c1", next.getStringExtra("ID"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aSkillTestTakenShowsTheCoursesUnderwayAndDone() {
        server.answer("ai-video-app/certificate/exam-course-info", obj("""{"is_begin":true,"is_finish":false}"""))
        server.put("ai-video-app/certificate/ability-complete", obj("""{"medal_id":"m1","examination_id":"xn","medal_examination_id":"me1","task_progress":"60",
            "underway":[{"course_id":"c1","course_name":"开场白","record":1,"course_count":2,"course_time":30},
                {"course_id":"c3","course_name":"试乘试驾","record":0,"course_count":3,"course_time":50}],
            "completed":[{"course_id":"c2","course_name":"绕车介绍","record":2,"course_count":2,"course_time":40}]}"""))
        val info = medalInfo("""{"id":"t1","medal_id":"m1","business_type":0,"exam_id":"x1","examination_id":"xn","medal_examination_id":"me1",
            "exam_name":"讲解技能测试","is_take_part_test":true}""")
        row(info.findViewById(R.id.recycleView), 1).performClick()
        waitFor { shadowOf(info).peekNextStartedActivity() != null }
        val got = open<MedalSkillGetActivity>(shadowOf(info).nextStartedActivity)
        val pager = got.findViewById<ViewPager2>(R.id.view_pager)
        // the selected tab's mark is a thin bar under its word, not a block over it
        val tabs = got.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        waitFor { tabs.tabCount == 2 && tabs.width > 0 }
        relayout(tabs)
        tabs.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(tabs.width, tabs.height, android.graphics.Bitmap.Config.ARGB_8888)))
        fun shownText(v: View, word: String): TextView? = if (!v.isShown) null else if (v is TextView && v.text.toString() == word) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { shownText(v.getChildAt(it), word) } else null
        val word = shownText(tabs, "进行中")!!
        val wordBottom = IntArray(2).also { word.getLocationOnScreen(it) }[1] + word.height - IntArray(2).also { tabs.getLocationOnScreen(it) }[1]
        val mark = tabs.tabSelectedIndicator.bounds
        val density = got.resources.displayMetrics.density
        assertTrue("the mark $mark under 进行中 (its bottom at $wordBottom)", mark.height() in 1..(4 * density).toInt() && mark.top >= wordBottom - density.toInt() && mark.bottom <= tabs.height)
        fun courses(page: Int): List<String> {
            pager.setCurrentItem(page, false)
            val list = got.supportFragmentManager.fragments.first().childFragmentManager.fragments
                .first { it.requireArguments().getString("itemName") == listOf("进行中", "已完成")[page] }
                .requireView().findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
            return listOf(row(list, 0).findViewById<TextView>(R.id.title).text.toString())
        }
        assertEquals(listOf("开场白"), courses(0))
        val underway = got.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .first { it.requireArguments().getString("itemName") == "进行中" }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (underway.adapter?.itemCount ?: 0) >= 2 }
        stacked(underway, 1)
        val go = row(underway, 1).findViewById<TextView>(R.id.in_btn)
        assertEquals("去学习", go.text.toString())
        assertTrue(go.isShown && go.height > 0 && go.right <= underway.width && light(row(underway, 1).findViewById(R.id.title)))
        assertEquals(listOf("绕车介绍"), courses(1))
        assertEquals("m1-me1-x1-60", MedalCertificationProcessFragment.scoreInfo)
    }

    @Test
    fun theCertificationProcessShowsProgressAndTheCurrentMedalsTasks() {
        server.put("ai-video-app/certificate/user-home", obj("""{"certificate_id":"cert1","id":"cert1","certificate_name":"金牌顾问","is_posses":false,
            "study_progress":8,"user_study_progress":3,"train_progress":4,"user_train_progress":1,"style":"c.png","medal_info":[
            {"medal_id":"m1","medal_name":"金牌讲解","is_posses":true,"is_current":false,"medal_describe":"讲解达人"},
            {"medal_id":"m2","medal_name":"直播新星","is_posses":false,"is_current":true,"medal_describe":"开播"}]}"""))
        server.put("ai-video-app/certificate/medal-task", obj("""{"id":"t2","medal_id":"m2","business_type":3,"exam_id":"x2","exam_name":"直播知识考评","exam_count":4}"""))
        val process = openFrom<MedalCertificationProcessActivity> { RouteService().toMedalCertificationProcessPage(it, "cert1", "金牌顾问", 0) }
        waitFor { process.findViewById<TextView>(R.id.certificate_name).text.toString() == "金牌顾问" }
        assertEquals("37%", process.findViewById<TextView>(R.id.learn_text_progress).text.toString())
        assertEquals("1/4", process.findViewById<TextView>(R.id.learn_num_progress).text.toString())
        val tabs = process.findViewById<ViewGroup>(R.id.tab_layout)
        assertEquals(listOf("金牌讲解", "直播新星"), (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.medal_name).text.toString() })
        assertEquals(1, process.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val items = process.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .first { it.requireArguments().getString("id") == "m2" }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (items.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("直播知识考评", row(items, 1).findViewById<TextView>(R.id.knowledge_name).text.toString())

        process.findViewById<View>(R.id.learn_progress).performClick()
        val score = shadowOf(process).nextStartedActivity
        assertEquals(MedalScoreActivity::class.java.name, score.component?.className)
        assertEquals("cert1", score.getStringExtra("certificateId"))
        assertEquals(2, score.getIntExtra("index", -1))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theScorePageListsPassedAssessmentsAndStudyByKind() {
        server.put("ai-video-app/certificate/overview/train-learn", obj("""{"id":"cert1","certificate_id":"cert1","certificate_name":"金牌顾问","possess":false,
            "user_train_progress":1,"train_progress":2,"user_study_progress":1,"study_progress":2,
            "exam_info":[{"exam_id":"x1","exam_name":"产品知识考评","exam_count":5}],
            "course_info":[{"course_id":"c1","course_name":"车型讲解","course_time":90}]}"""))
        val score = openFrom<MedalScoreActivity> { MedalScoreActivity.launch(it, "cert1", 1) }
        val pager = score.findViewById<ViewPager2>(R.id.view_pager)
        fun page(page: Int): RecyclerView {
            pager.setCurrentItem(page, false)
            waitFor { pager.currentItem == page }
            fun items() = score.supportFragmentManager.fragments.first().childFragmentManager.fragments
                .filter { it.arguments?.getString("scoreItemTitle") == (if (page == 1) "考评合格" else "学习进度") && it.view != null }
            waitFor { items().isNotEmpty() }
            val fragment = items().first()
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            waitFor { (list.adapter?.itemCount ?: 0) >= 1 }
            return list
        }
        val passed = page(1)
        assertEquals("知识点考核", row(passed, 0).findViewById<TextView>(R.id.name).text.toString())
        assertEquals("产品知识考评", row(passed, 1).findViewById<TextView>(R.id.knowledge_name).text.toString())
        stacked(passed, 1)
        val enter = row(passed, 1).findViewById<TextView>(R.id.in_btn)
        assertTrue(enter.isShown && enter.text.isNotBlank() && enter.right <= passed.width && light(row(passed, 1).findViewById(R.id.knowledge_name)))
        val study = page(2)
        assertEquals("车型讲解", row(study, 0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theCertificateDetailHasItsBarOnTopAndLeadsToTheProcess() {
        server.answer("ai-video-app/certificate/overview", obj("""{"describe":"完成全部勋章即可获得"}"""))
        server.put("ai-video-app/certificate/certificate-rank-list", obj("""{"dealer_id":"d1","user_name":"张三","dealer_name":"一店","ctime":"2026-01-01"}"""))
        server.put("ai-video-app/certificate/certificate-rank-list", obj("""{"dealer_id":"d2","user_name":"李四","dealer_name":"二店","ctime":"2026-01-02"}"""))
        val detail = open<CertificateInfoActivity>(Intent(RuntimeEnvironment.getApplication(), CertificateInfoActivity::class.java)
            .putExtra("id", "cert1").putExtra("NAME", "金牌顾问"))
        val list = detail.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        val bar = detail.findViewById<View>(R.id.toolbar)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        assertTrue(bar.isShown && bar.height > 0 && at[1] + bar.height <= listAt[1])
        val action = detail.findViewById<TextView>(R.id.action)
        waitFor { detail.findViewById<TextView>(R.id.desc).text.isNotEmpty() }
        assertEquals("认证流程", action.text.toString())
        assertTrue(action.isShown && action.height > 0 && light(action) && light(row(list, 2).findViewById(R.id.tvName)))
        stacked(list, 2)
        com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        action.performClick()
        assertEquals(MedalCertificationProcessActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun myMedalsAreSavedToTheGalleryOnceStorageIsAllowed() {
        server.put("ai-video-app/certificate/medal-list", obj("""{"medal_id":"m1","medal_name":"金牌讲解","is_poss":true,"obtained_style":"got.png"}"""))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mine = Robolectric.buildActivity(MedalMineActivity::class.java).setup().get()
        waitFor { mine.findViewById<RecyclerView>(R.id.recycleView).adapter?.itemCount == 1 }
        val album = java.io.ByteArrayOutputStream()
        shadowOf(mine.contentResolver).registerOutputStream(android.net.Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        mine.findViewById<View>(R.id.btn_save).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(mine.contentResolver).insertStatements.single()
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("medal_"))
        assertTrue(album.size() > 0)
    }

    /** My medals: none yet shows the empty view; a medal earned and a pull later shows it in the empty view's place. */
    @Test
    fun aPullReplacesTheEmptyViewWithMyMedals() {
        val mine = Robolectric.buildActivity(MedalMineActivity::class.java).setup().get()
        val empty = mine.findViewById<View>(R.id.empty_view)
        waitFor { empty.visibility == View.VISIBLE }
        server.put("ai-video-app/certificate/medal-list", obj("""{"medal_id":"m1","medal_name":"金牌讲解","is_poss":true}"""))
        mine.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        waitFor { mine.findViewById<RecyclerView>(R.id.recycleView).adapter?.itemCount == 1 }
        assertEquals(View.GONE, empty.visibility)
    }

    /** A "去学习" tip closed with 取消, then a plain tip: its 知道了 opens nothing. */
    @Test
    fun aCancelledGoLearnTipLeavesThePlainTipOpeningNothing() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val turn = TrainTurn(host)
        turn.toNeedLearnCourse = true
        turn.cancelBtnText1 = "取消"
        turn.showTipDialog(host, "exam1")
        ShadowDialog.getLatestDialog().findViewById<View>(com.garmedex.common.R.id.cancel_btn).performClick()
        turn.cancelBtnText1 = ""
        turn.showTipDialog(host)
        pressSure()
        settle()
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
