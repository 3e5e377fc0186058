package com.bytedance.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.live.common.env.BDLiveConfig
import com.bytedance.live.common.env.BDLiveEnv
import com.bytedance.live.sdk.R
import com.bytedance.live.sdk.player.AbstractRoomServer
import com.bytedance.live.sdk.player.ServiceApi
import com.bytedance.live.sdk.player.TVULiveRoom
import com.bytedance.live.sdk.player.activity.ErrorPageActivity
import com.bytedance.live.sdk.player.activity.PortraitLiveRoomActivity
import com.garmedex.college.idleUntil
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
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
import java.net.InetSocketAddress
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The live room against a fake live platform on this machine (MMKV aft_liveBaseUrl). */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private val bodies = mutableMapOf<String, String>()
    private val answers = mutableMapOf(
        "/apiService/changeToken" to """{"Result":{"status":true,"token":"exchanged","Nickname":"Ann","UserId":7}}""",
        "/apiService/changeTokenWithAuth" to """{"Result":{"status":true,"token":"exchanged","Nickname":"Ann","UserId":7}}""",
        "/live/platform/v3/play/h5/get" to ROOM,
        "/live/platform/v1/h5/address/get" to """{"Result":{"H5Address":"https://live.example/room/42"}}""",
        "/apiservice/query-poster-info" to """{"Result":{"Id":42,"Title":"Demo poster","Sponsor":"Garmedex","CanShare":1}}""",
    )
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(requests) { requests += path + " " + ex.requestHeaders.getFirst("jwtToken"); bodies[path] = body }
            val answer = (answers[path] ?: """{"Result":{}}""").toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode(ServiceApi.LIVE_BASE_URL_KEY, "http://127.0.0.1:${server.address.port}/")
        if (!BDLiveEnv.hasInit()) {
            BDLiveEnv.init(BDLiveConfig.Builder().setApplicationContext(app).setAppId("1").setAppName("demo_content")
                .setAppChannel("democar").setAppVersion("5.6.4").setAppRegion("china")
                .setVodLicenseUri("assets:///lic/ch-live-a-448376.lic").setLiveLicenseUri("assets:///lic/ch-vod-a-448376.lic").build())
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        AbstractRoomServer.forbidAutoPlay = false // (the risk notice blocks autoplay until it is confirmed)
        // (a tap on a lottery keeps the next one within a second away: the next test's room is another, opened later)
        com.bytedance.live.sdk.util.ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** The room's server has its room data from the platform. */
    private fun loaded(room: android.app.Activity) = AbstractRoomServer.Holder.getServer()?.run { context === room && roomData != null } == true

    private fun openRoom(portrait: Boolean = true, mode: TVULiveRoom.TVURoomAuthMode = TVULiveRoom.TVURoomAuthMode.PUBLIC,
                         ready: (android.app.Activity) -> Boolean = ::loaded): android.app.Activity {
        TVULiveRoom.joinLiveRoom(app, 42L, "tk", mode, portrait)
        val intent = shadowOf(app).nextStartedActivity
        val cls = if (portrait) PortraitLiveRoomActivity::class.java else com.bytedance.live.sdk.player.activity.FusionPlayerActivity::class.java
        assertEquals(cls.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idleUntil { ready(activity) }
        return activity
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun joinLiveRoom_loadsRoomWithExchangedTokenAndShowsAccount() {
        val activity = openRoom()
        assertTrue(requests.contains("/apiService/changeToken tk"))
        assertTrue(requests.contains("/live/platform/v3/play/h5/get exchanged"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.transition_page_iv).visibility)
        assertTrue(texts(activity.window.decorView).contains("Demo account"))
    }

    @Test
    fun pcOnlyRoom_opensErrorPageWithItsText() {
        answers["/live/platform/v3/play/h5/get"] = ROOM.replace("\"CanShare\":2", "\"IsPageLimitEnable\":1,\"PageLimitType\":\"pc\"")
        val room = openRoom { it.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ErrorPageActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("ErrorType", -1))
        assertTrue(room.isFinishing)
        val page = Robolectric.buildActivity(ErrorPageActivity::class.java, next).setup().get()
        idleUntil { texts(page.window.decorView).contains(app.getString(R.string.tvu_room_pc_only)) }
        assertTrue(texts(page.window.decorView).contains(app.getString(R.string.tvu_room_pc_only)))
    }

    @Test
    fun refusedToken_opensRoomNotFoundPage() {
        answers["/apiService/changeToken"] = """{"Result":{"status":false}}"""
        openRoom { it.isFinishing }
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("ErrorType", -1))
    }

    /** An answer without its Result, to the token exchange or to the room data, opens the "room not found" page. */
    @Test
    fun tokenAnswerWithoutResult_opensRoomNotFoundPage() {
        answers["/apiService/changeToken"] = """{}"""
        openRoom { it.isFinishing }
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("ErrorType", -1))
    }

    @Test
    fun roomDataWithoutResult_opensRoomNotFoundPage() {
        answers["/live/platform/v3/play/h5/get"] = """{}"""
        val room = openRoom { it.isFinishing }
        assertTrue(room.isFinishing)
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra("ErrorType", -1))
    }

    /** A comment's report sheet sends the reason picked (here advertising, type 3). */
    @Test
    fun reportSheet_sendsTheReasonPicked() {
        val room = openRoom()
        val comment = com.bytedance.live.sdk.player.model.SingleCommentModel().apply { msgId = 9L }
        val sheet = com.bytedance.live.sdk.player.view.CommentReportBottomDialog(room, comment, null)
        sheet.show()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(sheet.findViewById<View>(R.id.tvu_advertise_btn).performClick())
        val post = sheet.findViewById<View>(R.id.tvu_report_post_btn)
        assertTrue(post.isEnabled)
        post.performClick()
        idleUntil { synchronized(requests) { bodies.containsKey("/live/platform/v1/tip/off/comment") } }
        assertTrue(synchronized(requests) { bodies["/live/platform/v1/tip/off/comment"] }!!.contains("\"TipOffType\":3"))
        sheet.dismiss()
    }

    /** The app's own room (JoinLive): landscape, host-authorised token; a comment typed there is sent. */
    @Test
    fun customLandscapeRoom_sendsComment() {
        val room = openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM)
        assertTrue(requests.contains("/apiService/changeTokenWithAuth tk"))
        val edit = room.window.decorView.findViewWithTag<android.widget.EditText>("comment_edit")
        edit.setText("hello room")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        idleUntil { room.window.decorView.run { measure(1920 or (1 shl 30), 1080 or (1 shl 30)); layout(0, 0, 1920, 1080); texts(this).any { "hello room" in it } } } // the sent comment is listed
        assertTrue(bodies["/live/platform/v3/activity/message/send"]!!.contains("hello room"))
    }

    /** A landscape room whose font colour is written short (#FFF) still loads. */
    @Test
    fun landscapeRoomWithAShortFontColour_loads() {
        answers["/live/platform/v3/play/h5/get"] = ROOM.replace("\"CanShare\":2", "\"CanShare\":2,\"FontColor\":\"#FFF\"")
        assertFalse(openRoom(portrait = false).isFinishing)
    }

    @Test
    fun cardAndRichTextButtons_openTheirSheets() {
        val room = openRoom() as androidx.fragment.app.FragmentActivity
        room.findViewById<View>(R.id.shopping_card_menu_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = room.supportFragmentManager.findFragmentByTag("CardMenuDialog") as androidx.fragment.app.DialogFragment
        assertTrue(texts(cards.requireView()).containsAll(listOf("Cars", "Demo car")))
        room.findViewById<View>(R.id.image_text_menu_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rich = room.supportFragmentManager.findFragmentByTag("ImageTextMenuDialog") as androidx.fragment.app.DialogFragment
        assertTrue(texts(rich.requireView()).contains("Intro"))
    }

    @Test
    fun shareButton_opensPosterOfTheRoom() {
        val room = openRoom()
        room.findViewById<View>(R.id.share_btn).performClick()
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).contains("Demo poster") } == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog is com.bytedance.live.sdk.player.dialog.ShareDialog)
        assertTrue(texts(dialog.window!!.decorView).contains("Demo poster"))
    }

    /** The platform gives no invite token (no result): the share button still opens the poster, its link without the token. */
    @Test
    fun shareButton_withoutInviteToken_stillOpensPoster() {
        answers["/live/platform/v1/poster/invite/token/get"] = """{"Result":null}"""
        val room = openRoom()
        room.findViewById<View>(R.id.share_btn).performClick()
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.bytedance.live.sdk.player.dialog.ShareDialog }
        assertTrue(requests.any { it.startsWith("/live/platform/v1/poster/invite/token/get") })
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.bytedance.live.sdk.player.dialog.ShareDialog)
    }

    /** A comment with plus signs is listed as typed. */
    @Test
    fun sentCommentWithPlusSigns_isListedAsTyped() {
        val room = openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM)
        val edit = room.window.decorView.findViewWithTag<android.widget.EditText>("comment_edit")
        edit.setText("1+1=2")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        val listed = { room.window.decorView.run { measure(1920 or (1 shl 30), 1080 or (1 shl 30)); layout(0, 0, 1920, 1080); texts(this).any { "1+1=2" in it } } }
        idleUntil(listed)
        assertTrue(listed())
    }

    @Test
    fun closeRoomBroadcast_closesRoom() {
        val room = openRoom()
        TVULiveRoom.leaveLiveRoom(app)
        idleUntil { room.isFinishing }
        assertTrue(room.isFinishing)
    }

    @Test
    fun playerBar_opensSpeedAndResolutionDialogs() {
        val room = openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM)
        room.findViewById<View>(R.id.speed).performClick()
        val speed = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(speed.javaClass.simpleName.startsWith("SpeedSetting"))
        assertTrue(texts(speed.window!!.decorView).contains("Playback speed"))
        val player = room.findViewById<com.bytedance.live.sdk.player.view.PlayerView>(R.id.tvu_player_view).player
        player.settingResolutionModel.onClickSettingResolution(room.findViewById(R.id.speed))
        val resolution = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(resolution.javaClass.simpleName.startsWith("ResolutionSetting"))
        assertTrue(texts(resolution.window!!.decorView).contains("Resolution"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun openLottery_floatsAndItsTapOpensJoinDialog() {
        answers["/apiService/changeTokenWithAuth"] = answers["/apiService/changeTokenWithAuth"]!!.replace("\"UserId\":7", "\"UserId\":7,\"ExternalUserId\":\"u7\"")
        answers["/live/platform/v2/activity/award/user/list/get"] =
            """{"ResponseMetadata":{"SystemTime":0},"Result":[{"ID":9,"AwardType":0,"Name":"Car model","AwardNum":3,"Status":2}]}"""
        val room = openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM) { it.findViewById<View>(R.id.floating_opening_award).visibility == View.VISIBLE }
        val lottery = room.findViewById<View>(R.id.floating_opening_award)
        assertEquals(View.VISIBLE, lottery.visibility)
        lottery.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog is com.bytedance.live.sdk.player.dialog.lottery.LotteryJoinDialog)
        assertTrue(texts(dialog.window!!.decorView).contains("3 prizes"))
        // joined as a user does: the sheet is read on its own white ground, its join button sends the join and closes it
        answers["/live/platform/v2/award/lottery"] = """{"Result":{"Status":true}}"""
        val words = AbstractRoomServer.Holder.getServer().languageManager.curProperties
        assertReads(dialog, "3 prizes", words.getProperty("join_requirement"), words.getProperty("one_click_join"))
        shot("lottery-join", room, dialog)
        tap(dialog, words.getProperty("one_click_join"))
        idleUntil { !dialog.isShowing }
        assertTrue(bodies["/live/platform/v2/award/lottery"]!!.contains("\"AwardID\":9"))
        assertEquals(words.getProperty("award_join_success_tip"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** A floating lottery taken off the screen is no longer held by the room's language manager, and is held again once back. */
    @Test
    fun lotteryTakenOffTheScreen_isNoLongerALanguageListener() {
        answers["/apiService/changeTokenWithAuth"] = answers["/apiService/changeTokenWithAuth"]!!.replace("\"UserId\":7", "\"UserId\":7,\"ExternalUserId\":\"u7\"")
        answers["/live/platform/v2/activity/award/user/list/get"] =
            """{"ResponseMetadata":{"SystemTime":0},"Result":[{"ID":9,"AwardType":0,"Name":"Car model","AwardNum":3,"Status":2}]}"""
        val room = openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM) { it.findViewById<View>(R.id.floating_opening_award).visibility == View.VISIBLE }
        val lottery = room.findViewById<View>(R.id.floating_opening_award)
        val languages = AbstractRoomServer.Holder.getServer().languageManager
        val listeners = languages.javaClass.getDeclaredField("mListeners").apply { isAccessible = true }.get(languages) as List<*>
        assertTrue(lottery in listeners)
        val column = lottery.parent as android.view.ViewGroup
        column.removeView(lottery)
        assertFalse(lottery in listeners)
        column.addView(lottery)
        assertEquals(1, listeners.count { it === lottery })
    }

    /** The floating link button taken off the screen is no longer held by the room's link manager, and is held again once back. */
    @Test
    fun linkButtonTakenOffTheScreen_isNoLongerALinkListener() {
        val room = openRoom()
        val button = room.findViewById<View>(R.id.floating_link_call_view)
        val link = AbstractRoomServer.Holder.getServer().audienceLinkManager
        val observer = link.javaClass.getDeclaredField("audienceLinkEventObserver").apply { isAccessible = true }.get(link)
        val listeners = com.bytedance.live.sdk.player.listener.common.BaseObserver::class.java.getDeclaredField("listenerList").apply { isAccessible = true }.get(observer) as List<*>
        val listener = button.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(button)
        assertTrue(listener in listeners)
        val column = button.parent as android.view.ViewGroup
        column.removeView(button)
        assertFalse(listener in listeners)
        column.addView(button)
        assertTrue(listener in listeners)
    }

    /** A product picture given round corners at run time (setRadius, in px) is drawn with them: its corner is left clear. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun roundImage_setRadiusRoundsItsCorners() {
        val image = com.bytedance.live.sdk.player.view.RoundImageView(app).apply {
            setImageDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.RED))
            measure(100 or (1 shl 30), 100 or (1 shl 30))
            layout(0, 0, 100, 100)
            setRadius(30)
        }
        val bitmap = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)
        image.draw(android.graphics.Canvas(bitmap))
        assertEquals(android.graphics.Color.RED, bitmap.getPixel(50, 50))
        assertEquals(android.graphics.Color.TRANSPARENT, bitmap.getPixel(1, 1))
    }

    /** The risk notice the platform sets for the room: read on its white sheet, back keeps it (as the code means), its button closes it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun riskWarning_isReadAndClosedByItsButton() {
        answers["/live/platform/v3/play/h5/get"] = ROOM.replace("\"RiskWarningSetting\":{\"IsRiskWarningEnable\":0}",
            """"RiskWarningSetting":{"IsRiskWarningEnable":1,"RiskWarningTitle":"风险提示","RiskWarningContent":"直播中的投资建议仅供参考，请谨慎判断","RiskWarningButtonText":"我知道了"}""")
        val room = openRoom { loaded(it) && org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.bytedance.live.sdk.player.dialog.RiskWarningDialog }
        val notice = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertReads(notice, "风险提示", "直播中的投资建议仅供参考，请谨慎判断", "我知道了")
        shot("risk-warning", room, notice)
        notice.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice.isShowing)
        tap(notice, "我知道了")
        assertFalse(notice.isShowing)
        assertFalse(AbstractRoomServer.forbidAutoPlay)
    }

    /** A live room with two sizes of its stream: the portrait bar's resolution word opens the sheet, a size is picked there. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun resolutionSheet_picksAResolution() {
        answers["/live/platform/v3/play/h5/get"] = ROOM.replace("\"CommentConfig\"", STREAMS + ",\"CommentConfig\"")
        val room = openRoom { loaded(it) && AbstractRoomServer.Holder.getServer().playerView.player.settingResolutionModel.resolutions?.size == 3 }
        val model = AbstractRoomServer.Holder.getServer().playerView.player.settingResolutionModel
        val (auto, high, low) = listOf("auto", "720p", "480p").map { model.readableResolutionString(it) }
        tap(room.window.decorView, auto) // the portrait bar's word for the size playing
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(sheet is com.bytedance.live.sdk.player.dialog.player.ResolutionSettingDialog)
        val cancel = AbstractRoomServer.Holder.getServer().languageManager.curProperties.getProperty("cancel")
        assertReads(sheet, model.resolutionTitle, auto, high, low, cancel)
        shot("resolution", room, sheet)
        tap(sheet, low)
        assertFalse(sheet.isShowing)
        assertEquals("480p", model.selectedResolution)
        assertTrue(texts(room.window.decorView).contains(low))
    }

    /** A draw the user won, a phone and an address to give, on a Chinese phone: the floating result opens the result sheet, whose
     *  button opens the form; before anything is stored its 确认 reads on its own ground and its hints read on their fields,
     *  and the filled form is sent. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun wonDraw_formShowsItsConfirmAndSendsTheFilledForm() {
        answers["/apiService/changeTokenWithAuth"] = answers["/apiService/changeTokenWithAuth"]!!.replace("\"UserId\":7", "\"UserId\":7,\"ExternalUserId\":\"u7\"")
        answers["/live/platform/v2/activity/award/user/list/get"] =
            """{"ResponseMetadata":{"SystemTime":0},"Result":[{"ID":9,"AwardType":0,"Name":"Car model","AwardNum":3,"Status":4,"WinnerInfoType":"1,2"}]}"""
        answers["/live/platform/v2/award/get"] = """{"Result":{"AwardResult":4}}"""
        answers["/live/platform/v2/activity/award/win/msg/update"] = """{"Result":{"Status":true}}"""
        val room = openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM) { it.findViewById<View>(R.id.floating_opened_award).visibility == View.VISIBLE }
        room.findViewById<View>(R.id.floating_opened_award).performClick()
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.bytedance.live.sdk.player.dialog.lottery.LotteryResultDialog }
        val words = AbstractRoomServer.Holder.getServer().languageManager.curProperties
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog(), words.getProperty("award_info_input_title"))
        val form = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(form is com.bytedance.live.sdk.player.dialog.lottery.LotteryFillInfoDialog)
        val confirm = form.findViewById<TextView>(R.id.confirm_btn)
        idleUntil { confirm.isEnabled }
        assertEquals("确认", confirm.text.toString())
        assertReads(form, words.getProperty("phone_number"), words.getProperty("receiving_address"), "确认")
        for (field in listOf(R.id.mobile_edittext, R.id.address_edittext).map { form.findViewById<android.widget.EditText>(it) }) {
            assertTrue("${field.hint} readable", androidx.core.graphics.ColorUtils.calculateContrast(field.currentHintTextColor, ground(field)!!) >= 4.5)
        }
        shot("lottery-fill-info", room, form)
        form.findViewById<android.widget.EditText>(R.id.mobile_edittext).setText("13800138000")
        form.findViewById<android.widget.EditText>(R.id.address_edittext).setText("1 Demo Road")
        tap(form, "确认")
        idleUntil { !form.isShowing }
        assertTrue(bodies["/live/platform/v2/activity/award/win/msg/update"]!!.run { contains("13800138000") && contains("1 Demo Road") && contains("\"AwardID\":9") })
        assertEquals(words.getProperty("winning_info_completed"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Co-hosting on a Chinese phone (the link recovered as the room opens): the host's request to open the microphone asks in Chinese. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
    fun hostAsksToOpenTheMicrophone_inThePhonesLanguage() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        answers["/live/platform/v1/link/audience/status/get"] = """{"Result":{"LinkStatus":3}}"""
        answers["/live/platform/v1/link/user/enter"] = """{"Result":{"AudioMute":1}}"""
        answers["/live/platform/v1/activity/rtc/token"] = """{"Result":{"Token":"rtc"}}"""
        val linked = { (AbstractRoomServer.Holder.getServer()?.audienceLinkManager as? com.bytedance.live.sdk.player.logic.link.AudienceLinkManagerImpl)?.stateMachine?.state == com.bytedance.live.sdk.player.logic.link.AudienceLinkState.LINKED }
        openRoom(portrait = false, mode = TVULiveRoom.TVURoomAuthMode.CUSTOM) { loaded(it) && linked() }
        val link = AbstractRoomServer.Holder.getServer().audienceLinkManager as com.bytedance.live.sdk.player.logic.link.AudienceLinkManagerImpl
        val rtc = link.javaClass.getDeclaredField("rtcEventHelper").apply { isAccessible = true }.get(link) as com.bytedance.live.sdk.player.logic.link.RTCEventHelper
        // the host's message in the RTC room, as the engine hands it on
        rtc.engineEventHandler.onRoomMessageReceived("host", """{"Action":"ApplyUserMedia","Payload":{"UserId":"7","Media":1,"Control":1,"Time":1}}""")
        idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.bytedance.live.sdk.player.dialog.CommonConfirmDialog }
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(ask is com.bytedance.live.sdk.player.dialog.CommonConfirmDialog && ask.isShowing)
        assertTrue(texts(ask.window!!.decorView).containsAll(listOf("主持人邀请您打开麦克风", "确定", "取消")))
    }

    /** The platform floats a product of the room (FloatingStatus 1): its card shows over the room with its title and its picture. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun floatingProduct_showsItsCardWithItsPicture() {
        val picture = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.createContext("/img/") { ex -> ex.sendResponseHeaders(200, picture.size.toLong()); ex.responseBody.use { it.write(picture) } }
        val floating = CARD.replace("\"Index\":1,", "\"Index\":1,\"FloatingStatus\":1,")
            .replace("\"IntroduceImage\":\"\"", "\"IntroduceImage\":\"http://127.0.0.1:${server.address.port}/img/car.png\"")
        answers["/live/platform/v3/play/h5/get"] = ROOM.replace(CARD, floating)
        // what the system does as the process starts and Robolectric doesn't: it creates the providers the manifest declares, here
        // Picasso's, which hands Picasso.get() its context (a new process has no Picasso of an earlier test yet)
        listOf("com.squareup.picasso.Picasso" to "singleton", "com.squareup.picasso.PicassoProvider" to "context").forEach { (c, f) ->
            Class.forName(c).getDeclaredField(f).apply { isAccessible = true }.set(null, null) }
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name.startsWith("com.squareup.picasso.") }
            .forEach { @Suppress("UNCHECKED_CAST") Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority) }
        val room = openRoom()
        val card = room.findViewById<View>(R.id.floating_shopping_card)
        val image = card.findViewById<android.widget.ImageView>(R.id.good_image)
        idleUntil { card.isShown && card.width > 0 }
        // the picture comes a moment later (Picasso hands its results over in batches, 200 ms apart)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); image.drawable != null }
        assertTrue(card.isShown && card.width > 0)
        assertEquals("Demo car", card.findViewById<TextView>(R.id.good_title).text.toString())
        val shown = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals(android.graphics.Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
        png("floating-card", room.window.decorView)
    }

    private fun find(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun tap(dialog: android.app.Dialog, text: String) = tap(dialog.window!!.decorView, text)

    private fun tap(root: View, text: String) {
        assertTrue(find(root, text)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The opaque colour that a view draws its ground in, if it draws one. */
    private fun ground(v: View): Int? = when (val bg = v.background) {
        is android.graphics.drawable.ColorDrawable -> bg.color
        is android.graphics.drawable.GradientDrawable -> bg.color?.defaultColor
        else -> (v as? androidx.cardview.widget.CardView)?.cardBackgroundColor?.defaultColor
    }?.takeIf { android.graphics.Color.alpha(it) == 255 }

    /** Each text is shown whole in the dialog's window, with its word, on an opaque ground of its own that it stands out from
     *  (the window itself is transparent: without that ground the text lies over the video). */
    private fun assertReads(dialog: android.app.Dialog, vararg words: String) {
        val root = dialog.window!!.decorView
        for (word in words) {
            val view = find(root, word)
            assertTrue("$word shown", view != null && view.isShown && view.width > 0 && view.height > 0)
            val at = IntArray(2).also { view!!.getLocationInWindow(it) }
            assertTrue("$word whole in its window", at[0] >= 0 && at[1] >= 0 && at[0] + view!!.width <= root.width && at[1] + view.height <= root.height)
            var card: View? = view
            while (card != null && ground(card) == null) card = card.parent as? View
            assertTrue("$word on a ground", card != null)
            assertTrue("$word stands out", androidx.core.graphics.ColorUtils.calculateContrast(view!!.currentTextColor, ground(card!!)!!) >= 3.0)
        }
    }

    /** A PNG of the room with the dialog over it (dimmed behind, as the dialog's window is), under target/live-dialogs/. */
    private fun shot(name: String, room: android.app.Activity, dialog: android.app.Dialog) {
        val page = room.window.decorView
        val sheet = dialog.window!!.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(page.width, page.height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        page.draw(canvas)
        canvas.drawColor(0x66000000)
        val bottom = dialog.window!!.attributes.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK == android.view.Gravity.BOTTOM
        canvas.translate((page.width - sheet.width) / 2f, if (bottom) (page.height - sheet.height).toFloat() else (page.height - sheet.height) / 2f)
        sheet.draw(canvas)
        val out = java.io.File("target/live-dialogs").apply { mkdirs() }
        java.io.File(out, "$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Draws a window's views as a user sees them, into target/live-room/NAME.png. */
    private fun png(name: String, root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target/live-room").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * On a Chinese phone the language sheet names each language on offer (the room offers all four when it sets none)
     * under its title 切换语言, and the room's words are Chinese; picking another language changes the sheet's and the
     * room's words to it (the notice the room shows over the video off Wi-Fi, in target/live-room/room-*.png).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun languageSheet_namesEachLanguage() {
        val room = openRoom() as PortraitLiveRoomActivity
        fun openSheet() = room.languageListener.onClick(room.window.decorView).also { shadowOf(Looper.getMainLooper()).idle() }
        fun shown(v: View): List<String> = when {
            !v.isShown || v.height == 0 -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        openSheet()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val options = listOf(R.id.language_option0, R.id.language_option1, R.id.language_option2, R.id.language_option3).map { sheet.findViewById<TextView>(it) }
        assertEquals(listOf("简体中文", "English", "日本語", "繁體中文"), options.filter { it.isShown && it.height > 0 }.map { it.text.toString() })
        val words = { listOf(R.id.change_language_view, R.id.language_dialog_cancel).map { sheet.findViewById<TextView>(it).text.toString() } }
        png("language-sheet-zh-Hans", sheet.window!!.decorView)
        png("room-zh-Hans", room.window.decorView)
        assertEquals(listOf("切换语言", "取消"), words())
        assertTrue(shown(room.window.decorView).contains("当前处于非Wi-Fi网络，播放将消耗流量"))
        for ((tag, option, title, cancel, notice) in listOf(
            listOf("en-US", "English", "Change language", "Cancel", "You are not on Wi-Fi; playback uses mobile data"),
            listOf("ja-JP", "日本語", "言語を切り替え", "キャンセル", "Wi-Fiに接続されていません。再生にはモバイルデータを使用します"),
            listOf("zh-Hant", "繁體中文", "切換語言", "取消", "目前處於非Wi-Fi網路，播放將消耗流量"))) {
            options.first { it.text.toString() == option }.performClick()
            idleUntil { words()[0] == title }
            openSheet()
            png("language-sheet-$tag", sheet.window!!.decorView)
            png("room-$tag", room.window.decorView)
            assertEquals(listOf(title, cancel), words())
            assertTrue(shown(room.window.decorView).contains(notice))
        }
    }

    /** The host renames the rich-text menu and adds a second one while the room is open, before its sheet was ever opened:
     *  the next poll takes both changes, and the sheet then names both menus as they are now. */
    @Test
    fun richTextMenusChangedBeforeTheSheetOpens_sheetShowsThemAsTheyAreNow() {
        val room = openRoom() as androidx.fragment.app.FragmentActivity
        answers["/live/platform/v3/play/h5/get"] = ROOM
            .replace("{\"Type\":1,\"Name\":\"Intro\",\"Index\":3}", "{\"Type\":1,\"Name\":\"About\",\"Index\":3},{\"Type\":1,\"Name\":\"Prices\",\"Index\":4}")
            .replace("\"3\":\"<p>Welcome</p>\"", "\"3\":\"<p>Welcome</p>\",\"4\":\"<p>From 9.9w</p>\"")
        // the room asks again after its TTL (5 s); the server keeps the response it hands to the page in the same step
        fun polled() = AbstractRoomServer.Holder.getServer().activityResponse.result.menus.menus.any { it.name == "Prices" }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); polled() }
        assertTrue(polled())
        room.findViewById<View>(R.id.image_text_menu_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rich = room.supportFragmentManager.findFragmentByTag("ImageTextMenuDialog") as androidx.fragment.app.DialogFragment
        assertTrue(texts(rich.requireView()).containsAll(listOf("About", "Prices")))
    }

    companion object {
        /** One line of the live stream in two sizes (the room offers 智能 for the first, then each size). */
        const val STREAMS = """"PullStreamUrl":[{"LineId":1,"LineName":"Line 1","MainDefaultSizeV2":"720p","AllowedSizeV2":"auto,720p,480p",
            "MainV2":[{"Size":"720p","Url":{"FlvUrl":"//127.0.0.1/live/720.flv"}},{"Size":"480p","Url":{"FlvUrl":"//127.0.0.1/live/480.flv"}}]}]"""
        const val CARD = """{"Id":5,"PageAdvertisementType":2,"Index":1,"Title":"Demo car","Highlight":"9.9w","Strikethrough":"12w",
            "RedirectUrl":"","DirectUrl":"","RedirectImage":"","IntroduceImage":""}"""
        const val ROOM = """{"Result":{"Basic":{"Id":42,"Name":"Demo room","Status":1,"CanShare":2,"IsLanguageEnable":0,
            "LanguageType":[0],"RiskWarningSetting":{"IsRiskWarningEnable":0}},
            "CommentConfig":{"IsSendCommentEnable":1,"VoiceInterval":1},"TTL":5,
            "Menus":{"Menus":[{"Type":3,"Name":"Chat","Index":1},{"Type":2,"Name":"Cars","Index":2},{"Type":1,"Name":"Intro","Index":3}],
              "ProductV2":{"2":{"EnableFloating":false,"Product":[$CARD]}},"Band":{"RichText":{"3":"<p>Welcome</p>"}},
              "Market":{"IsBusinessAccountEnable":1,"BusinessAccountInfo":{"AccountName":"Demo account"},"AdvertisementInfo":[]}}}}"""
    }
}
