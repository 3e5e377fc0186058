package com.pelnedex.business

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import uk.co.senab.photoview.PhotoView
import com.galrarel.meishe.base.utils.Utils
import com.garmedex.college.wholeOnScreen
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.cover.VideoCoverEditActivity
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.simple.TemplateClip
import com.sdk.business.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The picture crop screen as the host and the case editor open it (CutPicActivity.launch with a photo path). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class EditorCutPicTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun theVisiblePartOfThePhotoIsSavedAsAPngAndReturned() {
        val photo = File(app.cacheDir, "shot.png")
        app.assets.open("default_clip_pic.png").use { input -> photo.outputStream().use { input.copyTo(it) } }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CutPicActivity.launch(host, photo.absolutePath, false, false)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(CutPicActivity.REQUEST_CUT_IMAGE_CODE, started.requestCode)

        val crop = Robolectric.buildActivity(CutPicActivity::class.java, started.intent).setup().visible().get()
        val photoView = crop.findViewById<PhotoView>(R.id.photoView)
        idleUntil { photoView.drawable != null }
        crop.findViewById<View>(R.id.tv_right).performClick()
        idleUntil { shadowOf(crop).resultIntent != null }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cut = shadowOf(crop).resultIntent.getStringExtra(CutPicActivity.IMAGE_CUT_PATH)!!
        assertNotNull(BitmapFactory.decodeFile(cut))
    }

    @After
    fun tearDown() {
        // the cutter takes a tap only 500 ms (wall clock) after the last one it took (Utils.isFastClick, a static)
        Utils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        NvsStreamingContext.close()
    }

    /** Taps the shown text as a finger does (on its clickable tab or button). */
    private fun tap(activity: Activity, text: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.resources.displayMetrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        var v: View = find(root) { it is TextView && it.text == text && it.isShown }.also { assertNotNull(text, it) }!!
        assertTrue(text, v.wholeOnScreen())
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aPictureImportedFromTheAlbumOnTheCasesCoverPageIsConfirmedInTheCutterAndLeadsTheCover() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the cover page as the case editor opens it (the route builds the template's timeline from the case's clips)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val context = NvsStreamingContext.init(app, null, 0)
        val template = File(app.cacheDir, "tplc.template").apply { writeBytes(ByteArray(1)) }
        context.assetPackageManager.installAssetPackage(template.path, null, 5, true, StringBuilder())
        val clip = TemplateClip().setFilePath(EditorDrafts.video("${app.cacheDir}/case/a.mp4")).setFootageId("1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CommonAutoServiceLoader.getRoute()!!.toVideoCoverEditActivity(host, arrayListOf(clip), "tplc", "case1", hashMapOf(), 30)
        val coverPage = Robolectric.buildActivity(VideoCoverEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        val cover = coverPage.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // 相册导入 opens the album; the picked photo goes to the cutter
        tap(cover, "相册导入")
        val choose = shadowOf(cover).nextStartedActivityForResult
        assertEquals(StudyChooseVideoActivity::class.java.name, choose.intent.component!!.className)
        val photo = File(app.cacheDir, "photo.png").apply { writeBytes(app.assets.open("default_clip_pic.png").readBytes()) }.path
        coverPage.pause().stop()
        coverPage.restart().start()
        shadowOf(cover).receiveResult(choose.intent, Activity.RESULT_OK, Intent().putExtra("path", photo))
        coverPage.resume()
        val started = shadowOf(cover).nextStartedActivityForResult
        assertEquals(CutPicActivity::class.java.name, started.intent.component!!.className)

        // the cutter's 确定 saves the visible part and hands it back
        coverPage.pause().stop()
        val crop = Robolectric.buildActivity(CutPicActivity::class.java, started.intent).setup().visible().get()
        idleUntil { crop.findViewById<PhotoView>(R.id.photoView).drawable != null }
        tap(crop, "确定")
        idleUntil { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        coverPage.restart().start()
        shadowOf(cover).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        coverPage.resume()

        // the cut picture leads the cover's timeline and shows on the page
        val cut = shadowOf(crop).resultIntent.getStringExtra(CutPicActivity.IMAGE_CUT_PATH)!!
        assertEquals(cut, cover.m_timeline.getVideoTrackByIndex(0).getClipByIndex(0).filePath)
        assertNotNull(BitmapFactory.decodeFile(cut))
        assertTrue(cover.mBinding.image.drawable is BitmapDrawable)
    }
}
