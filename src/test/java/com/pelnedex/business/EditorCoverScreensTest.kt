package com.pelnedex.business

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import com.pelnedex.business.view.SeekBarTextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.garmedex.college.wholeOnScreen
import com.pelnedex.business.view.material.CaptionBackgroundFragment
import com.pelnedex.business.view.material.CaptionBaseFragment
import com.pelnedex.business.view.material.CaptionOutlineFragment
import com.pelnedex.business.view.material.CaptionLetterSpacingFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meicam.sdk.NvsStreamingContext
import com.pelnedex.business.newCover.NewCaptionNavigationFragment
import com.pelnedex.business.newCover.NewVideoCoverEditActivity
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.meishesdk.EditorEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.ref.WeakReference
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

/** The cover editor as the deep editor opens it (its cover tile on the timeline), and the album picker it opens. */
@RunWith(RobolectricTestRunner::class)
class EditorCoverScreensTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val app = RuntimeEnvironment.getApplication()

    /** The device's photos: one picture in the app's cache. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
                RuntimeEnvironment.getApplication().assets.open("default_clip_pic.png").use { input -> photo.outputStream().use { input.copyTo(it) } }
                cursor.addRow(arrayOf<Any>(7, photo.absolutePath, "photo.png"))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    // closed after the test: an open deep editor stays on the event bus and would take the next one's events too
    private var opened: org.robolectric.android.controller.ActivityController<DraftDeepEditActivity>? = null

    @After
    fun tearDown() {
        opened?.pause()?.stop()?.destroy()
        AftTimelineFromNewDraftManager.setHasDeepEditRight(false)
        EditorEngine.getInstance().release()
        NvsStreamingContext.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    private fun openCoverEditor(projectId: String): NewVideoCoverEditActivity {
        AftTimelineFromNewDraftManager.setAftTrackLister(object : AftTimelineFromNewDraftManager.AftTrackLister {
            override fun track(event: String, map: HashMap<String, Any>) {}
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EditorDrafts.write(projectId)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, true)
        AftTimelineFromNewDraftManager.setHasDeepEditRight(true)
        AftTimelineFromNewDraftManager.startDeepEdit(WeakReference(host), projectId)
        val editor = Robolectric.buildActivity(DraftDeepEditActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().also { opened = it }.get()

        editor.findViewById<View>(R.id.rl_cover).performClick()
        idleUntil { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(1028, started.requestCode)
        return Robolectric.buildActivity(NewVideoCoverEditActivity::class.java, started.intent).setup().visible().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theCoverTileOpensTheCoverEditorWhichSavesTheFrameAsTheDraftsCover() {
        val cover = openCoverEditor("cover1")
        cover.mBinding.tvSave.performClick()

        val saved = File(AftTimelineFromNewDraftManager.getDraftDir("cover1"), "cover.png")
        assertTrue(saved.length() > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
    }

    @Test
    fun aPhotoPickedFromTheAlbumBecomesTheCoverImage() {
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cover = openCoverEditor("cover2")
        cover.mBinding.flImg.performClick()
        val asked = shadowOf(cover).nextStartedActivityForResult
        assertEquals(MaterialSelectActivity::class.java.name, asked.intent.component!!.className)
        assertEquals(5, asked.intent.getIntExtra("from_page", 0))

        val picker = Robolectric.buildActivity(MaterialSelectActivity::class.java, asked.intent).setup().get()
        val photos = picker.findViewById<RecyclerView>(R.id.rv_media)
        idleUntil { (photos.adapter?.itemCount ?: 0) > 0 }
        photos.measure(0, 0); photos.layout(0, 0, 1080, 1920)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.tv_start_edit).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        shadowOf(cover).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(File(app.cacheDir, "photo.png").absolutePath, cover.mViewModel.albumChoosePath)
    }

    @Test
    fun theCaptionButtonOpensTheCaptionPanelWithItsPages() {
        val cover = openCoverEditor("cover3")
        cover.mBinding.subtitles.performClick()
        idleUntil { cover.supportFragmentManager.fragments.any { it is NewCaptionNavigationFragment && it.view != null } }
        val panel = cover.supportFragmentManager.fragments.filterIsInstance<NewCaptionNavigationFragment>().single()
        assertTrue(panel.requireView().findViewById<ViewPager>(R.id.view_pager).adapter!!.count > 0)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theCaptionStylePanelShowsItsPagesAndAnOutlineColourAndABackgroundPickedThereReachTheCaption() {
        val cover = openCoverEditor("cover4")
        cover.mBinding.subtitles.performClick()
        idleUntil { cover.supportFragmentManager.fragments.any { it is NewCaptionNavigationFragment && it.view != null } }
        cover.mBinding.etCaptionInput.setText("封面字幕")
        cover.mBinding.textTabLayout.getTabAt(1)!!.view.performClick() // 样式
        shadowOf(Looper.getMainLooper()).idle()
        val panel = cover.supportFragmentManager.fragments.filterIsInstance<NewCaptionNavigationFragment>().single()
        val style = panel.childFragmentManager.fragments.filterIsInstance<CaptionBaseFragment>().single()
        val tabs = style.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(style.requireView().findViewById<View>(R.id.viewPager).height > 0)

        val frame = Canvas(Bitmap.createBitmap(cover.window.decorView.width, cover.window.decorView.height, Bitmap.Config.ARGB_8888))
        /** Taps the style tab [tab], then the third colour on its page; gives the colour that row shows. */
        fun pickColour(tab: Int, page: Class<out Fragment>): Int {
            tabs.getTabAt(tab)!!.view.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            cover.window.decorView.draw(frame) // the pager slides to the page as the phone draws it
            val pageView = style.childFragmentManager.fragments.single { page.isInstance(it) }.requireView() as ViewGroup
            val value = pageView.children.filterIsInstance<SeekBarTextView>().first().getChildAt(1) as TextView // its slider's value
            assertTrue(value.wholeOnScreen() && ColorUtils.calculateContrast(value.currentTextColor, 0xFF22222E.toInt()) > 4.5)
            val colours = pageView.findViewById<ViewGroup>(R.id.multi_color_view).getChildAt(0) as RecyclerView
            val row = colours.findViewHolderForAdapterPosition(2)!!.itemView
            assertTrue(row.wholeOnScreen())
            row.performClick()
            return (row.findViewById<View>(R.id.v_color).background as ColorDrawable).color
        }
        val outline = pickColour(1, CaptionOutlineFragment::class.java) // 描边
        val background = pickColour(2, CaptionBackgroundFragment::class.java) // 背景
        assertEquals(outline, Color.parseColor(cover.mViewModel.getCaptionOutlineColor()))
        assertEquals(background, Color.parseColor(cover.mViewModel.getCaptionBackgroundColor()))
    }

    /**
     * 样式 → 间距 on the 封面 caption: the 字间距 row above the 行间距 row, each with its three options whole on screen and
     * named in light words on the dark panel; 较宽 in the first and 最宽 in the second reach the caption, their dots the larger.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp-xhdpi")
    fun theCaptionSpacingPageShowsThreeOptionsInEachRowAndThePickedOnesReachTheCaption() {
        val cover = openCoverEditor("cover5")
        cover.mBinding.subtitles.performClick()
        idleUntil { cover.supportFragmentManager.fragments.any { it is NewCaptionNavigationFragment && it.view != null } }
        cover.mBinding.etCaptionInput.setText("封面字幕")
        cover.mBinding.textTabLayout.getTabAt(1)!!.view.performClick() // 样式
        shadowOf(Looper.getMainLooper()).idle()
        val panel = cover.supportFragmentManager.fragments.filterIsInstance<NewCaptionNavigationFragment>().single()
        val style = panel.childFragmentManager.fragments.filterIsInstance<CaptionBaseFragment>().single()
        val frame = Canvas(Bitmap.createBitmap(cover.window.decorView.width, cover.window.decorView.height, Bitmap.Config.ARGB_8888))
        style.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.view.performClick() // 间距
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        cover.window.decorView.draw(frame) // the pager slides to the page as the phone draws it
        val page = style.childFragmentManager.fragments.single { it is CaptionLetterSpacingFragment }.requireView()
        val (letters, lines) = listOf(R.id.rv_word_space, R.id.rv_line_space).map { page.findViewById<RecyclerView>(it) }
        fun options(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        for (list in listOf(letters, lines)) {
            val names = options(list).map { it.findViewById<TextView>(R.id.tv_name) }
            assertEquals(listOf("标准", "较宽", "最宽"), names.map { it.text.toString() })
            assertTrue(options(list).all { it.wholeOnScreen() } && names.all { ColorUtils.calculateContrast(it.currentTextColor, 0xFF22222E.toInt()) > 4.5 })
        }
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        assertTrue(top(lines) >= top(letters) + letters.height)
        options(letters)[1].performClick(); options(lines)[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val caption = (cover.mViewModel.mCurrentTextObject as com.sdk.meishesdk.bean.MeicamCaptionClip).getObject()
        assertEquals(150f, caption.letterSpacing); assertEquals(20f, caption.lineSpacing)
        fun dots(list: RecyclerView) = options(list).map { it.findViewById<View>(R.id.v_point).width }
        assertTrue(dots(letters).let { it[1] > it[0] && it[1] > it[2] } && dots(lines).let { it[2] > it[0] && it[2] > it[1] })
    }
}
