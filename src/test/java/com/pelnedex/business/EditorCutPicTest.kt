package com.pelnedex.business

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import uk.co.senab.photoview.PhotoView
import com.pelnedex.business.cut_video.CutPicActivity
import com.sdk.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The picture crop screen as the host and the case editor open it (CutPicActivity.launch with a photo path). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class EditorCutPicTest {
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
}
