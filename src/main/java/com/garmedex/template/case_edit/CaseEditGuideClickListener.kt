/*
 * Forwards a curtain-library guide click to CaseEditActivity.handleGuideClick with the stored ids,
 * text, layouts and activity. The index and count live in shared Ref.IntRef boxes, so their
 * updates carry over from one click to the next.
 */
package com.garmedex.template.case_edit

import android.view.View
import android.widget.LinearLayout
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.OnViewInTopClickListener
import kotlin.jvm.internal.Ref

class CaseEditGuideClickListener(
    private val indexRef: Ref.IntRef,
    private val ids: Array<Int>,
    private val text: String,
    private val activity: CaseEditActivity,
    private val layouts: Array<LinearLayout>,
    private val countRef: Ref.IntRef
) : OnViewInTopClickListener {
    override fun onClick(view: View?, o: IGuide?) {
        // The cast fails on a null IGuide, so the handler is reached only with a real guide.
        CaseEditActivity.handleGuideClick(
            indexRef,
            ids,
            text,
            activity,
            layouts,
            countRef,
            view,
            o as IGuide
        )
    }
}
