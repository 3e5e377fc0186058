/*
 * A fan-interaction screen: a ViewPager backed by FansInteractiveAdapter is linked to a TabLayout.
 * The selected tab's text is bold opaque white and the other tabs' text is normal weight with 0x66
 * alpha. A sort button opens a popup that offers one option, the tag not currently shown. Picking
 * it swaps the two tag fields, relabels the button, and passes FANS_LIKE or FANS_COMMENT to the
 * adapter.
 */
package com.garmedex.aivideo.activity

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.FansInteractiveAdapter
import com.garmedex.common.utils.UiUtils
import com.google.android.material.tabs.TabLayout

/*粉丝互动页*/
class ActivityFansInteractiveActivity : com.galrarel.meishe.BaseActivity() {
    private var popup: PopupWindow? = null
    /**
     * nowShowTag is the label on the sort button and popupShowTag is the single alternative
     * offered in the popup.
     */
    private var nowShowTag = "点赞"
    private var popupShowTag = "评论"
    /**
     * Starts as FANS_LIKE to match the initial nowShowTag and is recomputed from nowShowTag in
     * changeDateSortWay.
     */
    private var type = FANS_LIKE
    private lateinit var viewPager:ViewPager
    var dayTodayLoad = false
    var daySevenLoad = false


    private lateinit var fansSortBtn: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.transparent, false)
        setContentView(R.layout.activity_fans_interactive_page_layout)
        initView()
        initData()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.activity_back).setOnClickListener {
            onBackPressed()
        }
        fansSortBtn = findViewById<TextView>(R.id.fans_sort_btn)
        fansSortBtn.setOnClickListener {
            showPopup(fansSortBtn)
        }
        viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = FansInteractiveAdapter(supportFragmentManager)
        viewPager.currentItem = 0
        val tabLayout = findViewById<TabLayout>(R.id.fans_interactive_day_tab_layout)
        tabLayout.setupWithViewPager(viewPager)
        // Tab 0 is styled by hand because the listener is added afterwards and would not fire for
        // the tab that is already selected.
        tabLayout.getTabAt(0)?.let {
            changeTabTv(it, true)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
                changeTabTv(p0, false)
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                changeTabTv(p0, true)
            }

        })
    }

    private fun initData() {
    }

    private fun changeTabTv(tab: TabLayout.Tab, b: Boolean) {
        var style = if (b) Typeface.BOLD else Typeface.NORMAL
        var color = if (b) "#ffffffff" else "#66ffffff"
        val childCount = tab.view.childCount
        // Styles each TextView child of the tab's view and skips other child views.
        for (i in 0..childCount) {
            var tv = tab.view.getChildAt(i)
            if (tv is TextView) {
                tv.setTextColor(android.graphics.Color.parseColor(color))
                tv.typeface = Typeface.defaultFromStyle(style)
            }
        }
    }

    private fun showPopup(likeBtn: TextView) {
        // The popup is created lazily on the first click and reused after that.
        if (popup == null) {
            popup = PopupWindow()
        }
        popup?.apply {
            // A click while the popup is showing only closes it, so the button toggles the popup.
            if (isShowing) {
                dismiss()
                return
            }
            // The content is inflated again on each show, so the option always shows the current
            // popupShowTag.
            contentView =
                LayoutInflater.from(this@ActivityFansInteractiveActivity)
                    .inflate(R.layout.popup_activity_like_comment_play_item_layout, null)
            val listLayout : LinearLayout = contentView.findViewById(R.id.item_list)
            listLayout.removeAllViews()
            val itemLayout = listLayout.context
            val text = TextView(itemLayout)
            text.text = popupShowTag
            text.textSize = 12F
            text.setTextColor(Color.WHITE)
            text.setPadding(
                UiUtils.dp2px(25F).toInt(),
                UiUtils.dp2px(7F).toInt(),
                UiUtils.dp2px(25F).toInt(),
                UiUtils.dp2px(7F).toInt()
            )
            // Example: with nowShowTag "点赞" and popupShowTag "评论", a tap sets popupShowTag to "点赞"
            // and nowShowTag to "评论". The button then reads "评论" and the type becomes
            // FANS_COMMENT.
            text.setOnClickListener {
                popupShowTag = nowShowTag
                nowShowTag = text.text.toString()
                likeBtn.text = nowShowTag
                changeDateSortWay()
                dismiss()
            }
            listLayout.addView(text)

            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isFocusable = true
            // Drops the popup just below the sort button, offset 3dp downward.
            showAsDropDown(likeBtn, 0, UiUtils.dp2px(3F).toInt())
        }
    }

    private fun changeDateSortWay() {
        // Any tag other than "点赞" maps to FANS_COMMENT.
        type = if (nowShowTag == "点赞") FANS_LIKE else FANS_COMMENT
        val adapter = viewPager?.adapter
        (adapter as FansInteractiveAdapter?)?.changeDateSortWay(type)
    }
}

/**
 * Sort-type codes passed to FansInteractiveAdapter.changeDateSortWay.
 */
const val FANS_LIKE = 1
const val FANS_COMMENT = 2
