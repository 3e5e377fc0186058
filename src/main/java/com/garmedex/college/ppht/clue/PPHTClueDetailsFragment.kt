/*
 * Shows a paged list of clue details. The paging base class calls loadData with a LoadStatusBean,
 * the view model fetches that page and posts it to mPPHTClueDetailsData, and the observer hands
 * each page to the base class's default adapter handling. On refresh pages the analysis button is
 * shown only when the list has items. Adapter callbacks open a video player or the phone dialer,
 * and the analysis button opens a web page.
 */
package com.garmedex.college.ppht.clue

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTClueDetailsAdapter
import com.garmedex.college.bean.PPHTClueDetailsBean
import com.garmedex.college.databinding.FragmentPPHTClueDetailsBinding
import com.garmedex.college.ppht.play_video.PPHTPlayVideoActivity
import com.garmedex.college.ppht.viewmodel_respository.PPHTClueDetailsViewModel
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.loadh5page.other_activity.ppht.PPHTClueAnalysisWebActivity
import com.garmedex.network.constants.BaseUrlProvider

class PPHTClueDetailsFragment :
    PageNewFragment<
            FragmentPPHTClueDetailsBinding,
            PPHTClueDetailsViewModel,
            PPHTClueDetailsBean
            >(R.layout.fragment_p_p_h_t_clue_details) {

    companion object {
        fun newInstance(): PPHTClueDetailsFragment {
            val fragment = PPHTClueDetailsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private val mPPHTClueDetailsAdapter by lazy { PPHTClueDetailsAdapter() }


    // The page size is fixed at 20; the empty setter ignores any value written by the base class.
    override var size: Int
        get() = 20
        set(value) {}

    override fun initDataCallback() {
        mViewModel.mPPHTClueDetailsData.observe(this)
        {
            // Visibility is decided only by pages that isRefresh treats as a refresh, so a later
            // page with an empty list does not hide a button shown earlier.
            if (CommonPageViewModel.isRefresh(it.pageNum)) {
                mBinding.clueAnalysis.visibility =
                    if (it.list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }

    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getPPHTClueDetailsData(loadStatus)
    }

    override fun initView() {

        // Registers the refresh layout, list, adapter and loading view with the base class, which
        // uses them when it applies each page's result.
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mPPHTClueDetailsAdapter,
            mBinding.loading
        )
        // The adapter shows this view when it has no items, with the tip text replaced on the
        // inflated layout.
        mPPHTClueDetailsAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.ppht_empty_layout,
                mBinding.recyclerview,
                false
            ).apply {
                findViewById<TextView>(R.id.tv_tip).text="暂无线索"
            })
        // The clicked item may be null, so each field is passed on as null in that case.
        mPPHTClueDetailsAdapter.toPlayVideoListener = {
            PPHTPlayVideoActivity.launch(
                requireActivity(),
                it?.imageUrl,
                it?.adVideoUrl,
                it?.guideTemplateId
            )
        }
        // A null number becomes an empty string, giving a "tel:" URI with no digits.
        mPPHTClueDetailsAdapter.callPhoneListener = {
            callPhone(it ?: "")
        }
        mBinding.clueAnalysis.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Clicks are disabled for one second so repeated taps do not open the analysis
                // page more than once.
                mBinding.clueAnalysis.isClickable = false

                val analysisUrl = BaseUrlProvider.getPPhtClueAnalysis()
                PPHTClueAnalysisWebActivity.launch(requireActivity(),analysisUrl)
                mBinding.clueAnalysis.postDelayed({
                    mBinding.clueAnalysis.isClickable = true
                }, 1 * 1000)
            }
        })

    }

    private fun callPhone(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the call itself is left to
        // the user.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

}
