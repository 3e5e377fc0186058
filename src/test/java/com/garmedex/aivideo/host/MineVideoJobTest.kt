package com.garmedex.aivideo.host

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.activity.VideoReviewActivity
import com.garmedex.aivideo.bean.RecordBean
import com.garmedex.aivideo.create.settle
import com.garmedex.aivideo.create.signIn
import com.garmedex.aivideo.create.signOut
import com.garmedex.aivideo.fragment.MineVideoPublishTimeFragment
import com.garmedex.aivideo.fragment.MineVideoRecordFragment
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonArray
import android.view.View
import com.garmedex.aivideo.activity.CompileSuccessActivity
import com.garmedex.aivideo.bean.MyVideoInfo
import com.galrarel.meishe.logic.manager.PreferencesManager
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** My videos (the me tab's entry) and the review of one published video, under MyApp against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineVideoJobTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() { server = signIn() }

    @After
    fun tearDown() = signOut(server)

    /** The publish-record tab lists the server's records under their date; a record opens its review. */
    @Test
    fun publishRecordsAreListedByDateAndOpenTheirReview() {
        val records = JsonArray().apply {
            add(json("id" to "v1", "fileName" to "car.mp4", "publishTime" to "2026-12-14 10:00:00", "origin" to "1", "publishType" to "1"))
        }
        server.put("ai-video-app/video/publish/list", json("id" to "g1", "dateTime" to "12月14日", "isToday" to false)
            .apply { add("publishProductList", records) })

        val activity = Robolectric.buildActivity(MineVideoActivity::class.java, Intent(app, MineVideoActivity::class.java)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineVideoRecordFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("12月14日", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date).text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoReviewActivity::class.java.name, next.component?.className)
        assertEquals("v1", next.getParcelableExtra<RecordBean>("RecordBean")?.id)
        assertEquals(0, next.getIntExtra("from", -1))
    }

    /** Video review, opened with the extras the record list passes: the status as the server reports it. */
    @Test
    fun reviewShowsThePublishStatus() {
        server.put("ai-video-app/dyopen/auth/get-video-status/v2",
            json("id" to "v1", "open_id" to "o1", "origin" to "DOUYIN", "video_status" to 1, "message" to "under review"))
        val record = RecordBean("v1", "o1", null, null, null, null, "car.mp4", null, "1", null, "2026-12-14 10:00:00", "1")
        val intent = Intent(app, VideoReviewActivity::class.java).putExtra("RecordBean", record).putExtra("from", 0)

        val activity = Robolectric.buildActivity(VideoReviewActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.ll_status_list)
        idleUntil { rows.childCount > 0 }
        assertEquals("发布状态: under review", rows.getChildAt(0).findViewById<TextView>(R.id.tv_publish_status).text.toString())
    }

    /** The scheduled-publish tab lists the scheduled videos under their date; one opens its review as a scheduled one. */
    @Test
    fun scheduledPublicationsAreListedByDateAndOpenTheirReview() {
        val records = JsonArray().apply {
            add(json("id" to "v2", "fileName" to "suv.mp4", "publishTime" to "2026-12-20 09:00:00", "origin" to "1", "publishType" to "2"))
        }
        server.put("ai-video-app/video/scheduled/publish/list", json("id" to "g2", "dateTime" to "12月20日", "isToday" to false)
            .apply { add("publishProductList", records) })

        val activity = Robolectric.buildActivity(MineVideoActivity::class.java, Intent(app, MineVideoActivity::class.java)).setup().get()
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        settle { activity.supportFragmentManager.fragments.any { it is MineVideoPublishTimeFragment && it.isResumed } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineVideoPublishTimeFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("12月20日 定时发布", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date).text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoReviewActivity::class.java.name, next.component?.className)
        assertEquals("v2" to 2, next.getParcelableExtra<RecordBean>("RecordBean")?.id to next.getIntExtra("from", -1))
    }

    /** A video of my own, its publish data kept on the phone: the review's toolbar icon opens it for publishing. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun myVideosReviewOpensItForPublishingFromTheToolbar() {
        PreferencesManager.get().init(app)
        PreferencesManager.get().putString("v7", """{"id":"v7","publishData":{"product_name":"Case A","sort":"90","form":"board","storyboard_count":3,"product_type":1,"foreign_key":"case1"}}""")
        val video = MyVideoInfo("v7", java.io.File(app.cacheDir, "car.mp4").path, "", "2026-12-14", "Case A", "一号店", null, null, null, null, null)
        val intent = Intent(app, VideoReviewActivity::class.java).putExtra("DATA", video).putExtra("from", 1)
        val activity = Robolectric.buildActivity(VideoReviewActivity::class.java, intent).setup().get()
        val icon = activity.findViewById<View>(R.id.iv_option)
        assertTrue(icon.isShown && (icon as android.widget.ImageView).drawable != null)
        icon.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CompileSuccessActivity::class.java.name to "v7", next.component?.className to next.getStringExtra("UUID"))
    }
}
