package com.garmedex.aivideo.train

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.live.common.env.BDLiveEnv
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ExamsVideoActivity
import com.garmedex.aivideo.activity.ExamsVideoSelectActivity
import com.garmedex.aivideo.activity.GoToLiveCourseActivity
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.activity.TrainMainActivity
import com.garmedex.aivideo.bean.ExamsVideoBean
import com.garmedex.aivideo.bean.MedalMergerCertificateBean
import com.garmedex.aivideo.fragment.TrainFragment
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateActivity
import com.garmedex.aivideo.medal.merger_certificate.activity.MergerCertificateRepository
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Choices on the training side: a day's live guide, the exam video drawn by number, the plan questionnaire, the certificate's own details. */
@RunWith(RobolectricTestRunner::class)
class TrainPicksTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = trainSignIn()
    }

    @After
    fun tearDown() = trainSignOut(server)

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aDaysLiveWithNoLiveRoomOpensItsGuide() {
        BDLiveEnv::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        server.put("fhl-app/trms/examTrain/t2", obj("""{"id":"t2","trainName":"直播训练营"}"""))
        server.put("fhl-app/trms/trainCycle/d2", obj("""{"id":"d2","cycleName":"第一天","active":true,"scope":1,"trainName":"直播训练营",
            "trainCycleInfoList":[{"type":2,"live":{"id":"l2","hasLive":0,"liveTitle":"开播课","guideContent":"先加企业微信，再进直播间","guideImgUrl":"g.png"}}]}"""))
        server.answer("fhl-app/tms/examAnswer/examComplete", obj("""{"isReady":true,"isJoin":false}"""))
        val activity = openFrom<TrainMainActivity> { TrainMainActivity.launch(it, "t2", "直播训练营", 1) }
        waitFor { activity.supportFragmentManager.fragments.any { it is TrainFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<TrainFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        row(list, 0).findViewById<View>(R.id.live_bg).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val guide = open<GoToLiveCourseActivity>(shadowOf(activity).nextStartedActivity)
        assertEquals("先加企业微信，再进直播间", guide.findViewById<TextView>(R.id.tvDes).text.toString())
        // a tall guide picture scrolls under the toolbar: the back arrow stays at the top, the text on the screen
        settle()
        guide.findViewById<android.widget.ImageView>(R.id.ivPic).setImageBitmap(android.graphics.Bitmap.createBitmap(360, 3000, android.graphics.Bitmap.Config.ARGB_8888))
        settle()
        fun y(id: Int) = IntArray(2).also { guide.findViewById<View>(id).getLocationInWindow(it) }[1]
        val back = guide.findViewById<View>(R.id.fl_back)
        assertTrue(back.isShown && y(R.id.fl_back) < y(R.id.tvDes) && y(R.id.tvDes) < guide.window.decorView.height)
        assertTrue(guide.findViewById<View>(R.id.ivPic).height > guide.window.decorView.height) // the picture whole, to scroll through
        back.performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aTemplateTaskTakesTheVideoDrawnByItsNumber() {
        server.put("fhl-app/tms/examAweme/info", obj("""{"id":"v3","cycleId":"d1","trainId":"t1","examAwemeName":"模板实操",
            "introduction":"抽一个模板","endTime":"2099-01-01 00:00:00","systemTime":"2026-01-01 00:00:00",
            "awemeInfo":[{"id":"s3","type":"3","name":"模板任务","isChange":1}]}"""))
        server.put("fhl-app/tms/examAweme/random", obj("""{"id":"tv7","examAwemeId":"v3","drawId":"s3","drawNum":"2","name":"新车到店","video_url":"n.mp4","type":"3"}"""))
        server.put("fhl-app/tms/examAweme/random", obj("""{"id":"tv8","examAwemeId":"v3","drawId":"s3","drawNum":"3","name":"旧车置换","video_url":"o.mp4","type":"3"}"""))
        val exam = openFrom<ExamsVideoActivity> { ExamsVideoActivity.launch(it, "d1", "v3", "t1", "模板实操", "1", "说明", false) }
        row(exam.findViewById(R.id.rv_content), 0).findViewById<View>(R.id.con_task).performClick()
        val pick = shadowOf(exam).nextStartedActivityForResult
        assertEquals("s3", pick.intent.getStringExtra("LOT_ID"))
        val select = open<ExamsVideoSelectActivity>(pick.intent)
        assertEquals(View.VISIBLE, select.findViewById<View>(R.id.tv_change).visibility)
        select.findViewById<EditText>(R.id.edt_number).setText("2")
        select.findViewById<View>(R.id.tv_submit).performClick()
        waitFor { select.findViewById<TextView>(R.id.tv_name).text.toString() == "新车到店" }
        // "换一换" draws the next number.
        select.findViewById<View>(R.id.tv_change).performClick()
        assertEquals("3", select.findViewById<EditText>(R.id.edt_number).text.toString())
        waitFor { select.findViewById<TextView>(R.id.tv_name).text.toString() == "旧车置换" }
        select.findViewById<View>(R.id.tv_confirm).performClick()
        pressSure()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        val chosen = shadowOf(select).resultIntent.getParcelableExtra<ExamsVideoBean.VideoBean>("RANDOM_BEAN")!!
        assertEquals("tv8", chosen.id)
    }

    @Test
    fun thePlanQuestionnaireTakesBackAnAnswerUnticked() {
        server.put("ai-video-app/study-plan/question", obj("""{"content":"不会写脚本","id":"q7","is_deleted":0,"type":"1"}"""))
        val activity = Robolectric.buildActivity(PlanInvestigateActivity::class.java).setup().get()
        val videoQuestions = PlanInvestigateActivity::class.java.getDeclaredField("mListQuestionVideo").apply { isAccessible = true }.get(activity) as List<*>
        waitFor { activity.mListFragment[0].view != null && videoQuestions.isNotEmpty() }
        row(activity.mListFragment[0].requireView().findViewById(R.id.recyclerView), 0).performClick()
        waitFor { activity.mListFragment[1].view != null }
        val problems = activity.mListFragment[1].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        row(problems, 0).performClick()
        val action = activity.findViewById<View>(R.id.btn_action)
        waitFor { action.isEnabled }
        row(problems, 0).performClick()
        assertFalse(action.isEnabled)
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewpager).currentItem)
    }

    @Test
    fun aCertificateAsksForTheNameItPrintsBeforeMerging() {
        val template = server.putFile("cert.jpg", byteArrayOf(1, 2, 3))
        val bean = Gson().fromJson("""{"image_model_name":"金牌","image_model_info_list":[{"type":4,"text":"{}","xaxis":"0.5","yaxis":"0.5"}]}""",
            MedalMergerCertificateBean::class.java)
        server.put("ai-video-app/certificate/get/image-model-list", Gson().toJsonTree(bean).asJsonObject.apply { addProperty("certificate_id", "cert1") })
        val merge = openFrom<MergerCertificateActivity> { MergerCertificateActivity.launch(it, bean, "金牌顾问", template, "cert1") }
        waitFor { merge.findViewById<View>(R.id.content).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, merge.findViewById<View>(R.id.name).visibility)
        merge.findViewById<View>(R.id.merger_btn).performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())

        merge.findViewById<EditText>(R.id.name_input).setText("王小明")
        merge.findViewById<View>(R.id.merger_btn).performClick()
        val check = ShadowDialog.getLatestDialog()
        assertEquals("王小明", check.findViewById<TextView>(R.id.name).text.toString())
    }

    /** A certificate model that failed to load is asked for again on the next try. */
    @Test
    fun aCertificateModelThatFailedToLoadIsFetchedAgain() {
        server.answer("ai-video-app/certificate/get/image-model-list", JsonPrimitive("broken"))
        val repository = MergerCertificateRepository().apply { certificateId = "cert1" }
        assertTrue(runBlocking { repository.getMedalMergerCertificateBean() }.loadError)
        server.answer("ai-video-app/certificate/get/image-model-list", obj("""{"image_model_name":"金牌","certificate_id":"cert1"}"""))
        assertEquals("金牌", runBlocking { repository.getMedalMergerCertificateBean() }.data?.image_model_name)
    }
}
