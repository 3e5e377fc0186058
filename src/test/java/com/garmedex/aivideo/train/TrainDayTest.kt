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

/** A training camp day: its knowledge exam and its live. */
@RunWith(RobolectricTestRunner::class)
class TrainDayTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    fun aTrainingDayOpensItsKnowledgeExamAndItsLiveGoesToTheLiveRoom() {
        BDLiveEnv::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        server.put("fhl-app/trms/examTrain/t1", obj("""{"id":"t1","trainName":"新人训练营"}"""))
        server.put("fhl-app/trms/trainCycle/d1", obj("""{"id":"d1","cycleName":"第一天","active":true,"scope":1,"trainName":"新人训练营",
            "trainCycleInfoList":[{"type":1,"examKnowledge":{"id":"k1","examId":"e1","examName":"话术考试","count":2}},
            {"type":2,"live":{"id":"l1","hasLive":1,"activityId":"a9","liveTitle":"开播课"}}]}"""))
        server.answer("fhl-app/tms/examAnswer/examComplete", obj("""{"isReady":true,"isJoin":false}"""))
        val activity = openFrom<TrainMainActivity> { TrainMainActivity.launch(it, "t1", "新人训练营", 1) }
        waitFor { activity.titleTv?.text == "新人训练营" && activity.supportFragmentManager.fragments.any { it is TrainFragment && it.view != null } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TrainFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.adapter?.itemCount == 2 }

        val knowledge = row(list, 0).findViewById<ViewGroup>(R.id.evaluation_list).getChildAt(0)
        assertEquals("话术考试", knowledge.findViewById<TextView>(R.id.evaluation_title).text.toString())
        knowledge.findViewById<View>(R.id.evaluation_status).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val exam = shadowOf(activity).nextStartedActivity
        assertEquals(ExamsActivity::class.java.name, exam.component?.className)
        assertEquals("e1", exam.getStringExtra("examId"))
        assertEquals("d1", exam.getStringExtra("DAY"))
        assertEquals("e1", server.list("fhl-app/tms/examAnswer/examComplete").single().get("businessId").asString)

        // The live entry joins the live room through the app's IAppToBdLivePage (JoinLive): its licence is refused.
        row(list, 1).findViewById<View>(R.id.live_bg).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "鉴权失败,请重新尝试" }
        assertEquals("鉴权失败,请重新尝试", ShadowToast.getTextOfLatestToast())
        waitFor { !fragment.toLoadLive }
        assertFalse(fragment.toLoadLive)
    }
}
