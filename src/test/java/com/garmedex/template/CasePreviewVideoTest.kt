package com.garmedex.template

import android.media.MediaMetadataRetriever
import androidx.appcompat.app.AppCompatActivity
import com.galrarel.meishe.engine.EditorEngine
import com.garmedex.common.TestCommonApp
import com.garmedex.template.case_preview.CasePreviewVideoFragment
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoResolution
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The case preview's video window: it plays the edited timeline and releases the engine when it goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCommonApp::class)
class CasePreviewVideoTest {

    @After
    fun tearDown() = NvsStreamingContext.close()

    @Test
    fun previewWindowPlaysTheTimelineAndReleasesItWhenClosed() {
        val context = NvsStreamingContext.init(RuntimeEnvironment.getApplication(), null, 0)
        val res = NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) }
        val timeline = context.createTimeline(res, NvsRational(30, 1), NvsAudioResolution())
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "shot.mp4").apply { writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(clip.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        timeline.appendVideoTrack().appendClip(clip.absolutePath, 0, 4_000_000)
        EditorEngine.getInstance().currentTimeline = timeline

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = CasePreviewVideoFragment().apply { this.timeline = timeline }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        fragment.connectTimelineWithLiveWindowExt()
        assertTrue(EditorEngine.getInstance().isPlaying)

        controller.pause().stop().destroy()
        assertFalse(EditorEngine.getInstance().isPlaying)
        assertNull(EditorEngine.getInstance().currentTimeline)
    }
}
