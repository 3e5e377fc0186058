/*
 * Fills a multi-step guide overlay when it shows, reading step and margin from shared Ref.IntRef
 * holders. The caller can change these holders after construction, and onShow sees their current
 * values. datas holds one string resource id per step and sets both the text and the page total.
 */
package com.garmedex.template.case_edit

import android.widget.FrameLayout
import android.widget.TextView
import com.garmedex.template.R
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import kotlin.jvm.internal.Ref

class CaseEditActivity2NewGuy2Callback(private val step: Ref.IntRef, private val topMargin: Ref.IntRef, private val datas: Array<Int>) : Curtain.CallBack {
    override fun onDismiss(iGuide: IGuide?) {

    }

    override fun onShow(currentHost: IGuide?) {
        // Only step 0 updates the overlay. For any other step, onShow leaves the views untouched.
        if (step.element == 0) {
            val cl = currentHost?.findViewByIdInTopView(R.id.cl)
            if (cl?.layoutParams is FrameLayout.LayoutParams) {
                val lp = cl.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = topMargin.element
            }
            val content: TextView? = currentHost?.findViewByIdInTopView(R.id.content) as TextView?
            val page_index: TextView? = currentHost?.findViewByIdInTopView(R.id.page_index) as TextView?
            content?.setText(datas[step.element])
            // The page label is one-based, so step 0 with three entries shows "1/3".
            page_index?.text = "${step.element + 1}/${datas.size}"
        }
    }
}
