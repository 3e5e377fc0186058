package com.garmedex.aivideo.train

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.medal.MedalInfoActivity
import com.garmedex.aivideo.medal.MedalMineActivity
import com.garmedex.aivideo.medal.activity.MedalScoreActivity
import com.garmedex.aivideo.medal.activity.MedalSkillTestActivity
import com.garmedex.aivideo.medal.activity.MedalSkillTestResultActivity
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garmedex.college.wholeOnScreen
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** My medals -> a medal's tasks -> its skill test, answered and sent. */
@RunWith(RobolectricTestRunner::class)
class TrainMedalSkillTest {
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
    fun aMedalsSkillTestIsRefusedHalfAnsweredAndSentWhenComplete() {
        server.put("ai-video-app/certificate/medal-list", obj("""{"medal_id":"m1","medal_name":"金牌讲解","is_poss":true,
            "obtained_style":"got.png","unattained_style":"not.png","describe":"讲解达人"}"""))
        server.put("ai-video-app/certificate/medal-list", obj("""{"medal_id":"m2","medal_name":"直播新星","is_poss":false,
            "obtained_style":"got2.png","unattained_style":"not2.png","describe":"开播"}"""))
        val mine = Robolectric.buildActivity(MedalMineActivity::class.java).setup().get()
        val medals = mine.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { medals.adapter?.itemCount == 2 }
        assertEquals("1", mine.findViewById<TextView>(R.id.tv_count).text.toString())
        row(medals, 0).performClick()
        val infoIntent = shadowOf(mine).nextStartedActivity
        assertEquals("m1", infoIntent.getStringExtra("id"))
        assertEquals("got.png", infoIntent.getStringExtra("style"))

        server.put("ai-video-app/certificate/medal-task", obj("""{"id":"t1","medal_id":"m1","business_type":0,"exam_id":"x1",
            "examination_id":"xn","medal_examination_id":"me1","exam_name":"讲解技能测试","task_begin_time":"2026-01-01 00:00:00"}"""))
        server.answer("ai-video-app/certificate/exam-course-info", obj("""{"is_begin":true,"is_finish":false}"""))
        val info = open<MedalInfoActivity>(infoIntent)
        val tasks = info.findViewById<RecyclerView>(R.id.recycleView)
        waitFor { (tasks.adapter?.itemCount ?: 0) >= 3 }
        row(tasks, 1).performClick()
        waitFor { shadowOf(info).peekNextStartedActivity() != null }
        val testIntent = shadowOf(info).nextStartedActivity
        assertEquals(MedalSkillTestActivity::class.java.name, testIntent.component?.className)
        assertEquals("x1", testIntent.getStringExtra("examId"))

        server.put("ai-video-app/train/get/train-exam-info/x1", obj("""{"id":"x1","day":"xn","train_id":"me1","count":2,"exam_name":"讲解技能测试",
            "topic_score":50,"exam_topic_list":[
            {"id":"q1","topic_name":"先讲什么","topic_type":1,"exam_option_json":[{"label":"外观","value":"A"},{"label":"价格","value":"B"}]},
            {"id":"q2","topic_name":"再讲什么","topic_type":1,"exam_option_json":[{"label":"空间","value":"A"},{"label":"油耗","value":"B"}]}]}"""))
        val test = open<MedalSkillTestActivity>(testIntent)
        val questions = test.findViewById<RecyclerView>(R.id.recycler_view)
        fun pick(question: Int, option: Int) =
            row(questions, question).findViewById<ViewGroup>(R.id.answer_layout).getChildAt(option).performClick()
        // the exam's name is the title on top, the count reads "0/2" on one line beside a horizontal bar, 提交答案 a worded button on screen
        val density = test.resources.displayMetrics.density
        fun at(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }
        val title = test.findViewById<TextView>(R.id.name)
        waitFor { title.text.toString() == "讲解技能测试" }
        relayout(questions)
        assertTrue("the title above the questions", title.isShown && at(title)[1] + title.height <= at(questions)[1] && at(title)[1] < 60 * density)
        assertTrue("a light title", android.graphics.Color.red(title.currentTextColor) > 200 && android.graphics.Color.alpha(title.currentTextColor) > 200)
        val count = test.findViewById<TextView>(R.id.exam_progress)
        val total = test.findViewById<TextView>(R.id.exam_progress_total)
        assertEquals("0" to "/2", count.text.toString() to total.text.toString())
        assertTrue("the count on one line", at(total)[1] < at(count)[1] + count.height && at(count)[1] < at(total)[1] + total.height && at(count)[0] + count.width <= at(total)[0])
        val bar = test.findViewById<android.widget.ProgressBar>(R.id.learn_progress_bar)
        assertTrue("a horizontal bar", !bar.isIndeterminate && bar.isShown && bar.width > 10 * bar.height && bar.height in 1..(6 * density).toInt())
        assertEquals(2, bar.max)
        val button = test.findViewById<TextView>(R.id.commit_answer)
        assertTrue("提交答案 a button", button.text.toString() == "提交答案" && button.background != null && button.height >= 40 * density &&
            button.isShown && button.wholeOnScreen())
        val first = row(questions, 0)
        val question = first.findViewById<TextView>(R.id.question_title)
        assertEquals("1、先讲什么", question.text.toString())
        assertTrue(android.graphics.Color.red(question.currentTextColor) > 200 && first.findViewById<View>(R.id.answer_layout).top >= question.bottom)
        assertTrue(first.height < questions.height / 2)
        pick(0, 0)
        assertEquals("1" to 1, count.text.toString() to bar.progress)
        val commit = test.findViewById<View>(R.id.commit_answer)
        commit.performClick()
        assertEquals("必须答完所有题目，才可以提交", ShadowToast.getTextOfLatestToast())

        pick(1, 1)
        commit.performClick()
        waitFor { test.isFinishing }
        val sent = server.list("ai-video-app/train/put/train-exam-answer-submit").last()
        assertEquals(listOf("A", "B"), sent.getAsJsonArray("exam_topic_list").map { it.asJsonObject.get("user_answer").asString })
        assertEquals("m1", sent.get("train_id").asString)
        assertEquals(MedalSkillTestResultActivity::class.java.name, shadowOf(test).nextStartedActivity.component?.className)
    }
}
