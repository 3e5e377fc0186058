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
import org.junit.Assert.assertFalse
import com.garmedex.aivideo.create.latestDialogText
import com.garmedex.aivideo.create.resetClickGuard
import com.garmedex.aivideo.create.sureOnLatestDialog
import com.garmedex.aivideo.widget.PublishClockDialog
import com.garmedex.aivideo.widget.PublishDatePickerDialog
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.college.wholeOnScreen
import org.robolectric.shadows.ShadowDialog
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

    /** The scheduled-publish tab at a phone's size lists the scheduled videos under their date (a coming day: no 今天 beside it); one opens its review as a scheduled one. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun scheduledPublicationsAreListedByDateAndOpenTheirReview() {
        val (activity, list) = scheduledList()
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("${comingDay.monthValue}月${comingDay.dayOfMonth}日 定时发布", header.findViewById<TextView>(R.id.tv_date).text.toString())
        assertFalse(header.findViewById<View>(R.id.tv_today).isShown)

        val next = reviewOpenedFrom(activity, list)
        assertEquals(VideoReviewActivity::class.java.name, next.component?.className)
        assertEquals("v2" to 2, next.getParcelableExtra<RecordBean>("RecordBean")?.id to next.getIntExtra("from", -1))
    }

    /** A video scheduled for one in the afternoon is listed with 下午 before its time. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aVideoScheduledForOnePmIsListedAsAfternoon() {
        val (_, list) = scheduledList(comingDay.withHour(13))
        assertEquals("下午 13:00", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_time).text.toString())
    }

    /** The review of a scheduled video, opened from the list at a phone's size: its 定时发布 opens the clock, a time picked there and confirmed is sent, and the page closes. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun scheduledReviewSchedulesThePublishAtThePickedTime() {
        val review = scheduledReview()
        val schedule = review.findViewById<TextView>(R.id.tv_left_date)
        assertTapOnScreen(schedule, "定时发布")
        val video = review.findViewById<View>(R.id.videoPlay)
        assertTrue("the video is ${video.height / density} dp high", video.height >= 400 * density)

        val (_, _, _, picker, clock) = datePicker(review)
        picker.findViewById<View>(R.id.sure).performClick()
        val picked = clock.findViewById<TextView>(R.id.tv_publish_time).text.toString()
        assertTrue(picked, picked.startsWith(comingDay.toLocalDate().toString()))
        clock.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { review.isFinishing }
        assertTrue(review.isFinishing)
        assertEquals(listOf("v2" to picked), server.list("ai-video-app/video/publish/publishTime/update").map { it["id"].asString to it["publishTime"].asString })
    }

    /** The same review's date picker: the year wheel turned to next year offers all twelve months, and a January date of that year is scheduled. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun scheduledReviewSchedulesAJanuaryDateOfNextYear() {
        val review = scheduledReview()
        val nextYear = (java.time.LocalDate.now().year + 1).toString()
        val (year, month, _, picker, clock) = datePicker(review)
        turn(year, 1)
        assertEquals(nextYear, year.adapter.getItem(year.currentItem))
        assertEquals((1..12).map { "%02d".format(it) }, (0 until month.itemsCount).map { month.adapter.getItem(it).toString() })
        if (month.currentItem != 0) turn(month, -month.currentItem)
        assertEquals("01", month.adapter.getItem(month.currentItem))
        picker.findViewById<View>(R.id.sure).performClick()
        val picked = clock.findViewById<TextView>(R.id.tv_publish_time).text.toString()
        assertTrue(picked, picked.startsWith("$nextYear-01-"))
        clock.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { review.isFinishing }
        assertEquals(listOf("v2" to picked), server.list("ai-video-app/video/publish/publishTime/update").map { it["id"].asString to it["publishTime"].asString })
    }

    /** The same picker: next year's May, then the year turned back to this year: the month list is this year's again,
     *  May is kept where this year still has it (else this month, the list's first), the header agrees with the wheels,
     *  the days start at today only in this month, and the time picked then is scheduled. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun scheduledReviewKeepsTheMonthWhenTheYearIsTurnedBack() {
        val review = scheduledReview()
        val today = java.time.LocalDate.now()
        val (year, month, day, picker, clock) = datePicker(review)
        turn(year, 1)
        turn(month, 4 - month.currentItem)
        assertEquals("05", month.adapter.getItem(month.currentItem))
        turn(year, -1)
        assertEquals(today.year.toString(), year.adapter.getItem(year.currentItem))
        assertEquals((today.monthValue..12).map { "%02d".format(it) }, (0 until month.itemsCount).map { month.adapter.getItem(it).toString() })
        val kept = "%02d".format(maxOf(5, today.monthValue))
        assertEquals(kept, month.adapter.getItem(month.currentItem))
        assertEquals("%02d".format(if (kept.toInt() == today.monthValue) today.dayOfMonth else 1), day.adapter.getItem(0))
        val shown = "${today.year}-$kept-${day.adapter.getItem(day.currentItem)} " + listOf(R.id.hours_select, R.id.min_select)
            .joinToString(":") { picker.findViewById<WheelView>(it).let { w -> w.adapter.getItem(w.currentItem).toString() } }
        assertEquals(shown, picker.findViewById<TextView>(R.id.tv_selected_date).text.toString())
        picker.findViewById<View>(R.id.sure).performClick()
        assertEquals("$shown:00", clock.findViewById<TextView>(R.id.tv_publish_time).text.toString())
        clock.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { review.isFinishing }
        assertEquals(listOf("v2" to "$shown:00"), server.list("ai-video-app/video/publish/publishTime/update").map { it["id"].asString to it["publishTime"].asString })
    }

    /** The same picker: next year's month of the same number as this one offers its days from 01, also when the picker is opened again. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun scheduledReviewOffersNextYearsSameMonthFromItsFirstDay() {
        val review = scheduledReview()
        val today = java.time.LocalDate.now()
        val (year, month, day, picker, clock) = datePicker(review)
        turn(year, 1)
        turn(month, today.monthValue - 1 - month.currentItem)
        assertEquals("${today.year + 1}" to "%02d".format(today.monthValue), year.adapter.getItem(year.currentItem) to month.adapter.getItem(month.currentItem))
        val days = (1..java.time.YearMonth.of(today.year + 1, today.monthValue).lengthOfMonth()).map { "%02d".format(it) }
        assertEquals(days, (0 until day.itemsCount).map { day.adapter.getItem(it).toString() })
        picker.findViewById<View>(R.id.sure).performClick()
        resetClickGuard()
        clock.findViewById<View>(R.id.tv_publish_time).performClick()
        assertEquals(days, (0 until day.itemsCount).map { day.adapter.getItem(it).toString() })
    }

    private data class DateWheels(val year: WheelView, val month: WheelView, val day: WheelView, val picker: PublishDatePickerDialog, val clock: PublishClockDialog)

    /** The review's 定时发布 → 发布时间: the date picker, its year, month and day wheels, and the clock it was opened from. */
    private fun datePicker(review: VideoReviewActivity): DateWheels {
        review.findViewById<View>(R.id.tv_left_date).performClick()
        val clock = ShadowDialog.getLatestDialog() as PublishClockDialog
        resetClickGuard()
        clock.findViewById<View>(R.id.tv_publish_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as PublishDatePickerDialog
        return DateWheels(picker.findViewById(R.id.year_select), picker.findViewById(R.id.month_select), picker.findViewById(R.id.day_select), picker, clock)
    }

    /** A finger drags the wheel by some lines (up for later ones), slowly, and lets go. */
    private fun turn(wheel: WheelView, lines: Int) {
        val (x, y) = wheel.width / 2f to wheel.height / 2f
        val by = wheel.itemHeight.toFloat() * lines
        listOf(Triple(android.view.MotionEvent.ACTION_DOWN, 0L, y), Triple(android.view.MotionEvent.ACTION_MOVE, 400L, y - by / 2),
            Triple(android.view.MotionEvent.ACTION_MOVE, 800L, y - by), Triple(android.view.MotionEvent.ACTION_MOVE, 1600L, y - by),
            Triple(android.view.MotionEvent.ACTION_UP, 2400L, y - by)).forEach { (action, t, at) ->
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t, action, x, at, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The same review: its 取消定时发布 asks first, and on 确认 the schedule is cancelled and the page closes. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun scheduledReviewCancelsThePublishAfterAsking() {
        val review = scheduledReview()
        val cancel = review.findViewById<TextView>(R.id.tv_cancel)
        assertTapOnScreen(cancel, "取消定时发布")

        resetClickGuard()
        cancel.performClick()
        assertEquals("是否确定取消此视频\n的定时发布?", latestDialogText())
        sureOnLatestDialog()
        idleUntil { review.isFinishing }
        assertTrue(review.isFinishing)
        assertEquals(listOf("v2"), server.list("ai-video-app/video/publish/cancelTask").map { it["id"].asString })
    }

    private val density get() = app.resources.displayMetrics.density
    private val comingDay = java.time.LocalDateTime.now().plusDays(3).withHour(9).withMinute(0).withSecond(0).withNano(0)

    /** Two videos scheduled for a coming day, as the server lists them on the scheduled-publish tab of my videos. */
    private fun scheduledList(time: java.time.LocalDateTime = comingDay): Pair<MineVideoActivity, RecyclerView> {
        val at = time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val records = JsonArray().apply {
            add(json("id" to "v2", "fileName" to "suv.mp4", "publishTime" to at, "origin" to "1", "publishType" to "2"))
            add(json("id" to "v3", "fileName" to "mpv.mp4", "publishTime" to at, "origin" to "1", "publishType" to "2"))
        }
        server.put("ai-video-app/video/scheduled/publish/list", json("id" to "g2", "dateTime" to "${comingDay.monthValue}月${comingDay.dayOfMonth}日", "isToday" to false)
            .apply { add("publishProductList", records) })

        val activity = Robolectric.buildActivity(MineVideoActivity::class.java, Intent(app, MineVideoActivity::class.java)).setup().get()
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        settle { activity.supportFragmentManager.fragments.any { it is MineVideoPublishTimeFragment && it.isResumed } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineVideoPublishTimeFragment>().first()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { list.findViewHolderForAdapterPosition(2) != null }
        return activity to list
    }

    private fun reviewOpenedFrom(activity: MineVideoActivity, list: RecyclerView): Intent {
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /** The first scheduled video's review, opened with the intent its row starts. */
    private fun scheduledReview(): VideoReviewActivity {
        val (activity, list) = scheduledList()
        return Robolectric.buildActivity(VideoReviewActivity::class.java, reviewOpenedFrom(activity, list)).setup().get()
    }

    private fun assertTapOnScreen(tap: TextView, word: String) {
        assertEquals(word, tap.text.toString())
        assertTrue("$word is not wholly on screen", tap.isShown && tap.wholeOnScreen())
        assertTrue("$word is ${tap.height / density} dp high", tap.height >= 32 * density)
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
