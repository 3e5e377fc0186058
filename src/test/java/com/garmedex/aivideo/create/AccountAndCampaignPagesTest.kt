package com.garmedex.aivideo.create

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityDescriptionActivity
import com.garmedex.aivideo.activity.ActivityDetailsActivityNew
import com.garmedex.aivideo.activity.ActivityFansInteractiveActivity
import com.garmedex.aivideo.activity.ArchivesPersonActivity
import com.garmedex.aivideo.activity.AuthWebActivity
import com.garmedex.aivideo.crm.clickText
import com.garmedex.aivideo.crm.openStarted
import com.garmedex.aivideo.crm.starter
import com.garmedex.aivideo.crm.texts
import com.garmedex.aivideo.util.route.RouteService
import com.garmedex.loadh5page.other_activity.ArchivesWebActivity
import com.garmedex.college.json
import com.garmedex.college.wholeOnScreen
import com.garmedex.stubserver.StubServer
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
import org.robolectric.annotation.Config
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Pages of the campaign and account side: campaign rules, fans interaction rank, the web authorisation page, the archive entry and the old publish panel. */
@RunWith(RobolectricTestRunner::class)
class AccountAndCampaignPagesTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = signIn()
        resetClickGuard()
    }

    @After
    fun tearDown() = signOut(server)

    @Test
    fun campaignRulesShowTheCampaignsIntroduction() {
        server.put("ai-video-app/activity/info/a1", json("id" to "a1", "is_digg" to true, "introduction" to "<p>每人限投三条</p>"))
        val detail = Robolectric.buildActivity(ActivityDetailsActivityNew::class.java, Intent(app, ActivityDetailsActivityNew::class.java)
            .putExtra("activityId", "a1").putExtra("NAME", "秋季大赛").putExtra("FROM", 0)).setup().get()
        // the rules open with the introduction the campaign's info brought
        var next: Intent? = null
        settle {
            detail.findViewById<View>(R.id.activity_rules).performClick()
            next = shadowOf(detail).nextStartedActivity
            !next?.getStringExtra("introduction").isNullOrEmpty()
        }
        assertEquals(ActivityDescriptionActivity::class.java.name, next!!.component?.className)
        val rules = Robolectric.buildActivity(ActivityDescriptionActivity::class.java, next).setup().get()
        val page = shadowOf(rules.findViewById<WebView>(R.id.activity_details)).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("<body><p>每人限投三条</p></body>"))
    }

    /** Campaign detail at a phone's size, as the route opens it: the banner, 活动规则, the date filter, the ranking type (点赞) and both ranking rows are on screen, and each does what the page wires. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun campaignPageShowsItsBannerRulesFiltersAndRankingAtPhoneSize() {
        val bannerPng = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3872FF.toInt()) }
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.put("ai-video-app/activity/info/a1", json("id" to "a1", "is_digg" to true, "is_comment" to true, "introduction" to "<p>每人限投三条</p>",
            "banner_activity_url" to server.putFile("banner.png", bannerPng)))
        val day = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        val yesterday = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, -1) }.time)
        fun row(id: String, name: String, sort: Int, from: String, ranking: Int) = server.put("ai-video-app/activity/videolist",
            json("id" to id, "activity_id" to "a1", "sort" to sort, "start_time" to "$from 00:00:00", "author_nickname" to name,
                "ranking" to ranking, "url" to "https://video.example/$id.mp4", "mtime" to "$day 10:00"))
        row("v1", "老李", 1, day, 1); row("v2", "老王", 1, day, 2)
        row("v3", "老赵", 2, day, 1); row("v4", "老周", 2, yesterday, 1)
        val from = starter()
        RouteService().toActivityDetailsPage(from, "a1", "秋季大赛", 0)
        val page = openStarted(from, ActivityDetailsActivityNew::class.java)
        val list = page.findViewById<RecyclerView>(R.id.activity_list)
        // the names of the rows wholly on screen, once the clock has moved for the screen's next frames
        fun shown(): List<String> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.wholeOnScreen() }
                .map { it.findViewById<TextView>(R.id.user_name).text.toString() }
        }
        val banner = page.findViewById<android.widget.ImageView>(R.id.image_bg)
        settle { shown() == listOf("老李", "老王") && banner.drawable != null }
        val like = page.findViewById<TextView>(R.id.like_btn)
        val date = page.findViewById<TextView>(R.id.date_btn)
        val rules = page.findViewById<TextView>(R.id.activity_rules)
        assertEquals(listOf("老李", "老王"), shown())
        assertEquals(listOf(true, true, true, true), listOf(banner, rules, date, like).map { it.wholeOnScreen() })
        assertEquals(listOf("活动规则", "今天发布", "点赞"), listOf(rules, date, like).map { it.text.toString() })

        // a row's cover plays its video
        list.getChildAt(0).findViewById<View>(R.id.brand_img).performClick()
        val play = shadowOf(page).nextStartedActivity
        assertEquals(com.galrarel.meishe.myvideo.activity.WebPlayVideoActivity::class.java.name to "https://video.example/v1.mp4",
            play.component?.className to play.getStringExtra("uri"))
        // 点赞 offers the campaign's other ranking type; 评论 ranks by comments
        like.performClick()
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("评论"))
        settle { shown() == listOf("老赵") }
        assertEquals(listOf("老赵") to "评论", shown() to like.text.toString())
        // the date filter: 昨天发布 lists yesterday's videos
        date.performClick()
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("昨天发布"))
        settle { shown() == listOf("老周") }
        assertEquals(listOf("老周") to "昨天发布", shown() to date.text.toString())
        // 活动规则 opens the rules with the campaign's introduction
        rules.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ActivityDescriptionActivity::class.java.name to "<p>每人限投三条</p>", next.component?.className to next.getStringExtra("introduction"))
    }

    /** 自定义 opens the date picker; closing it with 取消 leaves both filters usable. */
    @Test
    fun campaignFiltersStayUsableWhenTheCustomDateIsCancelled() {
        server.put("ai-video-app/activity/info/a1", json("id" to "a1", "is_digg" to true, "is_comment" to true))
        val page = Robolectric.buildActivity(ActivityDetailsActivityNew::class.java, Intent(app, ActivityDetailsActivityNew::class.java)
            .putExtra("activityId", "a1").putExtra("NAME", "秋季大赛").putExtra("FROM", 0)).setup().get()
        val like = page.findViewById<TextView>(R.id.like_btn)
        val date = page.findViewById<TextView>(R.id.date_btn)
        settle { like.text.toString() == "点赞" && date.isEnabled }
        date.performClick()
        assertTrue(shadowOf(app).latestPopupWindow.contentView.clickText("自定义"))
        val picker = shadowOf(app).latestPopupWindow
        assertTrue(picker.isShowing)
        picker.contentView.findViewById<View>(R.id.cancel).performClick()
        assertEquals(listOf(true, true), listOf(date.isEnabled, like.isEnabled))
    }

    @Test
    fun fansInteractionRanksByLikesThenByComments() {
        server.put("ai-video-app/fans-rank/list", json("type" to "1", "day" to "7", "user_name" to "老李", "digg_count" to 30))
        server.put("ai-video-app/fans-rank/list", json("type" to "2", "day" to "7", "user_name" to "老王", "comment_count" to 9))
        val page = Robolectric.buildActivity(ActivityFansInteractiveActivity::class.java, Intent(app, ActivityFansInteractiveActivity::class.java)).setup().get()
        val gold = page.findViewById<TextView>(R.id.gold_user_name)
        settle { gold.text.toString() == "老李" }
        assertEquals("老李", gold.text.toString())

        page.findViewById<View>(R.id.fans_sort_btn).performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.clickText("评论")
        settle { gold.text.toString() == "老王" }
        assertEquals("评论" to "老王", page.findViewById<TextView>(R.id.fans_sort_btn).text.toString() to gold.text.toString())
    }

    @Test
    fun webAuthorisationEndsOkOnTheRedirectAddress() {
        val from = starter()
        RouteService().toAuthActivity(from, "https://open.douyin.example/auth?id=1")
        val auth = openStarted(from, AuthWebActivity::class.java)
        val web = shadowOf(auth.findViewById<WebView>(R.id.web_view))
        assertEquals("https://open.douyin.example/auth?id=1", web.lastLoadedUrl)
        // the authorisation's own pages load inside the screen
        web.webViewClient.shouldOverrideUrlLoading(auth.findViewById(R.id.web_view), "https://open.douyin.example/auth/confirm")
        assertEquals("https://open.douyin.example/auth/confirm" to false, web.lastLoadedUrl to auth.isFinishing)
        web.webViewClient.shouldOverrideUrlLoading(auth.findViewById(R.id.web_view), "http://www.redirect.example/?code=c1")
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(auth.isFinishing)
    }

    @Test
    fun archiveOpensTheChosenBusinessAccountsFiles() {
        server.put("fhl-app/ums/author/list", json("authorId" to "au1", "nickname" to "一号店", "origin" to "1", "isBusiness" to true, "openStatus" to 1))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val archive = Robolectric.buildActivity(ArchivesPersonActivity::class.java, Intent(app, ArchivesPersonActivity::class.java)).setup().get()
        val accounts = archive.findViewById<RecyclerView>(R.id.recyclerView)
        settle { accounts.adapter!!.itemCount == 1 && accounts.findViewHolderForAdapterPosition(0) != null }
        assertEquals("一号店", accounts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val start = archive.findViewById<TextView>(R.id.tv_start)
        assertTrue(start.isEnabled)
        resetClickGuard()
        start.performClick()
        val next = shadowOf(archive).nextStartedActivity
        assertEquals(ArchivesWebActivity::class.java.name, next.component?.className)
        assertEquals("au1", next.getStringExtra(ArchivesWebActivity.AUTHOR_ID))
    }

    @Test
    fun publishPanelPublishesToTheChosenAuthorisedAccountWithTheTitle() {
        val douyin = com.google.gson.Gson().fromJson("""{"authorId":"au1","nickname":"一号店","origin":"1","openStatus":1}""", com.garmedex.common.bean.AuthBean::class.java)
        var published: Pair<String?, String>? = null
        val panel = com.garmedex.aivideo.fragment.PublishAuthFragment.newInstance(arrayListOf(douyin)).apply {
            onPublishClick = { auth, title -> published = auth?.authorId to title }
        }
        starter().supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        val view = panel.requireView()
        val accounts = view.findViewById<RecyclerView>(R.id.rv_auth)
        // the account, then the Douyin app entry made from it
        assertEquals(listOf("一号店", "抖音"), accounts.texts(R.id.tv_auth_name))
        assertTrue(!view.findViewById<View>(R.id.ll_publish).isEnabled)
        accounts.measure(0, 0); accounts.layout(0, 0, 1080, 400)
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.con_input).visibility)
        view.findViewById<android.widget.EditText>(R.id.edt_title).setText("周末试驾")
        view.findViewById<View>(R.id.ll_publish).performClick()
        assertEquals("au1" to "周末试驾", published)
    }

    @Test
    fun anAccountNotAuthorisedAsksToAuthoriseInsteadOfBeingChosen() {
        server.put("fhl-app/ums/author/list", json("authorId" to "au2", "nickname" to "二号店", "origin" to "1", "isBusiness" to true, "openStatus" to 0))
        val archive = Robolectric.buildActivity(ArchivesPersonActivity::class.java, Intent(app, ArchivesPersonActivity::class.java)).setup().get()
        val accounts = archive.findViewById<RecyclerView>(R.id.recyclerView)
        settle { accounts.findViewHolderForAdapterPosition(0) != null }
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("你当前还没有可用的抖音媒体号，请先去添加并授权", latestDialogText())
        assertTrue(!archive.findViewById<TextView>(R.id.tv_start).isEnabled)
    }

    @Test
    fun backFromAuthorisingTheArchiveListsTheAccountOnce() {
        server.put("fhl-app/ums/author/list", json("authorId" to "au2", "nickname" to "二号店", "origin" to "1", "isBusiness" to true, "openStatus" to 0))
        val controller = Robolectric.buildActivity(ArchivesPersonActivity::class.java, Intent(app, ArchivesPersonActivity::class.java)).setup()
        val archive = controller.get()
        val accounts = archive.findViewById<RecyclerView>(R.id.recyclerView)
        settle { accounts.findViewHolderForAdapterPosition(0) != null }
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sureOnLatestDialog() // 前往授权
        // the authorisation page opens and the user comes back: the list is loaded again
        val before = archive.mPlatformAuthorViewModel.mDouyinBusinessPlatformAuthorData.value
        controller.pause().stop().restart().start().resume()
        settle { archive.mPlatformAuthorViewModel.mDouyinBusinessPlatformAuthorData.value !== before }
        assertEquals(1, accounts.adapter!!.itemCount)
    }
}
