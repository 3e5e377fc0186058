package com.garmedex.aivideo.crm

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CommentReplyActivity
import com.garmedex.aivideo.activity.CrmCommunityActivity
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
import org.robolectric.Shadows.shadowOf

/** Video comment management: the author's videos and one video's value comments. */
@RunWith(RobolectricTestRunner::class)
class CrmCommentJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        Global.userBean = Gson().fromJson("""{"userId":"u1","userType":0,"dyAuthorId":"a1"}""", UserBean::class.java)
    }

    @After
    fun tearDown() = crmSignOut(server)

    @Test
    fun theAuthorsVideosOpenToTheirValueComments() {
        // videos and comments share the stand-in's collection: each carries a field the other's list filters out
        server.put("live-crm/comment/list", json("author_id" to "a1", "item_id" to "v1", "open_id" to "ao", "title" to "星越L试驾", "comment_validate" to -1))
        server.put("live-crm/comment/detail", json("author_id" to "-", "item_id" to "v1", "comment_validate" to 1, "content" to "落地价多少"))
        val from = starter()
        RouteService().toVideoPriceComentActivity(from, 0)
        val screen = openStarted(from, CrmCommunityActivity::class.java)
        val videos = screen.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(listOf("星越L试驾"), videos.awaitRows(R.id.content, screen.findViewById(R.id.refresh_layout)))

        videos.row(0).performClick()
        val video = openStarted(screen, CommentReplyActivity::class.java)
        assertEquals("星越L试驾", video.findViewById<TextView>(R.id.content).text.toString())
        idleUntil { video.findViewById<TextView>(R.id.tv_list)?.text?.toString() == "落地价多少" }
        assertEquals("落地价多少", video.findViewById<TextView>(R.id.tv_list).text.toString())
    }
}
