/*
 * Shows a list of image URLs as a paged slideshow in a non-draggable bottom sheet, with previous
 * and next buttons and a "current/total" counter. The constructor inflates the layout and wires
 * the buttons. The views are looked up lazily, so they resolve only after setContentView. listPic
 * must be set before show(), which rebuilds the adapter and page callback on every call.
 */
package com.garmedex.aivideo.helper

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MyViewPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**ppt帮助类*/
class PptHelper(val activity: Context) {
    private val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
    private val viewPager by lazy { dialog.findViewById<ViewPager2>(R.id.viewPager) }
    val tvTitle by lazy { dialog.findViewById<TextView>(R.id.tv_title) }
    private val btnLeft by lazy { dialog.findViewById<View>(R.id.btn_left) }
    private val btnRight by lazy { dialog.findViewById<View>(R.id.btn_right) }
    private val tvProgress by lazy { dialog.findViewById<TextView>(R.id.tv_progress) }
    private var size = 0//图片个数
    var listPic: List<String>? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        dialog.behavior.isDraggable = false
        dialog.setContentView(R.layout.dialog_ppt)
        btnLeft!!.setOnClickListener {
            viewPager?.setCurrentItem(viewPager!!.currentItem - 1, true)
        }
        btnRight!!.setOnClickListener {
            viewPager?.setCurrentItem(viewPager!!.currentItem + 1, true)
        }
    }

    /**显示*/
    @JvmOverloads
    fun show(index: Int = 0) {
        // Returns early when no images are set, which also keeps size nonzero for the modulo
        // below.
        if (listPic.isNullOrEmpty()) return
        size = listPic!!.size

        val vAdapter = MyViewPagerAdapter(activity, listPic)
        viewPager?.offscreenPageLimit = 5
        viewPager?.adapter = vAdapter
        // Removes the previous callback so repeated show() calls don't stack several counter
        // updaters on one pager.
        pageCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position % size maps any adapter position to an image number; with 3 images,
                // position 7 gives 7 % 3 + 1 = 2, shown as 2/3, with the current number larger and
                // white.
                tvProgress!!.text =
                    Html.fromHtml("<big><font color='#ffffff'>" + (position % size + 1) + "</font></big>/" + size)
            }
        }
        viewPager?.registerOnPageChangeCallback(pageCallback!!)
        // Opens at the middle of the adapter's range offset by index, without animation.
        viewPager?.setCurrentItem(vAdapter.itemCount / 2 + index, false)
        btnLeft!!.isEnabled = size > 1
        btnRight!!.isEnabled = size > 1
        dialog.show()
    }
}
