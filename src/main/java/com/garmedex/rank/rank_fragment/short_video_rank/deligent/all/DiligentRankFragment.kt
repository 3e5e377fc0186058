/*
 * Shows the diligence ranking, which is fixed to rank type 3. It has a header for the top entry
 * and a "my rank" row. Each load forwards its load status to the view model's getData.
 * getExplosiveData first fills the header through prepareGoldData and then fills the list, while
 * getMyExplosiveData fills the my-rank row. The header and the list items open MyRankActivity with
 * type 10 and an "author_id@-@-@user_name" key, and the my-rank row opens it with type 3.
 */
package com.garmedex.rank.rank_fragment.short_video_rank.deligent.all

import android.view.View
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.formatNumber
import com.garmedex.rank.R
import com.garmedex.rank.activity.MyRankActivity
import com.garmedex.rank.adapter.DiligentRankAdapter
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.FragmentDiligentRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

/**
 * 勤奋榜
 * */
class DiligentRankFragment :
    RankFragment<FragmentDiligentRankBinding, RankFragmentViewModel, ExplosiveRankBean>(R.layout.fragment_diligent_rank) {


    /**
     * 勤奋榜的adapter
     * */
    private val mDiligentRankAdapter: DiligentRankAdapter by lazy { DiligentRankAdapter() }


    override fun initView() {
        // Rank type 3 matches the 3 that the my-rank click passes to MyRankActivity.
        mViewModel.setRankType(3)
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mDiligentRankAdapter,
            mBinding.loading
        )
        mBinding.recyclerview.setHasFixedSize(true)
        mBinding.myRank.setOnClickListener {
            MyRankActivity.launch(requireActivity(), 3)
        }
        // This must come after setOnClickListener, because that call makes the view clickable
        // again.
        mBinding.myRank.isClickable = false
        // 防止重复点击，1秒后恢复可点击
        mBinding.topLayout.setOnClickListener {
            it.isClickable = false
            // The tag holds the key that prepareGold built. For example, author_id "7" and
            // user_name "x" give "7@-@-@x".
            MyRankActivity.launch(requireActivity(), 10, null, mBinding.topLayout.tag.toString())
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }
        mDiligentRankAdapter.setItemClickMethod {
            // Each item click builds the same key form as the header tag.
            MyRankActivity.launch(requireActivity(), 10, null, it.author_id + "@-@-@" + it.user_name)
        }
    }

    private fun setBtnEnable(isEnable: Boolean) {
        mBinding.filterRepeat.isEnabled = isEnable
    }


    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getData(loadStatus)
    }

    override fun initDataCallback() {
        mViewModel.getExplosiveData.observe(this) {
            prepareGoldData(it)
            // The header is prepared before the list is updated. The selector hands each bean's
            // cnt to noNeedBigger100.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, noNeedBigger100 { bean: ExplosiveRankBean ->
                bean.cnt
            })
            setBtnEnable(true)
        }
        mViewModel.getMyExplosiveData.observe(this) {
            if (it.loadError) {
                doWithGetMyRankFailed(mBinding.myRank)
            } else {
                // A null list leaves the my-rank row untouched. An empty list passes null as the
                // count, and otherwise the first entry's cnt is used.
                val myRankData = it.list ?: return@observe
                if (myRankData.size>0){
                    doWithGetMyRank(mBinding.myRank,myRankData[0].cnt)
                }else{
                    doWithGetMyRank(mBinding.myRank,null)
                }
            }
        }
    }

    /**
     * 隐藏榜首信息
     * */
    override fun clearGoldInfo() {
        mBinding.topLayout.visibility = View.GONE
    }

    override fun prepareGold(data: ExplosiveRankBean) {
        mBinding.topLayout.visibility = View.VISIBLE
        mBinding.goldName.text = data.user_name
        mBinding.topLayout.tag = data.author_id + "@-@-@" + data.user_name
        mBinding.goldCompany.text = data.dealer_name
        // A null item_count shows "0", and a null frequency is formatted as 0.0.
        mBinding.publishNum.text = "${data.item_count ?: 0}"
        mBinding.publishFrequency.text = (data.frequency ?: 0.0).formatNumber()
    }

    override fun toTopAndRefresh() {
        toTop()
        mBinding.refreshLayout.post {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    private fun toTop() {
        mBinding.recyclerview.scrollToPosition(0)
        // The scrollView is reset to the top along with the list.
        mBinding.scrollView.scrollTo(0, 0)
    }

}
