package com.pelnedex.business

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garmedex.college.idleUntil
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.pelnedex.business.audio.AudioActionView
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.cut_video.VideoCutNewActivity
import com.sdk.business.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The trim and dubbing screens of a shot, opened as the template case editors open them. */
@RunWith(RobolectricTestRunner::class)
class EditorCutScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun shot(name: String, ms: Long): String {
        val path = File(app.cacheDir, name).apply { writeBytes(ByteArray(16)) }.absolutePath
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, ms.toString())
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        return path
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
        // the cutter's 确定 takes a tap only 1 s (wall clock) after the last one (com.sdk.common.utils.Utils, a static)
        com.sdk.common.utils.Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(com.sdk.common.utils.Utils, 0L)
    }

    @Test
    fun theTrimScreenHandsBackTheRangeDraggedUnderTheFrame() {
        val source = shot("shot.mp4", 10_000)
        // a 3 s storyboard whose shot is 10 s long, as the case editor opens the cutter after shooting
        VideoCutNewActivity.launch(host, source, null, 3000L, true)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(102, started.requestCode)
        val cut = Robolectric.buildActivity(VideoCutNewActivity::class.java, started.intent).setup().get()
        idleFor(100)
        val strip = cut.findViewById<NvsMultiThumbnailSequenceView>(R.id.nvsMultiThumbnailSequenceView)
        strip.scrollTo((2_000_000 * strip.pixelPerMicrosecond).toInt(), 0)
        val trimIn = strip.scrollX / strip.pixelPerMicrosecond
        assertEquals(2_000_000.0, trimIn, 20_000.0)
        cut.findViewById<View>(R.id.cut_compile_ok).performClick()
        idleFor(500)
        assertEquals(Activity.RESULT_OK, shadowOf(cut).resultCode)
        val bean = shadowOf(cut).resultIntent.getParcelableExtra<CutVideoInfoBean>("data")!!
        assertEquals(trimIn, bean.start.toDouble(), 1.0)
        assertEquals(3_000_000L, bean.end - bean.start)
        assertEquals(source, bean.oDraftPath)
        assertEquals(1, bean.isCamera)
    }

    @Test
    fun theDubbingScreenHandsBackTheVideoAndTheRecordedPieces() {
        // the tracking that the host hands the editor reads the device's ANDROID_ID
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // a microphone that gives silence in real time
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInShorts * 1000L / 16000)
                return sizeInShorts
            }
        })
        val source = shot("draft.mp4", 3000)
        val clip = CutVideoInfoBean(source, 0L, 3_000_000L, "", source, 1.0, 0)
        AudioReplaceActivity.launch(host, AudioReplaceParams(clip, 3000L, null, 0, 3000, null))
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(136, started.requestCode)
        val screen = Robolectric.buildActivity(AudioReplaceActivity::class.java, started.intent).setup().get()
        idleFor(100)
        val record = screen.findViewById<AudioActionView>(R.id.iv_record)
        fun tap() {
            val now = SystemClock.uptimeMillis()
            record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        // a tap starts recording after the 3-2-1 count, a second tap ends it
        tap()
        idleFor(3_500)
        idleUntil { screen.mBinding.audioSequenceView.audioList.singleOrNull()?.run { outTIme - inTime > 200_000 } == true }
        tap()
        idleFor(100)
        val pieces = screen.mBinding.audioSequenceView.audioList
        assertEquals(1, pieces.size)
        assertTrue(pieces[0].outTIme - pieces[0].inTime > 200_000)
        screen.findViewById<View>(R.id.iv_record_ok).performClick()
        idleFor(500)
        val info = shadowOf(screen).resultIntent.getParcelableExtra<AudioReplaceInfo>(AudioReplaceActivity.RESULT)!!
        assertEquals(clip, info.cutVideoInfoBean)
        assertEquals(listOf(AudioClipInfo(pieces[0].path, pieces[0].inTime, pieces[0].outTIme)), info.audioClipList)
        assertTrue(File(pieces[0].path).isFile)
    }

    @Test
    fun aShotThatCannotBeReadIsToldAsTheTrimScreenCloses() {
        VideoCutNewActivity.launch(host, File(app.cacheDir, "gone.mp4").absolutePath, null, 3000L, true)
        val cut = Robolectric.buildActivity(VideoCutNewActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        assertTrue(cut.isFinishing)
        assertEquals("视频文件无法读取", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTurnPastAFullCircleKeepsTheRemainder() {
        assertEquals(30f, VideoCutHelper.calculateFinalAngle(300f, 90f), 0.001f)
        assertEquals(-30f, VideoCutHelper.calculateFinalAngle(-300f, -90f), 0.001f)
        assertEquals(150f, VideoCutHelper.calculateFinalAngle(100f, 50f), 0.001f)
    }

    @Test
    fun aCancelledSaveOfTheDubbingScreenHandsNothingBack() {
        val source = shot("cancelled.mp4", 3000)
        AudioReplaceActivity.launch(host, AudioReplaceParams(CutVideoInfoBean(source, 0L, 3_000_000L, "", source, 1.0, 0), 3000L, null, 0, 3000, null))
        val screen = Robolectric.buildActivity(AudioReplaceActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        idleFor(100)
        // the engine reports the compile of the screen's timeline as cancelled
        screen.compileCallback.onCompileCompleted(screen.mTimeLine, true)
        assertEquals(false, screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
