/*
 * Shows a horizontal row of tools and a list of live sessions that stays collapsed to its first
 * two entries until the user expands it. initView wires the adapters and click handlers. initData
 * starts the first load and observes three streams: the live list, the fans-authorization check
 * and the to-store setting. The tools' gift click runs hasAuthToGetFansInfo, which leads either to
 * an authorization dialog or to getToStoreSettingData, whose result opens the setup screen or the
 * QR code screen. The list observer and foldUiClick share liveBeanList and isShowAll to decide
 * which entries the adapter holds.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.aivideo.base.*
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmLiveActivity
import com.garmedex.aivideo.databinding.FragmentKeqingLiveBinding
import com.garmedex.aivideo.keqing.adapter.KeQingToolsAdapter
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.college.plan.CrmLiveBean
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setEmptyViewIfNeed
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.garmedex.loadh5page.activity.CommonWebActivity
import com.garmedex.marketing.main_fragment.MarketingViewModel
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.garmedex.network.constants.BaseUrlProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

/**
 * @description 客灵页的直播列表
 */
@AndroidEntryPoint
class KeQingLiveFragment :
    Hilt_KeQingLiveFragment<FragmentKeqingLiveBinding, KeQingViewModel>(R.layout.fragment_keqing_live),
    KeQingRefresh {

    companion object {
        /**
         * The arguments bundle is left empty, and nothing in this fragment reads from it.
         */
        fun newInstance(): KeQingLiveFragment {
            return KeQingLiveFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    // 工具适配器
    private val toolsAdapter = KeQingToolsAdapter()

    // 直播列表适配器
    private val liveAdapter = LiveAdapter()

    /**
     * Lazy, so the view model is created on first access from a click or observer rather than at
     * construction.
     */
    private val marketingViewModel by lazy { Utils.createViewModel(this, MarketingViewModel::class.java) }
    private val platformAuthorViewModel by lazy { createViewModel(PlatformAuthorViewModel::class.java) }

    /**
     * Set from outside through setPplkAccountInfo and read only when the to-store setting has no
     * data; if it was never set, null values are passed to the setup screen.
     */
    private var pplkAccountInfo: PPLKAccountInfo? = null
    /**
     * Inflated lazily with requireContext, so the first access must happen after the fragment is
     * attached; the list observer hands it to the adapter after each result.
     */
    private val emptyView by lazy {
        View.inflate(
            requireContext(),
            R.layout.common_empty_view,
            null
        )
    }

    // 直播列表数据
    private val liveBeanList = ArrayList<CrmLiveBean>()

    // 标记直播列表是展开状态还是收起
    private var isShowAll: Boolean = false

    override fun initView() {
        mBinding.recyclerviewTools.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.recyclerviewTools.adapter = toolsAdapter
        toolsAdapter.setNewInstance(toolsAdapter.getTools())

        mBinding.rvLiveAssistant.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvLiveAssistant.adapter = liveAdapter

        // The button is disabled for 1000 ms after a tap, so quick repeated taps cannot toggle the
        // fold state twice before the list re-renders.
        mBinding.tvFold.setOnClickListener {
            mBinding.tvFold.isClickable = false
            foldUiClick()
            mBinding.tvFold.postDelayed({ mBinding.tvFold.isClickable = true }, 1000)
        }

        // 点击视频挂件设置，没有挂载规则时进入编辑页，否则进入规则列表
        toolsAdapter.setVideoWidgetAutoClick {
            // A null result or an empty rule list opens the editor; otherwise the whole result is
            // serialized to JSON and passed as the "jsonData" extra.
            marketingViewModel.getMountRuleList {
                if (it?.mountRuleDetailsVoList.isNullOrEmpty()) {
                    EditorWidgetActivity.launch(requireActivity())
                } else {
                    val intentJump = Intent(requireActivity(), RuleListActivity::class.java)
                    intentJump.putExtra("jsonData", Gson().toJson(it))
                    startActivity(intentJump)
                }
            }
        }
        // 点击预约有礼后，需要判断是否有权限
        toolsAdapter.setRegisterForGiftClick {
            // The answer does not come back here; it arrives through hasAuthToGetFansLiveData,
            // which initData observes.
            marketingViewModel.hasAuthToGetFansInfo(
                Global.userBean?.dyAuthorId
            )
        }

        liveAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_more) {
                // The adapter is typed to CrmLiveBean, so the cast holds for any position it
                // reports.
                val crmLiveBean = adapter.getItem(position) as CrmLiveBean

                // Type "2" only gets a notice. For other types, status "4" opens the report page
                // and status "2" opens the live room; any other status ignores the tap.
                if (crmLiveBean.type == "2") {
                    showWarringDialog("暂不支持快手直播报告...")
                } else {
                    // 结束状态
                    if (crmLiveBean.room_status == "4") {
                        // The parameters begin with "&", so liveDetailUrl must already carry a
                        // query string; a null dealer or principal id becomes an empty value. For
                        // room "R1" the URL ends with "&roomId=R1&hideH5Toolbar=1".
                        val url = StringBuilder()
                            .append(BaseUrlProvider.liveDetailUrl).append("&dealerId=")
                            .append(Global.dealer_id ?: "")
                            .append("&principalId=")
                            .append(Global.principalId ?: "")
                            .append("&platform=")
                            .append("1")
                            .append("&roomId=")
                            .append(crmLiveBean.room_id)
                            .append("&hideH5Toolbar=")
                            .append("1")
                        CommonWebActivity.launch(requireActivity(), url.toString(), false)
                    } else if (crmLiveBean.room_status == "2") {
                        // 进行中，跳转到客灵直播页面
                        CrmLiveActivity.launch(
                            requireContext(),
                            crmLiveBean.author_id ?: "",
                            crmLiveBean.nickname ?: "",
                            crmLiveBean.room_id ?: "",
                            crmLiveBean.type
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a notice with a single acknowledgement label; both click listeners are empty, so the
     * buttons trigger no action from this fragment.
     */
    private fun showWarringDialog(msg: String) {
        val dialog = CommonDialog.Builder(requireContext()).apply {
            setDialogContext(msg)
            setCancelBtnText("")
            setSureBtnText("我知道了")
            setCancelBtnClickListener {
            }
            setSureBtnClickListener {
            }
        }.build()
        dialog.show()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        // Set before the request and cleared by the list observer on every result, whether or not
        // it failed.
        mViewModel.isLoading.value = true
        mViewModel.getCrmLiveList()

        // Tied to viewLifecycleOwner, so initData must run after the view exists. On a load error
        // the previous list and fold state are kept, but the empty view and loading flag still
        // update.
        mViewModel.liveLiveData.observe(viewLifecycleOwner) {
            if (!it.loadError) {
                liveBeanList.clear()
                liveBeanList.addAll(it.list)

                // Collapsed with 5 items, the adapter gets subList(0, 2), which holds items 0 and
                // 1. With 2 or fewer items, all are shown and controlFoldUi hides the toggle.
                if (isShowAll || liveBeanList.size <= 2) {
                    liveAdapter.setNewInstance(ArrayList(liveBeanList))
                } else {
                    liveAdapter.setNewInstance(liveBeanList.subList(0, 2))
                }
                controlFoldUi()
            }
            liveAdapter.setEmptyViewIfNeed(emptyView)
            mViewModel.isLoading.value = false
        }
        // 获取粉丝是否已经授权
        marketingViewModel.hasAuthToGetFansLiveData.observe(viewLifecycleOwner) { hasAuth ->
            if (hasAuth) {
                // Authorized users go on to fetch the to-store setting, whose result lands in
                // mToStoreSettingData below. Otherwise the helper dialog's callback opens the
                // Douyin authorization page.
                marketingViewModel.getToStoreSettingData()
            } else {
                // 展示授权弹窗
                KeqingHelper.showRegisterForGiftAuthDialog(
                    requireActivity()
                ) {
                    // The authorization page opens only when the user has a dyAuthorId; otherwise
                    // the callback does nothing.
                    Global.userBean?.dyAuthorId?.let {
                        platformAuthorViewModel.toCommonWarrantPage(
                            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
                            it
                        )
                    }
                }
            }
        }

        // No setting data opens the setup screen with the stored account details; existing data
        // opens the QR code screen instead.
        marketingViewModel.mToStoreSettingData.observe(viewLifecycleOwner) {
            if (it.data == null) {
                ToStoreSettingActivity.launch(
                    requireActivity(),
                    pplkAccountInfo?.nickname,
                    pplkAccountInfo?.code,
                    pplkAccountInfo?.avatar
                )
            } else {
                MarketingQRCodeShowActivity.launch(requireActivity())
            }
        }
    }

    fun setPplkAccountInfo(info: PPLKAccountInfo) {
        pplkAccountInfo = info
    }

    // 显示和隐藏收起的控制箭头
    private fun controlFoldUi() {
        // The threshold 2 matches the collapse size used by the list observer and foldUiClick.
        if (liveBeanList.size > 2) {
            mBinding.tvFold.visible()
        } else {
            mBinding.tvFold.gone()
        }
    }

    /**
     * Toggles between the first two entries and the full list, and swaps the label and arrow to
     * match. The collapse branch takes subList(0, 2), which is in range because the toggle is
     * visible only when there are more than 2 items. For example, with 4 items expanded, a tap
     * leaves items 0 and 1 and shows the expand label.
     */
    internal fun foldUiClick() {
        if (isShowAll) {
            isShowAll = false
            liveAdapter.setNewInstance(liveBeanList.subList(0, 2))
            mBinding.tvFold.text = "展开更多"
            mBinding.tvFold.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_fold_down_a60),
                null
            )
        } else {
            isShowAll = true
            liveAdapter.setNewInstance(liveBeanList)
            mBinding.tvFold.text = "收起"
            mBinding.tvFold.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_fold_up_a60),
                null
            )
        }
    }

    // 直播列表内部的 Adapter
    private class LiveAdapter : BaseQuickAdapter<CrmLiveBean, BaseViewHolder>(
        R.layout.item_keqing_live_assistant
    ) {
        /**
         * Registering tv_more lets its taps reach the fragment's setOnItemChildClickListener.
         */
        init {
            // 设置点击子 item
            addChildClickViewIds(R.id.tv_more)
        }

        override fun convert(holder: BaseViewHolder, item: CrmLiveBean) {
            val userHead = holder.getView<HeadView>(R.id.user_head)
            userHead.setHeadUrl(item.avatar)
            holder.setText(R.id.tv_title, item.title)
            val startTime = item.start_time
            // start_time must match "yyyy-MM-dd HH:mm:ss", because a value in another form makes
            // parse throw. The seconds are dropped for display.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val parse = sdf.parse(startTime)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm").format(parse)
            holder.setText(R.id.tv_date, "开始于 $format")
            val ivStatus = holder.getView<ImageView>(R.id.iv_live_status)
            // Only status "2" counts as live; every other status gets the ended icon and the
            // details label, in line with the click handler, where "2" opens the live room.
            val tvMore = if (item.room_status == "2") {
                ivStatus.setImageResource(R.mipmap.ic_living)
                "进入直播间"
            } else {
                ivStatus.setImageResource(R.mipmap.ic_live_end)
                "查看详情"
            }
            holder.setText(R.id.tv_more, tvMore)
        }
    }

    /**
     * Re-requests the list without setting the loading flag; the result goes through the same
     * observer, and isShowAll is kept, so an expanded list stays expanded.
     */
    override fun refreshData() {
        mViewModel.getCrmLiveList()
    }
}
