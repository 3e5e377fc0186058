package com.pelnedex.business.view.pop

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sdk.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class DraftPopTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun commonDraftPopShowsItsQuestionAndConfirmClosesIt() {
        var confirmed = 0
        val pop = CommonDraftPop.create(activity, "是否保存草稿？", object : CommonDraftPop.EventListener {
            override fun onCancel() {}
            override fun onConfirm() { confirmed++ }
        })
        pop.show()
        assertSame(activity.window.decorView, pop.parent)
        assertEquals("是否保存草稿？", pop.findViewById<TextView>(R.id.tv_title).text.toString())

        pop.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals(1, confirmed)
        assertFalse(pop.isShow)
    }

    @Test
    fun renamePopOpensWithTheNameAndHandsBackTheTypedOneWithoutClosing() {
        val names = mutableListOf<String>()
        val pop = OperatorDraftPop.create(activity, "输入新的草稿名", OperatorDraftPop.EventListener { names.add(it) })
        pop.show("草稿1")
        val field = pop.findViewById<EditText>(R.id.et_draft_name)
        assertEquals("草稿1", field.text.toString())

        field.setText("周末试驾")
        pop.findViewById<Button>(R.id.bt_confirm).performClick()
        assertEquals(listOf("周末试驾"), names)
        assertTrue(pop.isShow)
    }
}
