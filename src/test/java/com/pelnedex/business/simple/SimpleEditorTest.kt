package com.pelnedex.business.simple

import android.app.Activity
import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.find
import com.pelnedex.business.simple.effect.EffectContainerDialog
import com.garmedex.college.json
import com.google.android.material.tabs.TabLayout
import androidx.core.graphics.ColorUtils
import com.garmedex.college.wholeOnScreen
import android.view.View
import android.widget.TextView
import com.pelnedex.business.simple.filter.VideoEditorFilterActivity
import com.pelnedex.business.simple.image.VideoEditorImageActivity
import com.pelnedex.business.simple.text.VideoEditorTextActivity
import com.sdk.business.R
import com.pelnedex.business.simple.voice.VideoEditorVoiceActivity
import com.pelnedex.business.utils.AftTimeLineUtil
import com.sdk.meishesdk.interf.ISimpleEditListener
import com.pelnedex.business.base.vMStores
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.io.File
import com.pelnedex.business.utils.PropertiesUtil
import cn.hutool.crypto.digest.DigestUtil
import com.sdk.meishesdk.effect.EffectManager
import com.garmedex.college.idleUntil
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The template simple editor as the case editor opens it (SimpleOptions.jumpToSimpleEditor with the case's timeline). */
@RunWith(RobolectricTestRunner::class)
class SimpleEditorTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: AppCompatActivity
    private lateinit var timeline: NvsTimeline

    @Before
    fun setUp() {
        val context = NvsStreamingContext.init(app, null, 0)
        timeline = context.createTimeline(NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) },
            NvsRational(30, 1), NvsAudioResolution())
        val track = timeline.appendVideoTrack()
        listOf("a", "b").forEach { track.appendClip(EditorDrafts.video("${app.cacheDir}/case/$it.mp4")) }
        val caseTimeline = timeline
        SimpleOptions.getInstance().apply {
            this.timeline = caseTimeline
            aftTrackLister = SimpleOptions.AftTrackLister { _, _ -> }
            deepEditLister = object : SimpleOptions.DeepEditLister {
                override fun onBackPressHandler() {}
                override fun onAfterHandle(itemId: String?, innerId: String?) {}
                override fun onTemplateHandle(activityReference: WeakReference<Activity>?) {}
                override fun onRenameCallback(name: String?, renameCallback: com.pelnedex.business.IRenameCallback?) {}
            }
            userId = "u1"
            setSimpleEditListener(object : ISimpleEditListener {
                override suspend fun getStickerCoverPath(uuidList: List<String>?): HashMap<String, String>? = null
            })
            setPath(app.cacheDir.absolutePath)
        }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        vMStores.clear()
        NvsStreamingContext.close()
    }

    private fun openMain(finished: Boolean): VideoEditorMainActivity {
        SimpleOptions.getInstance().jumpToSimpleEditor(WeakReference(host), "tpl1", "case1", arrayListOf(), arrayListOf(), finished, "", null)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(VideoEditorMainActivity.SimpleEditorRequestCode, started.requestCode)
        return Robolectric.buildActivity(VideoEditorMainActivity::class.java, started.intent).setup().get()
    }

    private fun tap(main: VideoEditorMainActivity, position: Int) {
        val menu = main.mBinding.recyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 200)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aFinishedCaseCanBeSavedAndAnUnfinishedOneCannot() {
        assertTrue(openMain(true).mBinding.rightBtn.isEnabled)
        val unfinished = openMain(false)
        assertEquals(false, unfinished.mBinding.rightBtn.isEnabled)
        tap(unfinished, 0)
        assertEquals("此模板没有文字可修改哦！", ShadowToast.getTextOfLatestToast())
    }

    /** 调整音量 on a phone: both clips' tiles side by side on screen, each with its cover and name; 分镜2 chosen by a tap takes the volume. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun voiceSetsTheChosenClipsVolumeOnTheTimeline() {
        val main = openMain(true)
        tap(main, 1)
        val voice = Robolectric.buildActivity(VideoEditorVoiceActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val clips = voice.mBinding.recyclerView
        fun rows() = (0..1).map { clips.findViewHolderForAdapterPosition(it)?.itemView }
        idleUntil { rows().all { it != null && it.width > 0 } }
        assertEquals(listOf("分镜1", "分镜2"), rows().map { it!!.findViewById<TextView>(R.id.tvName).text.toString() })
        assertTrue(rows()[0]!!.right <= rows()[1]!!.left && rows()[1]!!.wholeOnScreen() && rows().all { it!!.findViewById<View>(R.id.ivCover).height > 0 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the preview starts playing, as it does before a finger comes
        rows()[1]!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bar: SeekBar = voice.mBinding.seekBar
        bar.progress = 50
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 50, true)
        voice.mBinding.tvConfirm.performClick()
        val track = timeline.getVideoTrackByIndex(0)
        assertEquals(2.0f, track.getClipByIndex(1).volumeGain.leftVolume, 0.01f)
        assertEquals(1.0f, track.getClipByIndex(0).volumeGain.leftVolume, 0.01f)
        assertTrue(voice.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun imageChangesTheFirstClipsPictureEffect() {
        val main = openMain(true)
        tap(main, 3)
        val image = Robolectric.buildActivity(VideoEditorImageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // the tool guide's tip card, and 知道了 closes it
        val guide = image.window.decorView.findViewById<View>(R.id.card_content)
        assertTrue(guide.height > 0 && guide.findViewById<android.widget.TextView>(R.id.tv_guide_tips).text.toString() == "调节画面")
        guide.findViewById<View>(R.id.card_guide_ok).performClick()
        assertEquals(null, image.window.decorView.findViewById<View>(R.id.card_content))
        val info = AftTimeLineUtil.findClipInfo(image.mBinding.rgAdjust.getChildAt(0).tag as String)
        val bar: SeekBar = image.mBinding.seekBar
        bar.progress = 90
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 90, true)
        val clip = timeline.getVideoTrackByIndex(0).getClipByIndex(0)
        val fx = (0 until clip.fxCount).map { clip.getFxByIndex(it) }.first { it.builtinVideoFxName == info.type }
        val expected = info.range.lower + (info.range.upper - info.range.lower) * 0.9
        assertEquals(expected, fx.getFloatVal(info.key), 0.01)
        // 重置, whole on a phone's screen, puts the clips back once confirmed
        val reset = image.mBinding.tvReset
        assertTrue(reset.isEnabled)
        assertTrue(reset.height > 0 && android.graphics.Rect().also { reset.getGlobalVisibleRect(it) }.height() == reset.height)
        reset.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure_btn).performClick()
        assertFalse(reset.isEnabled)
    }

    @Test
    fun aCaptionTypedInTheTextPanelReplacesTheCaseText() {
        timeline.addCaption("原文字", 0, 4_000_000, null)
        val main = openMain(true)
        tap(main, 0)
        val text = Robolectric.buildActivity(VideoEditorTextActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = text.mBinding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        text.mVideoPreviewEditTextDialog.getEditText()!!.setText("限时特惠")
        text.mVideoPreviewEditTextDialog.findViewById<View>(R.id.finish_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        text.mBinding.tvConfirm.performClick()
        assertEquals("限时特惠", timeline.firstCaption.text)
        assertTrue(text.isFinishing)
    }

    @Test
    fun theTextDialogsFieldReadBeforeItIsFirstShownStillTakesTheText() {
        val dialog = VideoPreviewEditTextDialog(host)
        var typed = ""
        dialog.textChangedListener = { typed = it }
        // a caller reaches the field to set it up before the dialog is first shown
        dialog.getEditText()
        dialog.showAndSetText("限时特惠")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("限时特惠", dialog.getEditText()?.text.toString())
        assertEquals("限时特惠", typed)
    }

    @Test
    fun aFilterPageThePagerAsksForAgainIsANewFragment() {
        val holder = androidx.fragment.app.Fragment()
        host.supportFragmentManager.beginTransaction().add(holder, "filters").commitNow()
        val pages = com.pelnedex.business.simple.filter.FilterFragmentAdapter(listOf(com.pelnedex.business.simple.effect.MockData.FilterCategory("11", "清新")), holder)
        // the pager asks for a page again once it dropped it (scrolled out of range, or its category gone and back)
        assertTrue(pages.createFragment(0) !== pages.createFragment(0))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aFilterPickedInThePanelIsSetOnTheChosenClip() = EditorDrafts.withServer { server ->
        EditorDrafts.filters(server)
        server.put("fhl-app/diyms/materialCategory/effectCategoryList", json("type_id" to "12", "type_name" to "复古"))
        val main = openMain(true)
        tap(main, 2)
        val filter = Robolectric.buildActivity(VideoEditorFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        idleUntil { ShadowToast.getTextOfLatestToast() == "模板自带滤镜已下载完成" }
        // both clips side by side with their covers and names; a tap on 分镜2 frames it, a second opens the panel
        fun rows() = (0..1).map { filter.mBinding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("分镜1", "分镜2"), rows().map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        assertTrue(rows()[0].right <= rows()[1].left && rows()[1].right <= filter.mBinding.recyclerView.width && rows()[1].findViewById<View>(R.id.ivCover).height > 0)
        rows()[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), rows().map { it.findViewById<View>(R.id.ivSelect).isShown })
        rows()[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the sheet's categories, as the backend serves them, read on its dark ground and the chosen one stands out
        val sheet = (filter.supportFragmentManager.findFragmentByTag("EffectContainerDialog") as EffectContainerDialog).dialog!!.window!!.decorView
        var tabs: TabLayout? = null
        idleUntil {
            sheet.run { measure(720 or (1 shl 30), 1520 or (1 shl 30)); layout(0, 0, 720, 1520) }
            tabs = sheet.findViewById(R.id.tabCategory)
            (tabs?.tabCount ?: 0) == 2
        }
        val names = (0..1).map { find(tabs!!.getTabAt(it)!!.view) { v -> v is TextView } as TextView }
        val ground = filter.getColor(R.color.editor_core_panel_bg)
        assertTrue(names.map { it.text.toString() } == listOf("清新", "复古") && names.all { it.wholeOnScreen() && ColorUtils.calculateContrast(it.currentTextColor, ground) >= 3.0 })
        assertTrue(names[tabs!!.selectedTabPosition].currentTextColor != names[1 - tabs!!.selectedTabPosition].currentTextColor)
        // the no-filter button beside them shows its 无, dimmed while it is disabled
        val none = sheet.findViewById<android.widget.ImageView>(R.id.ivUnselected)
        assertTrue(none.drawable != null && none.wholeOnScreen() && none.contentDescription == "无")
        val look = none.drawable.current
        none.isEnabled = !none.isEnabled
        assertTrue(none.drawable.current !== look)
        none.isEnabled = !none.isEnabled
        val clip = timeline.getVideoTrackByIndex(0).getClipByIndex(1)
        EditorDrafts.pickFilter(filter) { AftTimeLineUtil.getCurrentFilterUUid(clip) == "fx1" }
        shadowOf(Looper.getMainLooper()).idle()
        // the applied filter's name reads on 分镜2's tile
        val name = rows()[1].findViewById<TextView>(R.id.tvFilter)
        assertTrue(name.isShown && name.text.toString() == "fx1")
        filter.mBinding.tvConfirm.performClick()
        assertEquals("fx1", AftTimeLineUtil.getCurrentFilterUUid(clip))
        assertEquals("", AftTimeLineUtil.getCurrentFilterUUid(timeline.getVideoTrackByIndex(0).getClipByIndex(0)))
    }

    @Test
    fun aFilterDownloadedBeforeShowsAsDownloadedAndATapSetsIt() = EditorDrafts.withServer { server ->
        EditorDrafts.filters(server)
        // downloaded in an earlier run, as the download listener leaves it: unpacked, installed, its md5 kept
        val zip = File(app.cacheDir, "effect/filter/fx1.zip").apply { parentFile!!.mkdirs(); writeBytes(EditorDrafts.zip("fx1", "videofx")) }
        PropertiesUtil.saveSimpleValue("filteru1fx1", DigestUtil.md5Hex(zip))
        EffectManager.getInstance().installCommonPackage(2, app.cacheDir, "effect/filter", zip.absolutePath, "fx1", true)
        val main = openMain(true)
        tap(main, 2)
        val filter = Robolectric.buildActivity(VideoEditorFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val clips = filter.mBinding.recyclerView
        clips.measure(0, 0); clips.layout(0, 0, 1080, 200)
        clips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clip = timeline.getVideoTrackByIndex(0).getClipByIndex(0)
        EditorDrafts.pickFilter(filter, { assertEquals(View.GONE, it.findViewById<View>(R.id.ivDownload).visibility) }) {
            AftTimeLineUtil.getCurrentFilterUUid(clip) == "fx1"
        }
        assertEquals("fx1", AftTimeLineUtil.getCurrentFilterUUid(clip))
    }

    @Test
    fun aFilterTheEditorDownloadsWhileThePanelIsOpenIsSetByATap() = EditorDrafts.withServer { server ->
        EditorDrafts.filters(server)
        val main = openMain(true)
        tap(main, 2)
        // the panel opens before the lists come back; the editor then downloads the first filter itself
        val filter = synchronized(server) {
            Robolectric.buildActivity(VideoEditorFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get().also {
                val clips = it.mBinding.recyclerView
                clips.measure(0, 0); clips.layout(0, 0, 1080, 200)
                clips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        idleUntil { ShadowToast.getTextOfLatestToast() == "模板自带滤镜已下载完成" }
        val clip = timeline.getVideoTrackByIndex(0).getClipByIndex(0)
        EditorDrafts.pickFilter(filter) { AftTimeLineUtil.getCurrentFilterUUid(clip) == "fx1" }
        assertEquals("fx1", AftTimeLineUtil.getCurrentFilterUUid(clip))
    }

    /** Back on 添加滤镜 keeps the clips' filters as confirm does and leaves the screen. */
    @Test
    fun backOnTheFilterScreenLeavesIt() = EditorDrafts.withServer { server ->
        EditorDrafts.filters(server)
        val main = openMain(true)
        tap(main, 2)
        val filter = Robolectric.buildActivity(VideoEditorFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        filter.onBackPressed()
        assertTrue(filter.isFinishing)
    }

    /** 返回 on the 调整音量 screen leaves it, as 确定 does. */
    @Test
    fun backOnTheVolumeScreenLeavesIt() {
        val main = openMain(true)
        tap(main, 1)
        val voice = Robolectric.buildActivity(VideoEditorVoiceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        voice.onBackPressed()
        assertTrue(voice.isFinishing)
    }

    /** A finger sets 分镜2's volume, then drags it to 0: 取消 in the mute question puts back the volume it set. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun cancellingTheMuteQuestionPutsBackTheVolumeJustSet() {
        val main = openMain(true)
        tap(main, 1)
        val voice = Robolectric.buildActivity(VideoEditorVoiceActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        val clips = voice.mBinding.recyclerView
        idleUntil { (clips.findViewHolderForAdapterPosition(1)?.itemView?.width ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the preview starts playing, as it does before a finger comes
        clips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bar: SeekBar = voice.mBinding.seekBar
        fun touch(x: Float) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, bar.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val before = bar.progress
        touch(bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.75f)
        val set = bar.progress
        assertTrue(set != before && set > 0)
        touch(0f)
        assertEquals(0, bar.progress)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(set, bar.progress)
    }
}
