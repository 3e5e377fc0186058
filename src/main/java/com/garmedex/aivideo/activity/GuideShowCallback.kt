/*
 * Curtain callback that handles only the first guide step: it moves the guide card to the end side
 * with the given margins and fills in its text and page counter. step is a shared Ref.IntRef, so
 * the value read on each show comes from whoever holds the reference, and datas supplies the text
 * at that index.
 */
package com.garmedex.aivideo.activity

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.garmedex.aivideo.R
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.IGuide
import kotlin.jvm.internal.Ref

internal class GuideShowCallback(private val step: Ref.IntRef,private val  topMargin: Int,private val rightOrLeftMargin: Int,private val datas :Array<String>) : Curtain.CallBack {
    override fun onShow(currentHost: IGuide?) {
        if (step.element == 0) {
            // Views are looked up in the guide's top view; a null host leaves every lookup null,
            // so nothing is updated.
            val clP = currentHost?.findViewByIdInTopView(R.id.cl)
            if (clP != null) {
                val layoutParams = clP.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    val lParams: FrameLayout.LayoutParams = layoutParams
                    // The margins are applied only when the card's layout params are FrameLayout
                    // ones; any other kind is left unchanged.
                    lParams.topMargin = topMargin
                    lParams.gravity = Gravity.END
                    lParams.rightMargin = rightOrLeftMargin
                }
            }
            val content = currentHost?.findViewByIdInTopView(R.id.content) as TextView?
            val pageIndex = currentHost?.findViewByIdInTopView(R.id.page_index) as TextView?
            if (content != null) {
                content.text = datas[step.element]
            }
            if (pageIndex != null) {
                // With step 0 and three entries in datas, the counter reads "1/3".
                pageIndex.text = String.format("%1\$s/%2\$s", (step.element + 1), datas.size)
            }
        }
    }

    override fun onDismiss(iGuide: IGuide?) {

    }
}
