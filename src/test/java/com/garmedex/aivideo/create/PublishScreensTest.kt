package com.garmedex.aivideo.create

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.publish_new.KSPublishActivity
import com.garmedex.aivideo.activity.CompileSuccessActivity
import com.garmedex.aivideo.fragment.PublishAuthFragmentNew
import com.garmedex.aivideo.publish_new.PublishActivity
import com.garmedex.aivideo.widget.VideoShareOperateDialog
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.room.entity.MyVideo
import com.garmedex.stubserver.StubServer
import com.galrarel.meishe.logic.manager.PreferencesManager
import org.json.JSONObject
import com.garmedex.aivideo.crm.row
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.make_template.MakeTemplateFragment
import com.garmedex.aivideo.train.waitFor
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.google.gson.JsonPrimitive
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowToast
import com.meicam.sdk.NvsStreamingContext
import com.sdk.meishesdk.EditorEngine
import com.garmedex.common.AddressLiteralsOnly
import org.robolectric.annotation.Config
import com.garmedex.common.widget.LanroRexToolBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Publishing a finished video: from the compile result page (as the route opens it) to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PublishScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @After
    fun tearDown() {
        AuthorityManager.authority = null
        signOut(server)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    /** The compile result page as RouteService.toCompileSuccessActivity opens it, for a video already on OSS. */
    private fun openCompileResult(userType: Int, lastAccount: String = "", origin: String = "1"): CompileSuccessActivity {
        server = signIn(userType)
        server.put("fhl-app/ums/author/list", json("authorId" to "a1", "nickname" to "Dealer", "openId" to "open1",
            "origin" to origin, "openStatus" to 1, "isBusiness" to true))
        PreferencesManager.get().init(app)
        PreferencesManager.get().putString("LAST_AUTH_ACCOUNT", lastAccount)
        PreferencesManager.get().putString("u1", """{"id":"u1","isUploaded":1,"ossUrl":"https://oss.example/v.mp4","ossPath":"videos/v.mp4","coverUrl":"https://oss.example/c.png"}""")
        val video = File(app.cacheDir, "car.mp4").apply { writeBytes(ByteArray(16)) }
        val cover = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(app, CompileSuccessActivity::class.java)
            .putExtra("BUNDLE_PUBLISH_DATA", MyVideo.PublishData("Case A", "90", "board", 3, 1, "case1"))
            .putExtra("COVER_PATH", cover.path).putExtra("VIDEO_PATH", video.path).putExtra("UUID", "u1")
            .putExtra("FROM", 0).putExtra("FROM_SOURCE", 0).putExtra("FROM_EXAMS", 0).putExtra("GUIDESHOOT_TYPE", 1)
        val activity = Robolectric.buildActivity(CompileSuccessActivity::class.java, intent).setup().get()
        resetClickGuard()
        activity.findViewById<View>(R.id.ll_publish).performClick()
        return activity
    }

    private fun publishPanel(activity: CompileSuccessActivity): PublishAuthFragmentNew {
        idleUntil { activity.supportFragmentManager.fragments.any { it is PublishAuthFragmentNew && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<PublishAuthFragmentNew>().single()
    }

    @Test
    fun aTrialAccountIsRefusedPublishing() {
        val activity = openCompileResult(userType = 1)
        assertEquals("体验账号不可操作\"发布\"短视频", latestDialogText())
        assertTrue(activity.supportFragmentManager.fragments.none { it is PublishAuthFragmentNew })
    }

    /** Picks the panel's first account and taps publish; the page the panel starts for it. */
    private fun publishWithFirstAccount(activity: CompileSuccessActivity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        tapPublishWithFirstAccount(activity)
        return shadowOf(activity).nextStartedActivityForResult
    }

    private fun tapPublishWithFirstAccount(activity: CompileSuccessActivity) {
        val panel = publishPanel(activity)
        val accounts = panel.requireView().findViewById<RecyclerView>(R.id.rv_auth)
        idleUntil { accounts.findViewHolderForAdapterPosition(0) != null }
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        resetClickGuard()
        panel.requireView().findViewById<View>(R.id.ll_publish).performClick()
    }

    @Test
    fun aChosenAccountPublishesTheVideoWithItsTitle() {
        val next = publishWithFirstAccount(openCompileResult(userType = 0))
        assertEquals(PublishActivity::class.java.name, next.intent.component?.className)

        val publish = Robolectric.buildActivity(PublishActivity::class.java, next.intent).setup().get()
        publish.findViewById<EditText>(R.id.edt_msg).setText("My new car")
        publish.findViewById<View>(R.id.tv_publish).performClick()
        idleUntil { publish.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(publish).resultCode)
        val sent = server.list("ai-video-app/video/upload-and-publish").single()
        assertEquals("My new car", sent["text"].asString)
        assertEquals("open1", sent["open_id"].asString)
        assertEquals("case1", sent["product"].asJsonObject["foreign_key"].asString)
    }

    /** 分享 of a video already on the storage opens the link dialog; the page recreated (the phone turned) shows it again. */
    @Test
    fun theShareLinkDialogIsShownAgainWhenThePageIsRecreated() {
        val page = Robolectric.buildActivity(CompileSuccessActivity::class.java, openCompileResult(userType = 0).intent).setup()
        page.get().findViewById<View>(R.id.ll_save).performClick()
        idleUntil { page.get().supportFragmentManager.fragments.any { it is VideoShareOperateDialog } }
        page.recreate()
        assertTrue(page.get().supportFragmentManager.fragments.any { it is VideoShareOperateDialog })
    }

    /** 导出 in the deep editor the make tab reopened a draft in: the compile page, then the result page with the file the
     *  engine wrote from the draft's clips; publishing it asks for a title, then sends the file to the storage and the title with it. */
    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun anEditedDraftIsExportedAndPublishedWithItsTitle() {
        server = signIn(0)
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2, "authorLimitCount" to 100))
        server.put("fhl-app/ums/author/list", json("authorId" to "a1", "nickname" to "Dealer", "openId" to "open1",
            "origin" to "1", "openStatus" to 1, "isBusiness" to true))
        PreferencesManager.get().init(app)
        PreferencesManager.get().putString("LAST_AUTH_ACCOUNT", "")
        EditorDrafts.write("d1")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("d1", true)
        AuthorityManager.authority = HashMap(listOf("/college", "/rankingList", "/rankingListNew", "/produce", "/guideshootUnlockAndCut",
            "/news", "/news/v2", "/me").associateWith { it == "/guideshootUnlockAndCut" })
        val host = Robolectric.buildActivity(FhlHostActivity::class.java).setup().get()
        val drafts = host.supportFragmentManager.fragments.filterIsInstance<MakeTemplateFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView_content)
        idleUntil { (drafts.adapter?.itemCount ?: 0) > 1 }
        drafts.row(0).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(host).nextStartedActivityForResult
        editor.get().findViewById<View>(com.sdk.business.R.id.tv_export_video).performClick()
        editor.pause().stop().destroy()

        val compiling = Robolectric.buildActivity(VideoCompositingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        compiling.windowFocusChanged(true)
        waitFor { shadowOf(compiling.get()).peekNextStartedActivity() != null }
        val compiled = shadowOf(compiling.get()).nextStartedActivity
        assertEquals(CompileSuccessActivity::class.java.name, compiled.component?.className)
        val video = File(compiled.getStringExtra("VIDEO_PATH")!!)
        val clips = (0..1).map { File("${AftTimelineFromNewDraftManager.getDraftDir("d1")}/video/$it.mp4").readBytes() }
        assertArrayEquals(clips[0] + clips[1], video.readBytes())

        val result = Robolectric.buildActivity(CompileSuccessActivity::class.java, compiled).setup().get()
        resetClickGuard()
        result.findViewById<View>(R.id.ll_publish).performClick()
        tapPublishWithFirstAccount(result)
        // no cover was chosen in the editor: publishing asks for one and goes on with what the cover page hands back
        assertEquals("请先设计一张封面", latestDialogText())
        sureOnLatestDialog()
        val cover = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(16)) }
        shadowOf(result).receiveResult(shadowOf(result).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("cover_path", cover.path))
        var next: Intent? = null // (once the cover is on the storage)
        idleUntil { next = shadowOf(result).nextStartedActivity; next?.component?.className == PublishActivity::class.java.name }
        val publish = Robolectric.buildActivity(PublishActivity::class.java, next).setup().get()
        publish.findViewById<EditText>(R.id.edt_msg).setText("")
        publish.findViewById<View>(R.id.tv_publish).performClick()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        assertTrue(server.list("ai-video-app/video/upload-and-publish").isEmpty())
        publish.findViewById<EditText>(R.id.edt_msg).setText("My new car")
        publish.findViewById<View>(R.id.tv_publish).performClick()
        idleUntil { publish.isFinishing }
        val sent = server.list("ai-video-app/video/upload-and-publish").single()
        assertEquals("My new car", sent["text"].asString)
        assertArrayEquals(video.readBytes(), server.objects()[sent["file_name"].asString])

        // 导出 again from the same draft, which has its cover now: the engine writes the cover, then the clips of the timeline it covers
        drafts.row(0).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val again = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(host).nextStartedActivityForResult
        again.get().findViewById<View>(com.sdk.business.R.id.tv_export_video).performClick()
        again.pause().stop().destroy()
        val recompiling = Robolectric.buildActivity(VideoCompositingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val coverShown = File(recompiling.get().intent.getStringExtra("COVER_PATH")!!).readBytes()
        recompiling.windowFocusChanged(true)
        waitFor { shadowOf(recompiling.get()).peekNextStartedActivity() != null }
        val second = File(shadowOf(recompiling.get()).nextStartedActivity.getStringExtra("VIDEO_PATH")!!)
        assertArrayEquals(coverShown + clips[0] + clips[1], second.readBytes())
    }

    @Test
    fun theDouyinAppShareAsksForAShareIdAndConfirmsTheAccount() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val activity = openCompileResult(userType = 0, lastAccount = "dou_yin_app")
        val panel = publishPanel(activity)
        resetClickGuard()
        panel.requireView().findViewById<View>(R.id.ll_publish).performClick()
        idleUntil { server.list("ai-video-app/video/share/insert").isNotEmpty() }
        val shared = server.list("ai-video-app/video/share/insert").single()
        assertEquals("open1", shared["open_id"].asString)
        idleUntil { latestDialogText()?.contains("Dealer") == true }
        assertEquals("请确保您抖音登录的账号为：\nDealer", latestDialogText())
        sureOnLatestDialog()
        assertEquals(PublishActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        assertEquals("dou_yin_app", PreferencesManager.get().getString("LAST_AUTH_ACCOUNT"))
        assertEquals(1, JSONObject(PreferencesManager.get().getString("u1")).getInt("platform"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aKuaishouAccountOpensTheKuaishouPublishPageThatCountsTheTitle() {
        val result = openCompileResult(userType = 0, origin = "2")
        for (name in listOf("新车上市", "到店有礼", "周末试驾")) server.put("fhl-app/diyms/publishSubject/list",
            com.google.gson.JsonParser.parseString("{\"isRecommend\":0,\"subjectName\":\"$name\"}").asJsonObject)
        val next = publishWithFirstAccount(result)
        assertEquals(KSPublishActivity::class.java.name, next.intent.component?.className)
        val publish = Robolectric.buildActivity(KSPublishActivity::class.java, next.intent).setup().get()
        publish.findViewById<EditText>(R.id.edt_msg).setText("我的新车")
        assertEquals("4", publish.findViewById<TextView>(R.id.tv_count).text.toString())
        // # 话题 shows the topics side by side, each a chip around its name
        publish.findViewById<View>(R.id.tv_add_topic).performClick()
        val topics = publish.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_topic)
        idleUntil { topics.childCount == 3 }
        val chips = (0 until 3).map { topics.getChildAt(it).findViewById<View>(R.id.con_bg) }
        assertEquals(listOf("新车上市", "到店有礼", "周末试驾"), chips.map { it.findViewById<TextView>(R.id.tv_topic).text.toString() })
        chips.forEach { assertTrue(it.width in 1 until topics.width / 3 && it.height > 0 && it.background != null) }
        assertTrue(topics.getChildAt(2).right <= topics.width)
    }

    /** The result page's toolbar icon files the video (already on OSS) under my videos on the backend. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theToolbarIconFilesTheVideoUnderMyVideos() {
        val activity = openCompileResult(userType = 0)
        val icon = activity.findViewById<LanroRexToolBar>(R.id.toolbar).findViewById<View>(R.id.iv_option)
        assertTrue(icon.isShown && (icon as android.widget.ImageView).drawable != null)
        icon.performClick()
        idleUntil { server.list("ai-video-app/product-app/insert").isNotEmpty() }
        val sent = server.list("ai-video-app/product-app/insert").single()
        assertEquals("https://oss.example/v.mp4" to "case1", sent["product_url"].asString to sent["foreign_key"].asString)
    }
}
