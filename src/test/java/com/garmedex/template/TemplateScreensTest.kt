package com.garmedex.template

import android.Manifest
import android.content.Intent
import com.garmedex.template.ae.AeTemplateEditActivityReshotTipSpan
import lanrorex.fhl_library.camera_cv.CVCameraOptions
import lanrorex.fhl_library.camera_cv.CameraCVActivity
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.startSignedIn
import com.garmedex.college.wholeOnScreen
import com.garmedex.common.global.Global
import com.garmedex.stubserver.StubServer
import com.garmedex.template.ae.AeTemplateEditActivity
import com.garmedex.template.ae.AeTemplateEditAppViewModel
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import com.tencent.mmkv.MMKV
import org.robolectric.shadows.ShadowToast
import android.provider.MediaStore
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.garmedex.template.colud_source_material.CloudRecommendListActivity
import com.garmedex.template.helper.DeepEditService
import com.garmedex.template.video_select.daliu.ChooseMaterialActivity
import com.garmedex.template.video_select.daliu.LocalMediaActivity
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.galrarel.meishe.base.bean.MediaData
import org.robolectric.shadows.ShadowDialog
import com.garmedex.template.video_select.MaterialActivity
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.template.case_tail.CaseTailEditActivity
import com.garmedex.template.case_tail.CaseTailEditAdapter
import com.garmedex.template.case_tail.CaseTailEditBean
import com.garmedex.template.case_tail.CaseTailEditBeanList
import com.garmedex.template.case_tail.case_preview.CaseTailPreviewActivity
import com.garmedex.network.MMKVUtils
import com.garmedex.template.case_tail.tail_choose_local_video.CaseTailChooseLocalVideoActivity
import com.garmedex.template.case_edit.CaseEditActivity
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import com.garmedex.template.colud_source_material.CloudFilterTypeActivity
import com.google.gson.JsonArray
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.graphics.Color
import com.arialyy.aria.util.CommonUtil
import com.garmedex.common.startManifestProviders
import com.garmedex.common.widget.VodVideoListPlayer
import com.garmedex.template.case_edit.CaseCacheAdapter
import com.garmedex.template.colud_source_material.CloudPlayActivity
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowStatFs
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.room.AppDatabase
import com.garmedex.room.entity.CaseStoryboardCache
import com.pelnedex.business.EditorDrafts
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The template screens under MyApp, opened with the extras their callers pass. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = startSignedIn()
    }

    @After
    fun tearDown() {
        MMKV.defaultMMKV()!!.removeValueForKey("AE_LICENSE")
        androidx.work.impl.WorkManagerImpl.getInstance()?.cancelAllWork()
        AppDatabase.getInstance(app).clearAllTables() // the clips kept for the cases (kept for the process)
        Global.authorizationToken = null
        com.garmedex.template.video_select.daliu.SelectMaterials.selectedIds.clear()
        com.garmedex.template.video_select.daliu.SelectMaterials.selectedMaterialBeans.clear()
        server.close()
    }

    @Test
    fun cloudBrandListShowsTheSeriesMaterials() {
        server.put("fhl-app/base/principal/series", json("id" to "9", "name" to "汉EV"))
        server.put("fhl-app/diyms/materialBrand", json("id" to "m1", "materialTitle" to "外观环拍", "carSeriesId" to "9", "principalId" to "p1"))
        val intent = Intent(app, CloudBrandListActivity::class.java)
            .putExtra("isCanChangeCarBand", true).putExtra("duration", 5000L)
            .putExtra("caseID", "c1").putExtra("clipID", "s1").putExtra("storagePathPrincipalId", "p1")
        val activity = Robolectric.buildActivity(CloudBrandListActivity::class.java, intent).setup().get()
        val brand = activity.findViewById<TextView>(R.id.tvBrandName)
        idleUntil { brand.text.isNotEmpty() }
        assertEquals("汉EV", brand.text.toString())
        // the pull-to-refresh asks for the first page of the series' materials
        activity.mViewModel.getMaterialBrand(5000L, "9", "p1", null, 1) {}
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theKeywordSearchOffersTheBodyPartTagsAndATagGoesBackToTheBrandList() {
        server.put("fhl-app/diyms/materialBrand/tag/list/appAll", json("id" to "t1", "name" to "汽车部件", "sort" to 0).apply {
            add("tagList", JsonArray().apply { add(json("id" to "g1", "name" to "车灯")) })
        })
        server.put("fhl-app/diyms/materialBrand/tag/list/appAll", json("id" to "t2", "name" to "拍摄角度", "sort" to 1).apply {
            add("tagList", JsonArray().apply { listOf("外观", "内饰", "空间").forEachIndexed { i, n -> add(json("id" to "k$i", "name" to n)) } })
        })
        val intent = Intent(app, CloudBrandListActivity::class.java)
            .putExtra("isCanChangeCarBand", true).putExtra("duration", 5000L).putExtra("storagePathPrincipalId", "p1")
        val brandList = Robolectric.buildActivity(CloudBrandListActivity::class.java, intent).setup().get()
        brandList.findViewById<TextView>(R.id.tv_keyword).performClick()
        val next = shadowOf(brandList).nextStartedActivityForResult
        assertEquals(CloudFilterTypeActivity::class.java.name, next.intent.component?.className)
        val search = Robolectric.buildActivity(CloudFilterTypeActivity::class.java, next.intent).setup().get()
        assertTrue(search.findViewById<View>(R.id.etKeyWords).isFocusableInTouchMode) // (typed in here, unlike the business filter's)
        val tags = search.findViewById<android.view.ViewGroup>(R.id.tag_layout)
        idleUntil { tags.childCount > 0 }
        // the filter rows: the group's title, then its keywords as chips side by side, readable, a tap choosing one
        val rows = search.findViewById<RecyclerView>(R.id.recyclerViewBottom)
        idleUntil { rows.childCount == 4 }
        fun word(i: Int) = rows.getChildAt(i).findViewById<TextView>(R.id.tvName)
        assertEquals("拍摄角度" to Color.WHITE, word(0).text.toString() to word(0).currentTextColor)
        assertEquals(listOf("外观", "内饰", "空间"), (1..3).map { word(it).text.toString() })
        assertEquals(1, (1..3).map { rows.getChildAt(it).top }.distinct().size)
        assertTrue((1..3).all { rows.getChildAt(it).height in 1 until search.window.decorView.height / 10 })
        rows.getChildAt(2).performClick()
        idleUntil { word(2).currentTextColor == Color.WHITE }
        assertTrue(search.findViewById<View>(R.id.tv_sure).isEnabled)
        tags.getChildAt(0).findViewById<TextView>(R.id.tvName).performClick()
        assertEquals("车灯", shadowOf(search).resultIntent.getStringExtra("keyWord"))
    }

    /** The screen the app starts the template screens from (the route's caller). */
    private val caller by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    private fun seedCase(id: String) = server.put("fhl-app/diyms/guideshoot/storyboard/$id",
        json("id" to id, "guideshootName" to "到店迎宾", "categoryName" to "迎宾", "storyboardDuration" to 12.8,
            "shotStoryboardCount" to 2, "finishedProductUrl" to "https://cdn.example/s.mp4").apply {
            add("storyboards", JsonArray().apply {
                add(json("id" to "s1", "sort" to 1, "storyboard_name" to "迎宾", "is_locked" to 0, "duration" to 3.0))
                add(json("id" to "s2", "sort" to 2, "storyboard_name" to "展车", "is_locked" to 0, "duration" to 2.0))
            })
        })

    @Test
    fun caseDetailShowsTheCaseAndShootSameOpensTheCaseEditor() {
        seedCase("c1")
        CaseDetailPagingActivity.launch(caller, "c1", 1, 0)
        val activity = Robolectric.buildActivity(CaseDetailPagingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val category = activity.findViewById<TextView>(R.id.tv_category_name)
        idleUntil { category.text.toString() == "迎宾" }
        assertEquals("迎宾", category.text.toString())
        assertEquals("12s", activity.findViewById<TextView>(R.id.tv_case_duration).text.toString())
        activity.findViewById<android.view.View>(R.id.ll_take_same_style).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CaseEditActivity::class.java.name, next.component?.className)
        val case = next.getParcelableExtra<CaseDetailBean>("caseDetailsBean")
        assertEquals(listOf("迎宾", "展车"), case?.storyboards?.map { it.storyboard_name })
    }

    /** 拍同款 on a case with a draft, fetched over a slow link: its prepare dialog shows the speed as its timer ticks, and its 取消. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theCasesDraftDownloadShowsTheSpeedInThePrepareDialog() {
        val draft = ByteArray(30_000) { it.toByte() }
        server.serveFilesAt(10_000) // about 3 s
        seedCase("c9").apply {
            addProperty("draftProjectId", "p9"); addProperty("templateJsonUrl", server.putFile("p9/aftconfig.json", draft))
            addProperty("templateJsonFileMd5", CommonUtil.getFileMD5(File(app.cacheDir, "md5").apply { writeBytes(draft) }))
        }
        CaseDetailPagingActivity.launch(caller, "c9", 1, 0)
        val activity = Robolectric.buildActivity(CaseDetailPagingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val category = activity.findViewById<TextView>(R.id.tv_category_name)
        idleUntil { category.text.toString() == "迎宾" }
        activity.findViewById<View>(R.id.ll_take_same_style).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tip)
        val speed = Regex("^.*[0-9.]+(k|m)/s$")
        idleUntil { tip.text.matches(speed) }
        assertTrue(tip.text.toString(), tip.text.matches(speed))
        val cancel = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_option)
        assertTrue(tip.height > 0 && tip.wholeOnScreen() && cancel.text.toString() == "取消" && cancel.wholeOnScreen())
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null } // the draft comes down and the editor opens
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.startsWith("com.garmedex.template.case_edit.CaseEditActivity"))
    }

    /** 品牌云库 → a material → 下载该素材 over a slow link: each progress tick leaves the speed in the dialog's tip. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theBrandLibrarysMaterialDownloadShowsTheSpeedInItsDialog() {
        val bytes = ByteArray(30_000) { it.toByte() }
        server.serveFilesAt(10_000) // about 3 s
        server.put("fhl-app/base/principal/series", json("id" to "9", "name" to "汉EV"))
        val md5 = CommonUtil.getFileMD5(File(app.cacheDir, "md5").apply { writeBytes(bytes) })
        listOf("m1", "m2").forEach { id ->
            server.put("fhl-app/diyms/materialBrand", json("id" to id, "materialTitle" to "外观环拍", "videoId" to "v-$id", "carSeriesId" to "9",
                "md5" to md5, "videoUrl" to server.putFile("$id.mp4", bytes)))
        }
        readyTheMaterialPlayer()
        val brands = Robolectric.buildActivity(CloudBrandListActivity::class.java,
            Intent(app, CloudBrandListActivity::class.java).putExtra("isCanChangeCarBand", true)).setup().get() // as the me tab opens it
        val net = app.getSystemService(android.net.ConnectivityManager::class.java) // a phone online, its network validated
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val cloud = playMaterial(brands, 0)
        assertEquals("下载该素材", cloud.findViewById<TextView>(R.id.tv_operate).text.toString())
        cloud.findViewById<View>(R.id.ll_operate).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val progress = dialog.findViewById<TextView>(R.id.tv_progress)
        idleUntil { progress.text.toString().removeSuffix("%").toIntOrNull() in 1..99 }
        val tip = dialog.findViewById<TextView>(R.id.tv_tip)
        val speed = Regex("^下载中\\.\\.\\.[0-9.]+(k|m)/s$")
        idleUntil { tip.text.matches(speed) }
        assertTrue(tip.text.toString(), tip.text.matches(speed))
        idleUntil { !dialog.isShowing }
        assertEquals(bytes.toList(), File(app.filesDir, "materialDownload/v-m1.mp4").readBytes().toList())
    }

    /** A material download's dialog told of a failure keeps its failure tip while its speed timer ticks, and shows the speed again for a new download. */
    @Test
    fun aFailedMaterialDownloadKeepsItsTipWhileTheSpeedTimerTicks() {
        val dialog = com.garmedex.template.widget.DownLoadMaterialDialog(caller).apply { show() }
        val tip = dialog.findViewById<TextView>(R.id.tv_tip)
        dialog.downloadState(-1)
        Thread.sleep(1_300) // the timer ticks on its own thread, at 100 ms and then each second
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("素材下载失败，点击重试…", tip.text.toString())
        dialog.downloadState(1)
        idleUntil { tip.text.startsWith("下载中...") }
        assertTrue(tip.text.toString(), tip.text.startsWith("下载中..."))
    }

    /** A case's prepare dialog told of a failure keeps its failure tip while its speed timer ticks, and shows the speed again for a new download. */
    @Test
    fun aFailedTemplateLoadKeepsItsTipWhileTheSpeedTimerTicks() {
        val dialog = com.garmedex.template.widget.CaseSourcePrepareDialog(caller).apply { show() }
        val tip = dialog.findViewById<TextView>(R.id.tv_tip)
        dialog.downloadState(-1)
        Thread.sleep(1_300) // the timer ticks on its own thread, at 100 ms and then each second
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("资源加载失败，点击重试…", tip.text.toString())
        dialog.downloadState(1)
        idleUntil { tip.text.startsWith("模版加载中...") }
        assertTrue(tip.text.toString(), tip.text.startsWith("模版加载中..."))
    }

    @Test
    fun casePagerAsksForTheNextPageNearTheEndOfTheList() {
        val list = (1..3).joinToString(",", "[", "]") { """{"id":"t$it","guideshootName":"模板$it","guideshootType":1,"categoryName":"迎宾","originalSampleUrl":"https://cdn.example/t$it.mp4"}""" }
        val params = CaseDetailPagingActivity.QueryParams("g1", 0, 3, 9, "", "", 0, 3)
        for (i in 1..6) server.put("fhl-app/diyms/guideshootGroup/initGuideshootList", json("id" to "t$i", "groupId" to "g1", "guideshootName" to "模板$i", "originalSampleUrl" to "https://cdn.example/t$i.mp4"))
        CaseDetailPagingActivity.launch(caller, list, params, 10)
        val activity = Robolectric.buildActivity(CaseDetailPagingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val templates = CaseDetailPagingActivity::class.java.getDeclaredField("templateList").apply { isAccessible = true }.get(activity) as List<*>
        idleUntil { templates.size > 3 }
        assertEquals(6, templates.size)
    }

    /**
     * AE case [id] (with [fields]) of 2 storyboards over its 8 s sample, the first ([id]-1, with [teaching] if given) its first 3 s,
     * the second its next 3 s, opened as the app opens it: its page, then 拍同款. Gives the editor's intent.
     */
    private fun shootSameAe(id: String, vararg fields: Pair<String, Any?>, teaching: String? = null): Intent {
        server.put("fhl-app/diyms/veGuideshoot/$id", json("id" to id, "guideshootName" to "新车交付",
            "originalSampleUrl" to server.putFile("ae.mp4", mp4(8)), *fields).apply {
            add("storyboards", JsonArray().apply {
                add(json("id" to "$id-1", "sort" to 1, "storyboardName" to "揭车衣", "inpoint" to 0, "outpoint" to 3_000_000, "durationMs" to 3000,
                    "originalTeachingUrl" to teaching))
                add(json("id" to "$id-2", "sort" to 2, "storyboardName" to "内饰", "inpoint" to 3_000_000, "outpoint" to 6_000_000, "durationMs" to 3000))
            })
        })
        CaseDetailPagingActivity.launch(caller, id, 2, 0)
        val detail = Robolectric.buildActivity(CaseDetailPagingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val shoot = detail.findViewById<View>(R.id.ll_take_same_style)
        idleUntil { shoot.isEnabled }
        shoot.performClick()
        return shadowOf(detail).nextStartedActivity
    }

    /** What the material downloader and player check on a device: free space, WorkManager for the cache clean-up, and their screen the task's top one. */
    private fun readyTheMaterialPlayer() {
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // the downloader checks the free space first
        startManifestProviders() // and then queues its cache clean-up to WorkManager
        val task = ShadowAppTask.newInstance() // the material's player checks that its screen is the task's top one
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(app, CloudPlayActivity::class.java) })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
    }

    /** The brand list's material at [position] tapped once the list has two: its player, opened. */
    private fun playMaterial(brands: CloudBrandListActivity, position: Int): CloudPlayActivity {
        val grid = brands.findViewById<RecyclerView>(R.id.recycleView)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (grid.adapter?.itemCount ?: 0) > 1 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // (a tap counts 500 ms after the last one; the clock restarts with each test, the last tap's time does not)
        com.garmedex.common.utils.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Robolectric.buildActivity(CloudPlayActivity::class.java, shadowOf(brands).nextStartedActivity).setup().get()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aeTemplateEditorTakesAnUploadedClipPerStoryboardPlaysItsSampleAndRefusesToComposeWithoutAValidLicence() {
        // two cloud materials of the series (the count the editor asks before 上传 reads their value)
        server.put("fhl-app/base/principal/series", json("id" to "9", "name" to "汉EV"))
        val bytes = listOf(ByteArray(40_000) { it.toByte() }, ByteArray(20_000) { (it * 7).toByte() })
        bytes.forEachIndexed { i, b ->
            val md5 = CommonUtil.getFileMD5(File(app.cacheDir, "md5").apply { writeBytes(b) })
            server.put("fhl-app/diyms/materialBrand", json("id" to "m${i + 1}", "materialTitle" to "素材${i + 1}", "videoId" to "v${i + 1}",
                "md5" to md5, "videoUrl" to server.putFile("v${i + 1}.mp4", b), "carSeriesId" to "9", "value" to "2"))
        }
        readyTheMaterialPlayer()

        val next = shootSameAe("ae1")
        assertEquals(AeTemplateEditActivity::class.java.name, next.component?.className)
        val controller = Robolectric.buildActivity(AeTemplateEditActivity::class.java, next).setup()
        val editor = controller.get()
        assertEquals(listOf(null, "揭车衣", "内饰"), editor.mViewModel.mStoryboardBean.map { it.storyboard_name })
        val storyboards = editor.findViewById<RecyclerView>(R.id.rv_storyboard)
        idleUntil { storyboards.findViewHolderForAdapterPosition(2) != null }
        val cache = editor.findViewById<RecyclerView>(R.id.rv_cache)

        // 上传 → 云素材 → 使用素材 → the cutter, for each storyboard: the clip is listed under it
        val clips = (1..2).map { n ->
            storyboards.findViewHolderForAdapterPosition(n)!!.itemView.performClick()
            editor.findViewById<View>(R.id.ll_upload).performClick()
            idleUntil { shadowOf(editor).peekNextStartedActivity() != null }
            controller.pause().stop()
            val brands = Robolectric.buildActivity(CloudBrandListActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
            val cloud = playMaterial(brands, n - 1)
            cloud.findViewById<View>(R.id.ll_operate).performClick()
            idleUntil { shadowOf(editor).peekNextStartedActivity() != null }
            val cut = shadowOf(editor).nextStartedActivity
            assertEquals(VideoCutNewActivity::class.java.name, cut.component?.className)
            val clip = File(app.filesDir, "materialDownload/v$n.mp4").absolutePath
            assertEquals(clip, cut.getStringExtra("path"))
            controller.restart()
            shadowOf(editor).receiveResult(cut, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(clip, 0, 3000, null, clip, 1.0, 0)))
            controller.resume()
            assertEquals(listOf(clip), (cache.adapter as CaseCacheAdapter).data.map { it.cachePath })
            clip
        }
        assertEquals(listOf(clips[0]), editor.mViewModel.mStoryboardBean[1].draftList?.map { it.cachePath })
        // and kept: the editor opened again lists them
        val again = Robolectric.buildActivity(AeTemplateEditActivity::class.java, next).setup().get()
        idleUntil { again.mViewModel.mStoryboardBean.all { it.id == null || it.draftList != null } }
        assertEquals(listOf(listOf(clips[0]), listOf(clips[1])), again.mViewModel.mStoryboardBean.drop(1).map { b -> b.draftList?.map { it.cachePath } })
        assertEquals(listOf(clips[0]), (again.findViewById<RecyclerView>(R.id.rv_cache).adapter as CaseCacheAdapter).data.map { it.cachePath })

        // storyboard 2 (selected) plays its part of the sample, 3 s to 6 s, and stops there; play plays it again
        val player = editor.findViewById<VodVideoListPlayer>(R.id.vod_player)
        val play = player.findViewById<View>(R.id.iv_player)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); play.visibility == View.VISIBLE }
        assertEquals(editor.mViewModel.mSampleUUID, player.getPlayer()!!.currentUid)
        assertTrue(player.getProgressDuration() in 6000L until 8000L) // (the stop is checked as it plays: a loaded machine passes 6 s a little)
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.GONE, play.visibility)
        assertTrue(player.getProgressDuration() in 3000L..4500L)

        MMKV.defaultMMKV()!!.encode("AE_LICENSE", "licence-of-another-app")
        editor.findViewById<View>(R.id.ll_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.template_ae_license_invalid), ShadowToast.getTextOfLatestToast())
    }

    /** An mp4 whose header (moov/mvhd, after the media data) gives [seconds] as its length. */
    private fun mp4(seconds: Int): ByteArray {
        fun box(type: String, body: ByteArray) = ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000).array()
        return box("ftyp", "isom".toByteArray() + ByteArray(4)) + box("mdat", ByteArray(4096)) + box("moov", box("mvhd", mvhd))
    }

    @Test
    fun albumPickerHandsTheChosenVideoBack() {
        val clip = galleryVideo("clip.mp4", 5000L)
        com.galrarel.meishe.base.utils.Utils.init(app) // the media query's context is kept from an earlier app
        // as the case editor's upload dialog opens it: videos, at least the storyboard's 3 s
        StudyChooseVideoActivity.launch(caller, mediaType = 1, duration = 3000L)
        val picker = Robolectric.buildActivity(StudyChooseVideoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { (picker.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount ?: 0) > 0 }
        val grid = picker.findViewById<RecyclerView>(R.id.rv_content)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.topRightBtn.performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(clip, shadowOf(picker).resultIntent.getStringExtra("path"))
    }

    @Test
    fun aGalleryVideoAddedInTheTailEditorJoinsTheTails() {
        val video = java.io.File(galleryVideo("tail2.mp4", 4000L))
        com.galrarel.meishe.base.utils.Utils.init(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        CaseTailEditActivity.launch(caller, 0x90, null)
        val controller = Robolectric.buildActivity(CaseTailEditActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val tails = controller.get()
        tails.findViewById<android.view.View>(R.id.add_tail).performClick()
        val pick = shadowOf(tails).nextStartedActivity
        assertEquals(CaseTailChooseLocalVideoActivity::class.java.name, pick.component?.className)
        val chooser = Robolectric.buildActivity(CaseTailChooseLocalVideoActivity::class.java, pick).setup().get()
        val grid = chooser.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.is_select_btn).performClick()
        chooser.findViewById<android.view.View>(R.id.finish).performClick()
        controller.pause()
        shadowOf(tails).receiveResult(pick, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        controller.resume()
        val adapter = tails.findViewById<RecyclerView>(R.id.recyclerview).adapter as CaseTailEditAdapter
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf(java.io.File(app.filesDir, "caseTails/${video.name}").path), adapter.data.map { it.newCopyPath })
    }

    @Test
    fun myMaterialsHandTheChosenClipBack() {
        server.put("ai-video-app/skill/series", json("id" to "9", "name" to "汉EV"))
        val clip = java.io.File(app.cacheDir, "cacheVideoPart/m1.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }.absolutePath
        // a clip the camera kept under the store label
        PropertiesUtil.saveCarMaterial(CarMaterial("100000", "门店").apply { listMaterial.add(Material("m1", clip, 1L, 5000L).apply { name = "迎宾" }) })
        // as the case editor's upload dialog opens it, for a 3 s storyboard
        MaterialActivity.launch(caller, 3000L)
        val controller = Robolectric.buildActivity(MaterialActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val materials = controller.get()
        idleUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            (materials.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount ?: 0) > 0
        }
        val grid = materials.findViewById<RecyclerView>(R.id.rv_content)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.clickView).performClick()
        materials.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        val back = shadowOf(materials).nextStartedActivity
        assertEquals(MaterialActivity::class.java.name, back.component?.className)
        controller.newIntent(back)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(materials).resultCode)
        assertEquals(clip, shadowOf(materials).resultIntent.getStringExtra("path"))
    }

    /** A video in the phone's gallery (the media store's row and its file); returns its path. */
    private fun galleryVideo(name: String, ms: Long): String {
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name); put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4"); put(MediaStore.Video.Media.DURATION, ms)
        })!!
        val path = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        java.io.File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
        return path
    }

    @Test
    fun deepEditPickerHandsBackTheLocalClipsInTheOrderPicked() {
        galleryVideo("a.mp4", 5000L); galleryVideo("b.mp4", 5000L)
        // the deep editor asks DeepEditService for several clips of at least 3 s (request 1303)
        DeepEditService.initDeepListener({ _, _ -> }, {})
        AftTimelineFromNewDraftManager.getIDeepChooseMaterialHandler()!!.jumpMaterialSelect(java.lang.ref.WeakReference(caller), 1303, hashMapOf("duration" to "3000"))
        val choose = Robolectric.buildActivity(ChooseMaterialActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cl_local).performClick()
        val local = Robolectric.buildActivity(LocalMediaActivity::class.java, shadowOf(choose.get()).nextStartedActivity).setup().get()
        idleUntil { local.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 2 }
        val grid = local.findViewById<RecyclerView>(R.id.recyclerView)
        val exactly = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        grid.measure(exactly(1080), exactly(1920)); grid.layout(0, 0, 1080, 1920)
        // the two videos, the later first (the test's media store answers the images query with the same files, and which
        // answer comes first, and so which copies lead the grid, varies)
        val videos = local.listAll.indices.filter { local.listAll[it].type == 1 && (local.listAll[it].entity as MediaData).type == 1 }
        val picked = videos.take(2).reversed().map { position ->
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.view_select).performClick()
            (local.listAll[position].entity as MediaData).path
        }
        local.findViewById<android.view.View>(R.id.tv_add).performClick()
        choose.newIntent(shadowOf(local).nextStartedActivity)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(choose.get()).resultCode)
        // (the test's media store answers the images query with the videos too, so each path comes twice)
        assertEquals(picked, shadowOf(choose.get()).resultIntent.getStringArrayListExtra("path")!!.distinct())
    }

    @Test
    fun theLocalPickerListsAndPicksTheClipsAgainAfterARotation() {
        galleryVideo("a.mp4", 5000L)
        LocalMediaActivity.launch(caller, 3000L)
        val screen = Robolectric.buildActivity(LocalMediaActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        idleUntil { screen.get().findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 1 }
        screen.recreate() // a rotation: the framework builds the screen and its pages again
        val local = screen.get()
        val grid = { local.findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { grid()?.adapter?.itemCount ?: 0 > 1 }
        grid().measure(0, 0); grid().layout(0, 0, 1080, 1920)
        val clip = local.listAll.indexOfFirst { it.type == 1 }
        grid().findViewHolderForAdapterPosition(clip)!!.itemView.findViewById<android.view.View>(R.id.view_select).performClick()
        assertEquals("添加 ( 1 )", local.findViewById<TextView>(R.id.tv_add).text.toString())
    }

    @Test
    fun recommendedMaterialsComeFourAtATimeForTheStoryboardsSeries() {
        for (i in 1..5) server.put("fhl-app/diyms/materialBrand/recommendList", json("id" to "m$i", "videoId" to "v$i", "carSeriesId" to "9", "principalId" to "p1"))
        server.put("fhl-app/diyms/materialBrand/recommendList", json("id" to "m6", "videoId" to "v6", "carSeriesId" to "7", "principalId" to "p1"))
        // as the case editor opens it for a storyboard that has rule codes
        val intent = Intent(app, CloudRecommendListActivity::class.java)
            .putStringArrayListExtra("storyboardRuleCodes", arrayListOf("R1")).putExtra("duration", 3000L)
            .putExtra("storagePathPrincipalId", "p1").putExtra("storagePathCarSeriesId", "9")
            .putExtra("caseID", "c1").putExtra("caseName", "到店迎宾").putExtra("clipID", "s1")
        val activity = Robolectric.buildActivity(CloudRecommendListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, list.adapter?.itemCount)
        // the next batch holds the fifth of the series' materials; the other series' one never comes
        activity.findViewById<android.view.View>(R.id.liChange).performClick()
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun aPreviewedTailSetAsTailGoesBackToTheCase() {
        val dir = java.io.File(app.filesDir, "caseTails").apply { mkdirs() }
        val tail = java.io.File(dir, "tail1.mp4").apply { writeBytes(ByteArray(8)) }
        MMKVUtils.getMultiProcessInstance().encode(dir.path,
            CaseTailEditBeanList(hashMapOf(tail.absolutePath to CaseTailEditBean(tail.path, 5000L, null, tail.path, addTime = 1L))))
        CaseTailEditActivity.launch(caller, 0x90, null)
        val tails = Robolectric.buildActivity(CaseTailEditActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = tails.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (list.adapter as? CaseTailEditAdapter)?.data.orEmpty().isNotEmpty() } // the tails, not the empty view
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(tails).nextStartedActivity
        val preview = Robolectric.buildActivity(CaseTailPreviewActivity::class.java, started).setup().get()
        val sure = preview.findViewById<TextView>(R.id.sure_btn)
        assertEquals("设为片尾", sure.text.toString())
        sure.performClick()
        shadowOf(tails).receiveResult(started, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertEquals(true, tails.isFinishing)
        assertEquals(tail.path, shadowOf(tails).resultIntent.getStringExtra("data"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aeTemplateEditorDownloadsTheCasesTemplateFileOnOpenAndStillRefusesToComposeWithoutAValidLicence() {
        val zip = ByteArray(30_000) { (it * 3).toByte() }
        val md5 = CommonUtil.getFileMD5(File(app.cacheDir, "md5").apply { writeBytes(zip) })
        val editor = Robolectric.buildActivity(AeTemplateEditActivity::class.java,
            shootSameAe("ae2", "template" to server.putFile("ae2.zip", zip), "templateMd5" to md5)).setup().get()
        idleUntil { editor.mViewModel.mTemplateDownloadStatus == AeTemplateEditAppViewModel.AE_TEMPLATE_DOWNLOAD_COMPLETE }
        assertTrue(File(editor.mViewModel.mTemplatePath!!).readBytes().contentEquals(zip))
        MMKV.defaultMMKV()!!.encode("AE_LICENSE", "licence-of-another-app")
        editor.findViewById<View>(R.id.ll_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.template_ae_license_invalid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun anAeTemplateFileFailingItsMd5IsAFailedDownloadAndSaysSo() {
        val editor = Robolectric.buildActivity(AeTemplateEditActivity::class.java,
            shootSameAe("ae3", "template" to server.putFile("ae3.zip", ByteArray(100)), "templateMd5" to "0".repeat(32))).setup().get()
        idleUntil { editor.mViewModel.mTemplateDownloadStatus == AeTemplateEditAppViewModel.AE_TEMPLATE_DOWNLOAD_ERROR }
        assertEquals(null, editor.mViewModel.mTemplatePath)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载模板失败"))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aeTemplateEditorPlaysSampleTeachingAndMineAndReeditReplacesTheClip() {
        // the first storyboard with its teaching video and a clip kept from an earlier visit
        val clip = EditorDrafts.video("${app.cacheDir}/shot/b1.mp4")
        runBlocking { AppDatabase.getInstance(app).caseDao().insertCaseCache(CaseStoryboardCache("ae4", "新车交付", "2", Global.user_id.orEmpty(),
            null, "6", null, mutableListOf(CaseStoryboardCache.StoryboardCache("ae4-1", mutableListOf(clip))))) }
        val next = shootSameAe("ae4", teaching = server.putFile("teach.mp4", mp4(5)))
        val controller = Robolectric.buildActivity(AeTemplateEditActivity::class.java, next).setup()
        val editor = controller.get()
        val player = editor.findViewById<VodVideoListPlayer>(R.id.vod_player)
        fun playing() = editor.mViewModel.mVideoMap[player.getPlayer()!!.currentUid]
        fun tap(id: Int) = editor.findViewById<View>(id).performClick()
        val cache = editor.findViewById<RecyclerView>(R.id.rv_cache)
        idleUntil { cache.findViewHolderForAdapterPosition(0) != null } // storyboard 1 selected, its sample part playing

        assertTrue(playing()!!.contains("ae.mp4"))
        tap(R.id.ll_teach)
        assertTrue(playing()!!.contains("teach.mp4"))
        tap(R.id.ll_sample)
        assertTrue(playing()!!.contains("ae.mp4"))
        tap(R.id.tv_mine)
        assertEquals(clip, playing())
        // the listed clip tapped plays full screen
        cache.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(clip, shadowOf(editor).nextStartedActivity.getParcelableArrayListExtra<MediaBean>("media_list")!![0].videoUrl)

        // 重新编辑: the clip through the cutter; its result replaces it, plays, and is kept
        tap(R.id.ll_reedit)
        val cut = shadowOf(editor).nextStartedActivity
        assertEquals(clip, cut.getStringExtra("path"))
        val recut = EditorDrafts.video("${app.cacheDir}/shot/b1-recut.mp4")
        controller.pause().stop().restart()
        shadowOf(editor).receiveResult(cut, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(recut, 500, 2500, null, clip, 1.0, 0)))
        controller.resume()
        assertEquals(listOf(recut), (cache.adapter as CaseCacheAdapter).data.map { it.cachePath })
        assertEquals(recut, playing())
        val again = Robolectric.buildActivity(AeTemplateEditActivity::class.java, next).setup().get()
        idleUntil { again.mViewModel.mStoryboardBean[1].draftList != null }
        assertEquals(listOf(recut), again.mViewModel.mStoryboardBean[1].draftList!!.map { it.cachePath })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aeTemplateEditorShootsEachStoryboardInTurnCountsItsProgressAndReshootsAfterTheTip() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val next = shootSameAe("ae5")
        val controller = Robolectric.buildActivity(AeTemplateEditActivity::class.java, next).setup()
        val editor = controller.get()
        val progress = editor.findViewById<TextView>(R.id.tv_progress_str)
        idleUntil { progress.text.isNotEmpty() }
        assertEquals("当前进度0/2，完成所有分镜即可合并视频", progress.text.toString())
        // 拍摄 (or 确认重拍) -> the camera with the storyboard's tip -> its shot through the cutter -> the clip under the storyboard
        fun shot(tip: String, tap: () -> Unit): String {
            tap()
            val camera = shadowOf(editor).nextStartedActivity
            assertEquals(CameraCVActivity::class.java.name, camera.component?.className)
            assertEquals(tip, (camera.getSerializableExtra("fhl_cv_camera_extra") as CVCameraOptions).tips)
            val clip = File(app.cacheDir, "$tip${System.nanoTime()}.mp4").apply { writeBytes(ByteArray(16)) }.absolutePath
            controller.pause().stop().restart()
            shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("path", clip))
            controller.resume()
            val cut = shadowOf(editor).nextStartedActivity
            assertEquals(VideoCutNewActivity::class.java.name, cut.component?.className)
            controller.pause().stop().restart()
            shadowOf(editor).receiveResult(cut, Activity.RESULT_OK, Intent().putExtra("data", CutVideoInfoBean(clip, 0, 3000, null, clip, 1.0, 1)))
            controller.resume()
            // kept (a user takes seconds per shot: the next one starts once this one is stored)
            idleUntil { kotlinx.coroutines.runBlocking { editor.mViewModel.repository.findCaseCacheById("ae5", Global.user_id.orEmpty()) }
                ?.storyboardList.orEmpty().any { clip in it.draftList.orEmpty() } }
            return clip
        }
        val shotView = editor.findViewById<View>(R.id.ll_shot)
        // the first storyboard, then the next empty one is selected for the second
        val first = shot("揭车衣") { shotView.performClick() }
        assertEquals("当前进度1/2，完成所有分镜即可合并视频", progress.text.toString())
        val second = shot("内饰") { shotView.performClick() }
        assertEquals("当前进度2/2，完成所有分镜即可合并视频", progress.text.toString())
        assertEquals(2, editor.findViewById<android.widget.ProgressBar>(R.id.progress_bar).progress)
        assertEquals(listOf(listOf(first), listOf(second)), editor.mViewModel.mStoryboardBean.drop(1).map { b -> b.draftList?.map { it.cachePath } })
        // 重拍 on the shot storyboard: the tip with its span, then 确认重拍 shoots it again
        val again = shot("内饰") {
            editor.findViewById<View>(R.id.ll_reshot).performClick()
            val tip = ShadowDialog.getLatestDialog()
            val text = tip.findViewById<TextView>(com.garmedex.common.R.id.dialog_content).text as android.text.Spanned
            assertEquals("3", text.getSpans(0, text.length, AeTemplateEditActivityReshotTipSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
            tip.findViewById<TextView>(com.garmedex.common.R.id.sure_btn).performClick()
        }
        assertEquals(listOf(second, again), editor.mViewModel.mStoryboardBean[2].draftList?.map { it.cachePath })
        // reopened, the editor lists the clips
        val reopened = Robolectric.buildActivity(AeTemplateEditActivity::class.java, next).setup().get()
        idleUntil { reopened.mViewModel.mStoryboardBean.drop(1).all { it.draftList != null } }
        assertEquals(listOf(listOf(first), listOf(second, again)), reopened.mViewModel.mStoryboardBean.drop(1).map { b -> b.draftList?.map { it.cachePath } })
        assertEquals("当前进度2/2，完成所有分镜即可合并视频", reopened.findViewById<TextView>(R.id.tv_progress_str).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun recommendedMaterialsShowAsTilesWithTheirWordedControlsOnAPhone() {
        for (i in 1..4) server.put("fhl-app/diyms/materialBrand/recommendList", json("id" to "m$i", "videoId" to "v$i", "carSeriesId" to "9", "principalId" to "p1"))
        val intent = Intent(app, CloudRecommendListActivity::class.java)
            .putStringArrayListExtra("storyboardRuleCodes", arrayListOf("R1")).putExtra("duration", 3000L)
            .putExtra("storagePathPrincipalId", "p1").putExtra("storagePathCarSeriesId", "9")
        val activity = Robolectric.buildActivity(CloudRecommendListActivity::class.java, intent).setup().get()
        activity.onWindowFocusChanged(true)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 4 }
        assertTrue((0 until 4).all { list.getChildAt(it).height > 0 && list.getChildAt(it).wholeOnScreen() })
        assertEquals(list.getChildAt(0).top, list.getChildAt(1).top) // two columns
        // each tile is its 9:11 cover, the duration and the not-yet-downloaded tag over it
        for (i in 0 until 4) {
            val tile = list.getChildAt(i)
            val cover = tile.findViewById<View>(R.id.ivCover)
            assertTrue("tile $i: cover ${cover.width}x${cover.height} in a ${tile.width}x${tile.height} tile",
                cover.width == tile.width && cover.height == tile.height && Math.abs(cover.height * 9 - cover.width * 11) <= 9 * 2)
            for (over in listOf(tile.findViewById<TextView>(R.id.tvDuration), tile.findViewById<View>(R.id.ivTag))) {
                assertTrue("tile $i: ${app.resources.getResourceEntryName(over.id)} over the cover", over.isShown && over.width > 0 && over.height > 0 &&
                    over.left >= cover.left && over.right <= cover.right && over.top >= cover.top && over.bottom <= cover.bottom)
            }
        }
        for ((id, word) in listOf(R.id.tvDesc to "温馨提示", R.id.liChange to "换一批", R.id.liMore to "更多素材")) {
            val control = activity.findViewById<TextView>(id)
            assertEquals(word, control.text.toString())
            assertTrue(word, control.wholeOnScreen())
        }
        activity.findViewById<View>(R.id.liMore).performClick()
        assertEquals(CloudBrandListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theDownloadDialogIsItsContentsSizeWithTheProgressAndAWordedCancel() {
        val materials = com.garmedex.template.video_select.daliu.SelectMaterials
        for (i in 1..2) {
            val bytes = ByteArray(20_000 * i) { (it * i).toByte() }
            val md5 = CommonUtil.getFileMD5(File(app.cacheDir, "md5").apply { writeBytes(bytes) })
            materials.selectedMaterialBeans.add(com.garmedex.template.colud_source_material.bean.MaterialBean("m$i", "素材$i", null, null,
                server.putFile("m$i.mp4", bytes), 5000L, md5, "v$i", "p1", "9", null))
            materials.selectedIds.add("m$i")
        }
        ShadowStatFs.registerStats(app.filesDir, 100_000, 100_000, 100_000) // the downloader checks the free space first
        startManifestProviders() // and then queues its cache clean-up to WorkManager
        val net = app.getSystemService(android.net.ConnectivityManager::class.java) // a phone online
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = Robolectric.buildActivity(com.garmedex.template.video_select.daliu.DownloadMaterialActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val progress = dialog.findViewById<TextView>(R.id.tv_progress)!!
        assertTrue(progress.text.toString().startsWith("请耐心等候..."))
        assertTrue(android.graphics.Color.luminance(progress.currentTextColor) > 0.4f)
        val cancel = dialog.findViewById<TextView>(R.id.iv_cancel)!!
        assertEquals("取消", cancel.text.toString())
        assertTrue(cancel.wholeOnScreen() && cancel.hasOnClickListeners())
        val bar = dialog.findViewById<android.widget.ProgressBar>(R.id.progressBar)!!
        assertTrue((bar.parent as View).height < activity.window.decorView.height / 2)
        // both files come down, the bar counting them, and the screen hands their paths back
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(2, bar.progress)
        assertEquals(2, shadowOf(activity).nextStartedActivity.getStringArrayListExtra("path")?.size)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun albumTilesAreSquareWithAReadableDurationAndRefusedClipsDimmed() {
        for (i in 1..3) galleryVideo("long$i.mp4", 5000L)
        galleryVideo("short.mp4", 1000L)
        com.galrarel.meishe.base.utils.Utils.init(app)
        StudyChooseVideoActivity.launch(caller, mediaType = 1, duration = 3000L)
        val picker = Robolectric.buildActivity(StudyChooseVideoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_content)
        idleUntil { grid.childCount >= 4 }
        val tiles = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertTrue(tiles.all { it.height in (it.width - 2)..(it.width + 2) && it.wholeOnScreen() })
        val refused = tiles.filter { !it.isEnabled }
        assertTrue(refused.isNotEmpty())
        refused.forEach { tile ->
            assertEquals(tile.height, tile.findViewById<View>(R.id.unUsedCover).height)
            assertTrue(tile.findViewById<View>(R.id.tagOrChoose).let { it.height > 0 && it.background != null })
        }
        val duration = tiles.map { it.findViewById<TextView>(R.id.tv_duration) }.first { it.isShown && it.text.toString() == "00:05" }
        assertTrue(android.graphics.Color.luminance(duration.currentTextColor) > 0.4f)
    }

    /** Both tabs shown: a clip of the saved-material page (a cacheVideoPart path) is handed back on confirm. */
    @Test
    fun withBothTabsAClipFromTheSavedMaterialsIsHandedBack() {
        StudyChooseVideoActivity.launch(caller, mediaType = 1)
        val picker = Robolectric.buildActivity(StudyChooseVideoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val path = File(app.filesDir, "cacheVideoPart/clip.mp4").path
        picker.updateData(path)
        picker.topRightBtn.performClick()
        assertEquals(path, shadowOf(picker).resultIntent.getStringExtra("path"))
    }

    /** A material's player opened at an index past its list starts on the first material. */
    @Test
    fun theMaterialPlayerOpenedPastItsListStartsOnTheFirstMaterial() {
        readyTheMaterialPlayer()
        val list = """[{"id":"m1","materialTitle":"外观环拍","videoId":"v1","duration":5000}]"""
        CloudPlayActivity.launch(caller, CloudPlayActivity.LaunchParams(3, list, 2, null, null, null, "2", 0L))
        val cloud = Robolectric.buildActivity(CloudPlayActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("下载该素材", cloud.findViewById<TextView>(R.id.tv_operate).text.toString())
    }

    /** A template without a video has no page: the pager opens on the template tapped after it, and that page is its template. */
    @Test
    fun casePagerOpensOnTheTappedTemplatePastOneWithoutAVideo() {
        val list = (1..3).joinToString(",", "[", "]") { """{"id":"t$it","guideshootName":"模板$it","guideshootType":1${if (it == 2) "" else ",\"originalSampleUrl\":\"https://cdn.example/t$it.mp4\""}}""" }
        CaseDetailPagingActivity.launch(caller, list, CaseDetailPagingActivity.QueryParams("g1", 0, 3, 3, "", "", 2, 3), 10)
        val activity = Robolectric.buildActivity(CaseDetailPagingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val current = CaseDetailPagingActivity::class.java.getDeclaredMethod("getCurrentTemplate").apply { isAccessible = true }
        val pager = activity.findViewById<com.garmedex.common.viewpager.VideoViewPager>(R.id.video_viewpager).viewPager!!
        idleUntil { pager.currentItem == 1 }
        assertEquals("t3", (current.invoke(activity) as com.garmedex.template.bean.TemplateBean).id)
    }

    /** The tail chooser's launch from a screen's context starts it from that screen. */
    @Test
    fun theTailChooserStartsFromTheScreenBehindAContext() {
        CaseTailChooseLocalVideoActivity.launch(android.content.ContextWrapper(caller))
        assertEquals(CaseTailChooseLocalVideoActivity::class.java.name, shadowOf(caller).nextStartedActivity?.component?.className)
    }
}
