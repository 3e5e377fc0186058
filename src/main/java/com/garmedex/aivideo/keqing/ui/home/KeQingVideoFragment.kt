/*
 * Runs a home screen fragment with three parts: a horizontal tools strip, a 30-day data overview
 * card and a list of value-comment reminders. initView sets up the lists and click handlers.
 * initData starts the overview and reminder requests and observes their LiveData results.
 * refreshData sends the same two requests again without adding observers. The register-for-gift
 * tool starts a chain through marketingViewModel: an auth-check result picks between fetching
 * to-store settings and an auth dialog, and the settings result picks which activity opens.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.databinding.FragmentKeqingVideoBinding
import com.garmedex.aivideo.keqing.adapter.KeQingToolsAdapter
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.bean.dto.VideoDataOverview
import com.garmedex.common.bean.dto.VideoValueCommentReminder
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.main_fragment.MarketingViewModel
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeQingVideoFragment :
    Hilt_KeQingVideoFragment<KeQingViewModel, FragmentKeqingVideoBinding>(R.layout.fragment_keqing_video),
    KeQingRefresh {
    companion object {
        /**
         * Each instance gets an empty arguments Bundle, so nothing is read from arguments later.
         */
        fun newInstance(): KeQingVideoFragment {
            return KeQingVideoFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Stays null until setPplkAccountInfo is called. It is read only when the to-store settings
     * result has null data, and then its fields are passed on as null.
     */
    private var pplkAccountInfo: PPLKAccountInfo? = null
    private val toolsAdapter = KeQingToolsAdapter()
    private val videoValueCommentReminderAdapter = VideoValueCommentReminderAdapter()
    /**
     * The click handlers and the observers in initData share this one lazily created instance, so
     * results triggered by a click reach those observers.
     */
    private val marketingViewModel by lazy {
        Utils.createViewModel(this, MarketingViewModel::class.java)
    }
    /**
     * Created only the first time the auth dialog callback runs with a known author id.
     */
    private val platformAuthorViewModel by lazy {
        createViewModel(PlatformAuthorViewModel::class.java)
    }

    override fun initView() {
        mBinding.recyclerviewTools.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerviewTools.adapter = toolsAdapter
        // The tool entries come from the adapter itself, not from the view model.
        toolsAdapter.setNewInstance(toolsAdapter.getTools())

        // 视频 -- 价值评论提醒
        mBinding.rvValueCommentReminder.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvValueCommentReminder.adapter = videoValueCommentReminderAdapter
        // Shown when the reminder list set by the observer in initData is empty.
        videoValueCommentReminderAdapter.setEmptyView(R.layout.common_empty_view)

        // 数据概览 价值评论
        mBinding.icKeqingDataOverview.llSection1.setOnSingleClickListener {
            // A null author id becomes an empty string. All three overview and reminder entry
            // points pass 1 and the "近30天" range.
            CrmCommunityActivity.launch(
                requireContext(),
                Global.dy_author_id ?: "",
                1,
                CrmCommunityActivity.InitParams("近30天")
            )
        }
        // 数据概览 未回复
        mBinding.icKeqingDataOverview.llSection2.setOnSingleClickListener {
            // Same launch as section 1, plus a second InitParams value of 1. The header's more
            // link below uses identical arguments.
            CrmCommunityActivity.launch(
                requireContext(),
                Global.dy_author_id ?: "",
                1,
                CrmCommunityActivity.InitParams("近30天", 1)
            )
        }
        mBinding.tbValueCommentReminder.setOnTvMoreClick {
            CrmCommunityActivity.launch(
                requireContext(),
                Global.dy_author_id ?: "",
                1,
                CrmCommunityActivity.InitParams("近30天", 1)
            )
        }

        // Only tv_reply reaches this listener, because it is the only child id registered in the
        // adapter's init. The position indexes straight into adapter.data.
        videoValueCommentReminderAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_reply) {
                val item = adapter.data[position] as VideoValueCommentReminder
                // If getRoute returns null, the safe call skips the navigation. Null string fields
                // become empty strings, while openId and commentUserId are passed as they are.
                CommonAutoServiceLoader.getRoute()?.toChatOrReplyActivity(
                    requireContext(), ReplyLaunchBean(
                        item.cover ?: "",
                        "",
                        "",
                        item.content ?: "",
                        item.createTime ?: "",
                        item.commentId ?: "",
                        item.itemId ?: "",
                        Global.dy_author_id ?: "",
                        item.openId,
                        item.commentUserId,
                        null,
                        false,
                        0
                    )
                )
            }
        }

        toolsAdapter.setVideoWidgetAutoClick {
            marketingViewModel.getMountRuleList() {
                // A null result, or a result whose list is null or empty, opens the editor. A
                // result with at least one rule is serialized whole into the "jsonData" extra for
                // the rule list.
                if (it?.mountRuleDetailsVoList == null || it.mountRuleDetailsVoList.isNullOrEmpty()) {
                    EditorWidgetActivity.launch(requireActivity())
                } else {
                    val intent =
                        Intent(requireActivity(), RuleListActivity::class.java)
                    intent.putExtra("jsonData", Gson().toJson(it))
                    startActivity(intent)
                }
            }
        }

        // 注册有礼
        toolsAdapter.setRegisterForGiftClick {
            // This only starts the check. The outcome is handled by the hasAuthToGetFansLiveData
            // observer registered in initData.
            marketingViewModel.hasAuthToGetFansInfo(Global.userBean?.dyAuthorId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        // The pair's first and second values are the start and end of the range for both requests
        // here and in refreshData.
        val dateRange = TimeHelper.get30DayTime()

        // 加载首页“数据概览”的数据
        mViewModel.getVideoDataOverview(dateRange.first, dateRange.second)
        mViewModel.videoDataOverviewLiveData.observe(viewLifecycleOwner) {
            // A result with loadError or null data is ignored, so the card keeps whatever it
            // showed before.
            if (!it.loadError) {
                it.data?.let { response -> dataOverview(response) }
            }
        }

        // 加载视频 --- 价值评论提醒
        mViewModel.getVideoValueCommentReminder(dateRange.first, dateRange.second)
        mViewModel.videoValueCommentReminderLiveData.observe(viewLifecycleOwner) {
            if (!it.loadError) {
                // On error the adapter keeps its previous list instead of being cleared.
                videoValueCommentReminderAdapter.setNewInstance(it.list)
            }
        }

        // to检测通过
        marketingViewModel.hasAuthToGetFansLiveData.observe(viewLifecycleOwner) {
            // true leads to the to-store settings request, whose result arrives at the
            // mToStoreSettingData observer below. false shows the auth dialog instead.
            if (it) {
                // 获取授权状态用于判断开通有礼是否需要获取授权
                marketingViewModel.getToStoreSettingData()
            } else {
                KeqingHelper.showRegisterForGiftAuthDialog(requireActivity()) {
                    // P2授权 通知中心授权
                    Global.userBean?.dyAuthorId?.let {
                        platformAuthorViewModel.toCommonWarrantPage(
                            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
                            it
                        )
                    }
                }
            }
        }

        //查看抖音to授权信息成功
        marketingViewModel.mToStoreSettingData.observe(viewLifecycleOwner) {
            // Null data opens the settings screen with the stored account info, which may be null.
            // Any data opens the QR code screen.
            if (it.data == null) {
                //未授权，跳转授权页面
                ToStoreSettingActivity.launch(
                    requireActivity(),
                    userCompany = pplkAccountInfo?.nickname,
                    userId = pplkAccountInfo?.code,
                    userHead = pplkAccountInfo?.avatar
                )
            } else {
                //已授权，跳转注册有礼详情页
                MarketingQRCodeShowActivity.launch(requireActivity())
            }
        }
    }


    fun setPplkAccountInfo(info: PPLKAccountInfo) {
        pplkAccountInfo = info
    }


    /**
     * Fills the first two overview sections and hides the third. Each "today" count is highlighted
     * only when it is non-zero. For example, todayValueCommentCount 3 shows "今天+3" in
     * color_fee52a, while 0 shows "今天+0" in white_a40.
     */
    private fun dataOverview(response: VideoDataOverview) {

        val todayValueCommentCount = response.todayValueCommentCount
        val todayNoReplyCount = response.todayNoReplyCount
        with(mBinding.icKeqingDataOverview) {
            tvTitle1.text = "价值评论数"
            tvCount1.text = response.valueCommentCount.toString()
            tvCount11.text = "今天+$todayValueCommentCount"

            tvTitle2.text = "未回复数"
            tvCount2.text = response.noReplyCount.toString()
            tvCount22.text = "今天+$todayNoReplyCount"

            llSection3.gone()
            if (todayValueCommentCount != 0) {
                tvCount11.setTextColor(getColor(R.color.color_fee52a))
            } else {
                tvCount11.setTextColor(getColor(R.color.white_a40))
            }

            if (todayNoReplyCount != 0) {
                tvCount22.setTextColor(getColor(R.color.color_fee52a))
            } else {
                tvCount22.setTextColor(getColor(R.color.white_a40))
            }
        }
    }

    /**
     * The results are delivered only through the observers added in initData, so this updates the
     * screen only after initData has run.
     */
    override fun refreshData() {
        val dateRange = TimeHelper.get30DayTime()
        mViewModel.getVideoDataOverview(dateRange.first, dateRange.second)
        // 加载视频 --- 价值评论提醒
        mViewModel.getVideoValueCommentReminder(dateRange.first, dateRange.second)
    }

    /**
     * 视频 -- 价值评论提醒适配器
     */
    private class VideoValueCommentReminderAdapter :
        BaseQuickAdapter<VideoValueCommentReminder, BaseViewHolder>(R.layout.item_keqing_value_comment) {
        /**
         * Registering tv_reply is what makes its clicks reach the fragment's
         * setOnItemChildClickListener.
         */
        init {
            addChildClickViewIds(R.id.tv_reply)
        }

        override fun convert(helper: BaseViewHolder, item: VideoValueCommentReminder) {
            //定义值点通知图片圆角
            val roundBias = getDp(2)
            GlideUtils.loadImage(
                item.cover,
                helper.getView(R.id.ic_icon),
                roundBias,
                0,
                0,
                R.mipmap.placeholder_cover_3v4
            )

            helper.setText(R.id.tv_title, item.content)
            helper.setText(R.id.tv_date, item.createTime.convertCommentTime())

            // 列表的最后一项隐藏下划线，其余项显示
            val position = getItemPosition(item)
            if (position != -1 && position != data.size - 1) {
                helper.getView<View>(R.id.view_line).visible()
            } else {
                helper.getView<View>(R.id.view_line).gone()
            }
        }
    }
}
