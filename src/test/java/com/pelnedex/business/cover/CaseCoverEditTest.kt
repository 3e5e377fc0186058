package com.pelnedex.business.cover

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.EditorDrafts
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

    @Test
    fun theCasesFrameIsSavedAsTheCover() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = NvsStreamingContext.init(app, null, 0)
        val template = File(app.cacheDir, "tplc.template").apply { writeBytes(ByteArray(1)) }
        context.assetPackageManager.installAssetPackage(template.path, null, 5, true, StringBuilder())
        val clip = TemplateClip().setFilePath(EditorDrafts.video("${app.cacheDir}/case/a.mp4")).setFootageId("1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommonAutoServiceLoader.getRoute()!!.toVideoCoverEditActivity(host, arrayListOf(clip), "tplc", "case1", hashMapOf(), 30)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(30, started.requestCode)
        val cover = Robolectric.buildActivity(VideoCoverEditActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        cover.mBinding.tvSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        assertTrue(File(shadowOf(cover).resultIntent.getStringExtra("cover_path")!!).length() > 0)
    }
}
