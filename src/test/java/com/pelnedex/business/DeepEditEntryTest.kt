package com.pelnedex.business

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.view.MediaTimelineDragLayout
import com.pelnedex.business.view.MultiThumbnailSequenceView
import com.pelnedex.business.view.material.AdjustMenuView
import com.pelnedex.business.view.material.FilterSelectView
import com.pelnedex.business.view.material.MaterialStateListener
import com.pelnedex.business.bean.function.AssetTypeBean
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.pelnedex.business.utils.PixelPerMicrosecondUtil
import java.time.Duration
import com.sdk.business.R
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.meishesdk.EditorEngine
import org.junit.After
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.wholeOnScreen
import com.garmedex.stubserver.StubServer
import com.pelnedex.business.bean.function.AudioMusicInfo
import com.pelnedex.business.view.material.CaptionPositionFragment
import com.pelnedex.business.view.material.CaptionBaseFragment
import com.pelnedex.business.view.material.CaptionLetterSpacingFragment
import androidx.core.graphics.ColorUtils
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.meishesdk.bean.MeicamStickerClip
import com.sdk.aftvideosdk.adapter.AftGsonContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import org.junit.Rule
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import com.garmedex.common.EndsWhatItOpened

/** The deep editor as the make-template tab opens it: startDeepEdit on a stored draft, behind the /guideshootUnlockAndCut right. */
@RunWith(RobolectricTestRunner::class)
class DeepEditEntryTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var host: AppCompatActivity
    // closed after each test: an open editor stays on the event bus and would take the next one's events too
    private val opened = ArrayList<ActivityController<DraftDeepEditActivity>>()

    private fun openEditor(intent: android.content.Intent): DraftDeepEditActivity =
        Robolectric.buildActivity(DraftDeepEditActivity::class.java, intent).setup().also { opened.add(it) }.get()

    @Before
    fun setUp() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("deep1")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("deep1", true)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    @Test
    fun withTheRightAStoredDraftOpensOnItsTimeline() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1232, started.requestCode)
        assertEquals("deep1", started.intent.getStringExtra("draft_project_id"))

        val editor = openEditor(started.intent)
        val timeline = EditorEngine.getInstance().currentTimeline
        assertEquals(2, timeline.getVideoTrack(0).clipCount)
        assertEquals(8_000_000L, timeline.duration)
        assertEquals("deep1", editor.mViewModel.projectId)
    }

    @Test
    fun confirmingTheAdjustPanelClosesIt() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        val editor = openEditor(shadowOf(host).nextStartedActivityForResult.intent)
        val root = editor.window.decorView
        root.measure(0, 0); root.layout(0, 0, 1080, 1920)
        val adjust = editor.getString(R.string.main_menu_name_adjust)
        find(root) { it is TextView && it.text == adjust }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = find(root) { it is AdjustMenuView }!!
        panel.findViewById<View>(R.id.iv_confirm).performClick()
        assertNull(panel.parent)
        assertEquals(View.INVISIBLE, editor.findViewById<View>(R.id.function_container).visibility)
    }

    @Test
    fun withoutTheRightTheDeepEditorIsRefused() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("暂时不能跳转到深度编辑，请先进行简易编辑", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Long press on the middle one of three clips, on a phone: the reorder list shows each clip as a 48 dp thumbnail with its
     * index, from the screen's centre; dragged right, it is the last clip.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aClipLongPressedAndDraggedRightIsReorderedWithItsThumbnailsShown() {
        EditorDrafts.write("deep3", clips = 3)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("deep3", true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep3")
        val editor = openEditor(shadowOf(host).nextStartedActivityForResult.intent)
        val metrics = editor.resources.displayMetrics
        val root = editor.window.decorView
        fun layPhone() = root.run { measure(metrics.widthPixels or (1 shl 30), metrics.heightPixels or (1 shl 30)); layout(0, 0, metrics.widthPixels, metrics.heightPixels) }
        shadowOf(Looper.getMainLooper()).idle(); layPhone()
        fun files() = EditorEngine.getInstance().currentTimeline.getVideoTrack(0).run { (0 until clipCount).map { getVideoClip(it).filePath } }
        val before = files()
        // the finger on the middle of the first clip (0-4 s)
        val track = editor.findViewById<MultiThumbnailSequenceView>(R.id.main_multi_thumbnail_sequence_view)
        track.scrollTo(PixelPerMicrosecondUtil.durationToLength(2_000_000), 0)
        shadowOf(Looper.getMainLooper()).idle(); layPhone()
        val at = IntArray(2).also { track.getLocationInWindow(it) }
        val x = (at[0] + track.startPadding - track.scrollX + PixelPerMicrosecondUtil.durationToLength(2_000_000)).toFloat()
        val y = (at[1] + track.height / 2).toFloat()
        fun touch(action: Int, x: Float) = root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, x)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        layPhone()
        val drag = editor.findViewById<MediaTimelineDragLayout>(R.id.rv_drag_list)
        assertTrue(drag.isShown)
        val list = drag.getChildAt(0) as RecyclerView
        val thumb = metrics.density * 48
        val clips = (1..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(metrics.widthPixels / 2, list.findViewHolderForAdapterPosition(0)!!.itemView.width)
        assertTrue(clips.all { it.width.toFloat() == thumb && it.height.toFloat() == thumb && it.wholeOnScreen() })
        assertTrue(clips.all { it.findViewById<ImageView>(R.id.image_item_rv_linear).run { isShown && drawable != null && width >= thumb - 2 * metrics.density } })
        assertEquals(listOf("1", "2", "3"), clips.map { it.findViewById<TextView>(R.id.tv_index).text.toString() })
        touch(MotionEvent.ACTION_MOVE, x + thumb * 0.6f)
        touch(MotionEvent.ACTION_UP, x + thumb * 0.6f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(before[1], before[0], before[2]), files())
    }

    /**
     * Long press on the first of twenty clips on a dense phone, the finger held at the right edge (the list runs on with the
     * clip), then back to the middle and to the left edge: the clips scrolled back into view show their own indexes, and
     * none but the pressed clip its cover.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xxxhdpi")
    fun clipsScrolledBackIntoTheReorderListShowTheirOwnIndexes() {
        EditorDrafts.write("deep20", clips = 20)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("deep20", true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep20")
        val editor = openEditor(shadowOf(host).nextStartedActivityForResult.intent)
        val metrics = editor.resources.displayMetrics
        val root = editor.window.decorView
        fun layPhone() = root.run { measure(metrics.widthPixels or (1 shl 30), metrics.heightPixels or (1 shl 30)); layout(0, 0, metrics.widthPixels, metrics.heightPixels) }
        shadowOf(Looper.getMainLooper()).idle(); layPhone()
        val track = editor.findViewById<MultiThumbnailSequenceView>(R.id.main_multi_thumbnail_sequence_view)
        track.scrollTo(PixelPerMicrosecondUtil.durationToLength(2_000_000), 0)
        shadowOf(Looper.getMainLooper()).idle(); layPhone()
        val at = IntArray(2).also { track.getLocationInWindow(it) }
        val y = (at[1] + track.height / 2).toFloat()
        fun touch(action: Int, x: Float) = root.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, (at[0] + track.startPadding - track.scrollX + PixelPerMicrosecondUtil.durationToLength(2_000_000)).toFloat())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); layPhone()
        touch(MotionEvent.ACTION_MOVE, metrics.widthPixels - 50f)
        repeat(8) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); layPhone() }
        touch(MotionEvent.ACTION_MOVE, metrics.widthPixels / 2f)
        touch(MotionEvent.ACTION_MOVE, 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); layPhone()
        // the pressed clip is back first: the list's positions are the clips' own indexes
        val list = editor.findViewById<MediaTimelineDragLayout>(R.id.rv_drag_list).getChildAt(0) as RecyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.tv_index) != null }
        assertEquals(rows.map { "${list.getChildAdapterPosition(it)}" to (list.getChildAdapterPosition(it) == 1) },
            rows.map { it.findViewById<TextView>(R.id.tv_index).text.toString() to it.findViewById<View>(R.id.iv_cover).isShown })
    }

    /** The material service holds [uuids] of that package type in its one category. */
    private fun hold(server: StubServer, type: String, vararg uuids: String) {
        server.put("fhl-app/diyms/materialCategory/effectCategoryList", json("type_id" to "11", "type_name" to "清新"))
        uuids.forEach { server.put("fhl-app/diyms/material/omEffectList", EditorDrafts.pack(server, it, type).apply { addProperty("thirdCategoryId", "11") }) }
    }

    /** The editor on draft "deep1" as the make tab opens it, laid out on a phone-sized window. */
    private fun openLaidOut(): DraftDeepEditActivity {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        return openEditor(shadowOf(host).nextStartedActivityForResult.intent).also { lay(it) }
    }

    private fun lay(editor: DraftDeepEditActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        editor.window.decorView.run { measure(800 or (1 shl 30), 1600 or (1 shl 30)); layout(0, 0, 800, 1600) }
    }

    /** Waits for the served caption categories, which the editor asks for as it opens the draft: a caption panel opened before they come has only its own tabs. */
    private fun captionsServed(editor: DraftDeepEditActivity) =
        idleUntil { androidx.lifecycle.ViewModelProvider(editor)[com.pelnedex.business.viewmodel.MediaFunctionLayoutViewModel::class.java].customCaptions != null }

    /** Taps the shown text as a finger does (on its clickable row or tab). */
    private fun tap(editor: DraftDeepEditActivity, text: String, root: View = editor.window.decorView) {
        var v: View = find(root) { it is TextView && it.text == text && it.isShown }!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        lay(editor)
    }

    /**
     * Taps the menu items to a material panel until it lists [count]. A panel opened while the editor still loads its
     * lists keeps the rows it had: it is closed (back) and its menu item tapped again, as a user does.
     */
    private fun panelList(editor: DraftDeepEditActivity, count: Int, vararg menu: String): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            if (list == null) menu.forEach { tap(editor, it) } else { editor.onBackPressed(); tap(editor, menu.last()) }
            list = editor.findViewById<View>(R.id.function_container).findViewById(R.id.material_recyclerView)
            list?.adapter?.itemCount == count
        }
        return list!!.also { it.measure(800 or (1 shl 30), 0); it.layout(0, 0, 800, 600) }
    }

    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString() }

    /** Leaves the editor (closing its panel first) and reads the draft it saved. */
    private fun savedDraft(editor: DraftDeepEditActivity): AftTimeLine {
        editor.onBackPressed(); editor.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val text = File(AftTimelineFromNewDraftManager.getAftTimelineBean("deep1", true)!!.editDraftPath!!).readText()
        return AftGsonContext.getInstance().fromJson(text, AftTimeLine::class.java)
    }

    private val timeline get() = EditorEngine.getInstance().currentTimeline

    @Test
    fun bothHeldFiltersAreListedAndThePickedOneIsOnTheClipsAndInTheDraft() = EditorDrafts.withServer { server ->
        hold(server, "videofx", "fx1", "fx2")
        val editor = openLaidOut()
        val list = panelList(editor, 2, "滤镜", "滤镜")
        assertEquals(listOf("fx1", "fx2"), names(list))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { timeline.filterAndAdjustTimelineTracks.sumOf { it.filterAndAdjustCount } == 1 }
        assertEquals("fx2", timeline.getFilterAndAdjustTimelineTrack(0).filterAndAdjustClips[0].getAdjustTimelineFx("timelineFilter").desc)
        assertEquals("fx2", savedDraft(editor).timelineFilters.single().packageId)
    }

    /** A material panel whose listener brings no grid adapter of its own lists its category's assets in the panel's default cells. */
    @Test
    fun aMaterialPanelWithoutItsListenersAdapterListsItsAssetsByName() {
        val filters = AssetTypeBean().apply {
            type_name = "滤镜"
            childCategory.add(AssetTypeBean().apply {
                type_name = "清新"
                listOf("星光", "落雪").forEach { effectBeanList.add(AssetInfo().apply { setName(it) }) }
            })
        }
        val panel = FilterSelectView(host)
        panel.setAssetTypeBean(filters).setAssetTypeListener(MaterialStateListener()).updateViewAfterGetData()
        host.setContentView(panel)
        shadowOf(Looper.getMainLooper()).idle()
        host.window.decorView.run { measure(800 or (1 shl 30), 1600 or (1 shl 30)); layout(0, 0, 800, 1600) }
        assertEquals(listOf("星光", "落雪"), names(panel.findViewById(R.id.material_recyclerView)))
    }

    @Test
    fun newCaptionInputIsDrawnOverTheBarAndItsPositionPageOffersSix() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "字幕"); tap(editor, "新建字幕")
        val panel = editor.findViewById<ViewGroup>(R.id.function_container)
        val bar = editor.findViewById<View>(R.id.function_navigation_bar)
        val input = panel.findViewById<TextView>(R.id.et_caption_input)
        assertTrue(input.isShown)
        // the panel covers the 返回/样式/拆分 bar: drawn after it, from its top
        assertTrue((panel.parent as ViewGroup).run { indexOfChild(panel) > indexOfChild(bar) } && panel.top <= bar.top && panel.height >= bar.height)
        input.text = "你好"
        tap(editor, "样式", panel); tap(editor, "位置", panel)
        val page = editor.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it is CaptionPositionFragment }
        assertEquals(6, page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /**
     * 样式 → 间距 on a phone: the 字间距 row above the 行间距 row, each with its three options whole on screen and named in
     * light words on the dark panel; 较宽 in the first and 最宽 in the second reach the caption, their dots the larger.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theSpacingPageShowsThreeOptionsInEachRowAndThePickedOnesReachTheCaption() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "字幕"); tap(editor, "新建字幕")
        val panel = editor.findViewById<ViewGroup>(R.id.function_container)
        panel.findViewById<TextView>(R.id.et_caption_input).text = "你好"
        tap(editor, "样式", panel); tap(editor, "间距", panel)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        editor.window.decorView.run { draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888))) } // the pagers slide to their pages as the phone draws them
        val page = editor.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it is CaptionLetterSpacingFragment }.requireView()
        val (letters, lines) = listOf(R.id.rv_word_space, R.id.rv_line_space).map { page.findViewById<RecyclerView>(it) }
        fun options(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // as the 样式 panel opens on the phone's own screen, its tabs are whole on it and the page starts right under them
        val screen = editor.resources.displayMetrics
        editor.window.decorView.run { measure(screen.widthPixels or (1 shl 30), screen.heightPixels or (1 shl 30)); layout(0, 0, screen.widthPixels, screen.heightPixels) }
        val tabs = editor.supportFragmentManager.fragments.single { it is CaptionBaseFragment }.requireView().findViewById<View>(R.id.tab_layout)
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue(tabs.wholeOnScreen() && top(page) == top(tabs) + tabs.height && page.getGlobalVisibleRect(android.graphics.Rect()))
        // the caption panel's pager leaves the style panel 211dp, less than the tabs and the 200dp page: its 行间距 row
        // is still under the panel's foot, so the panel is scrolled up until the page's top is at its top
        val scroll = generateSequence(page.parent) { it.parent }.filterIsInstance<android.widget.ScrollView>().first()
        val (from, to) = listOf(scroll, page).map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        scroll.scrollTo(0, to - from)
        lay(editor)
        val words = listOf("标准", "较宽", "最宽")
        for (list in listOf(letters, lines)) {
            val names = options(list).map { it.findViewById<TextView>(R.id.tv_name) }
            assertEquals(words, names.map { it.text.toString() })
            assertTrue(options(list).all { it.wholeOnScreen() } && names.all { ColorUtils.calculateContrast(it.currentTextColor, 0xFF22222E.toInt()) > 4.5 })
        }
        assertTrue(top(lines) >= top(letters) + letters.height)
        options(letters)[1].performClick(); options(lines)[2].performClick()
        lay(editor)
        val caption = (timeline.stickerCaptionTrackList.flatMap { it.clipInfoList }.single() as com.sdk.meishesdk.bean.MeicamCaptionClip).getObject()
        assertEquals(150f, caption.letterSpacing); assertEquals(20f, caption.lineSpacing)
        fun dots(list: RecyclerView) = options(list).map { it.findViewById<View>(R.id.v_point).width }
        assertTrue(dots(letters).let { it[1] > it[0] && it[1] > it[2] } && dots(lines).let { it[2] > it[0] && it[2] > it[1] })
    }

    @Test
    fun aStickerRowShowsItsNameAndATapPutsItOnTheTimelineAndInTheDraft() = EditorDrafts.withServer { server ->
        hold(server, "animatedsticker", "st1")
        val editor = openLaidOut()
        val list = panelList(editor, 1, "贴纸", "添加贴纸")
        assertEquals(listOf("st1"), names(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(editor, "否", ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals("st1", (timeline.stickerCaptionTrackList.flatMap { it.clipInfoList }.single() as MeicamStickerClip).packageId)
        assertEquals("st1", savedDraft(editor).timelineStickers.single().packageId)
    }

    @Test
    fun aTappedEffectIsAnEffectClipOnItsTrackAndInTheDraft() = EditorDrafts.withServer { server ->
        hold(server, "videofx", "ef1")
        val editor = openLaidOut()
        panelList(editor, 1, "特效", "添加特效").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { timeline.timelineVideoFxTracks.any { it.clipCount > 0 } }
        assertEquals("ef1", timeline.timelineVideoFxTracks.single().effectClips.single().desc)
        assertEquals("ef1", savedDraft(editor).timelineEffects.single().packageId)
    }

    /** An effect still downloading keeps its dark mask over the cover on every progress step, not only the first. */
    @Test
    fun anEffectDownloadingKeepsItsMaskAsItsProgressGrows() = EditorDrafts.withServer { server ->
        hold(server, "videofx", "ef1")
        val editor = openLaidOut()
        val list = panelList(editor, 1, "特效", "添加特效")
        val item = (list.adapter as com.pelnedex.business.adapter.EffectAdapter).getItem(0) as com.sdk.meishesdk.bean.asset.AssetInfo
        for (progress in listOf(30, 60)) {
            item.isHadDownloaded = false; item.downloadProgress = progress
            list.adapter!!.notifyItemChanged(0); list.measure(800 or (1 shl 30), 0); list.layout(0, 0, 800, 600)
        }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.pb_download).visibility)
        val mask = com.pelnedex.business.view.MaskImageView::class.java.getDeclaredField("show").apply { isAccessible = true }
        assertTrue(mask.getBoolean(row.findViewById(R.id.ivMask)))
    }

    @Test
    fun changeVoiceListsTheVoicesAndATapSetsOneOnTheChosenMusic() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "音乐"); tap(editor, "音乐")
        val music = AudioMusicInfo().apply { filePath = EditorDrafts.video(File(editor.cacheDir, "song.mp3").path); title = "歌"; trimOut = 4_000_000 }
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("bundle.data", music))
        lay(editor)
        tap(editor, "变声")
        val voices = editor.findViewById<View>(R.id.function_container).findViewById<RecyclerView>(R.id.recycleView)
        voices.measure(800 or (1 shl 30), 0); voices.layout(0, 0, 800, 200)
        assertEquals(4, voices.adapter!!.itemCount) // none, echo, reverb, pitch
        voices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Audio Echo", timeline.getAudioTrack(0).getAudioClip(0).audioFxList.single().desc)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theAnimationPanelShowsItsTilesSideBySideUnderThePreviewAndItsConfirmClosesIt() = EditorDrafts.withServer { server ->
        hold(server, "videofx", "an1", "an2")
        val editor = openLaidOut()
        tap(editor, "剪辑")
        val list = panelList(editor, 3, "动画")
        assertEquals(listOf("无", "an1", "an2"), names(list))
        val panel = editor.findViewById<View>(R.id.function_container)
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.right <= list.width && panel.height < editor.window.decorView.height / 2)
        val confirm = panel.findViewById<View>(R.id.iv_confirm_bottom)
        assertTrue(confirm.isShown && confirm.height > 0)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, panel.visibility)
    }

    /** A finger's tap at the middle of [target] (of its part across the window): the touch goes to whatever the window has on top there. */
    private fun touch(editor: DraftDeepEditActivity, target: View) {
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = (maxOf(at[0], 0) + minOf(at[0] + target.width, editor.window.decorView.width)) / 2f
        val y = at[1] + target.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0))
        lay(editor)
    }

    /**
     * A finger drawn slowly [by] pixels leftward along [view] from its middle (so that it scrolls, or its handle moves, by that much), and lifted;
     * held still [holdMs] first (a long press) when given.
     */
    private fun drag(editor: DraftDeepEditActivity, view: View, by: Int, holdMs: Long = 0) {
        if (by == 0) return
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = editor.window.decorView
        val t = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        for (step in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 1000L, MotionEvent.ACTION_MOVE, x - by * step / 10f, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 12_000L, MotionEvent.ACTION_UP, x - by, y, 0))
        lay(editor)
    }

    /** The preview keeps at least a third of the window above the open panel, and the panel's tick is a finger's size. */
    private fun previewInViewAndTickToHand(editor: DraftDeepEditActivity, panel: View): View {
        val preview = editor.findViewById<View>(R.id.media_frame_layout)
        val top = IntArray(2).also { panel.getLocationInWindow(it) }[1]
        assertTrue(preview.isShown && preview.height >= editor.window.decorView.height / 3 && top >= IntArray(2).also { preview.getLocationInWindow(it) }[1] + preview.height)
        val tick = panel.findViewById<View>(R.id.iv_confirm)
        val density = editor.resources.displayMetrics.density
        assertTrue(tick.isShown && tick.height >= 32 * density && tick.width in (32 * density).toInt()..(64 * density).toInt())
        return tick
    }

    @Test
    @Config(qualifiers = "zh-w360dp-h760dp-xhdpi")
    fun theCurveSpeedPanelListsTheShippedCurvesATapPutsOneOnTheClipAndItsTickUnderThePreviewConfirms() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "剪辑"); tap(editor, "变速"); tap(editor, "曲线变速")
        val panel = editor.findViewById<View>(R.id.function_container)
        val curves = panel.findViewById<RecyclerView>(R.id.width_confirm_menu_recycleView)
        assertTrue(curves.adapter!!.itemCount > 2)
        // each tile laid out shows its curve's cover
        assertTrue((0 until curves.childCount).all { curves.getChildAt(it).findViewById<android.widget.ImageView>(R.id.icon).drawable != null })
        tap(editor, "蒙太奇", panel)
        assertEquals("(0,1)(0.2,3)(0.5,0.5)(0.8,3)(1,1)", timeline.getVideoTrack(0).getVideoClip(0).curveSpeed)
        val title = find(panel) { it is TextView && it.text == "曲线变速" } as TextView
        assertEquals(android.graphics.Color.WHITE, title.currentTextColor)
        touch(editor, previewInViewAndTickToHand(editor, panel))
        assertEquals(View.INVISIBLE, panel.visibility)
        assertEquals("(0,1)(0.2,3)(0.5,0.5)(0.8,3)(1,1)", timeline.getVideoTrack(0).getVideoClip(0).curveSpeed)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun betweenTwoKeyFramesTheCurveButtonShowsFiveTilesOfTheirOwnColourUnderThePreviewAndTheTickClosesThem() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "剪辑")
        val strip = editor.findViewById<MultiThumbnailSequenceView>(R.id.main_multi_thumbnail_sequence_view)
        val key = editor.findViewById<View>(R.id.iv_operation_key_frame)
        for (at in listOf(0L, 2_000_000L, 1_000_000L)) { // frames at 0 s and 2 s, then the playhead between them
            drag(editor, strip, (at * strip.pixelPerMicrosecond).toInt() - strip.scrollX)
            if (at != 1_000_000L) { key.performClick(); lay(editor) }
        }
        val frames = timeline.getVideoTrack(0).getVideoClip(0).keyFrameMap.keys.sorted()
        assertTrue(frames.toString(), frames.size == 2 && EditorEngine.getInstance().currentTimelinePosition in frames[0] + 1 until frames[1])
        editor.findViewById<View>(R.id.iv_set_key_frame_curve).performClick(); lay(editor)
        val panel = editor.findViewById<View>(R.id.function_container)
        val tiles = panel.findViewById<RecyclerView>(R.id.width_confirm_menu_recycleView)
        assertEquals(5, tiles.adapter!!.itemCount)
        val icons = (0 until 5).map { tiles.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.ImageView>(R.id.icon) }
        idleUntil { lay(editor); icons.all { it.drawable != null } }
        // each tile's picture as drawn: its most common opaque colour (its shape's)
        val colours = icons.map { icon ->
            val picture = android.graphics.Bitmap.createBitmap(icon.width, icon.height, android.graphics.Bitmap.Config.ARGB_8888)
            icon.draw(android.graphics.Canvas(picture))
            val pixels = IntArray(icon.width * icon.height).also { picture.getPixels(it, 0, icon.width, 0, 0, icon.width, icon.height) }
            pixels.filter { android.graphics.Color.alpha(it) > 200 }.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
        }
        assertTrue(colours.toString(), colours.all { it != null } && colours.toSet().size == 5)
        touch(editor, previewInViewAndTickToHand(editor, panel))
        assertEquals(View.INVISIBLE, panel.visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theNormalSpeedPanelsBoxReadsItsWordAndATickKeepsThePitch() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "剪辑"); tap(editor, "变速"); tap(editor, "常规变速")
        val panel = editor.findViewById<View>(R.id.function_container)
        val box = panel.findViewById<android.widget.CheckBox>(R.id.ck_change_voice)
        assertTrue(box.isShown && box.text.toString() == "声音变调")
        val before = timeline.getVideoTrack(0).getVideoClip(0).isKeepAudioPitch
        box.isPressed = true; box.performClick(); box.isPressed = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!before, timeline.getVideoTrack(0).getVideoClip(0).isKeepAudioPitch)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aCaptionsInAnimationsReadLightOnTheDarkPanel() = EditorDrafts.withServer { server ->
        server.put("fhl-app/diyms/materialCategory/effectCategoryList", json("type_id" to "20", "type_name" to "动画").apply {
            add("childCategory", com.google.gson.JsonArray().apply { add(json("type_id" to "21", "type_name" to "入动画")) }) })
        listOf("in1", "in2").forEach { server.put("fhl-app/diyms/material/omEffectList", EditorDrafts.pack(server, it, "captionanimation").apply { addProperty("thirdCategoryId", "21") }) }
        val editor = openLaidOut()
        captionsServed(editor)
        tap(editor, "字幕"); tap(editor, "新建字幕")
        val panel = editor.findViewById<ViewGroup>(R.id.function_container)
        panel.findViewById<TextView>(R.id.et_caption_input).text = "你好"
        tap(editor, "动画", panel)
        var name: TextView? = null
        idleUntil { lay(editor); name = find(panel) { it is TextView && it.text == "in1" && it.isShown } as TextView?; name != null }
        assertEquals(android.graphics.Color.WHITE, name!!.currentTextColor)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aNewCaptionsSpanIsTrimmedByDraggingItsEndHandle() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "字幕"); tap(editor, "新建字幕")
        editor.findViewById<View>(R.id.function_container).findViewById<TextView>(R.id.et_caption_input).text = "你好"
        lay(editor)
        // the new caption's span is selected: its trim handles stand at its ends, 16 dp wide and as high as the track
        val hand = find(editor.window.decorView) { it is com.pelnedex.business.view.HandView && it.isShown }!!
        val end = hand.findViewById<View>(R.id.track_drag_right_hand)
        val width = editor.resources.getDimensionPixelSize(R.dimen.editor_timeline_view_hand_width)
        assertTrue(end.width == width && end.height == hand.height && end.right == hand.width && hand.findViewById<View>(R.id.track_drag_left_hand).left == 0)
        val caption = timeline.stickerCaptionTrackList.flatMap { it.clipInfoList }.single()
        val before = caption.outPoint
        drag(editor, end, 60)
        assertTrue(caption.outPoint < before)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aConfirmedCaptionsSpanIsPickedAgainByAFingerOnItsRowAndDraggedLater() = EditorDrafts.withServer {
        val editor = openLaidOut()
        tap(editor, "字幕"); tap(editor, "新建字幕")
        val panel = editor.findViewById<View>(R.id.function_container)
        panel.findViewById<TextView>(R.id.et_caption_input).text = "你好"
        lay(editor)
        touch(editor, panel.findViewById(R.id.iv_confirm))
        fun caption() = timeline.stickerCaptionTrackList.flatMap { it.clipInfoList }.single()
        fun hand() = find(editor.window.decorView) { it is com.pelnedex.business.view.HandView && it.isShown }
        assertNull(hand())
        // the span fills its track row, as its hand view does once it is picked
        val span = find(editor.window.decorView) { it is com.pelnedex.business.view.BaseItemView && it.isShown }!!
        assertEquals(editor.resources.getDimensionPixelSize(R.dimen.track_view_height), span.height)
        touch(editor, span)
        // picked: its trim handles stand at its two ends
        val hand = hand()!!
        val (h, s) = listOf(hand, span).map { IntArray(2).also { at -> it.getLocationInWindow(at) } }
        val handWidth = editor.resources.getDimensionPixelSize(R.dimen.editor_timeline_view_hand_width)
        assertTrue(h[0] + handWidth == s[0] && h[0] + hand.width - handWidth == s[0] + span.width && h[1] == s[1])
        // held, then drawn 1 s to the right
        val before = caption().inPoint
        drag(editor, span, -PixelPerMicrosecondUtil.durationToLength(1_000_000), holdMs = 600)
        assertTrue(caption().inPoint > before)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aMixModeIsPickedOnAPipClipFromRowsThatShowTheirFrameAndName() = EditorDrafts.withServer {
        // the make tab's hook: 添加画中画 opens its material chooser for request 1302
        com.garmedex.template.helper.DeepEditService.initDeepListener({ _, _ -> }, {})
        try {
            val editor = openLaidOut()
            tap(editor, "画中画"); tap(editor, "添加画中画")
            val chooser = shadowOf(editor).nextStartedActivityForResult
            assertEquals(1302, chooser.requestCode)
            val picked = arrayListOf(EditorDrafts.video(File(editor.cacheDir, "pip.mp4").path))
            shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("path", picked))
            lay(editor)
            tap(editor, "混合模式")
            val list = editor.findViewById<View>(R.id.function_container).findViewById<RecyclerView>(R.id.width_confirm_menu_recycleView)
            // the rows wrap their tile: the third stands whole in the list beside the first two
            assertTrue(list.adapter!!.itemCount > 2 && (list.findViewHolderForAdapterPosition(2)?.itemView?.right ?: Int.MAX_VALUE) <= list.width)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            lay(editor)
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            val frame = row.findViewById<View>(R.id.frame_pic)
            assertTrue(frame.background != null && frame.width > 0 && frame.height > 0)
            assertEquals(android.graphics.Color.WHITE, row.findViewById<TextView>(R.id.name).currentTextColor)
            val mode = (list.adapter as com.pelnedex.business.adapter.PipMixModeSelectAdapter).data[1] as com.sdk.meishesdk.bean.PipMixedModeInfo
            assertEquals(mode.mixedMode, timeline.getVideoTrack(1).getVideoClip(0).blendingMode)
            // 返回 puts the clip down; its span stays on its row, and a finger on it picks it again (its trim handles and its menu)
            val root = editor.window.decorView
            fun hand() = find(root) { it is com.pelnedex.business.view.HandView && it.isShown }
            tap(editor, "返回")
            assertNull(hand())
            touch(editor, find(root) { it is com.pelnedex.business.view.BaseItemView && it.isShown }!!)
            assertTrue(hand() != null && find(root) { it is TextView && it.text == "混合模式" && it.isShown } != null)
        } finally {
            AftTimelineFromNewDraftManager.setIDeepChooseMaterialHandler(null)
            AftTimelineFromNewDraftManager.setIDeepCompileVideoHandler(null)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aRichWordIsTakenOffACaptionByItsNoneTile() = EditorDrafts.withServer { server ->
        server.put("fhl-app/diyms/materialCategory/effectCategoryList", json("type_id" to "30", "type_name" to "花字").apply {
            add("childCategory", com.google.gson.JsonArray().apply { add(json("type_id" to "31", "type_name" to "热门")) }) })
        listOf("hw1", "hw2").forEach { server.put("fhl-app/diyms/material/omEffectList", EditorDrafts.pack(server, it, "captionrenderer").apply { addProperty("thirdCategoryId", "31") }) }
        val editor = openLaidOut()
        captionsServed(editor)
        tap(editor, "字幕"); tap(editor, "新建字幕")
        val panel = editor.findViewById<ViewGroup>(R.id.function_container)
        panel.findViewById<TextView>(R.id.et_caption_input).text = "你好"
        // the 花字 tab is the served category's: it shows once the categories are in
        idleUntil { lay(editor); find(panel) { it is TextView && it.text == "花字" && it.isShown } != null }
        tap(editor, "花字", panel)
        var list: RecyclerView? = null
        idleUntil { lay(editor); list = find(panel) { it is RecyclerView && it.isShown && it.adapter?.itemCount == 3 } as RecyclerView?; list != null }
        val none = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        // the 无 tile: a square mark with a white 无 under it, which the 花字 tiles don't have
        val mark = none.findViewById<android.widget.ImageView>(R.id.image_none)
        assertTrue(mark.isShown && mark.drawable != null && mark.height > 0 && mark.width == mark.height)
        fun word(tile: View) = find(tile) { it is TextView && it.text == "无" && it.isShown && it.width > 0 } as TextView?
        val label = word(none)!!
        assertTrue(label.currentTextColor == android.graphics.Color.WHITE && label.top >= mark.bottom)
        assertNull(word(list!!.findViewHolderForAdapterPosition(1)!!.itemView))
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val caption = timeline.stickerCaptionTrackList.flatMap { it.clipInfoList }.single() as com.sdk.meishesdk.bean.MeicamCaptionClip
        idleUntil { lay(editor); caption.richWordUuid == "hw1" }
        none.performClick()
        idleUntil { caption.richWordUuid.isNullOrEmpty() }
    }

    /** The device's music: a 10 s song and a 3 s one. */
    class Songs : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor {
            val dir = RuntimeEnvironment.getApplication().cacheDir
            return android.database.MatrixCursor(projection).apply {
                addRow(arrayOf<Any>(EditorDrafts.video(File(dir, "long.mp3").path), "长歌", "乐队", 10_000L))
                addRow(arrayOf<Any>(EditorDrafts.video(File(dir, "short.mp3").path), "短歌", "乐队", 3_000L))
            }
        }
        override fun getType(uri: android.net.Uri): String? = null
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The main track padded to the end of a longer track with its holder clip (the engine's "assets:/black.png"). */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aSongLongerThanTheClipsPadsTheMainTrackWithTheHolderClip() = EditorDrafts.withServer {
        Robolectric.setupContentProvider(Songs::class.java, android.provider.MediaStore.AUTHORITY)
        val editor = openLaidOut() // draft "deep1": two 4 s clips, the main track ends at 8 s
        // 音乐 is past the phone's edge in the menu: a finger draws the menu leftwards, then 音乐 -> 音乐 opens the music picker
        val menu = find(editor.window.decorView) { it is RecyclerView && find(it) { t -> t is TextView && t.text == "剪辑" } != null }!!
        drag(editor, menu, menu.width / 2)
        tap(editor, "音乐"); tap(editor, "音乐")
        // on its 我的 tab the 10 s song, then 使用这首音乐
        val asked = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectMusicActivity::class.java, asked.intent).setup().get()
        val mine = picker.supportFragmentManager.fragments.filterIsInstance<MusicFragment>()[1]
        val songs = mine.requireView().findViewById<RecyclerView>(R.id.rv_music)
        idleUntil { songs.adapter!!.itemCount == 2 }
        songs.measure(0, 0); songs.layout(0, 0, 720, 1520)
        songs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.bt_use_music).performClick()
        shadowOf(editor).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        lay(editor)
        // the song runs to 10 s: the main track's clips are followed by the holder from 8 s to 10 s
        val main = timeline.getVideoTrack(0)
        val last = main.getVideoClip(main.clipCount - 1)
        assertEquals(3, main.clipCount)
        assertEquals("assets:/black.png", last.filePath)
        assertEquals("holder", last.videoType)
        assertEquals(8_000_000L to 10_000_000L, last.inPoint to last.outPoint)
    }
}
