package com.garmedex.aivideo.train

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.certificate.CertificateInfoActivity
import com.garmedex.aivideo.certificate.CertificateMineActivity
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity
import com.garmedex.stubserver.StubServer
import com.garmedex.aivideo.crm.finishedWork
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
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A course watched: its lessons, a lesson watched to its end opens the next, and its progress goes up on leaving. */
@RunWith(RobolectricTestRunner::class)
class TrainCourseProgressTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun aCourseShowsItsLessonsAndUploadsWhereItWasLeft() {
        com.garmedex.common.startManifestProviders()
        server.put("fhl-app/cms/userCourse/c1", obj("""{"id":"c1","courseId":"c1","courseName":"到店接待","teacher":"王老师",
            "introduction":"<p>接待流程</p>","courseCount":2,"playCount":7,"completionRatio":0,"mine":1}"""))
        val lesson = server.putFile("cl1.mp4", mp4(seconds = 75))
        server.put("fhl-app/cms/userCourse/catalog/c1", obj("""{"id":"cl1","className":"第一课","duration":75,"isFinished":false,"originalVideoUrl":"$lesson"}"""))
        val next = server.putFile("cl2.mp4", mp4(seconds = 90))
        server.put("fhl-app/cms/userCourse/catalog/c1", obj("""{"id":"cl2","className":"第二课","duration":90,"isFinished":false,"originalVideoUrl":"$next"}"""))
        val controller = Robolectric.buildActivity(CourseInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity::class.java).putExtra("ID", "c1").putExtra("FROM", 13).putExtra("NAME", "到店接待"))
            .setup()
        val activity = controller.get()
        waitFor { activity.findViewById<TextView>(R.id.tv_className).text.toString() == "到店接待" }
        assertEquals("共2课时", activity.findViewById<TextView>(R.id.tv_class_duration).text.toString())
        // the first lesson plays for the length its file gives, and its progress moves
        activity.findViewById<View>(R.id.ivCover).performClick()
        val player = activity.findViewById<View>(R.id.vv_player)
        waitFor { player.findViewById<TextView>(R.id.tv_duration).text.toString() == "01:15" }
        assertEquals("01:15", player.findViewById<TextView>(R.id.tv_duration).text.toString())
        val progress = player.findViewById<SeekBar>(R.id.progress_bar)
        waitFor { progress.progress >= 2 }
        assertTrue(progress.progress in 2..99)
        // Watched to its end, the lesson is saved as watched, and the next one, locked before, plays when tapped.
        val path = "ai-video-app/cms/userCourse/saveUserCourseClassProgress"
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(75))
        waitFor { server.list(path).any { it.get("courseClassId").asString == "cl1" && it.get("progress").asInt == 75 } }
        val lessons = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_content)
        @Suppress("UNCHECKED_CAST")
        waitFor { (lessons.adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.garmedex.aivideo.bean.rebuild.CourseListData, *>).data.getOrNull(1)?.isCanPlay == true }
        row(lessons, 1).performClick()
        waitFor { player.findViewById<TextView>(R.id.tv_duration).text.toString() == "01:30" }
        assertEquals("01:30", player.findViewById<TextView>(R.id.tv_duration).text.toString())
        assertTrue(ShadowToast.getTextOfLatestToast() != "请先看完前面的课程")
        waitFor { progress.progress in 2..50 }
        // Leaving the course hands the position of the lesson being watched to WorkManager (UpLoadCourseProgress).
        controller.pause().stop().destroy()
        // The work as the app enqueued it, run by WorkManager.
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, finishedWork(CourseInfoActivity.UpLoadCourseProgress::class.java))
        val sent = server.list(path).last()
        assertEquals("cl2", sent.get("courseClassId").asString)
        assertEquals("c1", sent.get("courseId").asString)
        assertTrue(sent.get("progress").asInt >= 1)
    }

    /** A course opened with a place to resume at and left before anything plays sends no position, so the server keeps that place. */
    @Test
    fun aCourseLeftBeforePlayingKeepsItsResumePlace() {
        com.garmedex.common.startManifestProviders()
        server.put("fhl-app/cms/userCourse/c1", obj("""{"id":"c1","courseId":"c1","courseName":"到店接待","courseCount":1,"playCount":7,
            "completionRatio":0,"mine":1,"lastWatchCourseClassId":"cl1","lastProgress":40}"""))
        val lesson = server.putFile("cl1.mp4", mp4(seconds = 75))
        server.put("fhl-app/cms/userCourse/catalog/c1", obj("""{"id":"cl1","className":"第一课","duration":75,"isFinished":false,"originalVideoUrl":"$lesson"}"""))
        val controller = Robolectric.buildActivity(CourseInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity::class.java).putExtra("ID", "c1").putExtra("FROM", 13).putExtra("NAME", "到店接待"))
            .setup()
        val activity = controller.get()
        val resume = activity.findViewById<View>(R.id.li_play_last)
        waitFor { resume.visibility == View.VISIBLE }
        controller.pause().stop().destroy()
        assertEquals(emptyList<androidx.work.WorkInfo>(), com.garmedex.aivideo.crm.enqueuedWork(CourseInfoActivity.UpLoadCourseProgress::class.java))
    }

    /** An mp4 whose header (moov/mvhd, after the media data) gives [seconds] as its length. */
    private fun mp4(seconds: Int): ByteArray {
        fun box(type: String, body: ByteArray) = ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).array()
        return box("ftyp", "isom".toByteArray() + ByteArray(4)) + box("mdat", ByteArray(4096)) + box("moov", box("mvhd", mvhd))
    }
}
