package com.pelnedex.business

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.view.material.AdjustMenuView
import com.sdk.business.R
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.meishesdk.EditorEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

/** The deep editor as the make-template tab opens it: startDeepEdit on a stored draft, behind the /guideshootUnlockAndCut right. */
@RunWith(RobolectricTestRunner::class)
class DeepEditEntryTest {
    private lateinit var host: AppCompatActivity
    // closed after each test: an open editor stays on the event bus and would take the next one's events too
    private val opened = ArrayList<ActivityController<DraftDeepEditActivity>>()

    private fun openEditor(intent: android.content.Intent): DraftDeepEditActivity =
        Robolectric.buildActivity(DraftDeepEditActivity::class.java, intent).setup().also { opened.add(it) }.get()

    @Before
    fun setUp() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("deep1")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("deep1", true)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    @Test
    fun withTheRightAStoredDraftOpensOnItsTimeline() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1232, started.requestCode)
        assertEquals("deep1", started.intent.getStringExtra("draft_project_id"))

        val editor = openEditor(started.intent)
        val timeline = EditorEngine.getInstance().currentTimeline
        assertEquals(2, timeline.getVideoTrack(0).clipCount)
        assertEquals(8_000_000L, timeline.duration)
        assertEquals("deep1", editor.mViewModel.projectId)
    }

    private fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun confirmingTheAdjustPanelClosesIt() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        val editor = openEditor(shadowOf(host).nextStartedActivityForResult.intent)
        val root = editor.window.decorView
        root.measure(0, 0); root.layout(0, 0, 1080, 1920)
        val adjust = editor.getString(R.string.main_menu_name_adjust)
        find(root) { it is TextView && it.text == adjust }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = find(root) { it is AdjustMenuView }!!
        panel.findViewById<View>(R.id.iv_confirm).performClick()
        assertNull(panel.parent)
        assertEquals(View.INVISIBLE, editor.findViewById<View>(R.id.function_container).visibility)
    }

    @Test
    fun withoutTheRightTheDeepEditorIsRefused() {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("暂时不能跳转到深度编辑，请先进行简易编辑", ShadowToast.getTextOfLatestToast())
    }
}
