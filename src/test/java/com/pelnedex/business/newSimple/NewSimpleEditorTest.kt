package com.pelnedex.business.newSimple

import android.app.Activity
import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import com.pelnedex.business.base.vMStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

/** The new simple editor as the case editor starts it (startSimpleEdit on a stored draft), and its panels. */
@RunWith(RobolectricTestRunner::class)
class NewSimpleEditorTest {
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("simple1", locked = 1)
    }

    @After
    fun tearDown() {
        vMStores.clear()
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    private fun openMain(): NewSimpleEditorMainActivity {
        AftTimelineFromNewDraftManager.startSimpleEdit(WeakReference(host), "simple1") { _, _, _ -> }
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(NewSimpleEditorMainActivity.NEW_SIMPLE_EDIT_REQUEST, started.requestCode)
        return Robolectric.buildActivity(NewSimpleEditorMainActivity::class.java, started.intent).setup().get()
    }

    /** Taps a tool of the main menu and opens the screen it starts. */
    private fun <T : Activity> tool(main: NewSimpleEditorMainActivity, position: Int, type: Class<T>): T {
        val menu = main.mBinding.recyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 200)
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun drag(bar: SeekBar, progress: Int) {
        bar.progress = progress
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
    }

    private fun clip(index: Int) = AftTimelineFromNewDraftManager.getMeicamTimeline("simple1")!!.getVideoTrack(0).getVideoClip(index)

    @Test
    fun theDraftOpensWithItsToolsAndSavingReturnsOk() {
        val main = openMain()
        assertEquals(5, main.mBinding.recyclerView.adapter!!.itemCount)
        assertEquals(2, main.mViewModel.mEditVideoClips!!.size)
        main.mBinding.rightBtn.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
        assertTrue(main.isFinishing)
    }

    @Test
    fun volumeSetsTheChosenClipsVolume() {
        val volume = tool(openMain(), 1, NewVideoEditorVolumeActivity::class.java)
        val clips = volume.mBinding.recyclerView
        clips.measure(0, 0); clips.layout(0, 0, 1080, 200)
        clips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        drag(volume.mBinding.seekBar, 50)
        volume.mBinding.tvConfirm.performClick()
        assertEquals(2.0f, clip(0).volume, 0.01f)
        assertEquals(1.0f, clip(1).volume, 0.01f)
        assertTrue(volume.isFinishing)
    }

    @Test
    fun adjustChangesTheFirstClipsPictureAndEnablesReset() {
        val adjust = tool(openMain(), 3, NewVideoEditorAdjustActivity::class.java)
        val before = clip(0).getAdjustValue("Brightness")
        drag(adjust.mBinding.seekBar, 90)
        assertNotEquals(before, clip(0).getAdjustValue("Brightness"))
        assertTrue(adjust.mBinding.tvReset.isEnabled)
        adjust.mBinding.tvConfirm.performClick()
        assertTrue(adjust.isFinishing)
    }

    @Test
    fun aDraftWithoutCaptionsOrStickersHasNothingToEditThere() {
        val main = openMain()
        val menu = main.mBinding.recyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 200)
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("此模板没有文字可修改哦！", ShadowToast.getTextOfLatestToast())
        menu.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals("此模板没有贴纸可修改哦！", ShadowToast.getTextOfLatestToast())
    }
}
