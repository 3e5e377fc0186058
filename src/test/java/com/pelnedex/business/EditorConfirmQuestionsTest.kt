package com.pelnedex.business

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.college.json
import com.garmedex.college.wholeOnScreen
import com.garmedex.stubserver.StubServer
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.view.OperationBox
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MeicamStickerClip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/**
 * The deep editor's yes/no questions (ConfirmDialog) at a phone's size, as the make tab opens the editor on a stored
 * draft: 贴纸 → a sticker asks whether it fills the video, and the sticker's delete corner asks whether to delete it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class EditorConfirmQuestionsTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var host: AppCompatActivity
    private val opened = ArrayList<ActivityController<DraftDeepEditActivity>>()

    @Before
    fun setUp() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("deep1")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("deep1", true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    /** Lays the window out at the phone's size and draws one frame, as the phone does. */
    private fun lay(root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val dm = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, dm.widthPixels, dm.heightPixels)
        root.draw(Canvas(Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)))
    }

    /** Taps the shown text as a finger does (on its clickable row or tab). */
    private fun tap(root: View, text: String) {
        var v: View = find(root) { it is TextView && it.text == text && it.isShown }!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The editor on draft "deep1" as the make tab opens it, with the one sticker [server] holds picked from 贴纸. */
    private fun pickSticker(server: StubServer): DraftDeepEditActivity {
        server.put("fhl-app/diyms/materialCategory/effectCategoryList", json("type_id" to "11", "type_name" to "清新"))
        server.put("fhl-app/diyms/material/omEffectList", EditorDrafts.pack(server, "st1", "animatedsticker").apply { addProperty("thirdCategoryId", "11") })
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
            .setup().also { opened.add(it) }.get()
        val root = editor.window.decorView
        lay(root)
        // a panel opened while the editor still loads its lists keeps the rows it had: closed and opened again, as a user does
        var list: RecyclerView? = null
        idleUntil {
            if (list == null) { tap(root, "贴纸"); tap(root, "添加贴纸") } else { editor.onBackPressed(); tap(root, "添加贴纸") }
            lay(root)
            list = editor.findViewById<View>(R.id.function_container).findViewById(R.id.material_recyclerView)
            list?.adapter?.itemCount == 1
        }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return editor
    }

    /** The question and 否 | 是 are whole on the dialog, each read against the opaque card behind it. */
    private fun assertReads(dialog: Dialog, question: String) {
        val root = dialog.window!!.decorView
        lay(root)
        for (text in listOf(question, "否", "是")) {
            val view = find(root) { it is TextView && it.text == text } as TextView
            assertTrue(text, view.isShown && view.wholeOnScreen())
            var card: View? = view
            while (card != null && (card.background as? ColorDrawable)?.color?.let { Color.alpha(it) } != 255) card = card.parent as? View
            assertNotNull("$text on a card", card)
            assertTrue("$text contrast", ColorUtils.calculateContrast(view.currentTextColor, (card!!.background as ColorDrawable).color) >= 3.0)
        }
    }

    private val stickers get() = EditorEngine.getInstance().currentTimeline.stickerCaptionTrackList.flatMap { it.clipInfoList }.filterIsInstance<MeicamStickerClip>()

    /** Answers the open question with [answer]: the sticker is on the video and the question and the sticker panel are closed. */
    private fun answerStickerQuestion(editor: DraftDeepEditActivity, answer: String) {
        val question = ShadowDialog.getLatestDialog()
        assertReads(question, "是否设置贴纸铺满整个视频显示")
        tap(question.window!!.decorView, answer)
        assertFalse(question.isShowing)
        assertEquals("st1", stickers.single().packageId)
        assertEquals(View.INVISIBLE, editor.findViewById<View>(R.id.function_container).visibility)
    }

    /** Taps the chosen sticker's delete corner on the preview and returns the question it asks. */
    private fun tapDeleteCorner(editor: DraftDeepEditActivity): Dialog {
        val before = ShadowDialog.getLatestDialog()
        lay(editor.window.decorView)
        val box = editor.findViewById<OperationBox>(R.id.effect_operator_box)
        assertTrue(box.isVisible)
        val corner = box.boxInfo.getCornerPointF(0)
        val now = SystemClock.uptimeMillis()
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, corner.x, corner.y, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, corner.x, corner.y, 0))
        idleUntil { ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().also { assertReads(it, "是否删除该素材") }
    }

    @Test
    fun theStickerQuestionReadsAndAnswering是PutsTheStickerOnTheVideo() = EditorDrafts.withServer { server ->
        answerStickerQuestion(pickSticker(server), "是")
    }

    @Test
    fun theDeleteQuestionReadsAndAnswering否KeepsTheStickerWhile是DeletesIt() = EditorDrafts.withServer { server ->
        val editor = pickSticker(server)
        answerStickerQuestion(editor, "否")
        val keep = tapDeleteCorner(editor)
        tap(keep.window!!.decorView, "否")
        assertFalse(keep.isShowing)
        assertEquals(1, stickers.size)
        val delete = tapDeleteCorner(editor)
        tap(delete.window!!.decorView, "是")
        assertFalse(delete.isShowing)
        assertEquals(0, stickers.size)
    }
}
