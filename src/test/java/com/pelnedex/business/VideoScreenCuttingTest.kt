package com.pelnedex.business

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import com.meicam.sdk.NvsStreamingContext
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MediaData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The deep editor's crop screen, opened with the extras the editor's view model passes. */
@RunWith(RobolectricTestRunner::class)
class VideoScreenCuttingTest {
    @get:Rule val ending = EndsWhatItOpened()

    private fun cropIntent() = Intent(RuntimeEnvironment.getApplication(), VideoScreenCuttingActivity::class.java)
        .putExtra("timeline_width", 720).putExtra("timeline_height", 1280)
        .putExtra("track_index", 0).putExtra("clip_index", 0).putExtra("current.time", 2_000_000L)

    @After
    fun tearDown() {
        EditorEngine.getInstance().setCurrentTimeline(null)
        NvsStreamingContext.close()
    }

    @Test
    fun confirmedRotationIsWrittenToTheClipAndTheTimeGoesBack() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "crop.mp4").apply { writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(file.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280")
        val engine = EditorEngine.getInstance()
        engine.initStreamContext()
        val timeline = engine.createTimeline(listOf(MediaData().setPath(file.absolutePath).setType(1)))!!

        val screen = Robolectric.buildActivity(VideoScreenCuttingActivity::class.java, cropIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.cutUiView.rotateVideo(30f)
        screen.mBinding.editCuttingMenuView.findViewById<View>(R.id.iv_confirm).performClick()

        val property = timeline.getVideoTrack(0).getVideoClip(0).findPropertyVideoFx()
        assertEquals(30f, property.getFloatVal("Rotation"), 0.001f)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(2_000_000L, shadowOf(screen).resultIntent.getLongExtra("current.time", -1))
    }

    @Test
    fun withoutATimelineTheScreenCloses() {
        EditorEngine.getInstance().setCurrentTimeline(null)
        val screen = Robolectric.buildActivity(VideoScreenCuttingActivity::class.java, cropIntent()).setup().get()
        assertTrue(screen.isFinishing)
    }
}
