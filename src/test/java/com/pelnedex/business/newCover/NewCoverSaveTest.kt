package com.pelnedex.business.newCover

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.DraftDeepEditActivity
import com.pelnedex.business.EditorDrafts
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ref.WeakReference

/** The new cover editor's save, as the deep editor (its cover tile, request 1028) receives it. */
@RunWith(RobolectricTestRunner::class)
class NewCoverSaveTest {
    @After
    fun tearDown() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    @Test
    fun theSavedCoverReachesTheDeepEditorsDraftAndItsConfigIsKept() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("cover3")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("cover3", true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "cover3")
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        editor.findViewById<View>(R.id.rl_cover).performClick()
        com.garmedex.college.idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(editor).nextStartedActivityForResult
        val cover = Robolectric.buildActivity(NewVideoCoverEditActivity::class.java, asked.intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        cover.mBinding.tvSave.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        val path = shadowOf(cover).resultIntent.getStringExtra("cover_path")
        assertEquals(cover.mViewModel.chooseCoverPath, path)
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(cover).resultIntent)
        assertEquals(path, DraftManager.getInstance().currentDraftCoverPath)
        assertTrue(File(AftTimelineFromNewDraftManager.getAftTimelineBean("cover3")!!.coverDraftConfigPath!!).exists())
    }
}
