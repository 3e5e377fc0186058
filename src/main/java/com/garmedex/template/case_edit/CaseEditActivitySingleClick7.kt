/*
 * Returns from the cache list to the player: it hides the empty image and the cache list, shows
 * vodPlayer, syncs the top and bottom controls to mCurrentPlay, and re-indexes the selected
 * storyboard.
 */
package com.garmedex.template.case_edit

import android.view.View

class CaseEditActivitySingleClick7(
    private val view: View,
    private val mDuration: Long,
    private val activity: CaseEditActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.mBinding
            .ivCacheEmptyImg
            .visibility =
            View.GONE
        activity.mBinding
            .vodPlayer
            .visibility =
            View.VISIBLE
        activity.mBinding
            .rvCache
            .visibility =
            View.GONE

        this.activity.switchTopSwitcher(activity.mCurrentPlay)
        activity.switchBottomBtn(activity.mCurrentPlay)

        // The control layout is hidden before indexStoryboard reloads the adapter's selected
        // position with flags false and true.
        activity.mBinding
            .vodPlayer
            .isShowControlLayout(false)
        activity.indexStoryboard(activity.mAdapter.getSelectedPosition(), false, true)
        view.postDelayed(CaseEditActivitySingleClickReset7(view), mDuration)
    }
}
