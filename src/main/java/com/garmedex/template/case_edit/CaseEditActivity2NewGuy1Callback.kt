/*
 * Positions and fills the first guide overlay when the curtain guide shows it. The R.id.cl
 * container is moved above the given RecyclerView, and the overlay gets fixed guide text and a
 * "1/1" page label. Dismissal needs no action.
 */
package com.garmedex.template.case_edit

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.dp
import com.garmedex.template.R
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide

class CaseEditActivity2NewGuy1Callback(private val view: RecyclerView) : Curtain.CallBack {
    override fun onDismiss(iGuide: IGuide?) {

    }

    override fun onShow(currentHost: IGuide?) {
        val cl = currentHost?.findViewByIdInTopView(R.id.cl)
        // The margin is changed only when the container sits in a FrameLayout; otherwise it keeps
        // its layout position.
        if (cl?.layoutParams is FrameLayout.LayoutParams) {
            val lp = cl.layoutParams as FrameLayout.LayoutParams
            // view.top is relative to the list's parent. For example, if 20.dp is 40 and 112.dp is
            // 224, a top of 800 gives a margin of 536.
            lp.topMargin = view.top - 20.dp - 112.dp
        }
        val content: TextView? = currentHost?.findViewByIdInTopView(R.id.content) as TextView?
        val page_index: TextView? = currentHost?.findViewByIdInTopView(R.id.page_index) as TextView?
        content?.setText(R.string.guide1)
        page_index?.text = "1/1"
    }
}
