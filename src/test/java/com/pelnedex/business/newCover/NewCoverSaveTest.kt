package com.pelnedex.business.newCover

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garmedex.college.idleUntil
import com.garmedex.college.wholeOnScreen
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
import org.robolectric.annotation.Config
import java.io.File
import java.lang.ref.WeakReference

/** The new cover editor as the deep editor opens it (its cover tile, request 1028), and what its save hands back. */
@RunWith(RobolectricTestRunner::class)
class NewCoverSaveTest {
    private lateinit var editor: DraftDeepEditActivity
    private lateinit var asked: Intent

    // closed after the test: an open deep editor stays on the event bus and would take the next one's events too
    private var opened: org.robolectric.android.controller.ActivityController<DraftDeepEditActivity>? = null

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    private fun openCover(projectId: String): NewVideoCoverEditActivity {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write(projectId)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), projectId)
        editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().also { opened = it }.get()
        editor.findViewById<View>(R.id.rl_cover).performClick()
        idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        asked = shadowOf(editor).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(NewVideoCoverEditActivity::class.java, asked).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun savedConfig(projectId: String) = File(AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)!!.coverDraftConfigPath!!)

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theSavedCoverReachesTheDeepEditorsDraftAndItsConfigIsKept() {
        val cover = openCover("cover3")
        val save = cover.mBinding.tvSave
        assertTrue(save.wholeOnScreen())
        save.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
        val path = shadowOf(cover).resultIntent.getStringExtra("cover_path")
        assertEquals(cover.mViewModel.chooseCoverPath, path)
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, shadowOf(cover).resultIntent)
        assertEquals(path, DraftManager.getInstance().currentDraftCoverPath)
        assertTrue(savedConfig("cover3").exists())
    }
}
