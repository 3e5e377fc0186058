/*
 * Turns a curtain-library guide click into a call to CaseEditActivity2.handleGuideClick, passing
 * along the values captured at construction. The index and count are Ref.IntRef boxes, so any
 * change handleGuideClick makes to them is seen by every holder of the same refs.
 */
package com.garmedex.template.case_edit

import android.view.View
import android.widget.LinearLayout
import com.qw.curtain.lib.IGuide
import com.qw.curtain.lib.OnViewInTopClickListener
import kotlin.jvm.internal.Ref

class CaseEditActivity2GuideClickListener(
    private val indexRef: Ref.IntRef,
    private val ids: Array<Int>,
    private val text: String,
    private val activity: CaseEditActivity2,
    private val layouts: Array<LinearLayout>,
    private val countRef: Ref.IntRef
) : OnViewInTopClickListener {
    override fun onClick(view: View?, o: IGuide?) {
        // The guide is cast to non-null, so a null IGuide throws before handleGuideClick runs.
        CaseEditActivity2.handleGuideClick(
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
