/*
 * Shows the live-stream ranking page, with a header whose labels, margins and help dialogs change
 * with rankType, a ranked list, the user's own rank and a card for the top single live. initView
 * must run first: it passes rankType to the view model and adapter, then lets the base class wire
 * up the refresh layout, list and loading view. loadData asks the view model for the user's rank
 * and the list page, and initDataCallback observes three LiveData streams to fill the list, the
 * myRank view and the top card. toTopAndRefresh resets both scroll positions and then starts a
 * refresh.
 */
package com.garmedex.rank.rank_fragment.live_rank.all

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.rank.R
import com.garmedex.rank.activity.MyRankActivity
import com.garmedex.rank.adapter.LiveRankAdapter
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.bean.LiveSingleTopRankBean
import com.garmedex.rank.databinding.FragmentLiveRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

/**
 *直播
 * */
class LiveRankFragment :
    RankFragment<FragmentLiveRankBinding, RankFragmentViewModel, LiveRankBean>(R.layout.fragment_live_rank) {


    override fun initView() {
        // rankType is pushed into the view model and adapter before the base wiring below, so the
        // first load and item binding already use it.
        mViewModel.setRankType(this.rankType)
        mLiveRankAdapter.type = this.rankType

        //在base中设置适配器和刷新控件基础操作,需要适配器和刷新控件,具体业务中不必手动设置
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mLiveRankAdapter,
            mBinding.loading,
        )

        //特殊处理如下:
        mBinding.recyclerview.setHasFixedSize(true)

        // Type 5 relabels the columns and uses "effective traffic" help dialogs, and its top card
        // opens MyRankActivity with 9; every other type opens it with 8.
        when (rankType) {
            5 -> {

                mBinding.validTime.text = "直播场次"
                mBinding.likeBtn.text = "有效客流"
                if (mBinding.likeBtn.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = mBinding.likeBtn.layoutParams as ViewGroup.MarginLayoutParams
                    // getDp turns 22 into a pixel margin; the cast is guarded, so other layout
                    // param types are left unchanged.
                    params.rightMargin = getDp(22)
                }

                if (mBinding.validTime.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = mBinding.validTime.layoutParams as ViewGroup.MarginLayoutParams
                    params.rightMargin = getDp(93)
                }

                mBinding.allAudience.text = "有效客流"
                // In type 5, both allAudience and likeBtn open the same effective-traffic dialog
                // through showIvaToast.
                mBinding.allAudience.setOnClickListener {
                    showIvaToast()
                }
                mBinding.validTime.setOnClickListener {

                    //直播场次
                    var content = "主播统计时段内，可被收录的直播记录"
                    showDialog(content, "", "确认", "直播场次:")
                }

                mBinding.likeBtn.setOnClickListener {
                    showIvaToast()
                }

                mBinding.singleTopRank.setOnClickListener {
                    MyRankActivity.launch(requireActivity(), 9)
                }
            }
            else -> {

                val layoutParams = mBinding.validTime.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = getDp(123)
                mBinding.allAudience.text = "累计观看人次"
                // Passing four nulls clears all compound drawables, so non-5 types show the label
                // without an icon.
                mBinding.allAudience.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mBinding.singleTopRank.setOnClickListener {
                    MyRankActivity.launch(requireActivity(), 8)
                }

                mBinding.validTime.setOnClickListener {

                    var content = "据抖音等平台定义，直播时长超25分钟的才算有效场次，请知悉~"

                    //有效场次
                    showDialog(content, "", "确认", "有效场次:")
                }
            }
        }

        mBinding.myRank.setOnClickListener {
            rankType?.let { it1 -> MyRankActivity.launch(requireActivity(), it1) }
        }
        // setOnClickListener makes a view clickable, so clickability is switched off after it; in
        // the reverse order myRank would stay clickable.
        mBinding.myRank.isClickable = false
    }

    /**
     * Shared help dialog for the type 5 audience and like columns.
     */
    private fun showIvaToast() {

        //有效客流
        var content = "近期看直播多次 或 问车问价等意向表达明显的观众数统计"
        showDialog(content, "", "确认", "有效客流:")
    }

    private fun showAllAudienceToast() {

        //直播有多个入口，累计观众数[不完全]等于创作者后台数据，请知悉~
        var content = "直播有多个入口，累计观众数[不完全]等于创作者后台数据，请知悉~"
        showDialog(content, "", "确认", "累计观众:")
    }

    companion object {
        /**
         * The rank type is stored in the arguments under the key "type".
         */
        @JvmStatic
        fun newInstance(type: Int): LiveRankFragment = LiveRankFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    /**
     * Lazy, so initView, the base page helpers and the observers all use one adapter instance.
     */
    private val mLiveRankAdapter: LiveRankAdapter by lazy {
        LiveRankAdapter()
    }


    override fun loadData(loadStatus: LoadStatusBean) {
        //加载状态为2时不再请求我的排名
        if (loadStatus.loadStatus != 2){
            val tv = mBinding.myRank
            doWithStartGetMyRank(tv)
        }
        mViewModel.getLiveRankData(loadStatus)
    }

    override fun initDataCallback() {
        mViewModel.getLiveData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, noNeedBigger100 { null })
            // Re-enables filterRepeat each time a list result arrives.
            setBtnEnable(true)
        }
        mViewModel.getMyLiveData.observe(this) { it ->
            if (it.loadError) {
                //单独加载出错
                val tv = mBinding.myRank
                // A failed own-rank load is handled apart from the list, so the list can still be
                // shown.
                doWithGetMyRankFailed(tv)
            } else {
                val tv = mBinding.myRank
                doWithGetMyRank(tv, it?.data?.rank)
            }
        }
        mViewModel.getLiveSingleTopDataJustOne.observe(this) {
            if (it.loadError) {
                clearGoldInfo()
            } else {
                // An error or an empty list hides the top card; otherwise the first item is cast
                // to LiveSingleTopRankBean and shown.
                if (it.list.size == 0) clearGoldInfo() else prepareGold(it.list[0] as LiveSingleTopRankBean)
            }
        }
    }

    override fun clearGoldInfo() {
        mBinding?.topLayout?.visibility = View.GONE
    }

    private fun setBtnEnable(boolean: Boolean) {
        mBinding.filterRepeat.isEnabled = boolean
    }

    /**
     * 展示单场直播榜首信息
     * */
    fun prepareGold(data: LiveSingleTopRankBean) {
        // This overload is the one the observer calls; the override taking LiveRankBean does
        // nothing.
        mBinding?.topLayout?.visibility = View.VISIBLE
        //封面
        var cover = data.cover
        GlideUtils.loadImage(cover, mBinding?.goldVideoImg, 8)
        //昵称
        mBinding?.goldUserName?.text = data.nickname
        //公司
        mBinding?.userCompany?.text = data.dealer_name
        //标题
        if (data.title == null || data.title!!.isBlank()) {
            // A null or blank title, for example "  ", shows the placeholder text instead.
            mBinding?.videoContent?.text = "直播未设置标题.."
        } else {
            mBinding?.videoContent?.text = data.title
        }
        //日期
        mBinding?.dateValue?.text = data.time.toString()
        //累计观众
        mBinding.allAudienceValue.text =
            (data.total_audience ?: 0).formatNumberAndNumberStyle(true)
        //类型4时在累计观众后添加图标
        if (rankType == 4) {
            // Only rankType 4 adds the icon to the right of the audience value, with 1dp padding;
            // other types leave the drawables as they are.
            mBinding?.allAudienceValue?.compoundDrawablePadding = getDp(1)
            mBinding?.allAudienceValue?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.mipmap.operation_add_img
                ),
                null
            )
        }
    }

    override fun prepareGold(data: LiveRankBean) {

    }

    override fun toTopAndRefresh() {
        toTop()
        // post delays autoRefresh until after the current message, so the scroll back to the top
        // is queued first.
        mBinding.refreshLayout.post {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    private fun toTop() {
        mBinding.recyclerview.scrollToPosition(0)
        // Both the RecyclerView and the outer scrollView are reset, because scrolling only the
        // list would leave the page offset.
        mBinding.scrollView.scrollTo(0, 0)
    }
}
