package com.garmedex.aivideo.crm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CommentReplyActivity
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.activity.DialogueOrReplyActivity
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Video comment management: the author's videos, one video's value comments, a reply to one of them. */
@RunWith(RobolectricTestRunner::class)
class CrmCommentJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        Global.userBean = Gson().fromJson("""{"userId":"u1","userType":0,"dyAuthorId":"a1"}""", UserBean::class.java)
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun aVideosValueCommentIsRepliedToFromItsRow() {
        // videos and comments share the stand-in's collection: each carries a field the other's list filters out
        server.put("live-crm/comment/list", json("author_id" to "a1", "item_id" to "v1", "open_id" to "ao", "title" to "星越L试驾", "comment_validate" to -1))
        server.put("live-crm/comment/detail", json("author_id" to "-", "item_id" to "v1", "comment_id" to "c1", "open_id" to "ao", "comment_validate" to 1, "content" to "落地价多少"))
        val from = starter()
        RouteService().toVideoPriceComentActivity(from, 0)
        val screen = openStarted(from, CrmCommunityActivity::class.java)
        val videos = screen.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(listOf("星越L试驾"), videos.awaitRows(R.id.content, screen.findViewById(R.id.refresh_layout)))

        videos.row(0).performClick()
        val video = openStarted(screen, CommentReplyActivity::class.java)
        assertEquals("星越L试驾", video.findViewById<TextView>(R.id.content).text.toString())
        // the value-comment tab: each comment a row with its reply control
        val comments = video.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(listOf("落地价多少"), comments.awaitRows(R.id.tv_content, null))
        val reply = comments.row(0).findViewById<TextView>(R.id.clickView)
        assertEquals("回复", reply.text.toString())
        reply.performClick()

        val answer = openStarted(video, DialogueOrReplyActivity::class.java)
        assertEquals("落地价多少", answer.findViewById<TextView>(R.id.tv_comment).text.toString())
        answer.findViewById<EditText>(R.id.edt_reply_all).setText("您好，欢迎到店")
        answer.findViewById<View>(R.id.ll_reply).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "评论回复成功" }
        assertEquals("评论回复成功", ShadowToast.getTextOfLatestToast())
        val sent = server.list("live-crm/comment/detail/reply").single { it.has("content") && it["content"].asString == "您好，欢迎到店" }
        assertEquals(listOf("a1", "c1", "v1"), listOf("author_id", "comment_id", "item_id").map { sent[it].asString })
    }
}
