package com.pelnedex.business.cover

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.simple.TemplateClip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The cover editor as the case editor opens it: the route builds the template's timeline from the case's clips (simple edit). */
@RunWith(RobolectricTestRunner::class)
class CaseCoverEditTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = NvsStreamingContext.close()

    private fun openCover(): VideoCoverEditActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = NvsStreamingContext.init(app, null, 0)
        val template = File(app.cacheDir, "tplc.template").apply { writeBytes(ByteArray(1)) }
        context.assetPackageManager.installAssetPackage(template.path, null, 5, true, StringBuilder())
        val clip = TemplateClip().setFilePath(EditorDrafts.video("${app.cacheDir}/case/a.mp4")).setFootageId("1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommonAutoServiceLoader.getRoute()!!.toVideoCoverEditActivity(host, arrayListOf(clip), "tplc", "case1", hashMapOf(), 30)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(30, started.requestCode)
        return Robolectric.buildActivity(VideoCoverEditActivity::class.java, started.intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
    }

    private fun saved(cover: VideoCoverEditActivity): File {
        cover.mBinding.tvSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        return File(shadowOf(cover).resultIntent.getStringExtra("cover_path")!!)
    }

    @Test
    fun theCasesFrameIsSavedAsTheCover() {
        assertTrue(saved(openCover()).length() > 0)
    }

    @Test
    fun aCroppedAlbumPictureLeadsTheTimelineUntilTheCoverIsSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cover = openCover()
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(app.assets.open("default_clip_pic.png").readBytes()) }.path
        cover.mBinding.flImg.performClick()
        val choose = shadowOf(cover).nextStartedActivityForResult
        assertEquals(StudyChooseVideoActivity::class.java.name, choose.intent.component!!.className)
        shadowOf(cover).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("path", photo))
        val crop = shadowOf(cover).nextStartedActivityForResult
        assertEquals(CutPicActivity::class.java.name, crop.intent.component!!.className)
        shadowOf(cover).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("cut_path", photo))
        val track = cover.m_timeline.getVideoTrackByIndex(0)
        assertEquals(photo, track.getClipByIndex(0).filePath)
        assertTrue(saved(cover).length() > 0)
        assertEquals(1, track.clipCount)
    }
}
