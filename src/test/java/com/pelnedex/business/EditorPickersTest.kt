package com.pelnedex.business

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sdk.business.R
import com.garmedex.college.idleUntil
import com.pelnedex.business.bean.function.AudioMusicInfo
import com.sdk.meishesdk.bean.MediaData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The media and music pickers the deep editor opens: single media (request 2, "media.type" 1), music (request 1033). */
@RunWith(RobolectricTestRunner::class)
class EditorPickersTest {
    @get:Rule val ending = EndsWhatItOpened()

    /** The device's media store: two videos, a photo and a song. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            val video = uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val rows = if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) listOf(arrayOf<Any>("/sdcard/Music/song.mp3", "Song", "Band", 90_000L))
            else if (video) listOf(arrayOf<Any>(2, "/sdcard/DCIM/b.mp4", "b.mp4", 8000L), arrayOf<Any>(1, "/sdcard/DCIM/a.mp4", "a.mp4", 5000L))
            else listOf(arrayOf<Any>(3, "/sdcard/DCIM/c.jpg", "c.jpg"))
            rows.forEach { cursor.addRow(it) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun waitFor(list: RecyclerView) {
        idleUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    }

    @Before
    fun media() {
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun pickingAVideoReturnsIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MaterialSingleSelectActivity::class.java).putExtra("media.type", 1)
        val picker = Robolectric.buildActivity(MaterialSingleSelectActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_media)
        waitFor(list)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.tv_next).visibility)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableExtra<MediaData>("bundle.data")!!
        assertEquals("/sdcard/DCIM/a.mp4", picked.path)
        assertEquals(5000L, picked.duration)
    }

    @Test
    fun pickingASongReturnsItWholeInMicroseconds() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        com.sdk.common.utils.AppManager.getInstance().jumpActivityForResult(host, SelectMusicActivity::class.java, null, 1033)
        val started = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectMusicActivity::class.java, started.intent).setup().get()
        val mine = picker.supportFragmentManager.fragments.filterIsInstance<MusicFragment>()[1]
        val list = mine.requireView().findViewById<RecyclerView>(R.id.rv_music)
        waitFor(list)
        // 使用这首音乐 is only there once a track is picked
        assertEquals(false, picker.findViewById<View>(R.id.bt_use_music).isShown)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.rl_selected_music_parent).visibility)
        assertEquals(true, picker.findViewById<View>(R.id.bt_use_music).isShown)
        picker.findViewById<View>(R.id.bt_use_music).performClick()
        val song = shadowOf(picker).resultIntent.getSerializableExtra("bundle.data") as AudioMusicInfo
        assertEquals("/sdcard/Music/song.mp3", song.filePath)
        assertEquals(0L, song.trimIn)
        assertEquals(90_000_000L, song.trimOut)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theMaterialPickerAsksForStorageAndShowsItsTabsOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        // a user who has not granted storage yet
        val picker = Robolectric.buildActivity(MaterialSelectActivity::class.java, Intent(app, MaterialSelectActivity::class.java)).setup().get()
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(true, Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
        // all, video and photo tabs
        assertEquals(3, picker.findViewById<ViewPager>(R.id.vp_select_media).adapter!!.count)
        // a video's length reads light on the grid's dark ground
        val grid = picker.findViewById<ViewPager>(R.id.vp_select_media).findViewById<RecyclerView>(R.id.rv_media)
        idleUntil { grid.childCount > 1 }
        val length = grid.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_material_type)
        assertEquals("00:08", length.text.toString())
        assertEquals(android.graphics.Color.WHITE, length.currentTextColor)
        val seen = android.graphics.Rect()
        assertEquals(true, length.getGlobalVisibleRect(seen) && seen.height() == length.height)
    }
}
