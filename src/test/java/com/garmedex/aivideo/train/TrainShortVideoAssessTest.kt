package com.garmedex.aivideo.train

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ContentAssessActivity
import com.garmedex.aivideo.activity.ExamsHistoryCommentActivity
import com.garmedex.aivideo.activity.ExamsVideoActivity
import com.garmedex.aivideo.activity.ShortVideoAssessActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
import com.garmedex.aivideo.activity.VideoOnlyPlayActivity
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A short-video exam's result: my videos' assessments, one not yet reviewed (reshoot), one reviewed (its content). */
@RunWith(RobolectricTestRunner::class)
class TrainShortVideoAssessTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
        Global.userBean = Gson().fromJson("""{"userId":"u1","userName":"13800000000"}""", UserBean::class.java)
    }

    @After
    fun tearDown() {
        Global.userBean = null
        trainSignOut(server)
    }

    @Test
    fun myShortVideoAssessmentsOfferTheReshootAndOpenTheirContent() {
        server.put("fhl-app/tms/examAweme/userRank", obj("""{"id":"me5","cycleId":"d1","examAwemeId":"v1","trainId":"t1","userId":"u1","userName":"小王","dealerName":"一店",
            "totalScore":"80","rank":2,"status":1,"isExamPass":true}"""))
        server.put("fhl-app/tms/examAweme/userEvaluationList", obj("""{"id":"a1","userExamAwemeId":"me5","cover":"c1.jpg","status":0,"comment":""}"""))
        server.put("fhl-app/tms/examAweme/userEvaluationList", obj("""{"id":"a2","userExamAwemeId":"me5","cover":"c2.jpg","score":"80","status":1,
            "isExamPass":true,"comment":"开场自然，讲解清楚","originalAwemeUrl":"v2.mp4"}"""))
        val result = openFrom<TrainShortVideoLiveEvaluationResultActivity> {
            TrainShortVideoLiveEvaluationResultActivity.launch(it, 0, "d1", "v1", "t1", "绕车实操", "1", "说明")
        }
        waitFor { result.findViewById<View>(R.id.my_info_item_layout).findViewById<TextView>(R.id.fraction).text.toString() == "80" }
        result.findViewById<View>(R.id.my_info_item_layout).performClick()
        val assess = open<ShortVideoAssessActivity>(shadowOf(result).nextStartedActivity)
        val rows = assess.findViewById<RecyclerView>(R.id.recyclerView)

        // Not yet reviewed: no score, and my own video may be shot again (the exam opens at that video).
        val unreviewed = row(rows, 0)
        assertEquals("?", unreviewed.findViewById<TextView>(R.id.tvScore).text.toString())
        val reshoot = unreviewed.findViewById<TextView>(R.id.reExam)
        assertEquals("去重拍", reshoot.text.toString())
        reshoot.performClick()
        val exam = shadowOf(assess).nextStartedActivity
        assertEquals(ExamsVideoActivity::class.java.name, exam.component?.className)
        assertTrue(exam.getBooleanExtra("isReExams", false))
        assertEquals(0, exam.getIntExtra("index", -1))

        // Reviewed and passed: no retake; the row opens its assessment's content.
        val reviewed = row(rows, 1)
        assertEquals(View.GONE, reviewed.findViewById<View>(R.id.reExam).visibility)
        reviewed.performClick()
        val content = open<ContentAssessActivity>(shadowOf(assess).nextStartedActivity)
        assertEquals("开场自然，讲解清楚", content.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("80", content.findViewById<TextView>(R.id.tvScore).text.toString())
    }

    @Test
    fun aVideosHistoryListsItsEarlierReviewsAndPlaysTheirVideo() {
        server.put("fhl-app/tms/examAweme/userEvaluationList", obj("""{"id":"a3","userExamAwemeId":"me6","cover":"c3.jpg","score":"70","status":1,
            "isExamPass":true,"isHistory":"1","comment":"第二次"}"""))
        server.put("fhl-app/tms/examAweme/history", obj("""{"id":"h1","userExamAwemeDetailId":"a3","score":"50","comment":"语速太快",
            "ctime":"2026-01-02 10:00","originalAwemeUrl":"old.mp4"}"""))
        val assess = openFrom<ShortVideoAssessActivity> {
            ShortVideoAssessActivity.launch(it, "me6", "小王", "一店", "70", "2", true, "d1", "v1", "t1", "绕车实操", "1", "说明")
        }
        row(assess.findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.history).performClick()
        val history = open<ExamsHistoryCommentActivity>(shadowOf(assess).nextStartedActivity)
        val first = row(history.findViewById(R.id.recycleView), 0)
        assertEquals("语速太快", first.findViewById<TextView>(R.id.tv_comment).text.toString())
        assertEquals("提交时间：2026-01-02 10:00", first.findViewById<TextView>(R.id.tv_time).text.toString())
        first.findViewById<View>(R.id.iv_cover).performClick()
        val play = shadowOf(history).nextStartedActivity
        assertEquals(VideoOnlyPlayActivity::class.java.name, play.component?.className)
        assertEquals("old.mp4", play.getStringExtra("URL"))
    }
}
