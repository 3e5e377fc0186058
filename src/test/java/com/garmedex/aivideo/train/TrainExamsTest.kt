package com.garmedex.aivideo.train

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.live.common.env.BDLiveEnv
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ExamsActivity
import com.garmedex.aivideo.activity.ExamsLiveActivity
import com.garmedex.aivideo.activity.ExamsVideoActivity
import com.garmedex.aivideo.activity.StudyCompleteActivity
import com.garmedex.aivideo.activity.StudyPreviewSingleActivity
import com.garmedex.aivideo.activity.TrainExamsResultActivity
import com.garmedex.aivideo.activity.TrainMainActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
import com.garmedex.aivideo.fragment.TrainFragment
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.aivideo.bean.RxExamsNotifyBean
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The training camp: its day page, the knowledge exam, the video and live practical exams. */
@RunWith(RobolectricTestRunner::class)
class TrainExamsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun aKnowledgeExamIsRefusedUntilEveryQuestionIsAnsweredThenSentAndScored() {
        server.put("fhl-app/tms/examAnswer/examInfo", obj("""{"id":"e1","cycleId":"d1","trainId":"t1","examName":"话术考试",
            "topicCount":2,"duration":30,"perTopicScore":"50","examTopicList":[
            {"id":"q1","topicName":"开场问候","topicType":1,"rightAnswer":"A","topicOptionArr":[{"label":"您好","value":"A"},{"label":"喂","value":"B"}]},
            {"id":"q2","topicName":"报价时机","topicType":1,"rightAnswer":"B","topicOptionArr":[{"label":"进门就报","value":"A"},{"label":"了解需求后","value":"B"}]}]}"""))
        val activity = openFrom<ExamsActivity> { ExamsActivity.launch(it, 0, "k1", "e1", "t1", 1, "d1", "话术考试") }
        pressSure() // "请在30分钟内完成试题作答": start the timer
        val questions = activity.findViewById<RecyclerView>(R.id.rv_question)
        row(questions, 0).findViewById<ViewGroup>(R.id.qa_layout).getChildAt(0).performClick()
        val submit = activity.findViewById<View>(R.id.ll_submit)
        submit.performClick()
        settle()
        assertTrue(server.list("ai-video-app/train/put/train-exam-answer-submit").isEmpty())

