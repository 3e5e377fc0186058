/*
 * Shows a full-screen dialog that walks the user through five guide pages in a ViewPager2, with a
 * tab strip that follows the pages. The views are looked up lazily on first use. Reading the pager
 * attaches a page callback that switches which buttons are shown, and the callback is removed in
 * onDestroyView. The previous, next and center buttons move the pager one page without animation.
 * Next on the last page closes the dialog, and the dismiss callback then runs once.
 */
package com.garmedex.smootcore.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.smootcore.R
import com.garmedex.smootcore.adapter.AftGuideAdapter
import com.garmedex.smootcore.bean.AftDeviceGuideBean
import com.garmedex.smootcore.bean.GuideTextBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.content.DialogInterface

class AftDeviceGuideFragment : DialogFragment() {
    /**
     * Called once after the dialog is dismissed, then cleared, so a caller must set it again
     * before showing the dialog again.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Each lazy view is looked up on first access, which happens in onViewCreated. It then keeps
     * that result; a lookup made before a view exists stays null.
     */
    private val cardNext by lazy {
        view?.findViewById<View>(R.id.card_next)
    }

    private val cardPrevious by lazy {
        view?.findViewById<View>(R.id.card_previous)
    }

    private val cardCenter by lazy {
        view?.findViewById<View>(R.id.card_center)
    }

    private val tvNext by lazy {
        view?.findViewById<TextView>(R.id.tv_next)
    }

    private val tvGuideCenter by lazy {
        view?.findViewById<TextView>(R.id.tv_guide_center)
    }


    private val tabGuide by lazy {
        view?.findViewById<TabLayout>(R.id.tab_guide)
    }

