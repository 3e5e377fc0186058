package com.pelnedex.business

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.camera.RecordVideoActivity
import com.pelnedex.business.cut_video.VideoCutStudyActivity
import com.sdk.business.R
import com.sdk.meishesdk.bean.MediaData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.graphics.Rect
import android.widget.ImageView
import com.garmedex.college.wholeOnScreen
import org.robolectric.annotation.Config
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** Preview, cut and cloud preview screens of the editor, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class EditorPreviewScreensTest {
    @get:Rule val ending = EndsWhatItOpened()

    @Before
    fun engine() {
        NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 0)
    }

    @After
    fun tearDown() {
        // the click guards of com.sdk.common.utils.Utils keep the last click across tests
        com.sdk.common.utils.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(com.sdk.common.utils.Utils, 0L)
    }

    private fun video(name: String, seconds: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(ByteArray(16))
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        return file.absolutePath
    }

    @Test
    fun studyCutKeepsTheWholeClipAndReturnsItsPath() {
        val path = video("study.mp4", 4)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoCutStudyActivity.launch(host, path, null, 2000L)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(VideoCutStudyActivity.VideoCutRequestCode, started.requestCode)
        val cut = Robolectric.buildActivity(VideoCutStudyActivity::class.java, started.intent).setup().get()
        cut.findViewById<View>(R.id.cut_compile_ok).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cut).resultCode)
        assertEquals(path, shadowOf(cut).resultIntent.getStringExtra(VideoCutStudyActivity.PATH))
        assertTrue(File(path).exists())
    }

    @Test
    fun studyCutRecordAgainAsksTheCallerToReshoot() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoCutStudyActivity.launch(host, video("again.mp4", 4), null, 2000L)
        val cut = Robolectric.buildActivity(VideoCutStudyActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        cut.findViewById<View>(R.id.record).performClick()
        assertEquals(VideoCutStudyActivity.VideoCutResult_Record, shadowOf(cut).resultCode)
        assertTrue(cut.isFinishing)
    }

    /** The study cut at a phone's size, as its caller opens it: a tap on the playing preview pauses it and shows a play icon over it; the icon plays the clip again. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun studyCutPausedPreviewShowsAPlayIconThatPlaysIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoCutStudyActivity.launch(host, video("paused.mp4", 4), null, 2000L)
        val cut = Robolectric.buildActivity(VideoCutStudyActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        ShadowLooper.idleMainLooper()
        val engine = NvsStreamingContext.getInstance()
        val preview = cut.findViewById<View>(R.id.nvsLiveWindow)
        val play = cut.findViewById<View>(R.id.play)
        assertFalse(play.isShown)

        preview.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(engine.isPlaybackPaused)
        val dp = cut.resources.displayMetrics.density
        assertTrue(play.isShown && play.wholeOnScreen() && play.width >= 40 * dp && play.height >= 40 * dp)
        assertTrue((play as ImageView).drawable != null)
        val icon = Rect().also { play.getGlobalVisibleRect(it) }
        assertTrue(Rect().also { preview.getGlobalVisibleRect(it) }.contains(icon))

        play.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK, engine.streamingEngineState)
        assertFalse(play.isShown)
    }

    @Test
    fun previewOfAnUntrimmedMediaPlaysItAndReturnsNoTrim() {
        val media = MediaData().setPath(video("preview.mp4", 4)).setType(1).setTrimIn(0).setTrimOut(-1)
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity::class.java)
            .putExtra("media.data", media).putExtra("fragment.tag", 2).putExtra("media_position", 5)
        val preview = Robolectric.buildActivity(PreviewVideoActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(1, preview.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().size)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.iv_cut).visibility)
        preview.findViewById<View>(R.id.iv_confirm).performClick()
        val result = shadowOf(preview).resultIntent
        assertEquals(-1L, result.extras!!.get("in_trim"))
        assertEquals(-1L, result.extras!!.get("out_trim"))
        assertEquals(2, result.getIntExtra("fragment.tag", 0))
        assertEquals(5, result.getIntExtra("media_position", 0))
    }

    @Test
    fun cloudPreviewHandsTheChoiceBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CloudVideoPreviewActivity::class.java)
            .putExtra("id", "v7").putExtra("name", "Showroom walk").putExtra("duration", 3000L)
        val preview = Robolectric.buildActivity(CloudVideoPreviewActivity::class.java, intent).setup().get()
        assertEquals("Showroom walk", preview.findViewById<android.widget.TextView>(R.id.title).text.toString())
        preview.findViewById<View>(R.id.ll_select).performClick()
        val result = shadowOf(preview).resultIntent
        assertEquals("v7", result.getStringExtra("id"))
        assertTrue(result.getBooleanExtra("isSelect", false))
    }

    @Test
    fun recordingOpensWithTheShotsTipAndLengthAndStartsOnTap() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RecordVideoActivity.launch(host, teachUrl = null, duration = 3000L, tips = "横屏拍摄")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(RecordVideoActivity.RecordVideo_Request_Code, started.requestCode)
        val record = Robolectric.buildActivity(RecordVideoActivity::class.java, started.intent).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(record.findViewById<android.widget.TextView>(R.id.tv_tips_duration).text.contains("3"))
        record.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(View.VISIBLE, record.findViewById<View>(R.id.fl_recording).visibility)
        assertEquals(View.GONE, record.findViewById<View>(R.id.tv_start).visibility)
    }

    @Test
    fun scrollEditHandsTheChosenWindowBackToThePicker() {
        val path = video("window.mp4", 6)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bundle = android.os.Bundle().apply {
            putBoolean("choose", true); putLong("duration", 2000L); putString("path", path); putInt("from_page", 4); putInt("type", 1)
        }
        com.sdk.common.utils.AppManager.getInstance().jumpActivityForResult(host, ScrollEditActivity::class.java, bundle, 5)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(5, started.requestCode)
        val edit = Robolectric.buildActivity(ScrollEditActivity::class.java, started.intent).setup().get()
        edit.findViewById<View>(R.id.cut_compile_ok).performClick()
        val result = shadowOf(edit).resultIntent
        assertEquals(1L, result.getLongExtra("in_trim", 0))
        assertEquals(2_000_001L, result.getLongExtra("out_trim", 0))
        assertEquals(path, result.getStringExtra("path"))
    }

    @Test
    fun scrollEditHandsBackTheStartUnderTheScrolledStrip() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScrollEditActivity::class.java).putExtra("choose", true)
            .putExtra("duration", 2000L).putExtra("path", video("scrolled.mp4", 6)).putExtra("from_page", 4).putExtra("type", 1)
        val controller = Robolectric.buildActivity(ScrollEditActivity::class.java, intent).setup()
        controller.windowFocusChanged(true)
        ShadowLooper.idleMainLooper()
        val strip = controller.get().findViewById<com.meicam.sdk.NvsMultiThumbnailSequenceView>(R.id.nvsMultiThumbnailSequenceView)
        // the strip scrolled by 1 s of video
        strip.scrollTo((1_000_000 * strip.pixelPerMicrosecond).toInt(), 0)
        assertTrue(strip.scrollX > 0)
        controller.get().findViewById<View>(R.id.cut_compile_ok).performClick()
        val inTrim = shadowOf(controller.get()).resultIntent.getLongExtra("in_trim", 0)
        assertEquals(strip.scrollX / strip.pixelPerMicrosecond, inTrim.toDouble(), 1_000.0)
    }
}