        row(questions, 1).findViewById<ViewGroup>(R.id.qa_layout).getChildAt(1).performClick()
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_answer_count).text.toString())
        submit.performClick()
        waitFor { activity.isFinishing }
        val sent = server.list("ai-video-app/train/put/train-exam-answer-submit").single()
        assertEquals("e1", sent.get("id").asString)
        assertEquals(listOf("A", "B"), sent.getAsJsonArray("exam_topic_list").map { it.asJsonObject.get("user_answer").asString })

        server.put("fhl-app/tms/examAnswer/userSubmitAnswer", obj("""{"id":"r1","examId":"e1","trainId":"t1","trainCycleId":"d1",
            "score":100,"isExamPass":true,"isRetest":0,"usedDuration":65,"answerDetailList":[
            {"topicId":"q1","topicName":"开场问候","rightAnswer":"A","userAnswer":"A"},{"topicId":"q2","topicName":"报价时机","rightAnswer":"B","userAnswer":"B"}]}"""))
        val result = open<TrainExamsResultActivity>(shadowOf(activity).nextStartedActivity)
        waitFor { result.findViewById<TextView>(R.id.tvScore).text.toString() == "100" }
        assertEquals("100", result.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals("2", result.findViewById<TextView>(R.id.tvCount).text.toString())
    }

    @Test
    fun aKnowledgeExamTheServerTakesWithoutAResultCanBeSentAgain() {
        server.put("fhl-app/tms/examAnswer/examInfo", obj("""{"id":"e1","cycleId":"d1","trainId":"t1","examName":"话术考试",
            "topicCount":1,"duration":30,"perTopicScore":"100","examTopicList":[
            {"id":"q1","topicName":"开场问候","topicType":1,"rightAnswer":"A","topicOptionArr":[{"label":"您好","value":"A"},{"label":"喂","value":"B"}]}]}"""))
        server.answer("ai-video-app/train/put/train-exam-answer-submit", com.google.gson.JsonNull.INSTANCE)
        val activity = openFrom<ExamsActivity> { ExamsActivity.launch(it, 0, "k1", "e1", "t1", 1, "d1", "话术考试") }
        pressSure()
        row(activity.findViewById(R.id.rv_question), 0).findViewById<ViewGroup>(R.id.qa_layout).getChildAt(0).performClick()
        val submit = activity.findViewById<View>(R.id.ll_submit)
        submit.performClick()
        waitFor { server.list("ai-video-app/train/put/train-exam-answer-submit").isNotEmpty() && submit.isEnabled }
        // the answer came back with no result: the page stays, and the user can send again
        assertFalse(activity.isFinishing)
        assertTrue(submit.isEnabled)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aVideoExamCountsTheShotTheStudyPageHandsBackAndRefusesToSubmitBefore() {
        server.put("fhl-app/tms/examAweme/info", obj("""{"id":"v1","cycleId":"d1","trainId":"t1","examAwemeName":"绕车实操",
            "introduction":"拍一条绕车讲解","endTime":"2099-01-01 00:00:00","systemTime":"2026-01-01 00:00:00",
            "awemeInfo":[{"id":"s1","type":"1","name":"绕车讲解","categoryName":"绕车"},{"id":"s2","type":"4","name":"抽签任务"}]}"""))
        val activity = openFrom<ExamsVideoActivity> { ExamsVideoActivity.launch(it, "d1", "v1", "t1", "绕车实操", "1", "说明", false) }
        val tasks = activity.findViewById<RecyclerView>(R.id.rv_content)
        val task = row(tasks, 0)
        // the header reads in order: answered / total, then the time left as 天 hours : minutes : seconds
        fun x(id: Int) = IntArray(2).also { activity.findViewById<View>(id).getLocationInWindow(it) }[0]
        val order = listOf(R.id.tv_answer_count, R.id.tv_question_count, R.id.tv_timer_str, R.id.tv_day_value, R.id.tv_day,
            R.id.tv_hour, R.id.tv_colon_hour, R.id.tv_minutes, R.id.tv_colon_minutes, R.id.tv_seconds)
        assertEquals(order, order.sortedBy { x(it) })
        assertEquals("/ 2", activity.findViewById<TextView>(R.id.tv_question_count).text.toString())
        assertTrue(task.height in 1 until activity.window.decorView.height / 2)
        activity.findViewById<View>(R.id.ll_submit).performClick()
        assertEquals("未完成答题，无法提交", ShadowToast.getTextOfLatestToast())

        // A teaching task opens the study shooting page for it.
        val start = task.findViewById<TextView>(R.id.tv_task_status)
        assertEquals("点我开始", start.text.toString())
        val at = IntArray(2).also { start.getLocationInWindow(it) }.let { floatArrayOf(it[0] + start.width / 2f, it[1] + start.height / 2f) }
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, at[0], at[1], 0))
        }
        settle()
        val study = shadowOf(activity).nextStartedActivity
        assertEquals(StudyPreviewSingleActivity::class.java.name, study.component?.className)
        assertEquals("s1", study.getStringExtra("id"))
        assertEquals(5, study.getIntExtra("FROM", 0))

        // The shot comes back when the study flow completes (StudyCompleteActivity, from the exam).
        RxBus.getIntanceBus().post(RxBean("Notify_ExamsVideoActivity", RxExamsNotifyBean(1, "/sdcard/shot.mp4")))
        waitFor { activity.findViewById<TextView>(R.id.tv_answer_count).text.toString() == "1" }
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_answer_count).text.toString())
    }

    @Test
    fun aLiveExamSendsThePickedLiveOnly() {
        server.put("fhl-app/tms/examLive/liveRoomInfo", obj("""{"id":"L1","cycleId":"d1","trainId":"t1","examLiveName":"直播实操",
            "introduction":"选一场直播","endTime":"2099-01-01 00:00:00","systemTime":"2026-01-01 00:00:00",
            "liveInfo":[{"roomId":"r7","cover":"c.jpg","type":1,"title":"周末直播"}]}"""))
        val activity = openFrom<ExamsLiveActivity> { ExamsLiveActivity.launch(it, "d1", "L1", "t1", "直播实操", "1", "说明", false) }
        val lives = activity.findViewById<RecyclerView>(R.id.rv_content)
        val live = row(lives, 0)
        val submit = activity.findViewById<View>(R.id.ll_submit)
        submit.performClick()
        settle()
        assertTrue(server.list("ai-video-app/train-operation/live/insert").isEmpty())

        live.performClick()
        submit.performClick()
        waitFor { activity.isFinishing }
        val sent = server.list("ai-video-app/train-operation/live/insert").single()
        assertEquals("r7", sent.getAsJsonArray("live_info")[0].asJsonObject.get("room_id").asString)
        assertEquals("L1", sent.get("train_cycle_live_id").asString)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TrainShortVideoLiveEvaluationResultActivity::class.java.name, next.component?.className)
    }
}
