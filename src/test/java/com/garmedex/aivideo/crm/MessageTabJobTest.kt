package com.garmedex.aivideo.crm

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.activity.CrmLiveActivity
import com.garmedex.aivideo.fragment.MessageFragment
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import org.junit.After
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The news tab (MessageFragment): the author's live rooms, a room on air opening the live-room assistant; its video comments. */
@RunWith(RobolectricTestRunner::class)
class MessageTabJobTest {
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
    fun liveRoomsAreListedAndOneOnAirOpensTheAssistant() {
        server.put("live-crm/comment-view-home/auth-list", json("user_id" to "u1", "author_id" to "a1", "nickname" to "一号店", "room_id" to "r1", "room_status" to "2", "type" to "1"))
        // the tab as the host (FhlHostActivity) adds it
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        val rooms = host.findViewById<RecyclerView>(R.id.rv_live)
        idleUntil { rooms.texts(R.id.tv_status).isNotEmpty() && rooms.childCount > 0 }
        assertEquals(listOf("直播中"), rooms.texts(R.id.tv_status))
        rooms.row(0).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CrmLiveActivity::class.java.name to "r1", started.component?.className to started.getStringExtra("ROOM_ID"))
        assertNotNull(host.packageManager.resolveActivity(started, 0))
    }

    @Test
    fun communityCommentsOpenOnValueCommentsThenTheVideoList() {
        // the author's Douyin account, authorised on the open platform
        server.put("fhl-app/ums/author/list", json("authorId" to "a1", "nickname" to "一号店", "origin" to "1", "isBusiness" to true, "openStatus" to 1))
        server.put("live-crm/comment/list", json("author_id" to "a1", "item_id" to "v1", "open_id" to "ao", "title" to "星越L试驾", "comment_validate" to -1))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        host.findViewById<android.view.View>(R.id.menu_community).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val screen = openStarted(host, CrmCommunityActivity::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.vp_content)
        assertEquals(1, pager.currentItem) // no tab asked for: the value comments
        pager.setCurrentItem(0, false)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val page = screen.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val videos = page.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(listOf("星越L试驾"), videos.awaitRows(R.id.content, page.findViewById(R.id.refresh_layout)))
    }
}
