package com.garmedex.aivideo.host

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import com.garmedex.aivideo.activity.VideoReviewActivity
import com.garmedex.aivideo.bean.RecordBean
import com.garmedex.college.idleUntil
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.fragment.MineVideoRecordFragment
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.common.TestCommonApp
import com.garmedex.marketing.pullToRefresh
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My videos: the publish-record tab lists the server's records under their date header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class MineVideoJobTest {
    private lateinit var server: StubServer

    @After
    fun stop() = server.close()

    @Test
    fun publishRecordsAreListedByDate() {
        server = startSignedIn()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val records = JsonArray().apply {
            add(json("id" to "v1", "fileName" to "car.mp4", "publishTime" to "2026-12-14 10:00:00", "origin" to "1"))
        }
        server.put("ai-video-app/video/publish/list", json("id" to "g1", "dateTime" to "12月14日", "isToday" to false)
            .apply { add("publishProductList", records) })

        val activity = Robolectric.buildActivity(MineVideoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineVideoRecordFragment>().first()
        pullToRefresh(fragment.refreshLayout)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date)
        assertEquals("12月14日", header.text.toString())
    }

    /** Video review: a publish record opened from the list shows its status as the server reports it. */
    @Test
    fun reviewShowsThePublishStatus() {
        server = startSignedIn()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server.put("ai-video-app/dyopen/auth/get-video-status/v2",
            json("id" to "v1", "open_id" to "o1", "origin" to "DOUYIN", "video_status" to 1, "message" to "under review"))
        val record = RecordBean("v1", "o1", null, null, null, null, "car.mp4", null, "1", null, "2026-12-14 10:00:00", "1")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoReviewActivity::class.java)
            .putExtra("RecordBean", record).putExtra("from", 0)

        val activity = Robolectric.buildActivity(VideoReviewActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.ll_status_list)
        idleUntil { rows.childCount > 0 }
        assertEquals("发布状态: under review", rows.getChildAt(0).findViewById<TextView>(R.id.tv_publish_status).text.toString())
    }
}
