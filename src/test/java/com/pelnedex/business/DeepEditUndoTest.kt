package com.pelnedex.business

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.view.MYMultiColorView
import com.pelnedex.business.view.material.CanvasBackgroundBlurView
import androidx.appcompat.app.AppCompatActivity
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.backup.OperateManager
import com.sdk.business.R
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.EngineCallbackManager
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxTrack
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack
import com.sdk.meishesdk.bean.local.LTimelineData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.lang.ref.WeakReference
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The deep editor's operations: undo of what is done in it, undo steps kept per draft, AI captions following edits; ratio, canvas, adjust and key frames from its menus. */
@RunWith(RobolectricTestRunner::class)
class DeepEditUndoTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun timeline(clips: Int): MeicamTimeline {
        val data = LTimelineData()
        data.videoResolution = NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) }
        data.nvsRational = NvsRational(30, 1)
        val track = LMeicamVideoTrack(0)
        for (i in 0 until clips) {
            val file = File(app.cacheDir, "v$i.mp4").apply { writeBytes(ByteArray(16)) }
            val source = DataSource.toDataSource(file.absolutePath)
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
            track.videoClipList.add(LMeicamVideoClip().apply {
                filePath = file.absolutePath; index = i; setInPoint(i * 4_000_000L); setOutPoint((i + 1) * 4_000_000L); trimOut = 4_000_000
            })
        }
        data.meicamVideoTrackList.add(track)
        val context = NvsStreamingContext.init(app, null, 0)
        return MeicamTimeline.TimelineBuilder(context, MeicamTimeline.TimelineBuilder.BUILD_FORM_DRAFT)
            .setNewDraftData(AftTimeLine(data)).build().also { EditorEngine.getInstance().setCurrentTimeline(it) }
    }

    // closed after the test: an open editor stays on the event bus and would take the next test's events too
    private var opened: ActivityController<DraftDeepEditActivity>? = null

    /** The deep editor on a stored draft of that many clips, as the make tab opens it. */
    private fun openEditor(projectId: String, clips: Int, extras: LTimelineData.() -> Unit = {}): DraftDeepEditActivity {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write(projectId, clips, extras = extras)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), projectId)
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().also { opened = it }.get()
        editor.window.decorView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /** Taps the menu item of that text, as a user does: 剪辑 selects the clip at the playhead, 删除 deletes it. */
    private fun tap(editor: DraftDeepEditActivity, text: Int) = tap(editor, editor.getString(text))

    private fun tap(editor: DraftDeepEditActivity, text: String, within: View = editor.window.decorView) {
        val bar = editor.findViewById<RecyclerView>(R.id.rv_bar_list0)
        var item = find(within) { it is TextView && it.text.toString() == text && it.isShown }
        while (item == null && bar.canScrollHorizontally(1)) {
            bar.scrollBy(bar.width / 2, 0) // swiped along the menu
            shadowOf(Looper.getMainLooper()).idle()
            item = find(within) { it is TextView && it.text.toString() == text && it.isShown }
        }
        var target: View = item!! // the touch lands on the row that takes it
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun undoRedo(editor: DraftDeepEditActivity, id: Int) {
        editor.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val mainClips get() = EditorEngine.getInstance().currentTimeline.getVideoTrack(0).clipCount

    @Test
    fun undoBringsBackTheClipDeletedInTheEditor() {
        val editor = openEditor("p2", 2)
        tap(editor, R.string.main_menu_name_edit)
        tap(editor, R.string.sub_menu_name_edit_delete)
        assertEquals(1, mainClips)
        editor.findViewById<View>(R.id.iv_operation_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, mainClips)
        assertTrue(ShadowToast.showedToast("撤销：主轨道删除片段"))
    }

    @Test
    fun theMainTracksLastClipStays() {
        val editor = openEditor("p1", 1)
        tap(editor, R.string.main_menu_name_edit)
        tap(editor, R.string.sub_menu_name_edit_delete)
        assertEquals(1, mainClips)
        assertTrue(ShadowToast.showedToast("删除失败，主轨道至少保留一个片段"))
    }

    @Test
    fun aRatioPickedUnder比例ReshapesThePicture() {
        val editor = openEditor("p3", 2)
        tap(editor, R.string.main_menu_name_ratio)
        tap(editor, "4:3")
        val timeline = EditorEngine.getInstance().currentTimeline
        assertEquals(8, timeline.makeRatio)
        assertEquals(timeline.videoResolution.imageWidth * 3, timeline.videoResolution.imageHeight * 4)
    }

    @Test
    fun canvasColourAndBlurGoToTheClipAtThePlayhead() {
        val editor = openEditor("p4", 2)
        tap(editor, R.string.main_menu_name_canvas)
        tap(editor, R.string.sub_menu_canvas_color)
        val colours = find(editor.window.decorView) { it is MYMultiColorView }!! as MYMultiColorView
        ((colours.getChildAt(0) as RecyclerView).getChildAt(3)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val property = { EditorEngine.getInstance().currentTimeline.getVideoTrack(0).getVideoClip(0).findPropertyVideoFx() }
        assertEquals("Color Solid", property().getStringVal("Background Mode"))
        assertEquals(colours.selectedColor.commonInfo, property().getStringVal("Background Color"))
        find(editor.window.decorView) { it.id == R.id.iv_confirm && it.isShown }!!.performClick() // ✓ closes the panel
        shadowOf(Looper.getMainLooper()).idle()

        tap(editor, R.string.sub_menu_canvas_blur)
        tap(editor, "2", find(editor.window.decorView) { it is CanvasBackgroundBlurView }!!)
        assertEquals("Blur", property().getStringVal("Background Mode"))
        assertEquals(32f, property().getFloatVal("Background Blur Radius"), 0f)
    }

    @Test
    fun brightnessDraggedUnder调节IsOnTheClipAndInTheSavedDraft() {
        val editor = openEditor("p5", 2)
        tap(editor, R.string.main_menu_name_edit)
        tap(editor, R.string.sub_menu_name_edit_adjust)
        tap(editor, "亮度")
        val bar = find(editor.window.decorView) { it is SeekBar && it.isShown }!! as SeekBar
        bar.progress = 25
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.5f, EditorEngine.getInstance().currentTimeline.getVideoTrack(0).getVideoClip(0).getAdjustValue("Brightness")!!, 0.001f)
        undoRedo(editor, R.id.iv_operation_cancel)
        undoRedo(editor, R.id.iv_operation_recover) // 重做：设置调节值
        assertEquals(0.5f, EditorEngine.getInstance().currentTimeline.getVideoTrack(0).getVideoClip(0).getAdjustValue("Brightness")!!, 0.001f)

        editor.onBackPressed()
        editor.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val draft = File(AftTimelineFromNewDraftManager.getAftTimelineBean("p5")!!.editDraftPath).readText()
        assertTrue(draft, Regex("\"adjustData\":\\{[^}]*\"brightness\":0.5,").containsMatchIn(draft))
    }

    @Test
    fun brightnessUnderTheMainMenus调节IsOnANewAdjustSpan() {
        val editor = openEditor("p7", 2)
        tap(editor, R.string.main_menu_name_adjust)
        tap(editor, "亮度")
        (find(editor.window.decorView) { it is SeekBar && it.isShown }!! as SeekBar).progress = 75
        shadowOf(Looper.getMainLooper()).idle()
        val span = EditorEngine.getInstance().currentTimeline.filterAndAdjustTimelineTracks.single().filterAndAdjustClips.single()
        assertEquals(1.5f, span.getAdjustTimelineFx("BasicImageAdjust").getFloatVal("Brightness")!!, 0.001f)
    }

    @Test
    fun theKeyFrameButtonAddsAFrameAtThePlayheadToTheSelectedClipAndThenDeletesIt() {
        val editor = openEditor("p6", 2) { // a draft with a timeline effect
            meicamTimelineVideoFxTrackList.add(LMeicamTimelineVideoFxTrack(0).apply { effectClips.add(LMeicamTimelineVideoFxClip("builtin", "Lut").apply { setOutPoint(4_000_000) }) })
        }
        tap(editor, R.string.main_menu_name_edit)
        val button = editor.findViewById<ImageView>(R.id.iv_operation_key_frame)
        assertTrue(button.isShown)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clip = EditorEngine.getInstance().currentTimeline.getVideoTrack(0).getVideoClip(0)
        assertEquals(setOf(0L), clip.keyFrameMap.keys)
        assertEquals(R.mipmap.icon_delete_key_frame, shadowOf(button.drawable).createdFromResId)
        val marks = find(editor.window.decorView) { it.id == R.id.layout_keyframe && it.isShown } as ViewGroup
        assertEquals(1, marks.childCount)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, clip.keyFrameCount)
        assertEquals(R.mipmap.icon_add_key_frame, shadowOf(button.drawable).createdFromResId)

        val timeline = EditorEngine.getInstance().currentTimeline
        undoRedo(editor, R.id.iv_operation_cancel) // 撤销：删除关键帧
        undoRedo(editor, R.id.iv_operation_cancel) // 撤销：添加关键帧
        assertEquals(0, timeline.getVideoTrack(0).getVideoClip(0).keyFrameCount)
        undoRedo(editor, R.id.iv_operation_recover)
        assertTrue(ShadowToast.showedToast("重做：添加关键帧"))
        assertEquals(setOf(0L), timeline.getVideoTrack(0).getVideoClip(0).keyFrameMap.keys)
        assertEquals(1, timeline.timelineFxTrackCount)
        assertEquals(1, timeline.getTimelineEffectTrack(0).clipCount)
    }

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    @Test
    fun undoStepsAreSavedForTheDraftAndRestoreTheTimeline() {
        val engine = EditorEngine.getInstance()
        val timeline = timeline(2)
        assertEquals(2, timeline.getVideoTrack(0).clipCount)
        val manager = OperateManager.getInstance()
        manager.initData(app, "p1")
        manager.addOperate(manager.createOperatorData("p1_1", "open", timeline))
        engine.deleteClip(timeline.getVideoTrack(0).getVideoClip(1), 0, false, false)
        assertEquals(1, timeline.getVideoTrack(0).clipCount)
        manager.addOperate(manager.createOperatorData("p1_2", "delete", timeline))
        manager.addNewOperatorToDB()

        manager.getDataFromDB(app, "p1")
        engine.restoreTimeline(manager.cancelOperate().operateData, timeline)
        assertEquals(2, timeline.getVideoTrack(0).clipCount)
        assertEquals(8_000_000L, timeline.duration)
    }

    @Test
    fun aiCaptionsOfADeletedSpanGoAndLaterOnesMoveBack() {
        val engine = EditorEngine.getInstance()
        timeline(2)
        engine.addCaption("first", 1_000_000, 2_000_000, false, 1)
        engine.addCaption("second", 5_000_000, 6_000_000, false, 1)
        engine.addCaption("title", 5_000_000, 6_000_000, false, 0)

        engine.deleteAICaptions(0, 4_000_000, 8_000_000)

        val captions = engine.allCaption.map { it as MeicamCaptionClip }
        assertFalse(captions.any { it.text == "first" })
        assertEquals(1_000_000L, captions.single { it.text == "second" }.inPoint)
        assertEquals(5_000_000L, captions.single { it.text == "title" }.inPoint)
    }

    @Test
    fun aKeyFrameCurvesSpanPlaysAndThenShowsItsStartAgainOnce() {
        val engine = EditorEngine.getInstance()
        timeline(2)
        EngineCallbackManager.get().setStreamContext()
        engine.playVideoRollBack(1_000_000, 2_000_000)
        assertTrue(engine.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1_000_000L, engine.currentTimelinePosition)
        engine.playVideo(1_000_000, 2_000_000) // a plain playback stays at its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2_000_000L, engine.currentTimelinePosition)
    }

    @Test
    fun stepsUndoneAndReplacedByANewOneDoNotComeBackWhenTheDraftIsReopened() {
        val manager = OperateManager.getInstance()
        try {
            manager.initData(app, "p9")
            for (i in 1..5) manager.addOperate(manager.createOperatorData("p9_$i", "step", "state$i"))
            manager.addNewOperatorToDB()
            repeat(3) { manager.cancelOperate() }
            manager.addOperate(manager.createOperatorData("p9_6", "step", "state6"))
            manager.addNewOperatorToDB()

            manager.getDataFromDB(app, "p9")
            assertEquals("state6", manager.nowOperator.operateData)
            assertEquals("state2", manager.cancelOperate().operateData)
        } finally {
            manager.clear()
        }
    }
}
