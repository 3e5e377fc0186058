package com.lanrorex.aevideo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.lanrorex.aevideo.ui.activity.PreviewActivity
import com.lanrorex.aevideo.view.AEProgressDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class AeTemplatePreviewTest {
    @get:Rule val ending = EndsWhatItOpened()

    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        // The app's activity tracking reads the device's ANDROID_ID, which Robolectric's device lacks.
        android.provider.Settings.Secure.putString(it.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun reset() {
        TemplateSerProvider.useCustomProgressView = false
        TemplateSerProvider.sPreActEventObserver = null
    }

    /** An unpacked template with two text assets in edit groups 0 and 1, loaded as the app does. */
    private fun loadTemplate(id: String = "t1") {
        val folder = File(host.cacheDir, "tpl_$id").apply { mkdirs() }
        File(folder, "config.json").writeText(
            """{"ui_version":"2.0.0","size":[720,1280],"assets":[
              {"name":"a.png","ui_key":"title","size":[400,100],"ui":{"type":2,"group":0,"max":10,"default":"新车上市","edit_size":[0,0,400,100]}},
              {"name":"b.png","ui_key":"price","size":[400,100],"ui":{"type":2,"group":1,"max":8,"default":"限时优惠"}}]}"""
        )
        var loaded: Any? = null
        TemplateSerProvider.initTemplate(host, id, folder.path) { loaded = it }
        idleUntil { loaded != null }
        assertTrue("template loaded", loaded != null)
    }

    private fun openPreview(id: String = "t1") = Robolectric.buildActivity(
        PreviewActivity::class.java,
        Intent(host, PreviewActivity::class.java)
            .putExtra(PreviewActivity.KEY_TEMPLATE_ID, id)
            .putExtra(PreviewActivity.KEY_AUTO_PLAY, false)
            .putExtra(PreviewActivity.KEY_ALL_CLIP_FILLED, true)
    ).setup()

    private fun captionTexts(activity: PreviewActivity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvCaptions)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 240)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.text_content).text.toString() }
    }

    @Test
    fun previewListsTheCaptionsAndSavesEditedTextAsDraft() {
        loadTemplate()
        val controller = openPreview()
        val activity = controller.get()
        assertTrue(activity.findViewById<TextView>(R.id.generate_video).isEnabled)
        assertEquals(listOf("新车上市", "限时优惠"), captionTexts(activity))

        // an edited caption is kept as draft when the screen pauses, and comes back on reload
        TemplateSerProvider.service!!.getTextResources()[0].text = "春季特惠"
        controller.pause()
        loadTemplate()
        assertEquals("春季特惠", TemplateSerProvider.service!!.getTextResources()[0].text)
    }

    @Test
    fun resetDraftBringsBackTheTemplateTexts() {
        loadTemplate("t2")
        TemplateSerProvider.service!!.getTextResources()[1].text = "五折"
        TemplateSerProvider.service!!.cacheJsonAsDraft()
        assertTrue(TemplateSerProvider.service!!.resetDraft("t2"))
        loadTemplate("t2")
        assertEquals("限时优惠", TemplateSerProvider.service!!.getTextResources()[1].text)
    }

    @Test
    fun withCustomProgressViewGenerateHandsOverAndCloses() {
        TemplateSerProvider.useCustomProgressView = true
        val events = mutableListOf<Lifecycle.Event>()
        TemplateSerProvider.sPreActEventObserver = { events += it }
        val activity = openPreview("none").get()
        activity.findViewById<View>(R.id.generate_video).performClick()
        assertEquals(listOf(Lifecycle.Event.ON_DESTROY), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun progressDialogShowsPercentAndReportsClose() {
        val activity = openPreview("none").get()
        val dialog = AEProgressDialog()
        var state = -1
        dialog.mStateWatcher = { state = it }
        activity.supportFragmentManager.beginTransaction().add(dialog, PreviewActivity.TAG).commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.setProgress(42)
        val root = dialog.requireView()
        assertEquals("42%", root.findViewById<TextView>(R.id.ae_tv_progress).text.toString())
        assertEquals(42, root.findViewById<ProgressBar>(R.id.ae_progress_bar).progress)
        root.findViewById<ImageView>(R.id.ae_iv_close).performClick()
        assertEquals(AEProgressDialog.STATE_DIALOG_CLOSE, state)
    }

    @Test
    fun theTextDialogsFieldReadBeforeItIsFirstShownStillTakesTheText() {
        val dialog = com.lanrorex.aevideo.view.AETextEditDialog(host)
        var typed = ""
        dialog.textChangedListener = { typed = it }
        // a caller reaches the field to set it up before the dialog is first shown
        dialog.editText
        dialog.showAndSetText("新车上市")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("新车上市", dialog.editText?.text.toString())
        assertEquals("新车上市", typed)
    }

    @Test
    fun aeLicenceIsRefusedWithoutTheEngine() {
        assertFalse(TemplateSerProvider.initAEVideo("licence-from-server"))
    }

    /** A preview reopened after its template left the cache (no player was built) still closes. */
    @Test
    fun aPreviewWithoutItsTemplateIsDestroyedWithoutCrashing() {
        val controller = openPreview("gone")
        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }

    /** The template engine's writer given an output path its muxer can't open fails there, before encoders are built on no muxer. */
    @Test
    fun mediaWriterFailsOnAnOutputPathItCannotOpen() {
        org.junit.Assert.assertThrows(IllegalStateException::class.java) { com.quaveren.sxvideoengine.SXMediaWriter().setOutputPath("") }
    }
}
