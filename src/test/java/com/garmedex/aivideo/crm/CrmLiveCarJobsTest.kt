package com.garmedex.aivideo.crm

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmCarClientActivity
import com.garmedex.aivideo.activity.CrmCarDetailActivity
import com.garmedex.aivideo.activity.CrmLiveActivity
import com.garmedex.aivideo.fragment.CrmLiveCommunityFragment
import com.garmedex.aivideo.fragment.PrivateDialogueFragment
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.bean.UserBean
import com.garmedex.common.global.Global
import com.garmedex.mqtt.util.MqttUtil
import com.garmedex.stubserver.StubServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.annotation.Config
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The live room's car series: the clients interested in one car, their inquiries, and the car's detail; a chatting fan's live portrait. */
@RunWith(RobolectricTestRunner::class)
class CrmLiveCarJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = crmSignIn()
        Global.userBean = Gson().fromJson("""{"userId":"u1","userType":0,"dyAuthorId":"a1"}""", UserBean::class.java)
        server.put("live-crm/douyin-live-polling/mqttClientSetting", json("roomId" to "r1", "end_point" to "127.0.0.1:1", "client_id" to "c1"))
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(Intent()))
    }

    @After
    fun tearDown() = crmSignOut(server)

    private fun comment(id: String) = MqttUtil.instance.onMessageArrived("live", MqttMessage(("""{"type":"11","data":""" +
        Gson().toJson("""{"msgId":"$id","content":"星越L多少钱","userId":"fan1","userName":"小王","series":[{"series_id":"s1","series_name":"星越L"}]}""") + "}").toByteArray()))

    @Test
    fun aCarInTheRoomShowsItsClientsTheirInquiriesAndItsDetail() {
        server.answer("live-crm/douyin-live-polling/get-fans-series", json("series_id" to "s1", "series_name" to "星越L", "price_from" to 150000, "price_to" to 200000))
        server.answer("live-crm/douyin-live-polling/get-series-and-area", json().apply {
            add("series", JsonArray().apply { add(json("series_id" to "s9", "series_name" to "博越")) })
        })
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("author_id" to "a1", "fans_id" to "fan1", "comment_validate" to "1", "content" to "能试驾吗"))
        server.put("live-crm/douyin-live-polling/customers/series/list", json("author_id" to "a1", "series_id" to "s1", "fans_id" to "fan1", "nickname" to "小王"))
        server.put("live-crm/douyin-live-polling/customers/series/list", json("author_id" to "a1", "series_id" to "s1", "fans_id" to "fan2", "nickname" to "小李"))
        server.put("live-crm/douyin-live-polling/customers/info", json("author_id" to "a1", "fans_id" to "fan1", "last_enter_date" to 2, "gitf_count" to "3"))
        server.put("live-crm/douyin-live-polling/customers/info", json("author_id" to "a1", "fans_id" to "fan2", "last_enter_date" to 5))
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("author_id" to "a1", "fans_id" to "fan2", "comment_validate" to "1", "content" to "有优惠吗"))
        server.put("live-crm/account/author-status", json("author_id" to "a1", "value" to 1)) // the author's DMs are authorised
        server.put("live-crm/customer-chat/chat-history-list", json("author_open_id" to "a1", "fans_open_id" to "fan1", "content" to "想看内饰"))
        server.answer("live-crm/douyin-live-polling/information-list", JsonArray().apply { add(json("photo" to "p1.jpg", "tip" to "外观")) })
        val from = starter()
        RouteService().toCrmLiveActivity(from, "a1", "一号店直播", "r1", "1")
        val room = openStarted(from, CrmLiveActivity::class.java)
        comment("m1")
        val cars = room.findViewById<RecyclerView>(R.id.rv_live_car)
        idleUntil { cars.texts(R.id.tv_title).isNotEmpty() }
        cars.row(0).performClick()

        val car = openStarted(room, CrmCarClientActivity::class.java)
        val clients = car.findViewById<RecyclerView>(R.id.rv_client)
        idleUntil { car.findViewById<TextView>(R.id.tv_gift_count).text.isNotEmpty() && car.findViewById<TextView>(R.id.tv_car_name).text.isNotEmpty() }
        assertEquals("星越L" to "15.00w～20.00w", car.findViewById<TextView>(R.id.tv_car_name).text.toString() to car.findViewById<TextView>(R.id.tv_car_price).text.toString())
        assertEquals(listOf("小王", "小李"), clients.texts(R.id.tv_name))
        assertEquals("2天前来过" to "送礼3次", car.findViewById<TextView>(R.id.tv_last_enter_date).text.toString() to car.findViewById<TextView>(R.id.tv_gift_count).text.toString())
        idleUntil { car.findViewById<RecyclerView>(R.id.rv_live_car).texts(R.id.tv_title).isNotEmpty() }
        assertEquals(listOf("博越"), car.findViewById<RecyclerView>(R.id.rv_live_car).texts(R.id.tv_title))
        val tabs = car.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("价值问询", tabs.getTabAt(0)!!.text)
        idleUntil { tabs.tabCount == 3 }
        assertEquals("有私信(1)", tabs.getTabAt(2)!!.text)
        idleUntil { car.findViewById<TextView>(R.id.tv_list)?.text?.toString() == "能试驾吗" }
        assertEquals("能试驾吗", car.findViewById<TextView>(R.id.tv_list).text.toString())
        car.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_message).setCurrentItem(2, false)
        val dms = { car.supportFragmentManager.fragments.filterIsInstance<PrivateDialogueFragment>().singleOrNull()?.view?.findViewById<TextView>(R.id.tv_list)?.text?.toString() }
        idleUntil { dms() == "想看内饰" }
        assertEquals("想看内饰", dms())

        // a new comment in the room while this screen is on top: the banner counts it
        comment("m2")
        idleUntil { car.findViewById<View>(R.id.ll_new_tip).visibility == View.VISIBLE }
        assertEquals("1条新消息", car.findViewById<TextView>(R.id.tv_new_count).text.toString())

        // choosing another client shows that client's visits and value inquiries
        car.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_message).setCurrentItem(0, false)
        clients.row(1).performClick()
        val inquiries = { car.supportFragmentManager.fragments.filterIsInstance<CrmLiveCommunityFragment>().first { it.arguments?.getString("VALUE") == "1" }.view?.findViewById<TextView>(R.id.tv_list)?.text?.toString() }
        idleUntil { car.findViewById<TextView>(R.id.tv_last_enter_date).text.toString() == "5天前来过" && inquiries() == "有优惠吗" }
        assertEquals("5天前来过" to "有优惠吗", car.findViewById<TextView>(R.id.tv_last_enter_date).text.toString() to inquiries())

        car.findViewById<View>(R.id.con_current_car).performClick()
        val detail = openStarted(car, CrmCarDetailActivity::class.java)
        assertEquals("星越L", detail.findViewById<TextView>(R.id.tv_car_name).text.toString())
        idleUntil { detail.findViewById<RecyclerView>(R.id.rv_car_pic).adapter!!.itemCount == 1 }
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_car_pic).adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aChattingFansLivePortraitShowsVisitsCarsAndInquiries() {
        server.put("live-crm/customer-chat/fans-info", json("id" to "fan1", "author_open_id" to "ao", "fans_open_id" to "fo", "nickname" to "粉丝A"))
        server.put("live-crm/douyin-live-polling/getUserLabelInfoByOpenId", json("userOpenId" to "fo", "fans_id" to "fan1", "author_id" to "-"))
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("author_id" to "a1", "fans_id" to "fan1", "comment_validate" to "1", "content" to "能试驾吗"))
        server.answer("live-crm/douyin-live-polling/get-fans-info", json("last_enter_date" to 2, "gitf_count" to "3"))
        server.answer("live-crm/douyin-live-polling/get-series-and-area", json().apply {
            add("series", JsonArray().apply { add(json("name" to "星越L", "count" to 2)); add(json("name" to "博越", "count" to 1)) })
        })
        val from = starter()
        RouteService().toCrmChatActivity(from, "ao", "a1", "fo", "fan1", true, "私信对话列表")
        val chat = openStarted(from, com.garmedex.aivideo.activity.CrmDialogueActivity::class.java)
        val portrait = chat.findViewById<View>(R.id.iv_option)
        idleUntil { portrait.visibility == View.VISIBLE }
        portrait.performClick()

        val fan = openStarted(chat, com.garmedex.aivideo.activity.CrmFansLivePhotoActivity::class.java)
        idleUntil { fan.findViewById<TextView>(R.id.tv_gift_count).text.isNotEmpty() && fan.findViewById<TextView>(R.id.tv_list)?.text?.toString() == "能试驾吗" }
        assertEquals("2天前来过" to "送礼3次", fan.findViewById<TextView>(R.id.tv_last_enter_date).text.toString() to fan.findViewById<TextView>(R.id.tv_gift_count).text.toString())
        assertEquals("能试驾吗", fan.findViewById<TextView>(R.id.tv_list).text.toString())
        val cars = fan.findViewById<RecyclerView>(R.id.rv_live_car)
        idleUntil { cars.texts(R.id.tv_title).isNotEmpty() }
        assertEquals(listOf("星越L", "博越"), cars.texts(R.id.tv_title))
        // both car chips side by side in the row, the inquiry tabs below them on screen
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cars.childCount == 2 && cars.getChildAt(1).right <= cars.width && cars.height < cars.width / 2)
        val tabs = fan.findViewById<View>(R.id.tab_layout)
        assertTrue(tabs.isShown && IntArray(2).also { tabs.getLocationInWindow(it) }[1] + tabs.height <= fan.window.decorView.height)
    }

    /** A client chosen while the inquiry and message pages have no view (paged away) is shown once their view is back. */
    @Test
    fun aClientChosenWhileTheListsHaveNoViewShowsWhenTheyComeBack() {
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("author_id" to "a1", "fans_id" to "fan2", "comment_validate" to "1", "content" to "有优惠吗"))
        val fm = starter().supportFragmentManager
        val inquiries = CrmLiveCommunityFragment.create("a1", "1", "1", "fan1")
        val dms = PrivateDialogueFragment.create("a1", "1", "fan1")
        fm.beginTransaction().add(android.R.id.content, inquiries).add(android.R.id.content, dms).commitNow()
        fm.beginTransaction().detach(inquiries).detach(dms).commitNow()
        inquiries.refreshList("fan2")
        dms.refreshList("fan2")
        fm.beginTransaction().attach(inquiries).commitNow()
        idleUntil { inquiries.view?.findViewById<TextView>(R.id.tv_list)?.text?.toString() == "有优惠吗" }
        assertEquals("有优惠吗", inquiries.requireView().findViewById<TextView>(R.id.tv_list).text.toString())
    }
}
