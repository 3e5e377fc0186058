package com.pelnedex.business.simple.effect

import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorrolia.flog.AFTLogInstance
import com.sdk.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The filter panel, opened as the filter editors open it (newInstance, callback, show). */
@RunWith(RobolectricTestRunner::class)
class EffectContainerDialogTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val calls = mutableListOf<String>()
    private val callback = object : EffectContainerDialog.IOperatorCallback {
        override fun onConFirm() { calls += "confirm" }
        override fun onCancel() { calls += "cancel" }
        override fun applyToAll() { calls += "all" }
        override fun onProgressChanged(progress: Int) { calls += "progress $progress" }
    }

    @Before
    fun logs() = AFTLogInstance.init(RuntimeEnvironment.getApplication(), false)

    private fun open() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().let { host ->
        EffectContainerDialog.newInstance().apply {
            operatorCallback = callback
            show(host.supportFragmentManager, "EffectContainerDialog")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun panelShowsTheFilterTitleAndConfirmClosesIt() {
        val dialog = open()
        val root = dialog.requireView()
        assertEquals("滤镜", root.findViewById<TextView>(R.id.tvTitle).text.toString())
        root.findViewById<android.view.View>(R.id.ivCancel).performClick()
        assertTrue(dialog.dialog!!.isShowing)
        root.findViewById<android.view.View>(R.id.ivConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel", "confirm"), calls)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aProgressSetInCodeEnablesTheRowButIsNotEchoed() {
        val dialog = open()
        val bottom = dialog.requireView().findViewById<android.view.View>(R.id.rlBottom)
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.seekBar)
        assertFalse(seekBar.isEnabled)
        dialog.setSeekBarProgress(40)
        assertEquals(40, seekBar.progress)
        assertTrue(seekBar.isEnabled)
        assertEquals(1f, bottom.alpha)
        assertEquals(emptyList<String>(), calls)
    }
}
