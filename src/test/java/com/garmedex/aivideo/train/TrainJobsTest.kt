package com.garmedex.aivideo.train

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MyMaterialVideoActivity
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.activity.PlanListActivity
import com.garmedex.aivideo.activity.TaskCommentActivity
import com.garmedex.aivideo.view.imagepicker.ImagePicker
import com.garmedex.aivideo.view.imagepicker.bean.ImageItem
import com.garmedex.aivideo.view.imagepicker.ui.ImageGridActivity
import com.garmedex.aivideo.fragment.CommentEditFragment
import com.garmedex.college.idleUntil
import com.garmedex.common.TestCommonApp
import com.garmedex.college.json
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.college.startSignedIn
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class TrainJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
        // The tracking call of the screens reads the device id.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        // The screens' click guard keeps its last click time in a static; the next test starts clean.
        com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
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
        // The second page is filled from the short-video questions only once their request has answered.
        val videoQuestions = PlanInvestigateActivity::class.java.getDeclaredField("mListQuestionVideo")
            .apply { isAccessible = true }.get(activity) as List<*>
        idleUntil { activity.mListFragment[0].view != null && videoQuestions.isNotEmpty() }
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

    @Test
    fun aCourseCommentGoesOutWithThePictureItUploaded() {
        val activity = Robolectric.buildActivity(TaskCommentActivity::class.java, Intent().putExtra("ID", "c5")).setup().get()
        activity.findViewById<EditText>(R.id.et_input).setText("画面很清楚")
        val send = activity.findViewById<View>(R.id.send)
        assertFalse(send.isEnabled)
        // The add tile opens the picker, which answers with one image.
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageGridActivity::class.java.name, pick.intent.component?.className)
        val shot = File(activity.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val item = ImageItem().apply { uri = Uri.fromFile(shot); name = shot.name }
        shadowOf(activity).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
            Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, arrayListOf(item)))
        idleUntil { send.isEnabled }
        send.performClick()
        idleUntil { server.list("ai-video-app/comment/save").isNotEmpty() }
        val sent = server.list("ai-video-app/comment/save").single()
        assertEquals("c5", sent.get("course_id").asString)
        assertEquals("画面很清楚", sent.get("content").asString)
        assertTrue(sent.getAsJsonArray("image_urls")[0].asString.contains("shot.jpg"))
    }

    @Test
    fun thePlanListShowsThePlansAndOpensTheTappedOne() {
        server.put("fhl-app/pms/plan/list", json("id" to "p1", "planName" to "短视频入门", "introduction" to "三天", "cover" to ""))
        server.put("fhl-app/pms/plan/list", json("id" to "p2", "planName" to "直播进阶", "introduction" to "五天", "cover" to ""))
        val activity = Robolectric.buildActivity(PlanListActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.listView)
        // The header row comes first, then the plans, then the spacer footer.
        idleUntil { list.adapter.count == 4 }
        val second = list.adapter.getView(2, null, list)
        assertEquals("直播进阶", second.findViewById<TextView>(R.id.name).text.toString())
        list.performItemClick(second, 2, list.adapter.getItemId(2))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlanInfoActivity::class.java.name, next.component?.className)
        assertEquals("p2", next.getStringExtra(PlanInfoActivity.PLAN_ID))
    }

    @Test
    fun thePlanListShowsEachPlanOnceAfterLoadingMoreAndComingBack() {
        (1..21).forEach { server.put("fhl-app/pms/plan/list", json("id" to "p$it", "planName" to "计划$it", "introduction" to "", "cover" to "")) }
        val controller = Robolectric.buildActivity(PlanListActivity::class.java).setup()
        val list = controller.get().findViewById<ListView>(R.id.listView)
        // header + 20 plans + footer, then the user pulls up for the 21st
        idleUntil { list.adapter.count == 22 }
        val refresh = controller.get().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)
        val field = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (field.get(refresh) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(refresh)
        idleUntil { list.adapter.count == 23 }
        // opens a plan and comes back: the list is loaded again
        var reloaded = false
        list.adapter.registerDataSetObserver(object : android.database.DataSetObserver() {
            override fun onChanged() { reloaded = true }
        })
        controller.pause().stop().restart().start().resume()
        idleUntil { reloaded }
        assertTrue(reloaded)
        val names = (1 until list.adapter.count - 1).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(names.distinct(), names)
    }

    @Test
    fun myMaterialsLabelTheStoreAndEachBoundSeriesAndShowNoMaterialYet() {
        server.put("ai-video-app/skill/series", json("id" to "s1", "image" to "", "name" to "汉兰达"))
        val activity = Robolectric.buildActivity(MyMaterialVideoActivity::class.java).setup().get()
        val labels = activity.findViewById<RecyclerView>(R.id.rv_label)
        idleUntil { labels.adapter?.itemCount == 2 && (0..1).all { labels.findViewHolderForAdapterPosition(it) != null } }
        val names = (0..1).map { labels.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("门店", "汉兰达"), names)
        idleUntil { activity.findViewById<View>(R.id.li_no_data).visibility == View.VISIBLE }
    }
}
