package com.garmedex.aivideo.crm

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmLiveActivity
import com.garmedex.aivideo.activity.CrmLiveCommunityActivity
import com.garmedex.aivideo.activity.PotentialClientActivity
import com.garmedex.aivideo.bean.CrmOtherInfoBean
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.mqtt.util.MqttUtil
import com.garmedex.stubserver.StubServer
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The live-room assistant: the room's counters and its comment stream (MQTT), its potential clients and a fan's inquiries. */
@RunWith(RobolectricTestRunner::class)
class CrmLiveJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        Global.userBean = Gson().fromJson("""{"userId":"u1","userType":0}""", UserBean::class.java)
        server.put("live-crm/douyin-live-polling/online/info", json("room_id" to "r1", "watching_count" to 120, "like_count" to 30, "user_count" to 8))
        // the broker this room names: a closed port on this machine
        server.put("live-crm/douyin-live-polling/mqttClientSetting", json("roomId" to "r1", "deviceId" to "u1", "end_point" to "127.0.0.1:1",
            "client_id" to "c1", "user_name" to "u", "password" to "p"))
        // the Paho client binds its service (declared in the manifest) to connect
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(Intent()))
    }

    @After
    fun tearDown() = crmSignOut(server)

    private fun mqtt(type: String, data: String) =
        MqttUtil.instance.onMessageArrived("live", MqttMessage("""{"type":"$type","data":${Gson().toJson(data)}}""".toByteArray()))

    @Test
    fun liveRoomShowsItsCountersAndCommentsAndItsBrokerFailureIsOnlyLogged() {
        val from = starter()
        RouteService().toCrmLiveActivity(from, "a1", "一号店直播", "r1", "1")
        val room = openStarted(from, CrmLiveActivity::class.java)
        idleUntil { room.findViewById<TextView>(R.id.tv_total_customer).text.toString() == "120" }
        assertEquals("一号店直播", room.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("120" to "8", room.findViewById<TextView>(R.id.tv_total_customer).text.toString() to room.findViewById<TextView>(R.id.tv_online_customer).text.toString())
        // no broker listens: the connect fails and the room stays open
        idleUntil { ShadowLog.getLogsForTag("mqtt").any { it.msg == "connect->onFailure" } }
        assertTrue(ShadowLog.getLogsForTag("mqtt").any { it.msg == "connect->onFailure" })
        assertTrue(!room.isFinishing)

        mqtt("11", """{"msgId":"m1","content":"星越L落地多少钱","userId":"fan9","userName":"小王","fans":true}""")
        val comments = room.findViewById<RecyclerView>(R.id.rv_comment)
        idleUntil { comments.texts(R.id.tv_message).isNotEmpty() }
        assertTrue(comments.texts(R.id.tv_message).single().contains("星越L落地多少钱"))
        // a comment opens the fan's inquiries
        comments.row(0).performClick()
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("author_id" to "a1", "fans_id" to "fan9", "comment_validate" to 1, "content" to "能试驾吗"))
        val fan = openStarted(room, CrmLiveCommunityActivity::class.java)
        idleUntil { fan.findViewById<TextView>(R.id.tv_list)?.text?.toString() == "能试驾吗" }
        assertEquals("能试驾吗", fan.findViewById<TextView>(R.id.tv_list).text.toString())
        // the toolbar's refresh loads the fan's info again
        server.answer("live-crm/douyin-live-polling/get-fans-info", json("author_id" to "a1", "fans_id" to "fan9", "nickname" to "王先生", "last_enter_date" to 2))
        val refresh = fan.findViewById<android.view.View>(R.id.iv_option)
        assertTrue(refresh.isShown && (refresh as android.widget.ImageView).drawable != null)
        refresh.performClick()
        idleUntil { fan.findViewById<TextView>(R.id.tv_store_name).text.toString() == "王先生" }
        assertEquals("王先生", fan.findViewById<TextView>(R.id.tv_store_name).text.toString())
    }

    @Test
    fun aGiftMessageSentAgainWithANewCountIsOneEntryInASet() {
        val first = Gson().fromJson("""{"msgId":"g1","gift_name":"玫瑰","gift_count":"1"}""", CrmOtherInfoBean::class.java)
        val again = Gson().fromJson("""{"msgId":"g1","gift_name":"玫瑰","gift_count":"2"}""", CrmOtherInfoBean::class.java)
        assertEquals(1, hashSetOf(first, again).size)
    }

    @Test
    fun aFrequentGiftGiverBecomesAPotentialClient() {
        val from = starter()
        RouteService().toCrmLiveActivity(from, "a1", "一号店直播", "r1", "1")
        val room = openStarted(from, CrmLiveActivity::class.java)
        server.put("live-crm/douyin-live-polling/customers/info", json("author_id" to "a1", "fans_id" to "fan7", "last_enter_date" to 3))
        mqtt("15", """{"msgId":"g1","user_name":"老李","fansId":"fan7","highFrequencyUser":true}""")
        mqtt("15", """{"msgId":"g2","user_name":"路人","fansId":"fan8","highFrequencyUser":false}""")
        idleUntil { room.findViewById<TextView>(R.id.tv_potential_count).text.toString() == "1" }
        assertEquals("1", room.findViewById<TextView>(R.id.tv_potential_count).text.toString())

        room.findViewById<android.view.View>(R.id.con_potential_client).performClick()
        val clients = openStarted(room, PotentialClientActivity::class.java)
        val list = clients.findViewById<RecyclerView>(R.id.rv_client)
        idleUntil { list.texts(R.id.tv_name).isNotEmpty() && clients.findViewById<TextView>(R.id.tv_last_enter_date).text.isNotEmpty() }
        assertEquals(listOf("老李"), list.texts(R.id.tv_name))
        assertEquals("3天前来过", clients.findViewById<TextView>(R.id.tv_last_enter_date).text.toString())
        // the toolbar's refresh loads the client's detail again
        server.answer("live-crm/douyin-live-polling/customers/info", json("author_id" to "a1", "fans_id" to "fan7", "last_enter_date" to 0))
        val refresh = clients.findViewById<android.view.View>(R.id.iv_option)
        assertTrue(refresh.isShown && (refresh as android.widget.ImageView).drawable != null)
        refresh.performClick()
        idleUntil { clients.findViewById<TextView>(R.id.tv_last_enter_date).text.toString() == "今天来过" }
        assertEquals("今天来过", clients.findViewById<TextView>(R.id.tv_last_enter_date).text.toString())
    }

    @Test
    fun choosingAnotherPotentialClientKeepsOnePrivateMessageTab() {
        server.put("live-crm/douyin-live-polling/customers/info", json("author_id" to "a1", "fans_id" to "fan7", "last_enter_date" to 3))
        server.put("live-crm/douyin-live-polling/customers/info", json("author_id" to "a1", "fans_id" to "fan8", "last_enter_date" to 5))
        server.put("live-crm/account/author-status", json("author_id" to "a1", "value" to 1)) // the author's DMs are authorised
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "a1", "fans_open_id" to "fan8", "content" to "有现车吗"))
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "a1", "fans_open_id" to "fan7", "content" to "想看内饰"))
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "a1", "fans_open_id" to "fan7", "content" to "能试驾吗"))
        val from = starter()
        RouteService().toCrmLiveActivity(from, "a1", "一号店直播", "r1", "1")
        val room = openStarted(from, CrmLiveActivity::class.java)
        mqtt("15", """{"msgId":"g1","user_name":"老李","fansId":"fan7","highFrequencyUser":true}""")
        mqtt("15", """{"msgId":"g2","user_name":"老王","fansId":"fan8","highFrequencyUser":true}""")
        idleUntil { room.findViewById<TextView>(R.id.tv_potential_count).text.toString() == "2" }
        room.findViewById<android.view.View>(R.id.con_potential_client).performClick()
        val clients = openStarted(room, PotentialClientActivity::class.java)
        val tabs = clients.findViewById<TabLayout>(R.id.tabLayout)
        idleUntil { tabs.tabCount == 3 }
        assertEquals("有私信(1)", tabs.getTabAt(2)!!.text.toString())
        val list = clients.findViewById<RecyclerView>(R.id.rv_client)
        assertEquals(listOf("老王", "老李"), list.texts(R.id.tv_name))
        // another client: the private tab is still the one third tab, now with that client's count
        list.row(1).performClick()
        idleUntil { clients.findViewById<TextView>(R.id.tv_last_enter_date).text.toString() == "3天前来过" && tabs.getTabAt(tabs.tabCount - 1)!!.text.toString() == "有私信(2)" }
        assertEquals(listOf("价值问询", "全部问询", "有私信(2)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
