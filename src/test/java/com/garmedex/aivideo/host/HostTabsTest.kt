package com.garmedex.aivideo.host

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.create.latestDialogText
import com.garmedex.aivideo.create.sureOnLatestDialog
import com.garmedex.aivideo.fragment.CollegeHostFragment
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.common.Jpush.JpushRouterActivity
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.network.NetworkApi
import com.garmedex.stubserver.StubServer
import com.garmedex.user.net.UserService
import com.garmedex.user.viewmodel.LoginRepository
import com.garmedex.user.viewmodel.LoginViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garmedex.loadh5page.activity.CommonWebActivity
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The host's bottom tabs: built from the permission map the sign-in hands out; a tap shows the tab's fragment; a push is taken by the open host. */
@RunWith(RobolectricTestRunner::class)
class HostTabsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    // permission key, bottom tab, the fragment it shows
    private val tabs = listOf(
        Triple("/college", R.id.ll_college, "CollegeHostFragment"), Triple("/rankingList", R.id.ll_rank, "CrmRankFragment"),
        Triple("/rankingListNew", R.id.ll_data, "DataVersionFragment"), Triple("/produce", R.id.ivCreation, "CreateFragmentNew"),
        Triple("/guideshootUnlockAndCut", R.id.ll_make, "MakeTemplateFragment"), Triple("/news", R.id.ll_message, "MessageFragment"),
        Triple("/news/v2", R.id.ll_keqing, "KeQingFragment"), Triple("/me", R.id.ll_mine, "MineFragmentNew"))

    @Before
    fun start() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = StubServer.start(0)
        MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())
        NetworkApi.instance.getBaseUrl()
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2))
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        AuthorityManager.authority = null
        AuthorityManager.getAuthorityManagerMMKV()?.removeValueForKey(AuthorityManager.AUTHORITY_CACHE_KEY)
        Global.authorizationToken = null
        com.galrarel.network.constants.Constants.authorization = null // (the login keeps the token for the editor's network too)
        Global.userBean = null
        server.close()
    }

    /** Signs in (password) as the login screen does, the server's menu tree granting all tabs but the denied ones, and opens the host. */
    private fun signInAndOpenHost(vararg denied: String): ActivityController<FhlHostActivity> {
        server.addAccount("13800000000", "pw").add("authorityAll", JsonArray().apply {
            tabs.forEach { add(json("path" to it.first, "select" to (it.first !in denied))) }
        })
        val login = LoginViewModel(LoginRepository(UserService.create()), app)
        login.loginByPassword("13800000000", "pw")
        idleUntil { login.loginData.value != null }
        return Robolectric.buildActivity(FhlHostActivity::class.java, Intent(app, FhlHostActivity::class.java)).setup()
    }

    private fun shown(host: FhlHostActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return host.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
    }

    @Test
    fun aTabTheMapDeniesIsLeftOutAndEachTapShowsItsTab() {
        // the data tab's H5 page never finishes loading here, so its spinner turns forever: frames run only as time is moved
        ShadowChoreographer.setPaused(true)
        val host = signInAndOpenHost("/rankingList", "/news").get()
        val kept = tabs.filter { it.first != "/rankingList" && it.first != "/news" }
        assertEquals(kept.map { it.second }, tabs.map { it.second }.filter { host.findViewById<View>(it).visibility == View.VISIBLE })
        assertEquals(listOf("CollegeHostFragment"), shown(host))
        kept.reversed().forEach { (_, tab, fragment) ->
            host.findViewById<View>(tab).performClick()
            assertEquals(listOf(fragment), shown(host))
        }
    }

    @Test
    fun theRouteToTheMakeTabSwitchesTheOpenHostThere() {
        val controller = signInAndOpenHost("/college", "/rankingListNew")
        assertEquals(listOf("CrmRankFragment"), shown(controller.get()))
        CommonAutoServiceLoader.getRoute()!!.toFhlHostMakeTemplate(controller.get())
        controller.newIntent(shadowOf(controller.get()).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle() // (never ends if a layout pass asks for another)
        assertEquals(listOf("MakeTemplateFragment"), shown(controller.get()))
    }

    @Test
    fun pushesOfAContestAndOfMarketingOpenThemOnTheOpenHost() {
        server.put("lanrorex-activity/acms/activity/list", json("activityId" to "a7", "activityName" to "春季赛"))
        val controller = signInAndOpenHost("/rankingListNew")
        val college = controller.get().supportFragmentManager.fragments.filterIsInstance<CollegeHostFragment>().single()
        idleUntil { college.getViewpager().adapter != null } // its tabs, once the contest list has answered
        fun push(json: String) {
            val router = Robolectric.buildActivity(JpushRouterActivity::class.java, Intent(app, JpushRouterActivity::class.java)
                .putExtra("ext", "push," + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))).setup().get()
            val toHost = shadowOf(router).nextStartedActivity
            // the running host takes the push (singleTask): it is paused under the router, gets the intent, and resumes
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(toHost.component!!, 0).launchMode)
            controller.pause().newIntent(toHost).resume()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun page() = college.getIsUseFragmentList()[college.getViewpager().currentItem].javaClass.simpleName
        push("""{"type":13,"sourceUrl":"https://h5.example/activity?id=a7"}""")
        assertEquals("ContestFragment", page())
        val detail = generateSequence { shadowOf(controller.get()).nextStartedActivity }.last()
        assertEquals(ContestDetailsPageActivity::class.java.name to "a7", detail.component?.className to detail.getStringExtra("contestId"))
        push("""{"type":4,"logId":"l1"}""")
        assertEquals("MarketingFragment", page())
    }

    @Test
    fun aShareCodeCopiedElsewhereIsOfferedOnTheHost() {
        // the short code's long form, as the backend keeps it for another user's share
        server.put("fhl-app/coms/resource/longCode/AbCd1234", json("id" to "AbCd1234", "longCode" to "course?id=c1&name=Brakes", "userId" to "u-other"))
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "复制这段 #AbCd1234# 打开风火轮"))
        signInAndOpenHost("/rankingListNew") // (frames run: no data tab and its endless spinner)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the clipboard is read 600 ms after the resume
        idleUntil { latestDialogText() != null }
        assertEquals("课程:\n《Brakes》\n是否立即前往？", latestDialogText())
        sureOnLatestDialog()
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Two short links handed to the open host one after the other: the second opens its own page, once. */
    @Test
    fun aSecondShortLinkOpensOnlyItsOwnPage() {
        val controller = signInAndOpenHost("/rankingListNew")
        fun handOn(code: String): List<String> {
            server.answer("fhl-app/ums/author/transitionResource", com.google.gson.JsonPrimitive("https://h5.example/$code"))
            while (shadowOf(controller.get()).nextStartedActivity != null) Unit
            controller.newIntent(Intent(app, FhlHostActivity::class.java).putExtra("launchSourceRouter", code))
            idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            return generateSequence { shadowOf(controller.get()).nextStartedActivity }.map { android.net.Uri.decode(it.toUri(0)) }
                .filter { "h5.example" in it }.map { it.substringAfter("h5.example/").take(3) }.toList()
        }
        assertEquals(listOf("one"), handOn("one"))
        assertEquals(listOf("two"), handOn("two"))
    }

    /** The pop-up and floating ball served for a tab (its location: 学院 1, 榜单 2, in the bar's order) show on entering it; the ball opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun eachTabShowsThePopUpAndBallServedForIt() {
        fun screen(location: Int, page: String) = json("screenUrl" to "https://img.example/p$location.png", "suspendedBallImg" to "https://img.example/b$location.png",
            "isShowSuspendedBall" to 0, "screenJumpUrl" to "https://h5.example/$page", "beginTime" to "2020-01-01 00:00:00",
            "endTime" to "2099-01-01 00:00:00", "location" to location)
        server.answer("fhl-app/coms/popUpAndPageTurn/info", JsonObject().apply { add("screens", JsonArray().apply { add(screen(1, "spring")); add(screen(2, "rank")) }) })
        server.put("fhl-app/ums/author/list", json("authorId" to "au1", "nickname" to "一号店", "isBusiness" to true, "origin" to "1", "openStatus" to 1))
        val host = signInAndOpenHost("/rankingListNew").get() // (frames run: no data tab and its endless spinner)
        val ball = host.findViewById<View>(R.id.iv_floating)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ball.isShown)
        ShadowDialog.getLatestDialog().cancel()
        host.findViewById<View>(R.id.ll_rank).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // 榜单's own
        assertTrue(ball.isShown)
        ShadowDialog.getLatestDialog().cancel()
        while (shadowOf(host).nextStartedActivity != null) Unit
        com.garmedex.aivideo.util.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        ball.performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val page = shadowOf(host).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name to "https://h5.example/rank", page.component?.className to page.getStringExtra("param_url"))
    }
}
