package com.garmedex.template.case_edit

import android.app.Activity
import com.garmedex.template.databinding.ActivityCaseEditBinding

/** A sticker picked in the case editor selects that storyboard, as a tap on it in the list does. */
class SvvSelectItemCallBack(
    private val activity: Activity,
    private val binding: ActivityCaseEditBinding?
) {
    fun onSelectItem(index: Int) {
        binding?.rvStoryboard?.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
    }
}
