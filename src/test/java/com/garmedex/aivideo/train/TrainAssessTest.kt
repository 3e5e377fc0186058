package com.garmedex.aivideo.train

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ExamsLiveActivity
import com.garmedex.aivideo.activity.LiveAssessActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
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

/** A live exam's result: my failed, reviewed assessment opens its detail, which offers the retake. */
@RunWith(RobolectricTestRunner::class)
class TrainAssessTest {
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
    fun myFailedLiveAssessmentShowsItsVerdictAndOffersTheRetake() {
        server.put("fhl-app/tms/examLive/userRank", obj("""{"id":"me9","cycleId":"d1","examLiveId":"L1","trainId":"t1",
            "userId":"u1","userName":"小王","dealerName":"一店","totalScore":"58","rank":3,"status":1,"isExamPass":false}"""))
        server.put("fhl-app/tms/examLive/userEvaluationList", obj("""{"id":"p1","trainLiveId":"me9","title":"周末直播","score":"58",
            "isExamPass":false,"isRetake":true,"status":1,"comment":"互动偏少"}"""))
        val result = openFrom<TrainShortVideoLiveEvaluationResultActivity> {
            TrainShortVideoLiveEvaluationResultActivity.launch(it, 1, "d1", "L1", "t1", "直播实操", "1", "说明")
        }
        waitFor { result.findViewById<TextView>(R.id.evaluation_value)?.text?.toString() == "未及格" }
        assertEquals("未及格", result.findViewById<TextView>(R.id.evaluation_value).text.toString())
        assertEquals("58", result.findViewById<View>(R.id.my_info_item_layout).findViewById<TextView>(R.id.fraction).text.toString())

        result.findViewById<View>(R.id.my_info_item_layout).performClick() // the included row (its root is the binding's rootView)
        val detail = shadowOf(result).nextStartedActivity
        assertEquals(LiveAssessActivity::class.java.name, detail.component?.className)
        assertTrue(detail.getBooleanExtra("isSelf", false))

        val assess = open<LiveAssessActivity>(detail)
        val rows = assess.findViewById<RecyclerView>(R.id.recyclerView)
        val first = row(rows, 0)
        assertEquals("互动偏少", first.findViewById<TextView>(R.id.tvComment).text.toString())
        val reExam = first.findViewById<View>(R.id.reExam)
        assertEquals(View.VISIBLE, reExam.visibility)
        reExam.performClick()
        val retake = shadowOf(assess).nextStartedActivity
        assertEquals(ExamsLiveActivity::class.java.name, retake.component?.className)
        assertTrue(retake.getBooleanExtra("isReExams", false))
        assertEquals("p1", retake.getStringExtra("id"))
        assertEquals("me9", retake.getStringExtra("train_live_id"))
    }
}
