/*
 * Shows the signed-in user's own entries on a contest rank page, for videos or live streams,
 * inside the shared rank-fragment base. A rank-page result from the view model is stored first;
 * unless the contest has ended, it then asks for the author list, and that answer decides between
 * the list and a no-permission panel. Selections made elsewhere (platform, rank, area) live on the
 * shared view model and are applied on reload. Permission changes come back through onResume or
 * the bus, and each reloads the author list. A separate live-report stream opens a report page or
 * a warning dialog.
 */
package com.garmedex.college.contest.rank

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.R
import com.garmedex.college.adapter.ContestNoAuthorPermissionAdapter
import com.garmedex.college.adapter.ContestRankPageAdapter
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.contest.my_video.MyVideoActivity
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentContestMyRankPageBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.other_activity.LiveReportWebActivity
import com.garmedex.network.constants.BaseUrlProvider
import io.reactivex.disposables.Disposable

class ContestMyRankFragment :
    RankFragment<FragmentContestMyRankPageBinding, ContestDetailsPageViewModel, ContestRankPageBean>(R.layout.fragment_contest_my_rank_page) {
    companion object {
        /**
         * Builds the fragment with its arguments; the keys must match the lazy readers below, and
         * a null isModule is stored as false.
         */
        fun newInstance(
            activityId: String?,
            type: String,
            statisticalInterval: String,
            isModule: Boolean?,
            isContestEnd: Boolean,
        ): ContestMyRankFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("activityId", activityId)
            bundle.putString("statisticalInterval", statisticalInterval)
            bundle.putBoolean("isModule", isModule == true)
            bundle.putBoolean("isContestEnd", isContestEnd)
            return ContestMyRankFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Bus event prefix; the subscriber accepts it alone or with the page type appended, e.g.
         * type "1" gives "update_author_permission_my_rank1".
         */
        const val UPDATE_AUTHOR_PERMISSION_MY_RANK = "update_author_permission_my_rank"
    }

    /**
     * type 1 视频 2 直播
     */
    val type: String by lazy {
        // Missing arguments give an empty string, so neither the "1" nor the "2" branch matches.
        arguments?.getString("type") ?: ""
    }
    val activityId: String by lazy {
        arguments?.getString("activityId") ?: ""
    }

    val statisticalInterval: String by lazy {
        arguments?.getString("statisticalInterval") ?: ""
    }

    val isModule: Boolean? by lazy {
        // Null only when the fragment has no arguments; a missing key reads as false.
        arguments?.getBoolean("isModule")
    }

    val isContestEnd: Boolean? by lazy {
        arguments?.getBoolean("isContestEnd")
    }

    var changeTabCallback: (() -> Unit)? = null

    /**
     * Set by the rank-page observer; the author-list observer returns early until it exists,
     * because it needs this list to fill the adapter.
     */
    private lateinit var contestRankPageBeanData: CommonPageStatusBean<ContestRankPageBean>

    /**
     * 回调需要刷新的权限数据
     */
    private var isNeedLoadPermissionData = false

    /**
     * Created in initDataCallback; any earlier subscription is disposed first, so only one stays
     * active.
     */
    private lateinit var rxDispose: Disposable

    // The report result already handled; a view created again gets it once more from the LiveData.
    private var handledLiveReport: Any? = null

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    var showShadowBgCallback: ((isShow: Boolean) -> Unit)? = null
    override fun onResume() {
        super.onResume()
        // The shadow is shown only while the info layout sits at translationY 0, the same state
        // the scroll listener reports as 0.
        showShadowBgCallback?.invoke(mBinding.myRankInfoLayout.translationY == 0f)
        // The flag is set only by the go-permission tap, so returning from the author page reloads
        // permissions once and tells other pages through the bus.
        if (isNeedLoadPermissionData) {
            mViewModel.getContestAuthorList(activityId)
            isNeedLoadPermissionData = false
            RxBus.getIntanceBus().post(RxBean<String>("update_author_permission_mime"))
        }
    }

    /**
     * Wires the three LiveData observers and the bus subscription; the rank-page result drives the
     * author-list request, whose answer then fills the list.
     */
    override fun initDataCallback() {
        mViewModel.mContestRankPageBean.observe(viewLifecycleOwner, {
            this.contestRankPageBeanData = it
            // On a failed load the collapse button is hidden and the empty view shows a retry
            // message; no author list is requested.
            if (it.loadError) {
                mBinding.myVideoList.scrollEnable = false
                hideScrollStatusView()
                emptyView.findViewById<TextView>(R.id.show_tv).text = "加载失败，请重试"
            } else {
                // Copies the current rank and platform choice onto every item, so the adapter can
                // show them.
                it.list.forEach { bean ->
                    bean.selectRank = mViewModel.selectRank
                    bean.selectChannel = mViewModel.selectPlatform
                }
                emptyView.findViewById<View>(R.id.take_module).visibility =
                    if (isModule == true && type == "1") View.VISIBLE else View.GONE
                emptyView.findViewById<TextView>(R.id.show_tv).text =
                    if (type == "1") "暂无上榜视频，快去创作参赛吧~" else "暂无上榜直播，快去直播参赛吧~"

                val ivInfo = emptyView.findViewById<View>(R.id.iv_info)
                ivInfo.setOnClickListener {
                    // 防止重复点击：点击后 1 秒内不可再次点击
                    ivInfo.isClickable = false
                    if (type == "1") {
                        showVideoTipDialog()
                    } else {
                        showLiveTipDialog()
                    }
                    ivInfo.postDelayed({ ivInfo.isClickable = true }, 1000L)
                }

                val tvGoPermission = emptyView.findViewById<View>(R.id.tv_go_permission)
                tvGoPermission.setOnClickListener {
                    // 防止重复点击：点击后 1 秒内不可再次点击
                    tvGoPermission.isClickable = false
                    isNeedLoadPermissionData = true
                    CommonAutoServiceLoader.getRoute()?.toPlatformAuthorListPageActivity(
                        requireActivity(),
                        "",
                        0
                    )
                    tvGoPermission.postDelayed({ tvGoPermission.isClickable = true }, 1000L)
                }
                // After the contest ends, permissions are not checked: the list is shown with the
                // no-data panel, and collapse follows the item count.
                if (isContestEnd == true) {
                    setPageAdapterDataAndResetViewStatusWithDefaultAdapter(contestRankPageBeanData)
                    emptyView.findViewById<View>(R.id.cl_no_data).visible()
                    emptyView.findViewById<View>(R.id.ll_no_permission).gone()
                    controlCollapseButton(true)
                } else {
                    mViewModel.getContestAuthorList(activityId)
                }
            }
        })

        // Every report result clears the loading flag first; errors only toast the message.
        mViewModel.mLiveReportData.observe(viewLifecycleOwner, {
            if (it === handledLiveReport) return@observe
            handledLiveReport = it
            mViewModel.isLoading.value = false
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
                return@observe
            }
            val data = it.data
            if (data != null) {
                // Only this exact text opens the report page, passing the message as the room id;
                // any other non-null text is shown as a warning, and null data does nothing.
                if (data == "直播报告生成完成") {
                    toLiveReportPage(it.localizewdMessage)
                } else {
                    //预警弹窗
                    showWarringDialog(data)
                }
            }
        })

        mViewModel.activityDetailAuthorListLiveData.observe(viewLifecycleOwner) { authorList ->
            if (!::contestRankPageBeanData.isInitialized) return@observe
            var showList = true
            // A null author list counts as permitted; only a non-null list without permission
            // hides the rank list and shows the authors in a horizontal row.
            if (authorList != null && authorList.hasAuthorPermission().not()) {
                showList = false
                emptyView.findViewById<View>(R.id.cl_no_data).gone()
                emptyView.findViewById<View>(R.id.ll_no_permission).visible()
                emptyView.findViewById<RecyclerView>(R.id.rv_no_permission).apply {
                    layoutManager =
                        LinearLayoutManager(
                            requireActivity(),
                            LinearLayoutManager.HORIZONTAL,
                            false,
                        )
                    adapter = ContestNoAuthorPermissionAdapter().apply {
                        setNewData(getAuthorList(authorList))
                    }
                }
            } else {
                emptyView.findViewById<View>(R.id.cl_no_data).visible()
                emptyView.findViewById<View>(R.id.ll_no_permission).gone()
            }
            if (showList) {
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(contestRankPageBeanData)
            }
            controlCollapseButton(showList)
        }
        if (::rxDispose.isInitialized) rxDispose.dispose()
        // Reloads permissions on either event name, but never once the contest has ended.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            if (isContestEnd != true && it.event == UPDATE_AUTHOR_PERMISSION_MY_RANK + type) {
                mViewModel.getContestAuthorList(activityId)
            } else if (isContestEnd != true && it.event == UPDATE_AUTHOR_PERMISSION_MY_RANK) {
                mViewModel.getContestAuthorList(activityId)
            }
        }, {})
    }

    /**
     * 控制伸缩按钮状态
     */
    private fun controlCollapseButton(canShow: Boolean) {
        // Without permission the list cannot expand, whatever its size.
        if (canShow.not()) {
            //无权限 不支持展开 隐藏按钮
            mBinding.myVideoList.scrollEnable = false
            hideScrollStatusView()
            return
        }

        // Expansion needs at least two items: sizes 0 and 1 hide the button, while 2 and every
        // larger size show it.
        when (contestRankPageBeanData.list.size) {
            0 -> {
                //数据为空或者只有一条数据 不支持展开 隐藏按钮
                mBinding.myVideoList.scrollEnable = false
                hideScrollStatusView()
            }
            1 -> {
                //数据为空或者只有一条数据 不支持展开 隐藏按钮
                mBinding.myVideoList.scrollEnable = false
                hideScrollStatusView()
            }
            2 -> {
                //两条及以上数据 支持展开 显示按钮
                mBinding.myVideoList.scrollEnable = true
                showScrollStatusView()
            }
            else -> {
                //两条及以上数据 支持展开 显示按钮
                mBinding.myVideoList.scrollEnable = true
                showScrollStatusView()
            }
        }

    }

    /**
     * Shows a one-button info dialog; both handlers do nothing, so taps only close it.
     */
    internal fun showVideoTipDialog() {
        val mActivity = requireContext()
        CommonDialog.Builder(mActivity).apply {
            dialogContext = getString(R.string.college_rank_video_no_data_tip_content)
            cancelBtnText = ""
            sureBtnText = mActivity.getString(com.garmedex.common.R.string.common_i_know)
            cancelBtnClickListener = {

            }
            sureBtnClickListener = {

            }
        }.build().show()
    }

    internal fun showLiveTipDialog() {
        val mActivity = requireContext()
        CommonDialog.Builder(mActivity).apply {
            dialogContext = getString(R.string.college_rank_live_no_data_tip_content)
            cancelBtnText = ""
            sureBtnText = mActivity.getString(com.garmedex.common.R.string.common_i_know)
            cancelBtnClickListener = {

            }
            sureBtnClickListener = {

            }
        }.build().show()
    }

    /**
     * 跳转直播报告页
     */
    private fun toLiveReportPage(selectRoomId: String?) {
        // The report page receives the stored login token with the URL.
        val url = BaseUrlProvider.getLiveReportNewUrl()
        val authorizationToken = Global.authorizationToken
        LiveReportWebActivity.launch(requireActivity(), url, authorizationToken, selectRoomId)
    }


    /**
     * Shows the warning text from the live-report result in the same one-button dialog style.
     */
    private fun showWarringDialog(content: String) {
        val mActivity = requireContext()
        val dialog = CommonDialog.Builder(mActivity).apply {
            dialogContext = content
            cancelBtnText = ""
            sureBtnText = "我知道了"
            cancelBtnClickListener = {

            }
            sureBtnClickListener = {

            }
        }.build()
        dialog.show()
    }

    private fun hideScrollStatusView() {
        // Hides all three controls, including the "less" icon the scroll listener may have shown.
        mBinding.btnBg.visibility = View.GONE
        mBinding.imgLess.visibility = View.GONE
        mBinding.imgMore.visibility = View.GONE
    }

    /**
     * Leaves imgLess untouched; the scroll listener switches between imgLess and imgMore once the
     * layout moves.
     */
    private fun showScrollStatusView() {
        mBinding.btnBg.visibility = View.VISIBLE
        mBinding.imgMore.visibility = View.VISIBLE
    }


    /**
     * Resets the retry count to 3 before each request; with no area selected the region id is
     * passed as null.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.tryTime = 3
        mViewModel.getMyContestRankPageData(
            loadStatus,
            type,
            activityId,
            statisticalInterval,
            null,
            mViewModel.selectArea?.regionId
        )
    }

    override fun initView() {
        prepareDefaultPageViewStatus(null, mBinding.myVideoList, mContestRankPageAdapter, null)
        mBinding.myVideoList.hasFixedSize()
        // The decoration object is lazy and outlives the view, so it is removed before being added
        // to avoid stacking it when the view is rebuilt.
        mBinding.myVideoList.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.myVideoList.addItemDecoration(mLinearSpacingItemDecoration)
        mViewModel.type = type
        mBinding.myVideoList.scrollEnable = false
        // Lets the header stay visible while the empty view is shown.
        mContestRankPageAdapter.headerWithEmptyEnable = true
        val takeModule = emptyView.findViewById<View>(R.id.take_module)
        takeModule.setOnClickListener {
            // 防止重复点击：点击后 1 秒内不可再次点击
            takeModule.isClickable = false
            changeTabCallback?.invoke()
            takeModule.postDelayed({ takeModule.isClickable = true }, 1000L)
        }
        mContestRankPageAdapter.itemClickFun = {
            showSelectUrlDialog(it)
        }
        mContestRankPageAdapter.setEmptyView(emptyView)
        val toMyVideoPage = mBinding.toMyVideoPage
        toMyVideoPage.setOnClickListener {
            // 防止重复点击：点击后 1 秒内不可再次点击
            toMyVideoPage.isClickable = false
            MyVideoActivity.launch(requireActivity(), activityId, type)
            toMyVideoPage.postDelayed({ toMyVideoPage.isClickable = true }, 1000L)
        }
        val btnBg = mBinding.btnBg
        btnBg.setOnClickListener {
            // 防止重复点击：点击后 1 秒内不可再次点击
            btnBg.isClickable = false
            if (mBinding.myRankInfoLayout.isShowAll) {
                mBinding.myRankInfoLayout.hideLayout()
            } else {
                mBinding.myRankInfoLayout.showLayout()
            }
            btnBg.postDelayed({ btnBg.isClickable = true }, 1000L)
        }
        // Runs only while expansion is enabled; offset 0 shows the shadow and the "less" icon, any
        // other offset shows "more".
        mBinding.myRankInfoLayout.setOnScrollListener {
            if (mBinding.myVideoList.scrollEnable) {
                if (it == 0f) {
                    showShadowBgCallback?.invoke(true)
                    mBinding.imgLess.visibility = View.VISIBLE
                    mBinding.imgMore.visibility = View.GONE
                } else {
                    showShadowBgCallback?.invoke(false)
                    mBinding.imgLess.visibility = View.GONE
                    mBinding.imgMore.visibility = View.VISIBLE
                }
            }
        }
        mBinding.toMyVideoPage.text = if ("1" == type) "我的视频" else "我的直播"
    }

    override fun prepareGold(data: ContestRankPageBean) {
        //不需要金牌
    }

    override fun clearGoldInfo() {
        //不需要金牌
    }

    override fun toTopAndRefresh() {
        //不需要
    }

    /**
     * Stores the new selections on the shared view model before reloading, so loadData reads the
     * new area and the rank observer stamps the new rank and platform on each item.
     */
    fun refreshMyRankData(
        platform: String,
        rankType: String,
        mContestRankAreaBean: ContestRankAreaBean?,
    ) {
        mViewModel.selectPlatform = platform
        mViewModel.selectRank = rankType
        mViewModel.selectArea = mContestRankAreaBean
        refreshData()
    }

    private val mContestRankPageAdapter: ContestRankPageAdapter by lazy {
        ContestRankPageAdapter()
    }

    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        // Built once per fragment and reused by initView on each view creation.
        LinearSpacingItemDecoration(8, false, false, false, true)
    }

    /**
     * 根据滚动查看的榜单不同显示不同的默认View
     */
    val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.contest_my_rank_empty_view,
            mBinding.myVideoList,
            false
        )
    }

    /**
     * Live items pass roomId and roomStatus to the view model's H5 opener; other items need a
     * non-blank sampleVideo, and only type "1" then opens the player.
     */
    fun showSelectUrlDialog(bean: ContestRankPageBean) {
        if (type == "2") {//直播
            val id = bean.roomId
            val url = bean.roomStatus
            mViewModel.toLiveH5Page(
                id, url, requireActivity()
            )
        } else {
            val sampleVideo = bean.sampleVideo
            if (sampleVideo.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
                return
            }
            if (type == "1") {//视频
                // A null route service skips navigation without any message.
                CommonAutoServiceLoader.getRoute()?.toContestVideoPlay(
                    requireActivity(),
                    IRouteService.ContestVideoPlayParams(
                        bean.sampleVideo,
                        bean.dealerName ?: "",
                        bean.title ?: "",
                    ),
                )
            }
        }
    }
}
