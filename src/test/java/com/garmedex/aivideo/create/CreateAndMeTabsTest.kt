package com.garmedex.aivideo.create

import com.garmedex.aivideo.crm.awaitRows
import com.garmedex.aivideo.crm.openStarted
import com.garmedex.aivideo.crm.row
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.room.AppDatabase
import com.garmedex.room.entity.CaseStoryboardCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.activity.TemplateSearchActivity
import com.garmedex.aivideo.create.could.CouldListActivity
import com.garmedex.aivideo.fragment.MineFragmentNew
import com.garmedex.aivideo.fragment.create.CreateFragmentNew
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.logout.LogoutActivity
import com.garmedex.aivideo.make_template.CaseModuleActivity
import com.garmedex.aivideo.make_template.MakeTemplateFragment
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.stubserver.StubServer
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.garmedex.aivideo.activity.PlanInvestigateActivity
import com.garmedex.aivideo.certificate.CertificateMineActivity
import com.garmedex.aivideo.medal.MedalMineActivity
import com.garmedex.college.courselist.CourseRecordActivity
import com.garmedex.college.draft.CaseDraftActivity
import com.garmedex.template.colud_source_material.CloudBrandListActivity
import com.garmedex.template.video_select.MaterialActivity
import android.content.Intent
import com.garmedex.aivideo.crm.row
import com.garmedex.template.video_select.daliu.ChooseMaterialActivity
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import android.os.Looper
import androidx.core.view.allViews
import android.view.MotionEvent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import org.robolectric.annotation.GraphicsMode
import androidx.lifecycle.ViewModelProvider
import com.pelnedex.business.utils.PixelPerMicrosecondUtil
import com.pelnedex.business.viewmodel.MediaTimeLineTrackLayoutViewModel
import com.sdk.business.R as BR
import com.sdk.meishesdk.EditorEngine
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.garmedex.common.AddressLiteralsOnly
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The create, make and me tabs of the main host, each opened alone by the permission map the login stores. */
@RunWith(RobolectricTestRunner::class)
class CreateAndMeTabsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var server: StubServer
    private val tabs = listOf("/college", "/rankingList", "/rankingListNew", "/produce", "/guideshootUnlockAndCut", "/news", "/news/v2", "/me")

    @Before
    fun setUp() {
        server = signIn()
    }

    @After
    fun tearDown() {
        AuthorityManager.authority = null
        signOut(server)
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() // the drafts stored (kept for the process)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    private lateinit var editorRequest: Intent

    /** The deep editor the make tab started (request 1232), opened on the intent it was given. */
    private fun openedEditor(host: FhlHostActivity): org.robolectric.android.controller.ActivityController<DraftDeepEditActivity> {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil { started = started ?: shadowOf(host).nextStartedActivityForResult?.takeIf { it.requestCode == 1232 }; started != null }
        assertEquals(DraftDeepEditActivity::class.java.name, started!!.intent.component?.className)
        editorRequest = started!!.intent
        return Robolectric.buildActivity(DraftDeepEditActivity::class.java, started!!.intent).setup()
    }

    /** The clips of the opened editor's timeline. */
    private fun openedEditorClips(host: FhlHostActivity): Int {
        val editor = openedEditor(host)
        val clips = EditorEngine.getInstance().currentTimeline.getVideoTrack(0).clipCount
        editor.pause().stop().destroy() // (an open editor stays on the event bus)
        return clips
    }

    /** 开始剪辑: the material picker (request 4, handed back to the host) given two album clips. */
    private fun pickTwoClips(host: FhlHostActivity, make: MakeTemplateFragment) {
        make.requireView().findViewById<View>(R.id.fl_add).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(4, pick.requestCode)
        assertEquals(ChooseMaterialActivity::class.java.name, host.packageManager.resolveActivity(pick.intent, 0)!!.activityInfo.name)
        // the picker's sources hand their clips to it as the local album does
        val chooser = Robolectric.buildActivity(ChooseMaterialActivity::class.java, Intent(pick.intent).setClass(host, ChooseMaterialActivity::class.java)).setup()
        val clips = arrayListOf("a", "b").map { EditorDrafts.video("${host.cacheDir}/album/$it.mp4") }
        ChooseMaterialActivity.complete(chooser.get(), ArrayList(clips), 1)
        chooser.newIntent(shadowOf(chooser.get()).nextStartedActivity)
        shadowOf(host).receiveResult(pick.intent, shadowOf(chooser.get()).resultCode, shadowOf(chooser.get()).resultIntent)
    }

    /** 开始剪辑: the material picker, then the deep editor on the two clips picked. */
    @Test
    fun makeTabStartsEditingOnTheClipsPicked() {
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        server.answer("fhl-app/coms/common/uniqueId", JsonPrimitive("p-new"))
        val (host, make) = openTab<MakeTemplateFragment>("/guideshootUnlockAndCut")
        pickTwoClips(host, make)
        assertEquals(2, openedEditorClips(host))
    }

    /** 开始剪辑 on a phone: 关闭原声 beside the clip strip mutes both clips, 封面 opens the cover editor; swiped along, a tap on the second clip picks it (and shows its tools). */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun makeTabEditorTimelineMutesOpensTheCoverAndPicksAClip() {
        val editor = phoneEditor()
        tap(editor.get(), editor.get().findViewById(BR.id.ll_close_voice))
        assertTrue(EditorEngine.getInstance().allClipMute())
        assertEquals("开启原声", editor.get().findViewById<TextView>(BR.id.tv_close_voice_desc).text.toString())
        tap(editor.get(), editor.get().findViewById(BR.id.rl_cover))
        idleUntil { shadowOf(editor.get()).peekNextStartedActivityForResult() != null }
        assertEquals(1028, shadowOf(editor.get()).nextStartedActivityForResult.requestCode) // the cover editor
        val strip = editor.get().findViewById<View>(BR.id.main_multi_thumbnail_sequence_view)
        val y = at(strip)[1]
        assertTrue(strip.height > 0 && y < 1520)
        val start = EditorEngine.getInstance().currentTimeline.getVideoTrack(0).getVideoClip(1).inPoint
        fun second() = 360 + PixelPerMicrosecondUtil.durationToLength(start + 1_000_000) - strip.scrollX // a second into clip 2 (the strip starts mid-screen)
        repeat(3) { if (second() >= 720) { touch(editor.get(), MotionEvent.ACTION_DOWN, 600, y); (1..14).forEach { touch(editor.get(), MotionEvent.ACTION_MOVE, 600 - it * 40, y) }; touch(editor.get(), MotionEvent.ACTION_UP, 40, y); lay(editor.get()) } }
        tap(editor.get(), second(), y)
        assertEquals(1, ViewModelProvider(editor.get())[MediaTimeLineTrackLayoutViewModel::class.java].selectVideoClipIndex)
        assertTrue(editor.get().window.decorView.allViews.any { it is TextView && it.isShown && it.text.toString() == "分割" }) // its clip tools
        editor.pause().stop().destroy()
    }

    /** The deep editor 开始剪辑 opened on two picked 10 s clips, laid out on a phone (720x1520 px). */
    private fun phoneEditor(): org.robolectric.android.controller.ActivityController<DraftDeepEditActivity> {
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        server.answer("fhl-app/coms/common/uniqueId", JsonPrimitive("p-new"))
        val (host, make) = openTab<MakeTemplateFragment>("/guideshootUnlockAndCut")
        pickTwoClips(host, make)
        return openedEditor(host).also { lay(it.get()) }
    }

    private fun lay(editor: DraftDeepEditActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        editor.window.decorView.run { measure(720 or (1 shl 30), 1520 or (1 shl 30)); layout(0, 0, 720, 1520) }
    }

    private fun touch(editor: DraftDeepEditActivity, action: Int, x: Int, y: Int) =
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))

    /** A finger's tap at (x, y) of the editor's window. */
    private fun tap(editor: DraftDeepEditActivity, x: Int, y: Int) {
        touch(editor, MotionEvent.ACTION_DOWN, x, y); touch(editor, MotionEvent.ACTION_UP, x, y)
        lay(editor)
    }

    /** The centre of v in the window. */
    private fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it); it[0] += v.width / 2; it[1] += v.height / 2 }

    private fun tap(editor: DraftDeepEditActivity, v: View) = at(v).let { tap(editor, it[0], it[1]) }

    private val mainClips get() = EditorEngine.getInstance().currentTimeline.getVideoTrack(0).videoClipList

    /** 分割 on a phone, the playhead swiped into the first clip: that clip is cut in two there, and back saves the draft with the three clips. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun makeTabEditorSplitsTheClipAtThePlayheadAndSavesTheDraft() {
        val editor = phoneEditor()
        val strip = editor.get().findViewById<View>(BR.id.main_multi_thumbnail_sequence_view)
        val y = at(strip)[1]
        val dx = PixelPerMicrosecondUtil.durationToLength(2_000_000)
        touch(editor.get(), MotionEvent.ACTION_DOWN, 600, y) // swiped left on the strip: the playhead about 2 s into the first clip
        (1..10).forEach { touch(editor.get(), MotionEvent.ACTION_MOVE, 600 - dx * it / 10, y) }
        touch(editor.get(), MotionEvent.ACTION_UP, 600 - dx, y)
        lay(editor.get())
        val at = EditorEngine.getInstance().currentTimelinePosition
        assertTrue(at in 1..9_999_999)
        tap(editor.get(), 360, y) // the clip under the playhead
        tap(editor.get(), editor.get().window.decorView.allViews.single { it is TextView && it.isShown && it.text.toString() == "分割" })
        assertEquals(listOf(at, 10_000_000L - at, 10_000_000L), mainClips.map { it.outPoint - it.inPoint })
        editor.get().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val draft = File(AftTimelineFromNewDraftManager.getAftTimelineBean("p-new", true)!!.editDraftPath!!).readText()
        assertEquals(3, AftGsonContext.getInstance().fromJson(draft, AftTimeLine::class.java).videoTracks[0].videoClips.size)
        editor.pause().stop().destroy()
    }

    /** + beside the clip strip: a 10 s video picked in the material picker is added whole (10 s). */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun makeTabEditorAddsAPickedVideoWhole() {
        val editor = phoneEditor()
        tap(editor.get(), editor.get().findViewById<View>(BR.id.iv_add_clip))
        val pick = shadowOf(editor.get()).nextStartedActivityForResult
        assertEquals(1300, pick.requestCode)
        val chooser = Robolectric.buildActivity(ChooseMaterialActivity::class.java, pick.intent).setup()
        // the local album hands it the picked clip as complete() does (handed straight in: complete()'s own start of the picker would take this request's place in Robolectric's record)
        chooser.newIntent(Intent(editor.get(), ChooseMaterialActivity::class.java).putExtra("path", arrayListOf(EditorDrafts.video("${editor.get().cacheDir}/album/c.mp4"))).putExtra("from", 1))
        shadowOf(editor.get()).receiveResult(pick.intent, shadowOf(chooser.get()).resultCode, shadowOf(chooser.get()).resultIntent)
        lay(editor.get())
        assertEquals(listOf(10_000_000L, 10_000_000L, 10_000_000L), mainClips.map { it.outPoint - it.inPoint })
        editor.pause().stop().destroy()
    }

    /** 更多 → 上传 on a draft just made (the editor left with back, the draft not reopened): the copy reaches the cloud and takes its place, its row keeps the draft's name and reads 已备份; 云备份 reads 上传中, then 上传成功. */
    @Test
    @Config(shadows = [AddressLiteralsOnly::class])
    fun makeTabBacksUpADraftJustMade() {
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        server.answer("fhl-app/coms/common/uniqueId", JsonPrimitive("p-new"))
        val (host, make) = openTab<MakeTemplateFragment>("/guideshootUnlockAndCut", "/backupDraft")
        pickTwoClips(host, make)
        val editor = openedEditor(host)
        hostScreen.pause().stop()
        editor.get().onBackPressed()
        editor.pause()
        hostScreen.restart() // back on the make tab: restart/start -> result -> resume
        shadowOf(host).receiveResult(editorRequest, shadowOf(editor.get()).resultCode, shadowOf(editor.get()).resultIntent)
        hostScreen.resume()
        editor.stop().destroy()
        val drafts = make.requireView().findViewById<RecyclerView>(R.id.recyclerView_content)
        idleUntil { (drafts.adapter?.itemCount ?: 0) > 1 } // (the footer is a row too)
        val name = drafts.row(0).findViewById<TextView>(R.id.tv_name).text.toString()
        server.answer("fhl-app/coms/common/uniqueId", JsonPrimitive("p-up")) // the copy that goes to the cloud
        val backup = make.requireView().findViewById<TextView>(R.id.tv_cloud_backup)
        val shown = mutableListOf<String>() // (上传成功 stands until the list reloaded after it)
        backup.doAfterTextChanged { shown += it.toString() }
        drafts.row(0).findViewById<View>(R.id.view_operation).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.garmedex.common.R.id.tv_upload).performClick()
        repeat(3) { idleUntil { server.list("fhl-app/diyms/draft/appList").isNotEmpty() && drafts.adapter!!.itemCount == 2 && backup.text.toString() == "云备份" && drafts.row(0).findViewById<View>(R.id.iv_cloud).isShown } }
        assertEquals(listOf(name), server.list("fhl-app/diyms/draft/appList").map { it["draftName"].asString })
        assertEquals(2, drafts.adapter!!.itemCount) // the copy in the draft's place (and the footer)
        assertEquals(name, drafts.row(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("已备份", drafts.row(0).findViewById<TextView>(R.id.iv_cloud).text.toString())
        assertEquals(View.VISIBLE, drafts.row(0).findViewById<View>(R.id.iv_cloud).visibility)
        assertEquals(listOf("上传中", "上传成功", "云备份"), shown.take(3))
    }

    /** A draft listed under 剪辑 reopens in the deep editor with the clips its draft file holds. */
    @Test
    fun makeTabReopensADraftWithItsClips() {
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        EditorDrafts.write("d1")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("d1", true)
        val (host, make) = openTab<MakeTemplateFragment>("/guideshootUnlockAndCut")
        val drafts = make.requireView().findViewById<RecyclerView>(R.id.recyclerView_content)
        idleUntil { (drafts.adapter?.itemCount ?: 0) > 1 } // (the footer is a row too)
        drafts.row(0).performClick()
        assertEquals(2, openedEditorClips(host))
    }

    private lateinit var hostScreen: org.robolectric.android.controller.ActivityController<FhlHostActivity>

    private inline fun <reified T : Fragment> openTab(key: String, vararg extra: String): Pair<FhlHostActivity, T> {
        AuthorityManager.authority = HashMap(tabs.associateWith { it == key } + extra.associateWith { true })
        // the common settings as the backend gives them (the usage report every 2 minutes)
        server.put("fhl-app/coms/base/config", json("scheduleTime" to 2, "authorLimitCount" to 100))
        hostScreen = Robolectric.buildActivity(FhlHostActivity::class.java).setup()
        val host = hostScreen.get()
        val tab = host.supportFragmentManager.fragments.filterIsInstance<T>().single()
        return host to tab
    }

    @Test
    fun meTabShowsTheUserAndOpensSettingsVideosAndCloudDrafts() {
        val (host, me) = openTab<MineFragmentNew>("/me")
        val root = me.requireView()
        assertEquals("13800000000", root.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Garmedex", root.findViewById<TextView>(R.id.tv_name2).text.toString())
        resetClickGuard()
        root.findViewById<View>(R.id.ivSetting).performClick()
        assertEquals(LogoutActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        val grid = root.findViewById<ViewGroup>(R.id.mineViewGroup)
        resetClickGuard()
        grid.getChildAt(2).performClick()
        assertEquals(MineVideoActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        resetClickGuard()
        grid.getChildAt(7).performClick()
        assertEquals(CouldListActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    /** The me tab's grid measured once at a new width (the phone turned): each entry is measured at the size of the cell it is laid out in. */
    @Test
    fun meTabGridMeasuresEachEntryAtItsCellSizeWhenTheWidthChanges() {
        val (_, me) = openTab<MineFragmentNew>("/me")
        val grid = me.requireView().findViewById<ViewGroup>(R.id.mineViewGroup)
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.width * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, grid.measuredWidth, grid.measuredHeight)
        (0 until grid.childCount).map { grid.getChildAt(it) }.forEach { assertEquals(it.width, it.measuredWidth) }
    }

    /** The me tab's other entries: each grid item and the study plan open their screens (the brand library once the brand has material; the plan questionnaire while the user has no plan). */
    @Test
    fun meTabEntriesOpenTheirScreens() {
        server.answer("fhl-app/diyms/materialBrand/count", JsonPrimitive("3"))
        val (host, me) = openTab<MineFragmentNew>("/me")
        val grid = me.requireView().findViewById<ViewGroup>(R.id.mineViewGroup)
        mapOf(0 to CourseRecordActivity::class.java, 1 to MaterialActivity::class.java, 3 to CaseDraftActivity::class.java,
            4 to CertificateMineActivity::class.java, 5 to MedalMineActivity::class.java, 6 to CloudBrandListActivity::class.java
        ).forEach { (item, screen) ->
            resetClickGuard()
            grid.getChildAt(item).performClick()
            idleUntil { shadowOf(host).peekNextStartedActivity() != null }
            assertEquals(screen.name, shadowOf(host).nextStartedActivity?.component?.className)
        }
        resetClickGuard()
        me.requireView().findViewById<View>(R.id.my_study_plan).performClick()
        assertEquals(PlanInvestigateActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    /** The me tab's case drafts: two saved on two days, each shown under its day; one chosen and deleted. */
    @Test
    fun meTabDraftsAreShownChosenAndDeleted() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).caseDao()
        fun drafts() = runBlocking { dao.findAllByUser("u1") }
        runBlocking {
            drafts().forEach { dao.deleteCaseCache(it) }
            listOf("m1" to 0L, "m2" to 3 * 86_400_000L).forEach { (module, ago) ->
                dao.insertCaseCache(CaseStoryboardCache(module, "开场", "1", "u1", null, "15", null,
                    mutableListOf(CaseStoryboardCache.StoryboardCache("s-$module", mutableListOf()))).apply { utime = System.currentTimeMillis() - ago })
            }
        }
        val (host, me) = openTab<MineFragmentNew>("/me")
        resetClickGuard()
        me.requireView().findViewById<ViewGroup>(R.id.mineViewGroup).getChildAt(3).performClick()
        val screen = openStarted(host, CaseDraftActivity::class.java)
        val id = com.garmedex.college.R.id::class.java
        fun <V : View> view(name: String): V = screen.findViewById(id.getField(name).getInt(null))
        val list = view<RecyclerView>("rv_content")
        idleUntil { list.adapter!!.itemCount == 4 }
        // a date header, then its draft's cover, for each day
        assertEquals(listOf(0, 1, 0, 1), (0 until 4).map { list.adapter!!.getItemViewType(it) })
        assertTrue(list.row(1).findViewById<View>(com.garmedex.college.R.id.iv_cover).height > 0)

        val choose = view<TextView>("tvOpation")
        assertEquals("选择", choose.text.toString())
        choose.performClick()
        val delete = view<TextView>("tvDelete")
        assertEquals("删除", delete.text.toString())
        assertFalse(delete.isEnabled) // nothing chosen yet
        list.row(1).performClick() // the newer draft
        assertTrue(delete.isEnabled)
        delete.performClick()
        assertEquals("确定要删除草稿吗？删除后无法恢复是否确认删除 1 项？", latestDialogText())
        sureOnLatestDialog()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0, 1), (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
        idleUntil { drafts().size == 1 }
        assertEquals(listOf("m2"), drafts().map { it.moduleId })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createTabShowsTheServersTemplateGroupsAndOpensTheSearch() {
        val names = listOf("Exterior", "Interior", "Engine")
        val groups = JsonArray().apply { names.forEachIndexed { i, n -> add(json("id" to "g${i + 1}", "name" to n, "sort" to i + 1)) } }
        server.put("fhl-app/diyms/guideshootGroup/groupInit", json("id" to "init").apply { add("guideshootGroupList", groups) })
        listOf("Walkaround", "Seats", "Motor").forEachIndexed { i, t -> server.put("fhl-app/diyms/guideshootGroup/initGuideshootList", json("id" to "t${i + 1}", "groupId" to "g${i + 1}", "guideshootName" to t)) }
        val (host, create) = openTab<CreateFragmentNew>("/produce")
        val first = create.requireView().findViewById<TextView>(R.id.first_tab_text)
        // the tab list loads on its refresh layout's auto refresh (an animation); the pull gesture starts the same load
        com.garmedex.marketing.pullToRefresh(create.requireView().findViewById(R.id.error_layout))
        idleUntil { first.text.toString() == "Exterior" }
        assertEquals("Exterior", first.text.toString())
        // every group's tab lies on the screen beside the fixed first tab, and a tap on it opens the group's templates
        val strip = create.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        val pager = create.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        val pages = { create.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<com.garmedex.aivideo.fragment.create.CreateItemFragment>() }
        assertEquals(names.size, strip.tabCount)
        // the fixed first tab lies over the strip's start: its name, on a ground of its own, hides the strip's first name (shown once), and the second tab is clear
        val fixed = create.requireView().findViewById<View>(R.id.first_tab_text_layout)
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val under = strip.getTabAt(0)!!.customView!!.findViewById<View>(android.R.id.text1)
        assertTrue("first name ${box(first)} over the strip's ${box(under)}", first.background != null && box(first).contains(box(under)))
        assertTrue("fixed ${box(fixed)} clear of tab 1 ${box(strip.getTabAt(1)!!.view)}", box(fixed).right <= box(strip.getTabAt(1)!!.view).left)
        listOf("Walkaround", "Seats", "Motor").forEachIndexed { i, template ->
            val tab = strip.getTabAt(i)!!.view
            val x = IntArray(2).also { tab.getLocationInWindow(it) }[0]
            assertTrue("tab $i at $x, ${tab.width} wide", tab.isShown && tab.width > 0 && x >= 0 && x + tab.width <= host.window.decorView.width)
            tab.performClick()
            idleUntil { pager.currentItem == i && pages().any { it.getCustomTag() == "g${i + 1}" && it.view != null } }
            val page = pages().first { it.getCustomTag() == "g${i + 1}" }.requireView()
            val templates = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_material_list)
            assertEquals(listOf(template), templates.awaitRows(R.id.material_name, page.findViewById(R.id.refresh_layout)))
            // the car series filter says what it is, in the light grey that 全部 puts back
            val series = page.findViewById<TextView>(R.id.select_car_category)
            assertEquals("选择车系" to 0x99FFFFFF.toInt(), series.text.toString() to series.currentTextColor)
        }
        shot(host.window.decorView, "create-tabs")
        // a finger on the first name, where the strip's first tab lies under the fixed one, goes back to the first group
        val first0 = box(strip.getTabAt(0)!!.view)
        tapAt(host.window.decorView, first0.centerX(), first0.centerY())
        idleUntil { pager.currentItem == 0 }
        assertEquals(android.graphics.Color.WHITE, first.currentTextColor)
        val search = create.requireView().findViewById<View>(R.id.iv_search)
        assertEquals(View.VISIBLE, search.visibility)
        search.performClick()
        assertEquals(TemplateSearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
    /** A finger's tap at (x, y) of [root]'s window. */
    private fun tapAt(root: View, x: Int, y: Int) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x.toFloat(), y.toFloat(), 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [root] drawn as the screen shows it, also saved as target/shots/[name].png for a look. */
    private fun shot(root: View, name: String): Bitmap =
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { bitmap ->
            root.draw(Canvas(bitmap))
            File("target/shots").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

    /** 选择车系 on a group's templates: the sheet's wheel is turned to the second series, whose line reads on the sheet, and 确定 applies it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createTabCarSeriesPickerShowsTheChosenLineAndAppliesIt() {
        val groups = JsonArray().apply { listOf("Exterior", "Interior").forEachIndexed { i, n -> add(json("id" to "g${i + 1}", "name" to n, "sort" to i + 1)) } }
        server.put("fhl-app/diyms/guideshootGroup/groupInit", json("id" to "init").apply { add("guideshootGroupList", groups) })
        val series = JsonArray().apply { listOf("Model A", "Model B").forEachIndexed { i, n -> add(json("id" to "s${i + 1}", "name" to n)) } }
        listOf("Walkaround", "Seats").forEachIndexed { i, t ->
            server.put("fhl-app/diyms/guideshootGroup/initGuideshootList", json("id" to "t${i + 1}", "groupId" to "g1", "guideshootName" to t).apply { add("carSeriesList", series) })
        }
        val (host, create) = openTab<CreateFragmentNew>("/produce")
        com.garmedex.marketing.pullToRefresh(create.requireView().findViewById(R.id.error_layout))
        val pages = { create.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<com.garmedex.aivideo.fragment.create.CreateItemFragment>() }
        idleUntil { pages().any { it.getCustomTag() == "g1" && it.view != null } }
        val page = pages().first { it.getCustomTag() == "g1" }
        val templates = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_material_list)
        assertEquals(listOf("Walkaround", "Seats"), templates.awaitRows(R.id.material_name, page.requireView().findViewById(R.id.refresh_layout)))
        val chosen = page.requireView().findViewById<TextView>(R.id.select_car_category)
        chosen.performClick()
        val sheet = page.carCategoryLayout
        idleUntil { sheet.isShown && sheet.height > 0 }
        val wheel = sheet.findViewById<com.garmedex.common.utils.wheel_view.view.WheelView>(R.id.car_category_select)
        assertEquals(listOf("Model A", "Model B"), page.getCarCategoryItems())
        // a finger drags the wheel up by one line, slowly, and lets go: the second series comes to the centre
        val (x, y) = wheel.width / 2f to wheel.height / 2f
        val step = wheel.getItemHeight().toFloat()
        listOf(Triple(MotionEvent.ACTION_DOWN, 0L, y), Triple(MotionEvent.ACTION_MOVE, 400L, y - step / 2), Triple(MotionEvent.ACTION_MOVE, 800L, y - step),
            Triple(MotionEvent.ACTION_MOVE, 1600L, y - step), Triple(MotionEvent.ACTION_UP, 2400L, y - step)).forEach { (action, t, at) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, at, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, wheel.getCurrentItem())
        // the chosen line, between the wheel's dividers, reads on the sheet: its darkest ink stands out from the sheet's ground
        val drawn = shot(sheet.rootView, "create-car-series-sheet")
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val band = (at[1] + wheel.height / 2 - wheel.getItemHeight() / 3) until (at[1] + wheel.height / 2 + wheel.getItemHeight() / 3)
        val ground = drawn.getPixel(at[0] + 4, at[1] + wheel.height / 2)
        val ink = band.flatMap { row -> (at[0] until at[0] + wheel.width).map { drawn.getPixel(it, row) } }
            .maxByOrNull { androidx.core.graphics.ColorUtils.calculateContrast(it or 0xFF000000.toInt(), ground or 0xFF000000.toInt()) }!!
        val contrast = androidx.core.graphics.ColorUtils.calculateContrast(ink or 0xFF000000.toInt(), ground or 0xFF000000.toInt())
        assertTrue("chosen line ink %08x on %08x: contrast %.1f".format(ink, ground, contrast), contrast >= 4.5)
        sheet.findViewById<View>(R.id.sure).performClick()
        idleUntil { !sheet.isShown }
        assertEquals("Model B" to android.graphics.Color.WHITE, chosen.text.toString() to chosen.currentTextColor)
    }
}
