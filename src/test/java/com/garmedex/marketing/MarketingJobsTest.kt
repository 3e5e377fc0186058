package com.garmedex.marketing

import android.content.Intent
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import android.widget.EditText
import android.widget.TextView
import com.garmedex.college.decodeQr
import com.garmedex.college.startSignedIn
import com.garmedex.college.wholeOnScreen
import com.garmedex.common.global.Global
import com.garmedex.common.startManifestProviders
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.marketing_operation.MarketingOperationActivity
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListActivity
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListAllActivity
import com.garmedex.marketing.marketing_operation_list.MarketingOperationListMonthActivity
import com.garmedex.marketing.select_city.SelectCareCityActivity
import com.garmedex.marketing.shop_gift.MarketingCustomerInfoActivity
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllActivity
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordMonthActivity
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import com.garmedex.marketing.video_widget.IsOpenWorker
import com.garmedex.marketing.video_widget.RuleListActivity
import com.garmedex.marketing.video_widget.RulePreviewActivity
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.WidgetStatisticsActivity
import com.garmedex.marketing.video_widget.WidgetPublishActivity
import com.garmedex.marketing.bean.WidgetBean
import androidx.work.impl.WorkManagerImpl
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The marketing jobs under MyApp, each screen opened as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MarketingJobsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
    }

    @After
    fun stop() {
        Global.authorizationToken = null
        Global.userBean = null
        // the area lists the care-city screen keeps
        com.garmedex.network.MMKVUtils.defaultMMKV()?.removeValuesForKeys(arrayOf("marketing_provinc", "marketing_city330000"))
        server.close()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Runs the main looper until [done], failing if it never is. */
    private fun waitFor(done: () -> Boolean) = idleMain(done).also { assertTrue(done()) }

    private fun sureOfLastDialog() =
        ShadowDialog.getLatestDialog().findViewById<View>(com.garmedex.common.R.id.sure_btn).performClick()

    @Test
    fun marketingHomeEntriesOpenTheirScreens() {
        server.put("fhl-app/ums/author/list", json("{\"authorId\":\"a1\",\"nickname\":\"Shop Douyin\",\"code\":\"dy01\",\"isBusiness\":true,\"origin\":\"1\",\"openStatus\":1}"))
        server.answer("live-crm/fans-shop/hasAuthToGetFansInfo", com.google.gson.JsonPrimitive(true))
        server.put("live-crm/fans-shop/getReceiveConfig", json("{\"receive_staff_name\":\"Staff Wang\"}"))
        server.answer("live-crm/vcms/videoComponentMountRule/list",
            Gson().toJsonTree(RuleDataBean("1", "s1", listOf(RuleBean("r1", "a1", "ao1", "c1", "Coupon", "1", "car", "Spring sale", "patch", "1")))))
        server.answer("fhl-app/ums/author/authConf", json("{\"id\":\"t1\",\"auth_url\":\"https://platform.example/login\"}"))
        val activity = open(com.garmedex.marketing.main_fragment.MarketingActivity::class.java)
        val home = activity.mMarketingFragment.mBinding
        idleMain { home.userCompany.text.toString() == "Shop Douyin" }
        fun opens(entry: View): String? {
            entry.performClick()
            var started: Intent? = null
            idleMain { started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; started != null }
            return started?.component?.className?.substringAfterLast('.')
        }
        assertEquals(listOf("MarketingGoToShopRecordAllActivity", "MarketingQRCodeShowActivity", "MarketingOperationActivity", "RuleListActivity",
            "PlatformAuthorizeMustKnowWebActivity", "SelectCareCityActivity", "CrmDialogueManagerActivity", "CrmCommunityActivity"),
            home.run { listOf(clFansGoShopData, tv4, tv6, tvWidget, noPermission, titleTv2, titleTv, titleTv1) }.map { opens(it) })
        assertEquals("到店登记", home.tv4.text.toString())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun marketingHomeToolTilesEachShowTheirWordOnScreenAndOpenTheirJob() {
        server.put("fhl-app/ums/author/list", json("{\"authorId\":\"a1\",\"nickname\":\"Shop Douyin\",\"code\":\"dy01\",\"isBusiness\":true,\"origin\":\"1\",\"openStatus\":1}"))
        val activity = open(com.garmedex.marketing.main_fragment.MarketingActivity::class.java)
        val home = activity.mMarketingFragment.mBinding
        idleMain { home.userCompany.text.toString() == "Shop Douyin" }
        val screen = activity.window.decorView.width
        // each tile is one control: its icon and its word inside it, side by side with the others
        val tiles = home.run { listOf(llSettingCity, tv6, tvWidget, llVideoWidget, tv4, llRegisterForGift) }
        assertEquals(listOf("关注城市", "自动营销", "挂载规则", "提升视频质量", "到店登记", "礼品回收"), tiles.map { texts(it).single() })
        val places = tiles.map { IntArray(2).also { xy -> it.getLocationOnScreen(xy) } }
        tiles.forEachIndexed { i, tile ->
            assertTrue("tile $i shown", tile.isShown && tile.height > 0 && places[i][0] >= 0 && places[i][0] + tile.width <= screen)
        }
        assertEquals(tiles.size, places.map { it.toList() }.toSet().size)
        // the first commit taps the tile's content (its icon view), which fills the tile: a finger on the icon or on the word opens the job
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val decor = activity.window.decorView
        fun tap(x: Int, y: Int) {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x.toFloat(), y.toFloat(), 0)) }
            idleMain()
        }
        val jobs = home.run { listOf(llSettingCity to settingCity, llVideoWidget to videoWidget, llRegisterForGift to registerForGift) }
        jobs.forEach { (tile, content) -> assertEquals(box(tile), box(content)) }
        jobs.forEach { (tile, content) ->
            val word = box((tile.allViews.filterIsInstance<TextView>().single()))
            listOf(box(content).let { it.centerX() to it.top + it.height() / 4 }, word.centerX() to word.centerY()).forEach { (x, y) ->
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)) // the tile takes one tap a second
                tap(x, y)
                when (content) {
                    home.settingCity -> assertEquals(SelectCareCityActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
                    home.videoWidget -> assertEquals("http://docs.example/improving_the_quality_of_videos_test",
                        shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
                    else -> {
                        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "迪菲博" in it })
                        ShadowDialog.getLatestDialog().dismiss()
                        idleMain()
                    }
                }
            }
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun toStorePageShowsTheLastVisitorAndItsRecordsOpenTheCustomer() {
        server.put("live-crm/fans-shop/qr-code", json("{\"author_open_id\":\"ao1\",\"author_nickname\":\"Shop Douyin\",\"fans_nickname\":\"Li\",\"fans_open_id\":\"f1\",\"qr_code\":\"https://shop.example/to-store?c=dy01\",\"shop_poster_qr_code\":\"https://shop.example/poster?c=dy01\"}"))
        server.put("live-crm/fans-shop/verification", json("{\"author_open_id\":\"ao1\",\"count\":1,\"time\":\"2026-12\",\"history_list\":" +
            "[{\"id\":\"h1\",\"fans_open_id\":\"f1\",\"author_open_id\":\"ao1\",\"shop_type\":1,\"fans_nickname\":\"Li\",\"ctime\":\"2026-12-01 10:00:00\"}]}"))
        server.put("live-crm/fans-shop/dyToShopStatistics", json("{\"todayCount\":\"1\",\"weekCount\":\"4\",\"monthCount\":\"9\"}"))
        val qr = open(MarketingQRCodeShowActivity::class.java)
        idleMain { qr.mBinding.tvName.text.toString() == "Li" }
        assertEquals("主播昵称:Shop Douyin", qr.mBinding.tvAnchor.text.toString())
        assertEquals("https://shop.example/to-store?c=dy01", decodeQr((qr.mBinding.ivQr.drawable as android.graphics.drawable.BitmapDrawable).bitmap))
        // 下载二维码 saves the poster code the dialog previews, while the page keeps its own code
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val album = java.io.ByteArrayOutputStream()
        shadowOf(qr.contentResolver).registerOutputStream(android.net.Uri.parse("${android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        qr.mBinding.flDownload.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSave).performClick()
        waitFor { album.size() > 0 }
        assertEquals("https://shop.example/poster?c=dy01", decodeQr(android.graphics.BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size())))
        assertEquals(View.VISIBLE, qr.mBinding.ivQr.visibility)
        qr.mBinding.tvRecord.performClick()
        val records = open(MarketingGoToShopRecordAllActivity::class.java, shadowOf(qr).nextStartedActivity)
        val list = records.mBinding.exListView
        pullToRefresh(records.mBinding.refreshLayout)
        idleMain { list.expandableListAdapter.groupCount == 1 && records.mBinding.tvThisMonthCount.text.toString() == "9" }
        assertEquals("Shop Douyin", records.mBinding.tvDealerName.text.toString())
        // the list's click guard keeps its last click time in a static: another test's click may be recent
        com.garmedex.common.utils.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        list.performItemClick(list, 1, 0) // the visit under the first month
        val customer = shadowOf(records).nextStartedActivity
        assertEquals(MarketingCustomerInfoActivity::class.java.name, customer.component!!.className)
        assertEquals("f1", customer.getStringExtra("fans_open_id"))
    }

    @Test
    fun toStoreRecordsOfAMonthListTheVisitsOfThatMonth() {
        server.put("live-crm/fans-shop/verification-list", json("{\"author_open_id\":\"ao1\",\"time\":\"2026-11\",\"fans_open_id\":\"f2\",\"fans_nickname\":\"Wang\",\"ctime\":\"2026-11-03 10:00:00\"}"))
        server.put("live-crm/fans-shop/verification-list", json("{\"author_open_id\":\"ao1\",\"time\":\"2026-12\",\"fans_open_id\":\"f1\",\"fans_nickname\":\"Li\",\"ctime\":\"2026-12-01 10:00:00\"}"))
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MarketingGoToShopRecordMonthActivity.launch(home, "ao1", "2026-12", 1)
        val month = open(MarketingGoToShopRecordMonthActivity::class.java, shadowOf(home).nextStartedActivity).mBinding
        pullToRefresh(month.refreshLayout)
        idleMain { "Li" in texts(month.recycleView) }
        assertEquals("2026-12", month.tvMonth.text.toString())
        assertFalse("Wang" in texts(month.recycleView))
    }

    @Test
    fun customerDetailFromAPushShowsTheFanItsBase64ExtraNames() {
        server.put("live-crm/customer-chat/fans-info", json("{\"author_open_id\":\"ao1\",\"fans_open_id\":\"f0\",\"nickname\":\"Other\"}"))
        server.put("live-crm/customer-chat/fans-info", json("{\"author_open_id\":\"ao1\",\"fans_open_id\":\"f1\",\"nickname\":\"Li\",\"province\":\"浙江\",\"city_name\":\"杭州\"}"))
        val ext = "fans," + Base64.encodeToString("{\"authorOpenId\":\"ao1\",\"fansOpenId\":\"f1\"}".toByteArray(), Base64.NO_WRAP)
        val activity = open(MarketingCustomerInfoActivity::class.java, Intent(app, MarketingCustomerInfoActivity::class.java).putExtra("ext", ext))
        idleMain { activity.mBinding.tvName.text.toString() == "Li" }
        assertEquals("浙江/杭州", activity.mBinding.tvLoc.text.toString())
    }

    /** The customer detail as the to-store records open it, its fan's detail giving the tabs [tabs] names. */
    private fun openCustomer(tabs: String): MarketingCustomerInfoActivity {
        Global.userBean = Gson().fromJson("{\"userId\":\"u1\",\"dyAuthorId\":\"dy1\"}", com.garmedex.common.bean.UserBean::class.java)
        server.put("live-crm/customer-chat/fans-info", json("{\"author_open_id\":\"ao1\",\"fans_open_id\":\"f1\",\"author_id\":\"a1\",\"fans_id\":\"fid1\",\"nickname\":\"Li\",\"province\":\"浙江\",$tabs}"))
        val records = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MarketingCustomerInfoActivity.launch(records, "ao1", "f1", fans_nickname = "Li", source = "daodian")
        return open(MarketingCustomerInfoActivity::class.java, shadowOf(records).nextStartedActivity)
            .also { a -> idleMain { a.tabs.isNotEmpty() && a.mBinding.tabLayout.tabCount == a.tabs.size } }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun customerDetailIsAPageWithItsBarOnTopThenTheFanThenTheTabsOnTheDarkGround() {
        val activity = openCustomer("\"privateMessage\":2,\"awemeComment\":2")
        val b = activity.mBinding
        idleMain { b.tvName.text.toString() == "Li" }
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals(0, b.toolbar.top)
        assertTrue(y(b.toolbar) + b.toolbar.height <= y(b.ivHeader) && y(b.ivHeader) < y(b.tabLayout) && y(b.tabLayout) < y(b.viewPager))
        assertTrue(listOf(b.ivHeader, b.tvName, b.tvLoc, b.tabLayout).all { it.wholeOnScreen() } && b.ivHeader.height < b.root.height / 6)
        assertTrue(b.viewPager.height > b.root.height / 3)
        // the selected tab's white word reads on the page's dark ground
        assertTrue(android.graphics.Color.luminance((b.root.background as android.graphics.drawable.ColorDrawable).color) < 0.1f)
    }

    @Test
    fun customerDetailsFirstTabShowsTheChatWithThatFan() {
        server.put("live-crm/customer-chat/chat-history-list", json("{\"author_open_id\":\"ao1\",\"fans_open_id\":\"f1\",\"content\":\"Is the SUV in stock?\",\"is_author_send\":0}"))
        server.put("live-crm/customer-chat/chat-history-list", json("{\"author_open_id\":\"ao1\",\"fans_open_id\":\"f2\",\"content\":\"Other chat\",\"is_author_send\":0}"))
        val activity = openCustomer("\"privateMessage\":2,\"awemeComment\":2")
        assertEquals(listOf("私信互动", "视频互动"), activity.tabs)
        waitFor { "Is the SUV in stock?" in texts(activity.mBinding.viewPager) }
        assertFalse("Other chat" in texts(activity.mBinding.viewPager))
    }

    @Test
    fun customerDetailsVideoTabListsTheFansCommentsThenItsLikes() {
        server.put("live-crm/comment-validate/fans-history", json("{\"author_id\":\"dy1\",\"fans_open_id\":\"f1\",\"comment_id\":\"c1\",\"item_id\":\"i1\",\"content\":\"Nice car\",\"reply_comment_total\":1}"))
        server.put("live-crm/comment/detail/comment-reply", json("{\"author_id\":\"a1\",\"item_id\":\"i1\",\"parent_comment_id\":\"c1\",\"content\":\"Welcome!\",\"create_time\":\"2026-12-01 10:00:00\"}"))
        server.put("live-crm/comment-validate/fans-history", json("{\"author_id\":\"dy1\",\"fans_open_id\":\"f2\",\"comment_id\":\"c2\",\"content\":\"Not this fan\"}"))
        server.put("live-crm/mkms/interact/awemeLikeList", json("{\"authorId\":\"dy1\",\"userOpenId\":\"f1\",\"title\":\"Spring sale video\"}"))
        server.put("live-crm/mkms/interact/awemeLikeList", json("{\"authorId\":\"dy1\",\"userOpenId\":\"f2\",\"title\":\"Not this fan\"}"))
        val activity = openCustomer("\"privateMessage\":2,\"awemeComment\":2")
        activity.mBinding.tabLayout.getTabAt(1)!!.view.performClick()
        idleMain { activity.mListFragment[1].view != null }
        val interact = activity.mListFragment[1].requireView()
        val count = interact.findViewById<TextView>(R.id.tvCount)
        waitFor { count.text.toString() == "1条评论" && "Nice car" in texts(interact) }
        assertFalse("Not this fan" in texts(interact))
        // a tap on the comment opens its replies, asked for under the fan detail's author
        val comments = activity.mListFragment[1].childFragmentManager.fragments.single().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)
        comments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { "Welcome!" in texts(comments) }
        interact.findViewById<View>(R.id.rbZan).apply { isPressed = true; performClick() } // the user's tap
        waitFor { count.text.toString() == "1个点赞" && "Spring sale video" in texts(interact) }
        assertFalse("Not this fan" in texts(interact))
    }

    @Test
    fun customerDetailsLiveTabShowsTheFansVisitsAndWhatItSaid() {
        // (the stand-in files get-fans-info and get-fans-polling under one collection: the visit counts are a fixed answer)
        server.answer("live-crm/douyin-live-polling/get-fans-info", json("{\"fans_id\":\"fid1\",\"last_enter_date\":3,\"enter_count\":2,\"gitf_count\":\"4\"}"))
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("{\"author_id\":\"dy1\",\"fans_id\":\"fid1\",\"content\":\"Any discount?\"}"))
        server.put("live-crm/douyin-live-polling/get-fans-polling", json("{\"author_id\":\"dy1\",\"fans_id\":\"fid2\",\"content\":\"Other fan\"}"))
        val activity = openCustomer("\"live\":2")
        assertEquals(listOf("直播画像"), activity.tabs)
        val live = activity.mListFragment[0] as com.garmedex.marketing.shop_gift.FragmentLivePhoto
        waitFor { live.view != null && "Any discount?" in texts(live.view) && live.mBinding.dayTv.text.isNotEmpty() }
        assertEquals(listOf("3天前来过", "近7天来2次", "送礼4次"), live.mBinding.run { listOf(dayTv, comeTv, giftTv) }.map { it.text.toString() })
        assertFalse("Other fan" in texts(live.view))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun autoMarketingTaskListShowsTheFansTheScriptsWentTo() {
        server.put("live-crm/marketingScript/getScriptSendRecord", json("{\"fans_nickname\":\"Li\",\"fans_open_id\":\"f1\",\"state\":1,\"is_fans\":true}"))
        server.put("live-crm/marketingScript/getScriptSendRecord", json("{\"fans_nickname\":\"Wang\",\"fans_open_id\":\"f2\",\"state\":2,\"is_fans\":false}"))
        val editor = Robolectric.buildActivity(MarketingOperationActivity::class.java,
            Intent(app, MarketingOperationActivity::class.java).putExtra("source", "marketing")).setup().get()
        editor.mMarketingOperationFragment.mBinding.history.performClick()
        val list = open(MarketingOperationListActivity::class.java, shadowOf(editor).nextStartedActivity)
            .mMarketingOperationListFragment.mBinding.recyclerview
        idleMain { list.findViewHolderForAdapterPosition(1) != null && "Wang" in texts(list) }
        // two records one under the other, each with its light words on the page's dark ground
        val (li, wang) = listOf(0, 1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertTrue(li.height in 1 until list.height / 2 && wang.top >= li.bottom && wang.bottom <= list.height)
        assertEquals(listOf("Li", "粉丝", "已发送"), listOf(R.id.user_name, R.id.is_fans, R.id.is_send).map { li.findViewById<TextView>(it).text.toString() })
        assertTrue(li.findViewById<View>(R.id.is_fans).isShown)
        assertEquals(View.GONE, wang.findViewById<View>(R.id.is_fans).visibility)
        assertEquals("发送失败", wang.findViewById<TextView>(R.id.is_send).text.toString())
        assertEquals(android.graphics.Color.WHITE, li.findViewById<TextView>(R.id.user_name).currentTextColor)
        val page = list.rootView.findViewById<View>(R.id.fragment).let { (it as ViewGroup).getChildAt(0) }
        assertEquals(0xFF171722.toInt(), (page.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // a phone's height: the month, its fans and the footer spacer
    fun autoMarketingFansByMonthShowTheFirstMonthsFansAndItsDetail() {
        Global.userBean = Gson().fromJson("{\"userId\":\"u1\",\"dyAuthorId\":\"dy1\"}", com.garmedex.common.bean.UserBean::class.java)
        server.put("live-crm/marketingScript/getMonthsPage", json("{\"author_id\":\"dy1\",\"months\":\"2026-12\",\"total\":1}"))
        server.put("live-crm/marketingScript/getMonthsPageDetail", json("{\"author_id\":\"dy1\",\"months\":\"2026-12\",\"fans_nickname\":\"Li\",\"fans_open_id\":\"f1\",\"ctime\":\"2026-12-01 10:00:00\"}"))
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MarketingOperationListAllActivity.launch(home) // (its own launcher: nothing in the app calls it)
        val all = open(MarketingOperationListAllActivity::class.java, shadowOf(home).nextStartedActivity)
        val months = all.mBinding.exListView
        assertTrue(all.mBinding.toolbar.height > 0 && all.mBinding.toolbar.top == 0 && all.mBinding.refreshLayout.top >= all.mBinding.toolbar.bottom)
        // the first month's fans, wherever the list stands (the stand-in serves the month again as a next page)
        val december = months.expandableListAdapter
        waitFor { months.isGroupExpanded(0) && (0 until december.getChildrenCount(0)).any { "Li" in texts(december.getChildView(0, it, false, null, months)) } }
        val decemberRow = december.getGroupView(0, true, null, months) // its row may sit under the floating month
        assertEquals(listOf("2026年12月", "1"), texts(decemberRow))
        decemberRow.findViewById<View>(R.id.tvMore).performClick()
        val month = open(MarketingOperationListMonthActivity::class.java, shadowOf(all).nextStartedActivity).mBinding
        waitFor { "Li" in texts(month.recycleView) }
        assertEquals("2026年12月", month.tvMonth.text.toString())
    }

    @Test
    fun editedAutoMarketingScriptIsSentWhenSaved() {
        server.put("live-crm/marketingScript/getUserScriptSetting", json("{\"id\":\"set1\",\"user_marketing_script_setting_id\":\"set1\",\"state\":0," +
            "\"user_marketing_script_list\":[{\"system_marketing_script_id\":\"s1\",\"script_content\":\"Hello\",\"is_active\":1}," +
            "{\"system_marketing_script_id\":\"s2\",\"script_content\":\"Hi\",\"is_active\":0}]}"))
        val activity = Robolectric.buildActivity(MarketingOperationActivity::class.java,
            Intent(app, MarketingOperationActivity::class.java).putExtra("source", "marketing")).setup().get()
        val binding = activity.mMarketingOperationFragment.mBinding
        idleMain { binding.operationList.childCount == 2 }
        val second = binding.operationList.getChildAt(1)
        second.findViewById<EditText>(R.id.operation_text).setText("Welcome to the store")
        second.findViewById<View>(R.id.is_select).performClick()
        binding.switchOn.isChecked = true
        binding.save.performClick()
        sureOfLastDialog()
        idleMain { activity.isFinishing }
        val sent = server.list("live-crm/marketingScript/userUpdateScript").single()
        assertEquals(1, sent["state"].asInt)
        val scripts = sent.getAsJsonArray("user_marketing_script_list").map { it.asJsonObject }
        assertEquals(listOf(0, 1), scripts.map { it["is_active"].asInt })
        assertEquals("Welcome to the store", scripts[1]["script_content"].asString)
    }

    @Test
    fun turningWidgetRulesOnHandsTheSettingToTheReportingWorker() {
        startManifestProviders()
        val rule = RuleBean("r1", "a1", "ao1", "c1", "Coupon", "1", "car", "Spring sale", "patch", "1")
        val intent = Intent(app, RuleListActivity::class.java).putExtra("jsonData", Gson().toJson(RuleDataBean("0", "set9", listOf(rule))))
        val binding = open(RuleListActivity::class.java, intent).mBinding
        pullToRefresh(binding.refreshLayout)
        idleMain { binding.tvCount.text.toString() == "1" }
        assertFalse(binding.switchOn.isChecked)
        binding.switchOn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(binding.switchOn.isChecked)
        // What the app hands the worker (com.garmedex.common.WorkersRunTest has WorkManager run it).
        val work = WorkManagerImpl.getInstance(app)
        val info = work.getWorkInfosByTag(IsOpenWorker::class.java.name).get().single()
        // (Room refuses the main thread)
        val input = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit<androidx.work.Data> { work.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.input }.get()
        assertEquals("1", input.getString("isOpened"))
        assertEquals("set9", input.getString("settingId"))
    }

    @Test
    fun aWidgetRuleOpenedFromTheListIsEditedAndTheChangeIsSent() {
        val rule = RuleBean("r1", "a1", "ao1", "c1", "Coupon", "1", "car", "Spring sale", "patch", "1")
        val rules = open(RuleListActivity::class.java, Intent(app, RuleListActivity::class.java).putExtra("jsonData", Gson().toJson(RuleDataBean("1", "s1", listOf(rule)))))
        pullToRefresh(rules.mBinding.refreshLayout)
        idleMain { rules.mBinding.recycleView.findViewHolderForAdapterPosition(0) != null }
        rules.mBinding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = open(RulePreviewActivity::class.java, shadowOf(rules).nextStartedActivity)
        assertEquals("car", preview.mBinding.tvKeyWords.text.toString())
        preview.mBinding.btnConfirm.performClick()
        val editor = open(EditorWidgetActivity::class.java, shadowOf(preview).nextStartedActivity)
        editor.mBinding.etWidgetKeyWords.setText("suv")
        idleMain()
        editor.mBinding.btnConfirm.performClick()
        idleMain { editor.isFinishing }
        // (the stand-in keeps this PUT apart from what list() of its path reads: a GET {id} route shares the path)
        assertEquals(listOf("r1", "suv"), editor.commitData.value!!.run { listOf(id, keyword) })
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertEquals(RuleListActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWidgetRuleChangeThatCannotBeSentKeepsTheEditorOpen() {
        val rule = RuleBean("r1", "a1", "ao1", "c1", "Coupon", "1", "car", "Spring sale", "patch", "1")
        val editor = open(EditorWidgetActivity::class.java, Intent(app, EditorWidgetActivity::class.java).putExtra("data", rule))
        editor.mBinding.etWidgetKeyWords.setText("suv")
        idleMain()
        server.close() // the network is gone
        editor.mBinding.btnConfirm.performClick()
        val loading = ShadowDialog.getLatestDialog()
        waitFor { !loading.isShowing }
        assertFalse(editor.isFinishing)
        assertEquals(null, shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun widgetStatisticsFromTheRuleListShowTheMountCountsAndAnUpdateUsedUpIsSaid() {
        server.answer("live-crm/vcms/mountStatistical/toolViewAll", json("{\"total\":\"12\",\"is_mounted\":\"9\",\"not_mounted\":\"3\",\"latest_update_time\":\"2026-12-14\"}"))
        server.answer("live-crm/vcms/mountStatistical/updateStatistical", json("{\"result\":\"3\"}"))
        val rules = open(RuleListActivity::class.java, Intent(app, RuleListActivity::class.java)
            .putExtra("jsonData", Gson().toJson(RuleDataBean("1", "s1", listOf(RuleBean("r1", "a1", "ao1", "c1", "Coupon", "1", "car", "Spring sale", "patch", "1"))))))
        rules.mBinding.tvStatistics.performClick()
        val binding = open(WidgetStatisticsActivity::class.java, shadowOf(rules).nextStartedActivity).mBinding
        pullToRefresh(binding.refreshLayout)
        idleMain { "条" in binding.tvTopLeft.text }
        assertEquals(listOf("视频发布数\n12 条", "已挂载组件数\n9 条", "未挂载组件数\n3 条"),
            listOf(binding.tvTopLeft, binding.tvTopMiddle, binding.tvTopRight).map { it.text.toString() })
        binding.rlConfirm.performClick()
        idleMain { ShadowToast.getTextOfLatestToast() == "今天的更新次数已用完" }
        assertEquals("今天的更新次数已用完", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnmountedVideoFromTheStatisticsGetsAToolAfterTheLocationWarning() {
        server.answer("live-crm/vcms/mountStatistical/toolStatisticalListInfo", json("{\"not_mounted_list\":[{\"item_id\":\"v1\",\"title\":\"Spring video\"}]}"))
        server.answer("live-crm/vcms/videoComponentMountRule/authorManageTool/list", Gson().toJsonTree(listOf(WidgetBean("t1", "Coupon", "1", "card"))))
        val stats = open(WidgetStatisticsActivity::class.java)
        stats.mBinding.tvTopRight.performClick()
        val publish = open(WidgetPublishActivity::class.java, shadowOf(stats).nextStartedActivity)
        val videos = publish.mBinding.recyclerView
        waitFor { "Spring video" in texts(videos) }
        // the back control and title stand above the list
        assertTrue(publish.mBinding.toolbar.height > 0 && publish.mBinding.toolbar.top == 0 && videos.top >= publish.mBinding.toolbar.bottom)
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "【地点】将不在视频上展示" in it })
        sureOfLastDialog()
        waitFor { ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog }
        val tools = ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        waitFor { tools.findViewHolderForAdapterPosition(0) != null }
        tools.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "组件挂载成功" }
        val sent = server.list("live-crm/inner/common/mountComponentToDyVideo").single()
        assertEquals(listOf("v1", "Spring video", "t1"), listOf("itemId", "itemName", "toolId").map { sent[it].asString })
    }

    private fun openCareCities(): SelectCareCityActivity {
        server.put("live-crm/customer-chat/getFollowCityConfig", json("{\"cityCount\":3,\"provinceCount\":1}"))
        server.put("live-crm/customer-chat/get/chat-city", json("{\"address\":[{\"city_name\":\"Ningbo\",\"city_id\":\"330200\",\"province_id\":\"330000\",\"level\":\"3\"}]}"))
        return open(SelectCareCityActivity::class.java).also { a ->
            idleMain { "Ningbo" in texts(a.mSelectCareCityFragment.mBinding.selectCityList) }
        }
    }

    @Test
    fun careCitiesShowTheSavedOnesAndTheirLimitsAndSaveSendsThem() {
        val activity = openCareCities()
        val binding = activity.mSelectCareCityFragment.mBinding
        assertEquals("注意最多可选1省+3个其他城市", binding.titleTv2.text.toString())
        binding.saveCareCity.performClick()
        idleMain { activity.isFinishing }
        val sent = server.list("live-crm/customer-chat/post/chat-city").last().getAsJsonArray("address")
        assertEquals(listOf("Ningbo"), sent.map { it.asJsonObject["city_name"].asString })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aCityChosenFromAProvinceJoinsTheStripAndIsSaved() {
        server.put("live-crm/cas/user/areas", json("{\"id\":\"330000\",\"level\":1,\"name\":\"Zhejiang\"}"))
        server.put("live-crm/cas/user/areas", json("{\"id\":\"330100\",\"level\":2,\"name\":\"Hangzhou\",\"parent_id\":\"330000\"}"))
        val activity = openCareCities()
        val binding = activity.mSelectCareCityFragment.mBinding
        idleMain { "Hangzhou" in texts(binding.cityRecyclerview) }
        binding.cityRecyclerview.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleMain { "Hangzhou" in texts(binding.selectCityList) }
        binding.saveCareCity.performClick()
        idleMain { activity.isFinishing }
        val sent = server.list("live-crm/customer-chat/post/chat-city").last().getAsJsonArray("address").map { it.asJsonObject }
        assertEquals(listOf("Ningbo", "Hangzhou"), sent.map { it["city_name"].asString })
        assertEquals("330100", sent[1]["city_id"].asString)
    }

    @Test
    fun savingWithNoCareCityLeftIsRefused() {
        val activity = openCareCities()
        val strip = activity.mSelectCareCityFragment.mBinding.selectCityList
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.city_select_cancel_btn).performClick()
        idleMain { "Ningbo" !in texts(strip) }
        val before = server.list("live-crm/customer-chat/post/chat-city").size
        activity.mSelectCareCityFragment.mBinding.saveCareCity.performClick()
        idleMain()
        assertEquals("请至少勾选一个城市", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.list("live-crm/customer-chat/post/chat-city").size)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun customerDetailsTagsShowOnceAfterTheReloadThatFollowsAReLogin() {
        val activity = openCustomer("\"is_care\":true,\"series\":[\"Model Y\"],\"privateMessage\":2")
        val tags = activity.mBinding.liTag
        waitFor { tags.childCount == 2 }
        activity.mBinding.tvName.text = ""
        com.garmedex.common.user.LoginHelper.setFromReLoginMark()
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
        waitFor { activity.mBinding.tvName.text.toString() == "Li" }
        assertEquals(listOf("目标城市", "Model Y"), texts(tags))
    }

    @Test
    fun careCityTipNamesOnlyTheStoresCityEachTimeItShows() {
        val home = open(com.garmedex.marketing.main_fragment.MarketingActivity::class.java).mMarketingFragment
        listOf("Ningbo", "Hangzhou").forEach { home.handleNeedShowSelectCityDialog(false, it) }
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "默认关注城市为你门店地址: Hangzhou" in shown)
    }
}
