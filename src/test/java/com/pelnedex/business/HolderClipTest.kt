package com.pelnedex.business

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.idleUntil
import com.garmedex.common.EndsWhatItOpened
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.common.utils.AppUtils
import com.sdk.meishesdk.EditorEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.lang.ref.WeakReference

/** The deep editor's main track padded to the end of a longer track with its holder clip (the engine's "assets:/black.png"). */
@RunWith(RobolectricTestRunner::class)
class HolderClipTest {
    @get:Rule val ending = EndsWhatItOpened()
    private lateinit var host: AppCompatActivity
    private val opened = ArrayList<ActivityController<DraftDeepEditActivity>>()

    /** The device's music: a 10 s song and a 3 s one. */
    class Songs : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val dir = RuntimeEnvironment.getApplication().cacheDir
            return MatrixCursor(projection).apply {
                addRow(arrayOf<Any>(EditorDrafts.video(File(dir, "long.mp3").path), "长歌", "乐队", 10_000L))
                addRow(arrayOf<Any>(EditorDrafts.video(File(dir, "short.mp3").path), "短歌", "乐队", 3_000L))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        Robolectric.setupContentProvider(Songs::class.java, MediaStore.AUTHORITY)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write("deep1") // two 4 s clips: the main track ends at 8 s
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit("deep1", true)
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
        AppUtils.init(null)
    }

    private fun lay(editor: DraftDeepEditActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        editor.window.decorView.run { measure(720 or (1 shl 30), 1520 or (1 shl 30)); layout(0, 0, 720, 1520) }
    }

    /** Taps the shown text as a finger does (on its clickable row or tab). */
    private fun tap(editor: DraftDeepEditActivity, text: String) {
        var v: View = find(editor.window.decorView) { it is TextView && it.text == text && it.isShown }!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        lay(editor)
    }

    /** A finger drawn slowly [by] pixels leftward along [view] from its middle, and lifted. */
    private fun drag(editor: DraftDeepEditActivity, view: View, by: Int) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = editor.window.decorView
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 1000L, MotionEvent.ACTION_MOVE, x - by * step / 10f, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 12_000L, MotionEvent.ACTION_UP, x - by, y, 0))
        lay(editor)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun aSongLongerThanTheClipsPadsTheMainTrackWithTheHolderClip() = EditorDrafts.withServer {
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), "deep1")
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
            .setup().also { opened.add(it) }.get()
        lay(editor)
        // 音乐 is past the phone's edge in the menu: a finger draws the menu leftwards, then 音乐 -> 音乐 opens the music picker
        val menu = find(editor.window.decorView) { it is RecyclerView && find(it) { t -> t is TextView && t.text == "剪辑" } != null }!!
        drag(editor, menu, menu.width / 2)
        tap(editor, "音乐"); tap(editor, "音乐")
        // on its 我的 tab the 10 s song, then 使用这首音乐
        val asked = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectMusicActivity::class.java, asked.intent).setup().get()
        val mine = picker.supportFragmentManager.fragments.filterIsInstance<MusicFragment>()[1]
        val songs = mine.requireView().findViewById<RecyclerView>(R.id.rv_music)
        idleUntil { songs.adapter!!.itemCount == 2 }
        songs.measure(0, 0); songs.layout(0, 0, 720, 1520)
        songs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.bt_use_music).performClick()
        shadowOf(editor).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        lay(editor)
        // the song runs to 10 s: the main track's clips are followed by the holder from 8 s to 10 s
        val main = EditorEngine.getInstance().currentTimeline.getVideoTrack(0)
        val last = main.getVideoClip(main.clipCount - 1)
        assertEquals(3, main.clipCount)
        assertEquals("assets:/black.png", last.filePath)
        assertEquals("holder", last.videoType)
        assertEquals(8_000_000L to 10_000_000L, last.inPoint to last.outPoint)
    }
}
