/*
 * Shows one contest leaderboard page, a day or total ranking chosen by the type argument, with
 * bottom wheel pickers for area, platform and rank. On a load, loadData may first fetch the area
 * list. The area observer settles the selected area and then requests the rank page. The page
 * observer updates the labels, stamps each item with the current selection and hands the result to
 * the adapter. Picker choices go through refreshDataAndReturnPlatformAndRankType, which saves the
 * previous platform and rank so that a failed load can restore them. The host activity must be a
 * ContestDetailsPageActivity, since load results are reported to it through a cast.
 */
package com.garmedex.college.contest.rank

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.garmedex.college.R
import com.garmedex.college.adapter.ContestRankPageAdapter
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.bean.WheelShowBean
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentContestRankPageBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonBottomWheelPopup
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.other_activity.LiveReportWebActivity
import com.garmedex.network.constants.BaseUrlProvider

class ContestRankFragment : RankFragment<FragmentContestRankPageBinding, ContestDetailsPageViewModel, ContestRankPageBean>(R.layout.fragment_contest_rank_page) {

    companion object {

        const val DAY_RANK = "1" //日榜
        const val TOTAL_RANK = "2" //总榜

        /**
         * Builds the fragment with all values in its arguments bundle; a null isContestEnd is
         * stored as false.
         */
        fun newInstance(type: String, statisticalInterval: String, activityId: String, isContestEnd: Boolean?, platform: String): ContestRankFragment {
            val fragment = ContestRankFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("activityId", activityId)
            bundle.putString("platform", platform)
            bundle.putString("statisticalInterval", statisticalInterval)
            bundle.putBoolean("isContestEnd", isContestEnd == true)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set to true by every picker before it triggers a refresh, and cleared by loadData and by a
     * rejected selection; while true, loadData skips refetching the area list for load status 3.
     */
    private var isChangeSelect = false// 判断是否是tab没有变化就不应该重新加载数据——区域

    val isContestEnd by lazy { arguments?.getBoolean("isContestEnd") }

    val type by lazy { arguments?.getString("type") ?: "" }

    val platform by lazy { arguments?.getString("platform") ?: "" }

    val activityId by lazy { arguments?.getString("activityId") ?: "" }

    val statisticalInterval by lazy { arguments?.getString("statisticalInterval") ?: "" }

    /**
     * Platform in effect before the latest picker change; the page observer writes it back to the
     * view model when that load fails.
     */
    var lastSelectPlatform: String? = null

    /**
     * Rank in effect before the latest picker change, restored the same way as lastSelectPlatform
     * on a failed load.
     */
    var lastSelectRank: String? = null

    private val mContestRankPageAdapter by lazy { ContestRankPageAdapter() }

    /**
     * A single lazy instance, so initView can remove it before adding it and a recreated view
     * never carries the decoration twice.
     */
    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(8, false, false, false, true) }

    val showMore by lazy { ContextCompat.getDrawable(requireActivity(), R.mipmap.show_more_new) }

    val hideMore by lazy { ContextCompat.getDrawable(requireActivity(), R.mipmap.hide_more_new) }

    /**
     * Called after each accepted picker change with the new platform, rank and area.
     */
    var refreshMyRankFun: ((String, String, ContestRankAreaBean?) -> Unit)? = null

    /**
     * Called on every onResume with this page's type and statistical interval.
     */
    var selectTabCallback: ((String, String) -> Unit)? = null

    //地区选择
    val areaPopup by lazy {
        // Its wheel data is replaced on each area-list response through setAreaSelectPopup, unlike
        // the platform and rank pickers.
        CommonBottomWheelPopup<ContestRankAreaBean>(requireActivity()).apply {
            selectTagCategoryListener = {
                isChangeSelect = true
                refreshDataAndReturnPlatformAndRankType(mViewModel.selectPlatform, mViewModel.selectRank, it)
            }

            this.dismissListener = {
                mBinding.selectArea.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_img),
                    null
                )
            }
        }
    }

    //平台选择
    val platformPopup by lazy {
        CommonBottomWheelPopup<WheelShowBean>(requireActivity()).apply {
            selectTagCategoryListener = {
                isChangeSelect = true
                refreshDataAndReturnPlatformAndRankType(
                    it.realValue,
                    mViewModel.selectRank,
                    mViewModel.selectArea
                )
            }

            this.dismissListener = {
                mBinding.selectPlatform.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    showMore,
                    null
                )
            }

            // Filled once when the lazy popup is first built, so later changes to
            // selectPlatformList do not reach this wheel.
            setDataList(mViewModel.selectPlatformList.map { WheelShowBean(it, it.getSortNameValue()) })
        }
    }

    //排名选择
    val rankPopup by lazy {
        CommonBottomWheelPopup<WheelShowBean>(requireActivity()).apply {
            selectTagCategoryListener = {
                isChangeSelect = true
                refreshDataAndReturnPlatformAndRankType(
                    mViewModel.selectPlatform,
                    it.realValue,
                    mViewModel.selectArea
                )
            }

            this.dismissListener = {
                mBinding.selectRank.setCompoundDrawablesWithIntrinsicBounds(null, null, showMore, null)
            }

            // Like the platform wheel, this list is mapped once on first use of the popup.
            setDataList(mViewModel.selectRankList.map { WheelShowBean(it, it.getSortNameValue()) })
        }
    }

    override fun initDataCallback() {
        mViewModel.mContestRankAreaBean.observe(this) {
            // On an area-list failure the host is told, a toast is shown and the default failed
            // view replaces the list; no rank request is made.
            if (it.loadError) {
                (requireActivity() as ContestDetailsPageActivity).refreshCallback(it.loadError)
                ToastUtils.showShort(it.localizewdMessage)
                loadFailedByDefaultView()
                return@observe
            }
            if (it.list.isNotEmpty()) {
                mBinding.selectArea.visibility = View.VISIBLE
                // An existing selection is kept across reloads, so the first area is chosen only
                // when nothing is selected yet.
                if (mViewModel.selectArea == null) {
                    mViewModel.selectArea = it.list[0]
                    mBinding.selectArea.text = it.list[0].regionName
                }
                setAreaSelectPopup(it.list)
            } else {
                // With no areas, the picker is hidden and the rank request below goes out with a
                // null regionId.
                mViewModel.selectArea = null
                mBinding.selectArea.visibility = View.GONE
            }
            // The rank page is requested only after the area is settled, so the page always uses
            // the area chosen above.
            mViewModel.getContestRankPageData(mLoadStatusBean, type, activityId, statisticalInterval, mViewModel.selectArea?.regionId)
        }

        mViewModel.mContestRankPageBean.observe(this) {
            mBinding.recyclerview.visibility = View.VISIBLE
            if (it.loadError) {
                // Undoes the picker change on failure so the view model matches the labels, which
                // are left unchanged on this path.
                lastSelectPlatform?.let { lastPlatform -> mViewModel.selectPlatform = lastPlatform }
                lastSelectRank?.let { lastRank -> mViewModel.selectRank = lastRank }
                ToastUtils.showShort(it.localizewdMessage)
            } else {
                mBinding.selectPlatform.text = mViewModel.selectPlatform.getSortNameValue()
                mBinding.selectRank.text = mViewModel.selectRank.getSortNameValue()
                // Each item records the platform and rank it was loaded with.
                it.list.forEach { bean ->
                    bean.selectRank = mViewModel.selectRank
                    bean.selectChannel = mViewModel.selectPlatform
                }
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, noNeedBigger100 { bean -> bean.ranking })
            (requireActivity() as ContestDetailsPageActivity).refreshCallback(it.loadError)
        }

        mViewModel.mLiveReportData.observe(this) {
            // The report request is finished whatever the outcome, so the loading flag is cleared
            // first.
            mViewModel.isLoading.value = false
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
            } else if (it.data != null) {
                // Only this exact status text opens the report page, with localizewdMessage passed
                // as the room id; any other non-null text is shown in a dialog.
                if (it.data == "直播报告生成完成") {
                    toLiveReportPage(it.localizewdMessage)
                } else {
                    showWarringDialog(it.data!!)
                }
            }
        }
    }

    private fun setAreaSelectPopup(list: List<ContestRankAreaBean>) {
        areaPopup.setDataList(list)
    }

    private fun toLiveReportPage(selectRoomId: String?) {
        LiveReportWebActivity.launch(requireActivity(), BaseUrlProvider.getLiveReportNewUrl(), Global.authorizationToken, selectRoomId)
    }

    private fun showWarringDialog(content: String) {
        val dialog = CommonDialog.Builder(requireContext()).apply {
            dialogContext = content
            cancelBtnText = ""
            sureBtnText = "我知道了"
            cancelBtnClickListener = { }
            sureBtnClickListener = { }
        }.build()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        selectTabCallback?.invoke(type, statisticalInterval)
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Fetches the area list when the status is 1, or 3 with no picker change pending; the area
        // observer then chains the rank request. Otherwise the rank page is requested directly
        // with the current area.
        if ((loadStatus.loadStatus == 3 && !isChangeSelect) || loadStatus.loadStatus == 1) {
            mViewModel.getAreaList(activityId)
        } else {
            mViewModel.getContestRankPageData(loadStatus, type, activityId, statisticalInterval, mViewModel.selectArea?.regionId)
        }
        // Cleared after every load, so a picker change affects only the load it started.
        isChangeSelect = false
    }

    override fun initView() {
        prepareDefaultPageViewStatus(null, mBinding.recyclerview, mContestRankPageAdapter, mBinding.loading)
        mBinding.recyclerview.hasFixedSize()
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        // The view model needs type and platform before any request is made.
        mViewModel.type = type
        mViewModel.platform = platform
        initRankText()
        // Item clicks are routed by page type in showSelectUrlDialog.
        mContestRankPageAdapter.setItemClickMethod {
            showSelectUrlDialog(it)
        }
    }

    private fun initRankText() {
        mBinding.selectPlatform.text = mViewModel.selectPlatform.getSortNameValue()
        mBinding.selectRank.text = mViewModel.selectRank.getSortNameValue()
        // 点击后1秒内不可再次点击，防止重复弹出
        mBinding.selectArea.setOnClickListener { view ->
            view.isClickable = false
            mBinding.selectArea.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.create_category_is_select_img),
                null
            )
            // The arrow switches to its selected image here and is reset by the popup's
            // dismissListener.
            areaPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        mBinding.selectPlatform.setOnClickListener { view ->
            view.isClickable = false
            mBinding.selectPlatform.setCompoundDrawablesWithIntrinsicBounds(null, null, hideMore, null)
            platformPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
            view.postDelayed({ view.isClickable = true }, 1000L)
        }

        mBinding.selectRank.setOnClickListener { view ->
            view.isClickable = false
            mBinding.selectRank.setCompoundDrawablesWithIntrinsicBounds(null, null, hideMore, null)
            rankPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
            view.postDelayed({ view.isClickable = true }, 1000L)
        }
    }

    override fun prepareGold(data: ContestRankPageBean) {
        //领取奖励
    }

    override fun clearGoldInfo() {
        //领取奖励
    }

    //刷新数据和我的榜单
    fun refreshDataAndReturnPlatformAndRankType(selectPlatform: String, selectRank: String, area: ContestRankAreaBean?) {
        // A selection made while the spinner is visible is rejected; the host gets true, the same
        // value it receives for a failed load, and the view model keeps its old selection.
        if (mBinding.loading.visibility == View.VISIBLE) {
            ToastUtils.showShort("数据正在加载中")
            isChangeSelect = false
            (requireActivity() as ContestDetailsPageActivity).refreshCallback(true)
            return
        }
        // Saved before overwriting so the page observer can roll back if this load fails.
        lastSelectPlatform = mViewModel.selectPlatform
        lastSelectRank = mViewModel.selectRank
        mViewModel.selectPlatform = selectPlatform
        mViewModel.selectRank = selectRank
        mViewModel.selectArea = area
        // A null area leaves the area label unchanged.
        area?.let { mBinding.selectArea.text = it.regionName }
        mBinding.recyclerview.visibility = View.GONE
        // While the spinner is visible, further picker selections are rejected by the check above.
        mBinding.loading.visibility = View.VISIBLE
        // isChangeSelect, set by the picker before this call, lets loadData skip the area fetch
        // when the status is 3.
        refreshData()
        refreshMyRankFun?.invoke(mViewModel.selectPlatform, mViewModel.selectRank, area)
    }

    override fun toTopAndRefresh() {
    }

    fun showSelectUrlDialog(bean: ContestRankPageBean) {
        //区分点击对象是否为直播间还是作品
        if (type == TOTAL_RANK) {//点击直播间
            mViewModel.toLiveH5Page(bean.roomId, bean.roomStatus, requireActivity())
        } else {
            if (bean.sampleVideo.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
                return
            }
            if (type == DAY_RANK) {//点击作品
                val videoPlayInfo =
                    IRouteService.ContestVideoPlayParams(bean.sampleVideo, bean.dealerName ?: "", bean.title ?: "")
                // If no route service is loaded, the click has no effect.
                CommonAutoServiceLoader.route?.toContestVideoPlay(requireActivity(), videoPlayInfo)
            }
        }
    }

}
