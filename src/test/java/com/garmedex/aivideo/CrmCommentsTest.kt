package com.garmedex.aivideo

import android.provider.Settings
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.comment_value.FragmentValueComment
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.common.TestCommonApp
import com.garmedex.common.global.Global
import com.garmedex.marketing.pullToRefresh
import com.garmedex.stubserver.StubServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The value comments of an author's videos (CrmCommunityActivity's second tab). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class CrmCommentsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startSignedIn()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server.put("live-crm/comment-validate/list", json("author_id" to "a1", "comment_id" to "c1", "content" to "这车多少钱", "create_time" to "2024-01-05 10:00:00"))
        server.put("live-crm/comment-validate/listStatistics", json("author_id" to "a1", "total" to 3, "repliedCount" to 1, "unReplyCount" to 2))
    }

    @After
    fun tearDown() {
        Global.authorizationToken = null
        server.close()
    }

    /** The tab as CrmCommunityActivity adds it: the author and the launch's filter. */
    private fun open(params: CrmCommunityActivity.InitParams?): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FragmentValueComment.newInstance("a1", params)).commitNow()
        return activity
    }

    private fun shownComments(activity: AppCompatActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycleView) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_content)?.text?.toString() }
    }

    @Test
    fun valueCommentsShowTheCountsAndTheComments() {
        val activity = open(null)
        val all = activity.findViewById<RadioButton>(R.id.rbCommentAll)
        idleUntil { all.text.toString() != "全部" }
        assertEquals("全部\t3", all.text.toString())
        assertEquals("未回复\t2", activity.findViewById<RadioButton>(R.id.rbCommentNoReply).text.toString())
        // the list loads on the page's auto refresh, whose animation needs a refresh header: the user's pull
        pullToRefresh(activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        idleUntil { shownComments(activity).isNotEmpty() }
        assertEquals(listOf("这车多少钱"), shownComments(activity))
    }

    @Test
    fun launchedForUnrepliedCommentsOpensThatTab() {
        val activity = open(CrmCommunityActivity.InitParams("近30天", 1))
        idleUntil { shownComments(activity).isNotEmpty() }
        assertEquals("近30天", activity.findViewById<TextView>(R.id.select_day).text.toString())
        assertEquals(R.id.rbCommentNoReply, activity.findViewById<android.widget.RadioGroup>(R.id.rg).checkedRadioButtonId)
        assertEquals(1, activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
    }
}
