/*
 * Shows a contest's activity time range and award picture for the activity id passed in the
 * fragment arguments. initData registers one observer on the view model's details LiveData and
 * then calls loadData, which asks the view model for details only when that id is present. Each
 * emission hides the loading view and shows either the content or the empty view. It also tells
 * the host activity whether data arrived, so the fragment must live inside a
 * ContestDetailsPageActivity.
 */
package com.garmedex.college.contest.result

import android.content.Context
import android.os.Bundle
import com.garmedex.college.R
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailAwardsResultViewModel
import com.garmedex.college.databinding.FragmentActivityDetailAwardsResultBinding
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.visible
import com.sdk.common.utils.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import com.garmedex.base.ui.BaseMvvmFragment

@AndroidEntryPoint
class ActivityDetailAwardsResultFragment :
    Hilt_ActivityDetailAwardsResultFragment<FragmentActivityDetailAwardsResultBinding, ActivityDetailAwardsResultViewModel>(R.layout.fragment_activity_detail_awards_result) {
    companion object {
        private const val TAG = "ActivityDetailAwardsResult"
        private const val ACTIVITY_ID = "activityId"

        /**
         * A null activityId is stored as is, so loadData later finds no id and sends no request.
         */
        fun newInstance(activityId: String?): ActivityDetailAwardsResultFragment {
            val fragment = ActivityDetailAwardsResultFragment()
            val bundle = Bundle()
            bundle.putString(ACTIVITY_ID, activityId)//赛事id
            fragment.arguments = bundle
            return fragment
        }
    }



    override fun initView() {
        // Pull-to-refresh is switched off, so the only way to fetch again is to call loadData.
        mBinding.refreshLayout.setEnableRefresh(false)
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so emissions that arrive after the view is destroyed do not
        // touch the binding.
        mViewModel.contestDetailsLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            mBinding.icEmptyView.gone()
            mBinding.refreshLayout.visible()
            // A null emission counts as "no contest", which shows the empty view and hides the
            // whole content area.
            if (it != null) {
                mBinding.tvActivityTime.text = formatActivityTime(
                    requireContext(), it.getActivityStartDate(), it.getActivityEndDate()
                )
                val activityAwardsPicture = it.getActivityAwardsPicture()
                // A null or empty picture URL shows the placeholder group instead of an empty
                // image view.
                if (activityAwardsPicture.isNullOrEmpty()) {
                    mBinding.ivAwards.gone()
                    mBinding.llNotAwards.visible()
                } else {
                    mBinding.ivAwards.visible()
                    mBinding.llNotAwards.gone()
                    GlideUtils.loadImage(
                        activityAwardsPicture,
                        mBinding.ivAwards,
                        height = Int.MIN_VALUE,
                        maxWidth = ScreenUtils.getScreenWidth()
                    )
                }
            } else {
                mBinding.icEmptyView.visible()
                mBinding.refreshLayout.gone()
            }
            (requireActivity() as ContestDetailsPageActivity).refreshCallback(it != null)
        }
        // Runs after the observer is attached in the same call.
        loadData()
    }

    fun loadData() {
        // Without the id argument nothing is requested, so the observer never fires.
        arguments?.getString(ACTIVITY_ID)?.let {
            mViewModel.getContestDetails(it)
        }
    }

    private fun formatActivityTime(
        context: Context,
        activityStartDate: String?,
        activityEndDate: String?
    ): String {
        // The range is built by string templating before it goes into the resource, so start "A"
        // and end "B" give "A-B", and a null start gives "null-B".
        val string = context.getString(
            R.string.college_activity_time, "$activityStartDate-$activityEndDate"
        )
        return string

    }

}
