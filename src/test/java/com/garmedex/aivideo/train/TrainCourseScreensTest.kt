package com.garmedex.aivideo.train

import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CourseDetailCircleActivity
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.course.CourseSearchActivity
import com.garmedex.aivideo.view.vod.VideoView
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garmedex.college.wholeOnScreen
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import java.io.File
import com.garmedex.common.EndsWhatItOpened

/** A course's tabs (description, lessons in order, comments), the course search, and a circle's course page. */
@RunWith(RobolectricTestRunner::class)
class TrainCourseScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
        MMKVHelper.putValue("course", "course_search_history_key", "")
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aCoursesTabsShowItsDescriptionItsLessonsLockedInOrderAndItsComments() {
        server.put("fhl-app/cms/userCourse/c7", obj("""{"id":"c7","courseId":"c7","courseName":"电话邀约","teacher":"李老师",
            "introduction":"<p>邀约话术</p>","courseCount":2,"playCount":3,"completionRatio":0,"mine":0}"""))
        server.put("fhl-app/cms/userCourse/catalog/c7", obj("""{"id":"k1","className":"开场","duration":60,"isFinished":false}"""))
        server.put("fhl-app/cms/userCourse/catalog/c7", obj("""{"id":"k2","className":"邀约","duration":90,"isFinished":false}"""))
        server.put("ai-video-app/comment/get", obj("""{"id":"m1","courseId":"c7","user_id_reply":"0","user_name":"小李","content":"很实用","ctime":"2026-01-02"}"""))
        val activity = openFrom<CourseInfoActivity> { CommonAutoServiceLoader.getRoute()!!.toCourseDetailsPageWithIndex(it, "c7", "电话邀约", 0, 13) }
        waitFor { activity.findViewById<TextView>(R.id.tv_className).text.toString() == "电话邀约" }
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<body><p>邀约话术</p></body>"))

        val lessons = activity.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals("第一讲：开场", row(lessons, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        // 目录 at a phone's size: each lesson a row of its own, its title white and its length light grey on the row's dark ground, inset from its edge
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).single { tabs.getTabAt(it)!!.text.toString() == "目录" }.let { tabs.getTabAt(it)!!.view.performClick() } // a tap on 目录
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(lessons.rootView.width, lessons.rootView.height, android.graphics.Bitmap.Config.ARGB_8888))
        waitFor { relayout(lessons); lessons.rootView.draw(frame); row(lessons, 0).wholeOnScreen() } // frames, as the pager's slide to 目录 draws them
        val density = activity.resources.displayMetrics.density
        for (i in 0..1) {
            val lesson = row(lessons, i)
            val title = lesson.findViewById<TextView>(R.id.tv_title)
            val time = lesson.findViewById<TextView>(R.id.tv_time)
            assertEquals(listOf("第一讲：开场", "第二讲：邀约")[i] to listOf("共1分00秒", "共1分30秒")[i], title.text.toString() to time.text.toString())
            assertEquals(Color.WHITE, title.currentTextColor)
            assertEquals(0x99FFFFFF.toInt(), time.currentTextColor)
            assertTrue("row $i ${lesson.height}px", lesson.height in 1 until lessons.height / 2)
            for (t in listOf(title, time)) {
                assertTrue("${t.text} on screen", t.isShown && t.height > 0 && t.wholeOnScreen())
                val at = IntArray(2).also { t.getLocationOnScreen(it) }
                val rowAt = IntArray(2).also { lesson.getLocationOnScreen(it) }
                assertTrue("${t.text} inset in its row", at[0] - rowAt[0] >= 8 * density && at[1] - rowAt[1] >= 0)
            }
        }
        row(lessons, 1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先看完前面的课程", ShadowToast.getTextOfLatestToast())

        activity.findViewById<ViewPager>(R.id.vp_content).currentItem = 2
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_comment).visibility)
        val comment = row(activity.findViewById(R.id.rv_comment), 0)
        assertEquals("小李", comment.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("很实用", comment.findViewById<TextView>(R.id.tv_text).text.toString())
    }

    /** A tutor's reply whose text holds no space is listed under 导师 with its text. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aTutorsReplyWithoutASpaceIsListed() {
        server.put("fhl-app/cms/userCourse/c7", obj("""{"id":"c7","courseId":"c7","courseName":"电话邀约","teacher":"李老师",
            "introduction":"<p>邀约话术</p>","courseCount":2,"playCount":3,"completionRatio":0,"mine":0}"""))
        server.put("ai-video-app/comment/get", obj("""{"id":"m2","courseId":"c7","user_id_reply":"1","user_name":"李老师","content":"收到","ctime":"2026-01-03"}"""))
        val activity = openFrom<CourseInfoActivity> { CommonAutoServiceLoader.getRoute()!!.toCourseDetailsPageWithIndex(it, "c7", "电话邀约", 0, 13) }
        waitFor { activity.findViewById<TextView>(R.id.tv_className).text.toString() == "电话邀约" }
        activity.findViewById<ViewPager>(R.id.vp_content).currentItem = 2
        val comment = row(activity.findViewById(R.id.rv_comment), 0)
        assertEquals("导师" to "回复收到", comment.findViewById<TextView>(R.id.tv_name).text.toString() to comment.findViewById<TextView>(R.id.tv_text).text.toString())
    }

    @Test
    fun aCourseFoundByNameOpensAndItsNameIsKeptInTheHistory() {
        server.put("fhl-app/cms/userCourse/list", obj("""{"courseId":"c8","courseName":"到店接待","courseCount":3,"duration":600,"completionRatio":0}"""))
        val search = openFrom<CourseSearchActivity> { CourseSearchActivity.launch(it) }
        val field = search.findViewById<EditText>(R.id.et_search)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入课程名", ShadowToast.getTextOfLatestToast())

        field.setText("到店接待")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = row(search.findViewById(R.id.rv_search_result), 0)
        assertEquals("到店接待", found.findViewById<TextView>(R.id.tv_title).text.toString())
        found.performClick()
        val course = shadowOf(search).nextStartedActivity
        assertEquals(CourseInfoActivity::class.java.name, course.component?.className)
        assertEquals("c8", course.getStringExtra("ID"))
        assertEquals(13, course.getIntExtra("FROM", 0))

        search.findViewById<View>(R.id.iv_clear_text).performClick()
        val history = row(search.findViewById(R.id.rv_search_his), 0)
        assertEquals("到店接待", history.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aCirclesCoursePlaysItsLessonAndARecommendedOneReplacesIt() {
        // a lesson file not on the device stops the player
        server.put("fhl-app/cms/course/courseClass", obj("""{"id":"cc1","course_class":{"id":"cc1","course_id":"k9","class_name":"开口三句话",
            "class_url":"/sdcard/course/a.mp4"},"ppts":[{"ppt_url":"p1.jpg"}]}"""))
        server.put("ai-video-app/course-app/class/recommend", obj("""{"id":"cc2","class_name":"破冰技巧","class_url":"http://v.example/b.mp4",
            "course_id":"k9","class_index":2,"class_time":60}"""))
        val page = openFrom<CourseDetailCircleActivity> { CommonAutoServiceLoader.getRoute()!!.toCoursePage(it, "cc1", "g1") }
        waitFor { page.findViewById<TextView>(R.id.tvCourseName).text.toString() == "开口三句话" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvPpt).visibility)
        assertEquals("/sdcard/course/a.mp4", page.findViewById<VideoView>(R.id.vv_player).url)

        val recommended = row(page.findViewById(R.id.recyclerView), 0)
        assertEquals("破冰技巧", recommended.findViewById<TextView>(R.id.tv_name).text.toString())
        recommended.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals("cc2", next.getStringExtra("id"))
        assertEquals("g1", next.getStringExtra("circle_id"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aLessonWhoseLengthThePlayerCannotReadPlaysWithTheBarAtZero() {
        val lesson = File(RuntimeEnvironment.getApplication().filesDir, "c.mp4").apply { writeBytes(ByteArray(16)) } // no mp4 header: length 0
        server.put("fhl-app/cms/course/courseClass", obj("""{"id":"cc1","course_class":{"id":"cc1","course_id":"k9","class_name":"开口三句话",
            "class_url":"${lesson.path}"}}"""))
        val page = openFrom<CourseDetailCircleActivity> { CommonAutoServiceLoader.getRoute()!!.toCoursePage(it, "cc1", "g1") }
        waitFor { page.findViewById<TextView>(R.id.tvCourseName).text.toString() == "开口三句话" }
        settle()
        assertEquals(0, page.findViewById<VideoView>(R.id.vv_player).findViewById<SeekBar>(R.id.progress_bar).progress)
    }
}
