package com.garmedex.marketing.marketing_operation

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garmedex.marketing.R
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import kotlin.jvm.internal.Ref

/**
 * One step of the auto-marketing guide; dismissing it opens step index + 1, or marks the guide
 * seen after the last step (2), which sits above the save button.
 */
class GuideCallBack(
    private val pageIndexText: String,
    private val fragment: MarketingOperationFragment,
    private val index: Int,
    private val topMargin: Ref.IntRef
) : Curtain.CallBack {
    override fun onShow(curtain: IGuide) {
        val icContent = curtain.findViewByIdInTopView(R.id.ic_content)
        icContent.findViewById<AppCompatTextView>(R.id.page_index).text = pageIndexText
        icContent.findViewById<AppCompatTextView>(R.id.content).text = fragment.getNewUserGuideItem(index)
        (icContent.layoutParams as FrameLayout.LayoutParams).topMargin =
            if (index < 2) topMargin.element else fragment.getGuide3TopMargin(icContent)
        icContent.findViewById<AppCompatTextView>(R.id.ok).setOnClickListener {
            curtain.dismissGuide()
        }
    }

    override fun onDismiss(guide: IGuide) {
        if (index < 2) {
            fragment.guide(index + 1)
        } else {
            fragment.mViewModel.updateNewUserGuide()
        }
    }
}
