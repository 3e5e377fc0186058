package com.garmedex.aivideo.train

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.TrainKnowledgeEvaluationResultActivity
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** A knowledge exam's results: my verdict and place, and the ranking (a retaken exam marked). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the results header leaves the ranking no room on the default 320x470
class TrainKnowledgeResultTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun myFailedResultAndTheRankingWithItsRetakesMarked() {
        server.put("fhl-app/tms/examAnswer/userRank", obj("""{"id":"r9","examId":"e1","trainId":"t1","trainCycleId":"d1","username":"小王","dealerName":"一店",
            "score":40,"cnt":5,"isExamPass":false}"""))
        server.put("fhl-app/tms/examAnswer/rankList", obj("""{"id":"r1","examId":"e1","username":"小李","dealerName":"二店",
            "score":100,"cnt":1,"isExamPass":true,"isRetest":0,"usedDuration":90}"""))
        server.put("fhl-app/tms/examAnswer/rankList", obj("""{"id":"r2","examId":"e1","username":"小张","dealerName":"三店",
            "score":90,"cnt":2,"isExamPass":true,"isRetest":1,"usedDuration":120}"""))
        val activity = openFrom<TrainKnowledgeEvaluationResultActivity> {
            TrainKnowledgeEvaluationResultActivity.launch(it, "话术考试", "e1", "x1", "t1", 1, "d1")
        }
        assertEquals("【知识点】话术考试", activity.findViewById<TextView>(R.id.title).text.toString())
        waitFor { activity.findViewById<TextView>(R.id.evaluation_value).text.toString() == "未及格" }
        assertEquals("未及格", activity.findViewById<TextView>(R.id.evaluation_value).text.toString())
        val mine = activity.findViewById<View>(R.id.my_info_item_layout)
        assertEquals("5", mine.findViewById<TextView>(R.id.position).text.toString())
        assertEquals("40", mine.findViewById<TextView>(R.id.value1).text.toString())

        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        val first = row(list, 0)
        assertEquals("小李", first.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.is_reEvaluation).visibility)
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.is_reEvaluation).visibility)
    }
}
