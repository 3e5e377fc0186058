/*
 * Runs one step of a multi-step new-user guide shown with the Curtain library. onShow fills the
 * guide's top view with the page label and this step's text from the fragment, places it at the
 * shared top margin, and makes OK dismiss it. onDismiss then either starts the next step through
 * the fragment or, after the last, marks the guide done.
 */
package com.garmedex.marketing.main_fragment

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garmedex.marketing.R
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import kotlin.jvm.internal.Ref

class GuideCallback(
    private val pageIndexText: String,
    private val fragment: MarketingFragment,
    private val index: Int,
    private val topMargin: Ref.IntRef,
    private val callback: () -> Unit
) : Curtain.CallBack {
    override fun onShow(curtain: IGuide) {
        val icContent = curtain.findViewByIdInTopView(R.id.ic_content)
        icContent.findViewById<AppCompatTextView>(R.id.page_index).text = pageIndexText
        icContent.findViewById<AppCompatTextView>(R.id.content).text =
            fragment.getNewUserGuideItem(index)
        (icContent.layoutParams as FrameLayout.LayoutParams).topMargin = topMargin.element
        icContent.findViewById<AppCompatTextView>(R.id.ok).setOnClickListener {
            curtain.dismissGuide()
        }
    }

    override fun onDismiss(guide: IGuide) {
        // Show the next guide step until the last one, then finish the guide
        if (index < 3) {
            // For example, dismissing step 2 starts step 3, and dismissing step 3 takes the else
            // branch.
            fragment.guide(index + 1, callback)
        } else {
            fragment.mViewModel.updateNewUserGuide()
            fragment.mViewModel.isShowingNewUserGuide.value = false
            callback()
        }
    }
}
