package com.garmedex.aivideo.crm

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmDialogueActivity
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.aivideo.activity.DialogueOrReplyActivity
import com.garmedex.aivideo.keqing.ui.dialog.SelectCityBottomSheetDialog
import com.garmedex.aivideo.keqing.ui.dialog.PrivateMsgManagerFilterBottomSheetDialog
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import android.view.View
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The CRM private messages: the conversation list with its filters, one chat, and the reply screen of a comment. */
@RunWith(RobolectricTestRunner::class)
class CrmChatJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
    }

    @After
    fun tearDown() = crmSignOut(server)

    private fun user(type: Int) {
        Global.userBean = Gson().fromJson("""{"userId":"u1","userType":$type,"dyAuthorId":"a1"}""", UserBean::class.java)
    }

    @Test
    fun chatListsTheHistoryAndASentMessageJoinsIt() {
        user(0)
        server.put("live-crm/customer-chat/fans-info", json("id" to "fan1", "author_open_id" to "ao", "fans_open_id" to "fo", "nickname" to "粉丝A", "is_fans" to true))
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "ao", "fans_open_id" to "fo", "content" to "星越L多少钱", "is_author_send" to 0))
        val from = starter()
        RouteService().toCrmChatActivity(from, "ao", "a1", "fo", "fan1", true, "私信对话列表")
        val chat = openStarted(from, CrmDialogueActivity::class.java)
        val list = chat.findViewById<RecyclerView>(R.id.rv_dialogue)
        idleUntil { "星越L多少钱" in list.texts(R.id.tv_message_left) }
        assertEquals("粉丝A", chat.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue("星越L多少钱" in list.texts(R.id.tv_message_left))

        chat.findViewById<EditText>(R.id.edt_comment).setText("您好，欢迎到店")
        chat.findViewById<TextView>(R.id.tv_publish).performClick()
        idleUntil { "您好，欢迎到店" in list.texts(R.id.tv_message_right) }
        assertTrue("您好，欢迎到店" in list.texts(R.id.tv_message_right))
        val sent = server.list("live-crm/customer-chat/reply/v2").single()
        assertEquals("fo" to 1, sent["fans_open_id"].asString to sent["is_author_send"].asInt)
    }

    @Test
    fun anotherFansMessageDoesNotCountAsNewInTheChat() {
        user(0)
        server.put("live-crm/customer-chat/fans-info", json("id" to "fan1", "author_open_id" to "ao", "fans_open_id" to "fo", "nickname" to "粉丝A", "is_fans" to true))
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "ao", "fans_open_id" to "fo", "content" to "星越L多少钱", "is_author_send" to 0))
        val from = starter()
        RouteService().toCrmChatActivity(from, "ao", "a1", "fo", "fan1", true, "私信对话列表")
        val chat = openStarted(from, CrmDialogueActivity::class.java)
        val list = chat.findViewById<RecyclerView>(R.id.rv_dialogue)
        idleUntil { "星越L多少钱" in list.texts(R.id.tv_message_left) }
        // the user's finger is on the list (reading) when another fan's message comes in
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        com.garmedex.common.rx_bus.RxBus.getIntanceBus().post(com.garmedex.common.rx_bus.RxBean("chat_mqtt_message",
            """{"author_open_id":"ao","fans_open_id":"other","content":"在吗","is_author_send":0}"""))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("星越L多少钱"), list.texts(R.id.tv_message_left))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.ll_new_tip).visibility)
    }

    private fun openReply(): DialogueOrReplyActivity {
        val from = starter()
        RouteService().toChatOrReplyActivity(from, ReplyLaunchBean("", "试驾视频", "", "这车多少钱", "2024-01-05 10:00:00", "c1", "v1", "a1", "ao", "fo", "fan1", true, 3))
        return openStarted(from, DialogueOrReplyActivity::class.java)
    }

    @Test
    fun replyScreenSendsTheCommentReplyAndThePrivateMessage() {
        user(0)
        val screen = openReply()
        assertEquals("这车多少钱", screen.findViewById<TextView>(R.id.tv_comment).text.toString())
        screen.findViewById<EditText>(R.id.edt_reply_all).setText("感谢关注")
        screen.findViewById<EditText>(R.id.edt_private_reply).setText("私信您报价")
        screen.findViewById<android.view.View>(R.id.ll_reply).performClick()
        idleUntil { screen.isFinishing && server.list("live-crm/customer-chat/reply/v2").isNotEmpty() }
        val reply = server.list("live-crm/comment/detail/reply").single()
        assertEquals("c1" to "感谢关注", reply["comment_id"].asString to reply["content"].asString)
        assertEquals("私信您报价", server.list("live-crm/customer-chat/reply/v2").single()["content"].asString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aTrialAccountIsRefusedReplies() {
        user(1)
        val screen = openReply()
        screen.findViewById<EditText>(R.id.edt_reply_all).setText("感谢关注")
        screen.findViewById<android.view.View>(R.id.ll_reply).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()!!.window!!.decorView.allTexts().any { "体验账号" in it })
        assertTrue(server.list("live-crm/comment/detail/reply").isEmpty())
    }

    @Test
    fun conversationListAppliesTheLeaveInfoFilterAndOpensAChat() {
        user(0)
        server.put("live-crm/mkms/chat/fans-list", json("nickname" to "李四", "author_open_id" to "ao", "open_id" to "f1", "leaveInfoType" to 1))
        server.put("live-crm/mkms/chat/fans-list", json("nickname" to "王五", "author_open_id" to "ao", "open_id" to "f2", "leaveInfoType" to 2))
        val from = starter()
        RouteService().toPrivateMsgActivity(from)
        val screen = openStarted(from, CrmDialogueManagerActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_dialogue)
        idleUntil { list.texts(R.id.tv_nickname).size == 2 }
        assertEquals(listOf("李四", "王五"), list.texts(R.id.tv_nickname))

        screen.findViewById<TextView>(R.id.tv_not_leave_info).performClick()
        idleUntil { list.texts(R.id.tv_nickname) == listOf("李四") }
        assertEquals(listOf("李四"), list.texts(R.id.tv_nickname))

        list.row(0).performClick()
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(CrmDialogueActivity::class.java.name to "f1", chat.component?.className to chat.getStringExtra("FANS_OPEN_ID"))
    }

    @Test
    fun conversationListCityFilterOpensOnTheProvinces() {
        user(0)
        server.put("live-crm/cas/user/areas", json("id" to "450000", "level" to 1, "name" to "广西"))
        val from = starter()
        RouteService().toPrivateMsgActivity(from)
        val screen = openStarted(from, CrmDialogueManagerActivity::class.java)
        screen.findViewById<TextView>(R.id.tv_select_city).performClick()
        idleUntil { screen.supportFragmentManager.fragments.any { it is SelectCityBottomSheetDialog && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<SelectCityBottomSheetDialog>().single().requireView()
        val provinces = sheet.findViewById<RecyclerView>(R.id.province_recyclerview)
        idleUntil { (provinces.adapter?.itemCount ?: 0) > 0 }
        assertTrue(provinces.adapter!!.itemCount > 0)
    }

    /** The city sheet open as the screen is made anew (a turn of the phone): it comes back with the screen. */
    @Test
    fun theCitySheetComesBackWithTheScreenMadeAnew() {
        user(0)
        server.put("live-crm/cas/user/areas", json("id" to "450000", "level" to 1, "name" to "广西"))
        val from = starter()
        RouteService().toPrivateMsgActivity(from)
        val screen = org.robolectric.Robolectric.buildActivity(CrmDialogueManagerActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        screen.get().findViewById<TextView>(R.id.tv_select_city).performClick()
        idleUntil { screen.get().supportFragmentManager.fragments.any { it is SelectCityBottomSheetDialog && it.view != null } }
        screen.recreate()
        idleUntil { screen.get().supportFragmentManager.fragments.any { it is SelectCityBottomSheetDialog && it.view != null } }
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is SelectCityBottomSheetDialog && it.view != null })
    }

    /** The filter sheet scrolled to its last section and back: each section's row shows its own choices, none piled into another's. */
    @Test
    fun theFilterSheetKeepsEachSectionsChoicesInItsOwnRowAsItScrolls() {
        user(0)
        fun names(prefix: String) = (1..4).joinToString(",") { """{"sceneId":"$prefix$it","sceneName":"$prefix$it","keyWordRuleId":"$prefix$it","keyWordName":"$prefix$it"}""" }
        server.answer("live-crm/mkms/chat/conversationQueryParams", com.google.gson.JsonParser.parseString(
            """{"liveHitStrategyDtoList":[${names("直播")}],"chatHitStrategyDtoList":[${names("私信")}],"keyWordRuleList":[${names("关键词")}],"seriesList":["全部","星越L","博越","帝豪"]}"""))
        val from = starter()
        RouteService().toPrivateMsgActivity(from)
        val screen = openStarted(from, CrmDialogueManagerActivity::class.java)
        screen.findViewById<View>(R.id.iv_filter).performClick()
        idleUntil { screen.supportFragmentManager.fragments.any { it is PrivateMsgManagerFilterBottomSheetDialog && it.view != null } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<PrivateMsgManagerFilterBottomSheetDialog>().single().requireView().findViewById<RecyclerView>(R.id.rv_list)
        idleUntil { (list.adapter?.itemCount ?: 0) == 10 }
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it).itemViewType == 1 }
            .map { row -> row.findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.flexbox).let { box -> (0 until box.childCount).map { (box.getChildAt(it) as TextView).text.toString() } } }
        while (list.canScrollVertically(1)) list.scrollBy(0, 40)
        assertEquals(listOf("全部", "星越L", "博越", "帝豪"), shown().last())
        while (list.canScrollVertically(-1)) list.scrollBy(0, -40)
        assertEquals(listOf("直播1", "直播2", "直播3", "直播4"), shown().first())
    }

    /** The filter sheet open as the screen is made anew (a turn of the phone): it closes, as it comes back without the screen's filter. */
    @Test
    fun theFilterSheetClosesWhenTheScreenIsMadeAnew() {
        user(0)
        val from = starter()
        RouteService().toPrivateMsgActivity(from)
        val screen = org.robolectric.Robolectric.buildActivity(CrmDialogueManagerActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        screen.get().findViewById<View>(R.id.iv_filter).performClick()
        idleUntil { screen.get().supportFragmentManager.fragments.any { it is PrivateMsgManagerFilterBottomSheetDialog && it.view != null } }
        screen.recreate()
        idleUntil { screen.get().supportFragmentManager.fragments.none { it is PrivateMsgManagerFilterBottomSheetDialog } }
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is PrivateMsgManagerFilterBottomSheetDialog })
    }

    /** A chat with a fan the backend knows by label: the toolbar's icon shows and opens the fan's live photos. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aKnownFansChatOpensTheirLivePhotosFromTheToolbar() {
        user(0)
        server.put("live-crm/customer-chat/fans-info", json("id" to "fan1", "author_open_id" to "ao", "fans_open_id" to "fo", "nickname" to "粉丝A", "is_fans" to true))
        server.answer("live-crm/douyin-live-polling/getUserLabelInfoByOpenId", json("fans_id" to "fan1", "user_open_id" to "fo"))
        val from = starter()
        RouteService().toCrmChatActivity(from, "ao", "a1", "fo", "fan1", true, "私信对话列表")
        val chat = openStarted(from, CrmDialogueActivity::class.java)
        val icon = chat.findViewById<View>(R.id.iv_option)
        idleUntil { icon.isShown }
        assertTrue(icon.isShown && (icon as android.widget.ImageView).drawable != null)
        icon.performClick()
        val photos = shadowOf(chat).nextStartedActivity
        assertEquals(com.garmedex.aivideo.activity.CrmFansLivePhotoActivity::class.java.name to "fan1", photos.component?.className to photos.getStringExtra("FANS_ID"))
    }
}
