package com.pelnedex.business

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.audio.AudioReplaceActivity
import com.pelnedex.business.audio.AudioReplaceInfo
import com.pelnedex.business.audio.AudioReplaceParams
import com.pelnedex.business.cut_video.CutVideoInfoBean
import com.pelnedex.business.cut_video.VideoCutNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorCutScreensTest {

    private fun confirm(activity: Activity) {
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (root.getChildAt(1) as Button).performClick()
    }

    @Test
    fun cutScreenReturnsTheGivenRangeAsCutVideoInfo() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VideoCutNewActivity.launch(host, "/sdcard/a.mp4", null, 5000L, true, trimIn = 1000L, originSpeed = 2.0)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(102, started.requestCode)
        val cut = Robolectric.buildActivity(VideoCutNewActivity::class.java, started.intent).setup().get()
        confirm(cut)
        val bean = shadowOf(cut).resultIntent.getParcelableExtra<CutVideoInfoBean>("data")!!
        assertEquals(CutVideoInfoBean("/sdcard/a.mp4", 1000L, 6000L, null, "/sdcard/a.mp4", 2.0, 1), bean)
    }

    @Test
    fun dubbingScreenReturnsTheClipWithItsRecordedPieces() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clip = CutVideoInfoBean("/sdcard/b.mp4", 0L, 3000L, null, "/sdcard/b.mp4", 1.0, 0)
        AudioReplaceActivity.launch(host, AudioReplaceParams(clip, 3000L, null, audioClipList = emptyList<AudioClipInfo>()))
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(136, started.requestCode)
        val screen = Robolectric.buildActivity(AudioReplaceActivity::class.java, started.intent).setup().get()
        confirm(screen)
        val info = shadowOf(screen).resultIntent.getParcelableExtra<AudioReplaceInfo>("cut_audio_replace_extras")!!
        assertEquals(clip, info.cutVideoInfoBean)
        assertEquals("/sdcard/b.mp4", info.outVideo)
    }
}
