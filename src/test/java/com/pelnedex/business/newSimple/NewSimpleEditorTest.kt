package com.pelnedex.business.newSimple

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrarel.meishe.player.view.DrawRect
import com.meicam.sdk.NvsStreamingContext
import com.google.gson.JsonPrimitive
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamStickerCaptionTrack
import com.sdk.meishesdk.bean.local.LMeicamStickerClip
import com.sdk.meishesdk.bean.MeicamStickerClip
import com.garmedex.college.wholeOnScreen
import com.pelnedex.business.base.vMStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.sdk.meishesdk.EditorEngineExtension
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The new simple editor as the case editor starts it (startSimpleEdit on a stored draft), and its panels. */
@RunWith(RobolectricTestRunner::class)
class NewSimpleEditorTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("simple1", locked = 1)
    }

    @After
    fun tearDown() {
        vMStores.clear()
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    private fun openMain(projectId: String = "simple1"): NewSimpleEditorMainActivity {
        AftTimelineFromNewDraftManager.startSimpleEdit(WeakReference(host), projectId) { _, _, _ -> }
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(NewSimpleEditorMainActivity.NEW_SIMPLE_EDIT_REQUEST, started.requestCode)
        return Robolectric.buildActivity(NewSimpleEditorMainActivity::class.java, started.intent).setup().get()
    }

    /** Taps a tool of the main menu and opens the screen it starts. */
    private fun <T : Activity> tool(main: NewSimpleEditorMainActivity, position: Int, type: Class<T>): T {
        val menu = main.mBinding.recyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 200)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    private fun drag(bar: SeekBar, progress: Int) {
        bar.progress = progress
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
    }

    private fun clip(index: Int) = AftTimelineFromNewDraftManager.getMeicamTimeline("simple1")!!.getVideoTrack(0).getVideoClip(index)

    /** A template draft with its caption (0-4 s) and sticker (4-8 s), or that many stickers sharing 4-8 s one after the other. */
    private fun openDecorated(stickers: Int = 1): NewSimpleEditorMainActivity {
        val picture = File(AftTimelineFromNewDraftManager.getAftTimelineBean("panels1", true)!!.draftDir, "sticker.png").apply {
            parentFile!!.mkdirs(); writeBytes(RuntimeEnvironment.getApplication().assets.open("default_clip_pic.png").readBytes())
        }.absolutePath
        EditorDrafts.write("panels1", locked = 1) {
            meicamStickerCaptionTrackList.add(LMeicamStickerCaptionTrack(0).apply {
                clipInfoList.add(LMeicamCaptionClip().apply { text = "原文字"; inPoint = 0; outPoint = 4_000_000 })
                val span = 4_000_000L / stickers
                (0 until stickers).forEach { i ->
                    clipInfoList.add(LMeicamStickerClip().apply { packageId = "stk1"; customanimatedStickerImagePath = picture; inPoint = 4_000_000 + i * span; outPoint = inPoint + span })
                }
            })
        }
        return openMain("panels1")
    }

    private fun savedDraft() = File(AftTimelineFromNewDraftManager.getAftTimelineBean("panels1")!!.editDraftPath!!).readText()

    private fun tapItem(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDraftOpensWithItsToolsAndSavingReturnsOk() {
        val main = openMain()
        assertEquals(5, main.mBinding.recyclerView.adapter!!.itemCount)
        assertEquals(2, main.mViewModel.mEditVideoClips!!.size)
        main.mBinding.rightBtn.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
        assertTrue(main.isFinishing)
    }

    /** 深度编辑, then 确定 in its confirm dialog: the template is unlocked onto a new project, which opens in the deep editor. */
    @Test
    fun deepEditConfirmedOpensTheUnlockedDraftInTheDeepEditor() = EditorDrafts.withServer { server ->
        server.answer("fhl-app/diyms/deepEdit/enable", JsonPrimitive(true))
        server.answer("fhl-app/coms/common/uniqueId", JsonPrimitive("deep1"))
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true) // as the host sets it for a user with the right
        val main = openMain()
        main.mBinding.btnDeepEdit.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is CommonDialog }
        val sure = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sure_btn)
        assertEquals("确定", sure.text.toString())
        sure.performClick()
        idleUntil { main.isFinishing }
        assertEquals(DraftDeepEditActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    /** The tiles of a panel's list, once both are laid out: side by side, the second whole on the phone's screen, each with its picture. */
    private fun tiles(list: RecyclerView, picture: Int): List<View> {
        fun rows() = (0..1).map { list.findViewHolderForAdapterPosition(it)?.itemView }
        idleUntil { rows().all { it != null && it.width > 0 } }
        val rows = rows().map { it!! }
        assertTrue(rows[0].right <= rows[1].left && rows[1].wholeOnScreen() && rows.all { it.findViewById<View>(picture).height > 0 })
        return rows
    }

    private fun names(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /** 调整音量 on a phone: both clips' tiles on screen with their covers and names; 分镜2 chosen by a tap takes the volume. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun volumeSetsTheChosenClipsVolume() {
        val volume = tool(openMain(), 1, NewVideoEditorVolumeActivity::class.java)
        val rows = tiles(volume.mBinding.recyclerView, R.id.ivCover)
        assertEquals(listOf("分镜1", "分镜2"), names(rows))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the preview starts playing, as it does before a finger comes
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        drag(volume.mBinding.seekBar, 50)
        volume.mBinding.tvConfirm.performClick()
        assertEquals(2.0f, clip(1).volume, 0.01f)
        assertEquals(1.0f, clip(0).volume, 0.01f)
        assertTrue(volume.isFinishing)
    }

    @Test
    fun adjustChangesTheFirstClipsPictureAndEnablesReset() {
        val adjust = tool(openMain(), 3, NewVideoEditorAdjustActivity::class.java)
        val before = clip(0).getAdjustValue("Brightness")
        drag(adjust.mBinding.seekBar, 90)
        assertNotEquals(before, clip(0).getAdjustValue("Brightness"))
        assertTrue(adjust.mBinding.tvReset.isEnabled)
        adjust.mBinding.tvConfirm.performClick()
        assertTrue(adjust.isFinishing)
    }

    /** 调节画面 on a phone: brightness dragged to 85 %, then 重置 → 确定 puts back the clip's untouched picture and disables 重置. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun adjustResetRestoresTheOriginalValuesAndDisablesItself() {
        // the template as the case page prepares it (prepareEditDraftJson): the draft kept as its original beside the edit copy
        AftTimelineFromNewDraftManager.getAftTimelineBean("simple1")!!.run { File(editDraftPath!!).copyTo(File(originDraftPath!!)) }
        val adjust = tool(openMain(), 3, NewVideoEditorAdjustActivity::class.java)
        drag(adjust.mBinding.seekBar, 85)
        assertEquals(0.85f, clip(0).getAdjustValue("Brightness")!!, 0.001f)
        adjust.mBinding.tvReset.performClick()
        val sure = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sure_btn)
        assertEquals("确定", sure.text.toString())
        sure.performClick()
        assertEquals(0f, clip(0).getAdjustValue("Brightness")!!, 0f)
        assertEquals("0%", adjust.mBinding.tvProgress.text.toString())
        assertFalse(adjust.mBinding.tvReset.isEnabled)
    }

    @Test
    fun aDraftWithoutCaptionsOrStickersHasNothingToEditThere() {
        val main = openMain()
        val menu = main.mBinding.recyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 200)
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("此模板没有文字可修改哦！", ShadowToast.getTextOfLatestToast())
        menu.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals("此模板没有贴纸可修改哦！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCaptionTypedInTheTextPanelReplacesTheTemplatesText() {
        val text = tool(openDecorated(), 0, NewVideoEditorTextActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        tapItem(text.mBinding.recyclerView, 0)
        val dialog = text.mVideoPreviewEditTextDialog
        assertEquals("原文字", dialog.getEditText()!!.text.toString())
        dialog.getEditText()!!.setText("新年特惠")
        dialog.findViewById<View>(R.id.finish_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        text.mBinding.tvConfirm.performClick()
        assertEquals("新年特惠", AftTimelineFromNewDraftManager.getMeicamTimeline("panels1")!!.firstCaption.text)
        assertTrue(savedDraft().contains("新年特惠"))
        assertTrue(text.isFinishing)
    }

    /** 调整贴纸 on a phone with two stickers: both tiles on screen with their pictures and names; 贴纸2 tapped is the one dragged. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun draggingTheStickerMovesItOnTheTimeline() = EditorDrafts.withServer { server ->
        server.put("fhl-app/diyms/material/effectListByUuidList", EditorDrafts.pack(server, "stk1", "animatedsticker"))
        val sticker = tool(openDecorated(stickers = 2), 4, NewVideoEditorStickerActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val rows = tiles(sticker.mBinding.recyclerView, R.id.ivSticker)
        assertEquals(listOf("贴纸1", "贴纸2"), names(rows))
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val rect = sticker.tlFragment.requireView().findViewById<DrawRect>(R.id.draw_rect)
        val x = rect.drawRect.map { it.x }.average().toFloat()
        val y = rect.drawRect.map { it.y }.average().toFloat()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f).forEach { (action, dx) ->
            rect.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        sticker.mBinding.tvConfirm.performClick()
        val stickers = AftTimelineFromNewDraftManager.getMeicamTimeline("panels1")!!.stickerCaptionTrackList.flatMap { it.clipInfoList }
            .filterIsInstance<MeicamStickerClip>().sortedBy { it.inPoint }
        assertEquals(listOf(false, true), stickers.map { it.translationX > 0f })
        assertEquals(0f, stickers[1].translationY, 0.01f)
    }

    @Test
    fun aFilterPickedInThePanelIsDownloadedAndSetOnTheChosenClip() = EditorDrafts.withServer { server ->
        EditorDrafts.filters(server)
        val main = openMain()
        // the panel opens before the filter lists come back (the server holds its answers till then)
        val filter = synchronized(server) {
            tool(main, 2, NewVideoEditorFilterActivity::class.java).also { tapItem(it.mBinding.recyclerView, 0) }
        }
        EditorDrafts.pickFilter(filter) { with(EditorEngineExtension) { clip(0).getFilterUuid() } == "fx1" }
        filter.mBinding.tvConfirm.performClick()
        assertEquals("fx1", with(EditorEngineExtension) { clip(0).getFilterUuid() })
        assertEquals("", with(EditorEngineExtension) { clip(1).getFilterUuid() })
        assertTrue(filter.isFinishing)
    }

    /** Back on 调整音量 keeps the draft as confirm does and leaves the screen. */
    @Test
    fun backOnTheVolumeScreenLeavesIt() {
        val volume = tool(openMain(), 1, NewVideoEditorVolumeActivity::class.java)
        volume.onBackPressed()
        assertTrue(volume.isFinishing)
    }

    /** 修改文字 at its first focus: the caption span runs the strip's whole length, measured after the strip takes its half-screen paddings. */
    @Test
    fun theTextPanelsSpanCoversTheWholeStrip() {
        val text = tool(openDecorated(), 0, NewVideoEditorTextActivity::class.java)
        text.onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        text.mBinding.run {
            val strip = multiThumbnailSequenceView.getChildAt(0).width - text.window.decorView.width
            assertEquals(strip + leftHandle.width + rightHandle.width, liSpan.layoutParams.width)
        }
    }
}
