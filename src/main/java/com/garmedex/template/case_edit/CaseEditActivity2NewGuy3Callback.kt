/*
 * Fills one guide overlay from shared step and margin holders when it shows. The caller can change
 * these Ref.IntRef values after construction. The overlay uses fixed guide5 text and a page total
 * fixed at two.
 */
package com.garmedex.template.case_edit

import android.widget.FrameLayout
import android.widget.TextView
import com.garmedex.template.R
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import kotlin.jvm.internal.Ref

class CaseEditActivity2NewGuy3Callback(private val step: Ref.IntRef, private val topMargin: Ref.IntRef) : Curtain.CallBack {
    override fun onDismiss(iGuide: IGuide?) {

    }

    override fun onShow(currentHost: IGuide?) {
        // Only step 0 changes the overlay. Any other step leaves the text, label and margin as
        // they were.
        if (step.element == 0) {
            val cl = currentHost?.findViewByIdInTopView(R.id.cl)
            if (cl?.layoutParams is FrameLayout.LayoutParams) {
                val lp = cl.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = topMargin.element
            }
            val content: TextView? = currentHost?.findViewByIdInTopView(R.id.content) as TextView?
            val page_index: TextView? = currentHost?.findViewByIdInTopView(R.id.page_index) as TextView?
            content?.setText(R.string.guide5)
            // Step 0 shows "1/2"; the total is hard-coded and does not come from any list.
            page_index?.text = "${step.element + 1}/2"
        }
    }
}
