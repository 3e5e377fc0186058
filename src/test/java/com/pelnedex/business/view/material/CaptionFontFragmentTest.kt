package com.pelnedex.business.view.material

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.adapter.CommonFragment
import com.pelnedex.business.bean.material.CaptionFontInfo
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.sdk.business.R
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.FontStatus
import com.sdk.meishesdk.interf.IBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.garmedex.common.EndsWhatItOpened

@RunWith(RobolectricTestRunner::class)
class CaptionFontFragmentTest {
    @get:Rule val ending = EndsWhatItOpened()
    private val asked = mutableListOf<Int>()
    private val clicked = mutableListOf<String>()
    private val downloads = mutableListOf<String>()

    private fun font(name: String, status: FontStatus) = CaptionFontInfo().apply {
        setName(name)
        fontBean = FontBean(name, null, name, null, null).also { it.status = status.value; it.localPath = "/fonts/$name.ttf" }
    }

    /** Opens the font tab as the caption editor does: CaptionFontFragment(kind) with its listener. */
    private fun open(): CaptionFontFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CaptionFontFragment(260)
        fragment.setICommonFragmentListener(object : CommonFragment.ICommonFragmentListener {
            override fun onAdapterItemClick(info: IBaseInfo, position: Int) { clicked.add(info.name) }
            override fun downloadAsset(info: IBaseInfo, position: Int, callback: IDownloadBaseInfoCallback) { downloads.add(info.name) }
            override fun getData(type: Int): List<IBaseInfo> { asked.add(type); return emptyList() }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun CaptionFontFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun opensAndListsTheFontsOfItsKind() {
        val fragment = open()
        assertEquals(listOf(260), asked)
        fragment.updateData(listOf(font("思源黑体", FontStatus.REGISTED), font("站酷快乐体", FontStatus.UN_DOWNLOADED)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.list().adapter!!.itemCount)
        assertEquals(View.GONE, fragment.requireView().findViewById<TextView>(R.id.tv_hint).visibility)
    }

    @Test
    fun aFontNotYetRegisteredIsDownloadedBeforeItIsApplied() {
        val fragment = open()
        fragment.updateData(listOf(font("思源黑体", FontStatus.REGISTED), font("站酷快乐体", FontStatus.UN_DOWNLOADED)))
        val list = fragment.list()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("站酷快乐体"), downloads)
        assertEquals(emptyList<String>(), clicked)
    }

    @Test
    fun aLoneNoneEntryShowsTheEmptyHint() {
        val fragment = open()
        fragment.updateData(listOf(CaptionFontInfo().apply { setName(fragment.getString(R.string.no)) }))
        val hint = fragment.requireView().findViewById<TextView>(R.id.tv_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("没有素材", hint.text.toString())
    }

    @Test
    fun theFontPageIsBackAfterTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CaptionFontFragment(260)).commitNow()
        // the app's activity tracking reads the device's ANDROID_ID on pause, which Robolectric's device lacks
        android.provider.Settings.Secure.putString(screen.get().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // a rotation: the fragment manager builds the page again through its no-argument constructor
        screen.recreate()
        assertEquals(CaptionFontFragment::class.java, screen.get().supportFragmentManager.findFragmentById(android.R.id.content)?.javaClass)
    }
}
