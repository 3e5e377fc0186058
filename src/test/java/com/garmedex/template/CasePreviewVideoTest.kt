package com.garmedex.template

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.provider.Settings
import android.widget.TextView
import com.galrarel.meishe.engine.EditorEngine
import com.garmedex.template.case_preview.CasePreviewActivity
import com.garmedex.template.case_preview.CasePreviewVideoFragment
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsVideoResolution
import com.pelnedex.business.simple.TemplateClip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The case preview (as CaseEditActivity launches it): it plays the edited timeline, asks for a cover before generating, and releases the engine when it goes. */
@RunWith(RobolectricTestRunner::class)
class CasePreviewVideoTest {
    @get:Rule val ending = EndsWhatItOpened()

    @After
    fun tearDown() {
        EditorEngine.getInstance().release() // the timeline set here (the preview lets it go as it goes, not if the test failed first)
        NvsStreamingContext.close()
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun previewPlaysTheTimelineAsksForACoverAndReleasesTheEngine() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = NvsStreamingContext.init(app, null, 0)
        val res = NvsVideoResolution().apply { imageWidth = 720; imageHeight = 1280; imagePAR = NvsRational(1, 1) }
        val timeline = context.createTimeline(res, NvsRational(30, 1), NvsAudioResolution())
        val clip = File(app.cacheDir, "shot.mp4").apply { writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(clip.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        timeline.appendVideoTrack().appendClip(clip.absolutePath, 0, 4_000_000)
        timeline.addCaption("到店有礼", 0, 4_000_000, null)
        EditorEngine.getInstance().currentTimeline = timeline

        val intent = Intent(app, CasePreviewActivity::class.java)
            .putExtra("list", arrayListOf(TemplateClip().setFilePath(clip.absolutePath)))
            .putExtra("id", "effect-1").putExtra("moduleId", "c1").putExtra("isFinishing", true)
        val controller = Robolectric.buildActivity(CasePreviewActivity::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_video_container)
        assertTrue(fragment is CasePreviewVideoFragment)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(EditorEngine.getInstance().isPlaying)
        // the case's caption is listed in light text on the dark page
        val caption = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).getChildAt(0).findViewById<TextView>(R.id.text_content)
        assertEquals("到店有礼", caption.text.toString())
        assertEquals(android.graphics.Color.WHITE, caption.currentTextColor)

        // generating asks for a cover first; agreeing hands result 33 back to the editor
        activity.findViewById<TextView>(R.id.generate_video).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garmedex.common.R.id.sure_btn).performClick()
        assertEquals(33, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        controller.pause().stop().destroy()
        assertFalse(EditorEngine.getInstance().isPlaying)
        assertNull(EditorEngine.getInstance().currentTimeline)
    }
}
