package com.garmedex.aivideo.train

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.fragment.CommentEditFragment
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.college.startSignedIn
import com.garmedex.college.TestNetworkService
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrainJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
        Global.authorizationToken = TestNetworkService.token
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        server.close()
    }

    private fun clickItem(list: RecyclerView?, position: Int) {
        idleUntil { list?.findViewHolderForAdapterPosition(position) != null }
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun planQuestionnaireSendsTheChosenAnswerAndOpensThePlan() {
        server.put("ai-video-app/study-plan/question", json("content" to "不会写脚本", "id" to "q7", "is_deleted" to 0, "type" to "1"))
        server.put("ai-video-app/study-plan/create", json("id" to "p9", "type" to "1", "question_id" to "q7"))
        val activity = Robolectric.buildActivity(PlanInvestigateActivity::class.java).setup().get()
        idleUntil { activity.mListFragment[0].view != null }
        // First page: short video; the second page then lists the short-video problems.
        clickItem(activity.mListFragment[0].view?.findViewById(R.id.recyclerView), 0)
        idleUntil { activity.mListFragment[1].view != null }
        clickItem(activity.mListFragment[1].view?.findViewById(R.id.recyclerView), 0)
        val action = activity.findViewById<View>(R.id.btn_action)
        assertTrue(action.isEnabled)
        action.performClick()
        idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanInfoActivity::class.java.name, next.component?.className)
    }

    @Test
    fun anEmptyCourseCommentIsRefusedAndAWrittenOneIsSent() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val fragment = CommentEditFragment().apply { courseId = "c3" }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        root.findViewById<View>(R.id.tv_publish).performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(server.list("ai-video-app/comment/save").isEmpty())

        root.findViewById<EditText>(R.id.edt_comment).setText("讲得清楚")
        root.findViewById<View>(R.id.tv_publish).performClick()
        idleUntil { server.list("ai-video-app/comment/save").isNotEmpty() }
        val sent = server.list("ai-video-app/comment/save").single()
        assertEquals("c3", sent.get("course_id").asString)
        assertEquals("讲得清楚", sent.get("content").asString)
    }
}
