package com.pelnedex.business

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.college.idleUntil
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.cut_video.VideoCutSimpleActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The shot trim screen as the host opens it after a capture (VideoCutSimpleActivity.launcher with the shot's path). */
@RunWith(RobolectricTestRunner::class)
class EditorTrimScreensTest {
    @get:Rule val ending = EndsWhatItOpened()

    @After
    fun tearDown() = NvsStreamingContext.close()

    @Test
    fun theChosenRangeIsCompiledIntoTheSavedShot() {
        // the tracking that the host hands the editor reads the device's ANDROID_ID
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        val shot = EditorDrafts.video("${RuntimeEnvironment.getApplication().cacheDir}/shots/take.mp4")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        VideoCutSimpleActivity.launcher(host, shot)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(VideoCutSimpleActivity.CUT_SIMPLE_REQUEST_CODE, started.requestCode)

        val trim = Robolectric.buildActivity(VideoCutSimpleActivity::class.java, started.intent).setup().get()
        trim.onDragActionEnd(false, 1_000_000, 3_000_000)
        trim.mBinding.cutCompileOk.performClick()
        idleUntil { shadowOf(trim).resultIntent != null }
        assertEquals(Activity.RESULT_OK, shadowOf(trim).resultCode)
        assertEquals(VideoCutSimpleActivity.RESULT_SAVE_SUCCESS,
            shadowOf(trim).resultIntent.getIntExtra(VideoCutSimpleActivity.EXTRA_SAVE_STATE, 0))
        // the engine stand-in's output: the bytes of the shot in the range
        assertArrayEquals(java.io.File(shot).readBytes(), java.io.File(AppInfo.recordVideoPathSave).listFiles()!!.single { it.name.endsWith("_cut.mp4") }.readBytes())
    }
}
