package com.pelnedex.business.simple

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.garmedex.college.wholeOnScreen
import org.robolectric.annotation.Config
import com.galrarel.meishe.player.view.DrawRect
import com.garmedex.college.idleUntil
import com.pelnedex.business.utils.PropertiesUtil
import com.sdk.business.R
import org.json.JSONArray
import androidx.appcompat.app.AppCompatActivity
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.base.vMStores
import com.pelnedex.business.simple.sticker.VideoEditorStickerActivity
import com.sdk.meishesdk.interf.ISimpleEditListener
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
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class SimpleStickerTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var timeline: NvsTimeline

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = NvsStreamingContext.init(app, null, 0)
        timeline = context.createTimeline(NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) },
            NvsRational(30, 1), NvsAudioResolution())
        timeline.appendVideoTrack().appendClip(EditorDrafts.video("${app.cacheDir}/case/a.mp4"))
        val pack = File(app.cacheDir, "st1.animatedsticker").apply { writeBytes(ByteArray(1)) }
        context.assetPackageManager.installAssetPackage(pack.path, null, 3, true, StringBuilder())
        val picture = File(app.cacheDir, "sticker.png").apply { writeBytes(app.assets.open("default_clip_pic.png").readBytes()) }
        timeline.addCustomAnimatedSticker(1_000_000, 2_000_000, "st1", picture.path)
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
                override suspend fun getStickerCoverPath(uuidList: List<String>?): HashMap<String, String>? = hashMapOf("st1" to "")
            })
            setPath(app.cacheDir.absolutePath)
        }
    }

    @After
    fun tearDown() {
        vMStores.clear()
        NvsStreamingContext.close()
    }

    /** The case's simple editor, its sticker entry tapped: the sticker panel as the app opens it. */
    private fun openPanel(): VideoEditorStickerActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SimpleOptions.getInstance().jumpToSimpleEditor(WeakReference(host), "tpl1", "case1", arrayListOf(), arrayListOf(), true, "", null)
        val mainController = Robolectric.buildActivity(VideoEditorMainActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        val main = mainController.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val menu = main.mBinding.recyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 200)
        menu.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        mainController.pause().stop()
        val panel = Robolectric.buildActivity(VideoEditorStickerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return panel
    }

    /** The chosen sticker dragged 60 px right on the preview. */
    private fun dragInPanel(panel: VideoEditorStickerActivity = openPanel()): VideoEditorStickerActivity {
        val rect = panel.tlFragment.requireView().findViewById<DrawRect>(R.id.draw_rect)
        val x = rect.drawRect.map { it.x }.average().toFloat()
        val y = rect.drawRect.map { it.y }.average().toFloat()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f).forEach { (action, dx) ->
            rect.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        }
        assertTrue(panel.mBinding.tvReset.isEnabled)
        return panel
    }

    /** Fingers at the given points, pointer i with id i. */
    private fun touch(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second } }
        return MotionEvent.obtain(0, 0, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Two fingers slide left together, the second one lifts, the first goes on 10 px right: the sticker goes right with it. */
    @Test
    fun aStickerPinchedThenDraggedByTheFingerLeftFollowsThatFinger() {
        val panel = openPanel()
        val rect = panel.tlFragment.requireView().findViewById<DrawRect>(R.id.draw_rect)
        val x = rect.drawRect.map { it.x }.average().toFloat()
        val y = rect.drawRect.map { it.y }.average().toFloat()
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        rect.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x to y))
        rect.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or second, x to y, x + 80f to y))
        rect.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - 40f to y, x + 40f to y))
        rect.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or second, x - 40f to y, x + 40f to y))
        val before = timeline.firstAnimatedSticker.translation.x
        rect.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - 30f to y))
        rect.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x - 30f to y))
        assertTrue(timeline.firstAnimatedSticker.translation.x > before)
    }

    @Test
    fun aStickerDraggedAndConfirmedIsMovedOnTheTimelineAndSaved() {
        val panel = dragInPanel()
        panel.mBinding.tvConfirm.performClick()
        val moved = timeline.firstAnimatedSticker.translation.x
        assertTrue(moved > 0f)
        idleUntil { PropertiesUtil.getSimpleValue("stickeru1tpl1") != null }
        val saved = JSONArray(PropertiesUtil.getSimpleValue("stickeru1tpl1")).getJSONObject(0)
        assertEquals(moved.toDouble(), saved.getJSONObject("translation").getDouble("x"), 0.01)
        assertTrue(panel.isFinishing)
    }

    /** 调整贴纸 on a phone with two stickers: both tiles side by side on screen, each with its picture and name; 贴纸2 tapped is the one dragged. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theSecondStickersTileChoosesItAndItIsTheOneDragged() {
        val second = timeline.addCustomAnimatedSticker(4_000_000, 2_000_000, "st1", File(app.cacheDir, "sticker.png").path)
        val panel = openPanel()
        val list = panel.mBinding.recyclerView
        fun rows() = (0..1).map { list.findViewHolderForAdapterPosition(it)?.itemView }
        idleUntil { rows().all { it != null && it.width > 0 } }
        assertEquals(listOf("贴纸1", "贴纸2"), rows().map { it!!.findViewById<TextView>(R.id.tvName).text.toString() })
        assertTrue(rows()[0]!!.right <= rows()[1]!!.left && rows()[1]!!.wholeOnScreen() && rows().all { it!!.findViewById<View>(R.id.ivSticker).height > 0 })
        rows()[1]!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(panel.getColor(R.color.cut_color_ff872a), rows()[1]!!.findViewById<TextView>(R.id.tvName).currentTextColor)
        dragInPanel(panel).mBinding.tvConfirm.performClick()
        assertTrue(second.translation.x > 0f)
        assertEquals(0f, timeline.firstAnimatedSticker.translation.x, 0.01f)
    }

    @Test
    fun resetPutsTheStickerBackWhereTheTemplateHadIt() {
        val panel = dragInPanel()
        panel.mBinding.tvReset.performClick()
        assertEquals(0f, timeline.firstAnimatedSticker.translation.x, 0.01f)
        assertEquals(false, panel.mBinding.tvReset.isEnabled)
    }
}