    /**
     * The first read of the pager also registers pageChangeListener, so the button states follow
     * every later page change.
     */
    private val vp2Guide by lazy {
        view?.findViewById<ViewPager2>(R.id.vp2_guide)?.apply {
            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE,R.style.AFT_Smoot_CommonDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions and centers it; this
        // runs each time the fragment starts.
        dialog?.window?.apply {
            var layoutParams = this.attributes
            layoutParams.gravity = Gravity.CENTER
            this.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private val pageChangeListener by lazy {
        object: ViewPager2.OnPageChangeCallback() {
            /**
             * Position 0 shows only the center button. The last position shows previous and next,
             * with next labeled for finishing. Any page in between shows previous and next with
             * the normal next label. With one page, position 0 wins.
             */
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    cardNext?.visibility = View.GONE
                    cardPrevious?.visibility = View.GONE
                    cardCenter?.visibility = View.VISIBLE
                } else if(position == guideList.size - 1) {
                    cardNext?.visibility = View.VISIBLE
                    cardPrevious?.visibility = View.VISIBLE
                    cardCenter?.visibility = View.GONE
                    tvNext?.text = "开始连接"
                }else {
                    cardNext?.visibility = View.VISIBLE
                    cardPrevious?.visibility = View.VISIBLE
                    cardCenter?.visibility = View.GONE
                    tvNext?.text = "下一步"
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aft_device_guide_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading vp2Guide here is the point where the page callback gets registered.
        vp2Guide?.adapter = guideAdapter
        vp2Guide?.let {
            // tabGuide!! throws if the layout has no tab view. There is one tab per adapter page,
            // and each tab uses the same custom layout.
            TabLayoutMediator(
                tabGuide!!,
                it
            ) { tab, _ ->
                tab.setCustomView(R.layout.aft_device_guide_tab)
            }.attach()
        }

        cardPrevious?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vp2Guide?.let { pager2 ->
                    val previous = pager2.currentItem - 1
                    // On the first page, previous does nothing.
                    if (previous >= 0) {
                        pager2.setCurrentItem(previous, false)
                    }
                }
            }
        })

        cardNext?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vp2Guide?.let { pager2 ->
                    if (pager2.currentItem == guideList.size - 1) {
                        dismiss()
                    } else {
                        val next = pager2.currentItem + 1
                        if (next >= 0 && next < guideList.size) {
                            pager2.setCurrentItem(next, false)
                        }
                    }
                }
            }
        })

        // The center button is visible only on page 0, so in practice it moves to page 1.
        cardCenter?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vp2Guide?.let { pager2 ->
                        val next = pager2.currentItem + 1
                        if (next >= 0 && next < guideList.size) {
                            pager2.setCurrentItem(next, false)
                        }
                }
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared after it is invoked, so it runs at most once per assignment.
        dismissListener?.invoke()
        dismissListener = null
    }

    override fun onDestroyView() {
        // Removes the callback that the lazy vp2Guide added, so a destroyed view no longer
        // receives page events.
        vp2Guide?.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    /**
     * There are five guide pages, in order. Each holds an animation asset name, an empty string,
     * four numbers and a list of text spans. Every span carries its own color string, and an
     * embedded line break splits the text into lines.
     */
    private val guideList by lazy {
        arrayListOf<AftDeviceGuideBean>().apply {
            this.add(
                AftDeviceGuideBean(
                    "aft_device_guide_01.json",
                    "",
                    247,
                    247,
                    14,
                    80,
                    arrayListOf<GuideTextBean>().apply {
                        this.add(GuideTextBean("请确保手机", "#3E3E3E"))
                        this.add(GuideTextBean("蓝牙为打开状态\n", "#3167FF"))
                        this.add(GuideTextBean("并确定", "#3E3E3E"))
                        this.add(GuideTextBean("设备电量充足", "#3167FF"))
                    }
                )
            )

            this.add(
                AftDeviceGuideBean(
                    "aft_device_guide_02.json",
                    "",
                    106,
                    198,
                    38,
                    80,
                    arrayListOf<GuideTextBean>().apply {
                        this.add(GuideTextBean("分别将三个轴: ", "#3E3E3E"))
                        this.add(GuideTextBean("航向轴 , 横滚轴 , 俯仰轴\n", "#3167FF"))
                        this.add(GuideTextBean("调整至", "#3E3E3E"))
                        this.add(GuideTextBean("打开形态", "#3167FF"))
                    }
                )
            )

            this.add(
                AftDeviceGuideBean(
                    "aft_device_guide_03.json",
                    "",
                    168,
                    271,
                    33,
                    79,
                    arrayListOf<GuideTextBean>().apply {
                        this.add(GuideTextBean("放入手机, 无左右倾斜，", "#3E3E3E"))
                        this.add(GuideTextBean("横滚轴与地面保持水平\n", "#3167FF"))
                        this.add(GuideTextBean("表示横滚轴调平完毕", "#3E3E3E"))
                    }
                )
            )

            this.add(
                AftDeviceGuideBean(
                    "aft_device_guide_04.json",
                    "",
                    267,
                    223,
                    48,
                    79,
                    arrayListOf<GuideTextBean>().apply {
                        this.add(GuideTextBean("调整手机与地面保持水平状态\n", "#3E3E3E"))
                        this.add(GuideTextBean("确保设备俯仰运作不受阻", "#3167FF"))
                        this.add(GuideTextBean("，表示俯仰轴调平完毕", "#3E3E3E"))
                    }
                )
            )

            this.add(
                AftDeviceGuideBean(
                    "aft_device_guide_05.json",
                    "",
                    155,
                    199,
                    43,
                    79,
                    arrayListOf<GuideTextBean>().apply {
                        this.add(GuideTextBean("调平完毕后，", "#3E3E3E"))
                        this.add(GuideTextBean("长按开机键\n", "#3167FF"))
                        this.add(GuideTextBean("让手机与设备完成连接", "#3E3E3E"))
                    }
                )
            )
        }
    }

    private val guideAdapter by lazy {
        // The adapter gets this fragment's child fragment manager and lifecycle along with the
        // page list, and its page count sets the number of tabs.
        AftGuideAdapter(guideList, childFragmentManager, lifecycle)
    }
}
