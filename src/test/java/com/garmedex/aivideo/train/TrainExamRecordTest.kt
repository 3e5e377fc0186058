package com.garmedex.aivideo.train

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.TrainExamRecordActivity
import com.garmedex.aivideo.activity.TrainExamsResultActivity
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** An exam result's record of attempts: picking an earlier attempt shows its result. */
@RunWith(RobolectricTestRunner::class)
class TrainExamRecordTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun anEarlierAttemptPickedFromTheRecordIsShown() {
        fun attempt(id: String, score: Int) = obj("""{"id":"$id","examId":"e1","trainId":"t1","trainCycleId":"d1","score":$score,
            "isExamPass":${score >= 60},"isRetest":0,"usedDuration":65,"ctime":"2026-01-0${score / 50} 10:00","answerDetailList":[]}""")
        server.put("fhl-app/tms/examAnswer/userSubmitAnswer", attempt("a1", 50))
        server.put("fhl-app/tms/examAnswer/userSubmitAnswer", attempt("a2", 100))
        server.put("fhl-app/tms/examAnswer/userAnswerList", attempt("a1", 50))
        server.put("fhl-app/tms/examAnswer/userAnswerList", attempt("a2", 100))
        val result = openFrom<TrainExamsResultActivity> { TrainExamsResultActivity.launch(it, "话术考试", "e1", "x1", "t1", 1, "d1") }
        waitFor { result.findViewById<TextView>(R.id.tvScore).text.toString() == "100" }
        assertEquals("100", result.findViewById<TextView>(R.id.tvScore).text.toString())

        result.findViewById<View>(R.id.tv_right).performClick()
        val pick = shadowOf(result).nextStartedActivityForResult
        val record = open<TrainExamRecordActivity>(pick.intent)
        val records = record.findViewById<RecyclerView>(R.id.recycler_view)
        val first = row(records, 0)
        val bar = record.findViewById<View>(R.id.toolbar)
        assertTrue(bar.isShown && bar.height > 0 && bar.bottom <= records.top && row(records, 1).top >= first.bottom)
        assertEquals("50", first.findViewById<TextView>(R.id.tvScore).text.toString())
        first.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(record).resultCode)
        shadowOf(result).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(record).resultIntent)
        waitFor { result.findViewById<TextView>(R.id.tvScore).text.toString() == "50" }
        assertEquals("50", result.findViewById<TextView>(R.id.tvScore).text.toString())
    }
}
