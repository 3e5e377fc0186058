/*
 * Shows one ranking list of the current user's works for a single selected rank category, one page
 * inside a tabbed pager. initView pushes the rank type, the selected rank and filterRepeat into
 * the shared view model and wires the adapter. loadData triggers the view model fetch, and the
 * observer set in initDataCallback hands each result to the base page helper. Tapping an item
 * opens a web page for the work, built from the item's fields.
 */
package com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.mine

import android.os.Bundle
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.loadh5page.other_activity.RankVideoWebActivity
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.rank.R
import com.garmedex.rank.adapter.ExplosiveMyRankAdapter
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.FragmentShortVideoMyRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel
import com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.all.ExplosiveRankFragment

class ExplosiveSoarMyRankFragment :
    RankFragment<FragmentShortVideoMyRankBinding, RankFragmentViewModel, ExplosiveRankBean>(R.layout.fragment_short_video_my_rank) {

    private val mShortVideoMyRankAdapter: ExplosiveMyRankAdapter by lazy {
        ExplosiveMyRankAdapter(R.layout.explosive_my_rank_item_layout)
    }

    /**
     * Rank tag for this page, read once from the "rank" argument written by newInstance.
     */
    private val selectRank: String? by lazy { arguments?.getString("rank") }

    private val filterRepeat: String? by lazy { arguments?.getString("filterRepeat") }

    override fun initView() {
        mViewModel.setRankType(rankType)
        mViewModel.setSelectRank(selectRank)
        // Falls back to "1" when the argument is missing or null.
        mViewModel.filterRepeat = filterRepeat ?: "1"
        mShortVideoMyRankAdapter.rankType = rankType
        mBinding.likeBtn.text = selectRank?.getSortNameValue()
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mShortVideoMyRankAdapter,
            mBinding.loading
        )
        mBinding.recyclerview.setHasFixedSize(true)
        // Item taps open the work page, labelled with the display name of this page's rank tag.
        mShortVideoMyRankAdapter.showDialogListener = {
            showSelectUrlDialog(it, selectRank?.getSortNameValue().toString())
        }
        mShortVideoMyRankAdapter.rankText = selectRank?.getSortNameValue()
    }

    override fun initDataCallback() {
        mViewModel.getMyExplosiveData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    /**
     * loadStatus is not passed on; the fetch depends on the values the view model received in
     * initView.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getExplosiveSoarMyData()
    }

    fun showSelectUrlDialog(bean: ExplosiveRankBean, text: CharSequence) {
        // A blank or missing share_url shows a toast and opens nothing.
        if (bean.share_url.isNullOrBlank()) {
            ToastUtils.showShort("无效的作品链接")
            return
        }
        // When rankType is 1, platform comes from origin and sort from type; for any other value,
        // including null, platform comes from type and sort from sort.
        val platform =
            if (this@ExplosiveSoarMyRankFragment.rankType == null || this@ExplosiveSoarMyRankFragment.rankType != 1) bean.type else bean.origin
        val sort = if (this@ExplosiveSoarMyRankFragment.rankType == null || this@ExplosiveSoarMyRankFragment.rankType != 1) bean.sort else bean.type
        val rankName = "$text ${
            ExplosiveRankFragment.getSort(sort, bean)
        }"
        val rank = "排名:${bean.cnt}"
        RankVideoWebActivity.launch(
            requireActivity(),
            bean.share_url,
            bean.user_name,
            bean.dealer_name,
            rankName,
            rank,
            platform
        )
    }

    override fun prepareGold(data: ExplosiveRankBean) {

    }

    override fun clearGoldInfo() {
    }

    override fun toTopAndRefresh() {
    }

    companion object {

        /**
         * type is stored under "type" next to rank and filterRepeat; this class never reads that
         * key itself.
         */
        fun newInstance(rank: String?, type: Int, filterRepeat: String?) =
            ExplosiveSoarMyRankFragment().apply {
                arguments = Bundle().apply {
                    putString("rank", rank)
                    putString("filterRepeat", filterRepeat)
                    putInt("type", type)
                }
            }
    }
}
