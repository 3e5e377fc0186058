/*
 * Shows a page of video cases as a star chart, a stats panel and a looping 3D list. loadData asks
 * the view model for a page, and the observer in initDataCallback draws it. On error the observer
 * shows a toast and calls loadFailed; on an empty list it hides the case layout. The chart's data
 * puts the median point, when page.data exists, ahead of one point per list item, and
 * setChatSelectPosition adds 1 to match. Selecting a list item moves the chart highlight and
 * refills the stats panel from that item.
 */
package com.garmedex.college.ppht.main_page

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTFirstMainPageAdapter
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.databinding.FragmentPPHTFirstMainPageBinding
import com.garmedex.college.dialog.PPHTRequestOpenDialog
import com.garmedex.college.ppht.play_video.PPHTPlayVideoActivity
import com.garmedex.college.ppht.viewmodel_respository.PPHTFirstMainPageViewModel
import com.garmedex.college.widget.CustomStartChatView
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.formatNumber
import com.garmedex.common.widget.LinearSpacingItemDecoration

class PPHTFirstMainPageFragment :
    PageNewFragment<FragmentPPHTFirstMainPageBinding, PPHTFirstMainPageViewModel, PPHTFirstMainPageBean>(
        R.layout.fragment_p_p_h_t_first_main_page
    ) {
    /**
     * Called after the request dialog's upload button reports success; when null, only the toast
     * appears.
     */
    var openListener: (() -> Unit)? = null

    /**
     * Lazy, so requireActivity runs on first use in initView, once the fragment is attached.
     */
    val mPPHTRequestOpenDialog by lazy {
        PPHTRequestOpenDialog(requireActivity())
    }

    override fun initDataCallback() {
        mViewModel.mPPHTFirstMainPageData.observe(this) { page ->
            if (page.loadError) {
                ToastUtils.showShort(page.localizewdMessage)
                loadFailed(mBinding.refreshLayout, mBinding.loading, mPPHTFirstMainPageAdapter)
                return@observe
            }
            if (page.list.isNullOrEmpty()) {
                loadSuccess(mBinding.refreshLayout, mBinding.loading)
                mBinding.caseLayout.visibility = View.GONE
            } else {
                mBinding.caseLayout.visibility = View.VISIBLE
                // Marks only the first list item, which gets status 2 and fills the stats panel on
                // load.
                var isFirstInit = true
                val videoChatData = arrayListOf<CustomStartChatView.StarPointBean>()
                page.data?.let {
                    // Axis maxima come from the page summary, and each falls back to 0f when
                    // missing.
                    mBinding.starChat.maxX = it.maxConvertRateX ?: 0f
                    mBinding.starChat.maxY = it.maxClickRateY ?: 0f
                    // The median point has status 1 and takes chart index 0, before all list
                    // points.
                    videoChatData.add(
                        CustomStartChatView.StarPointBean(
                            PointF(
                                it.medianRateX ?: 0f,
                                it.medianRateY ?: 0f
                            ), PointF(0f, 0f), 1
                        )
                    )
                    mBinding.greenStarTip.text =
                        "汽车厂商投流视频质量中位数 (更新日期${it.medianRateUpdateDate ?: "--"})"
                }
                page.list.forEach {
                    // Items after the first keep status 0; with three items and a summary, the
                    // statuses run 1, 2, 0, 0.
                    var status = 0
                    if (isFirstInit) {
                        status = 2
                        setBeanText(it)
                    }
                    videoChatData.add(
                        CustomStartChatView.StarPointBean(
                            PointF(
                                it.convertRate ?: 0f,
                                it.clickRate ?: 0f
                            ), PointF(0f, 0f), status
                        )
                    )
                    isFirstInit = false
                }

                mBinding.starChat.setChatListData(videoChatData)
                // Position 0 becomes chart item 1, the first list item's point.
                setChatSelectPosition(0)
                // Only the first page is shown
                page.hasMoreData = false
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(page)
            }
        }
    }

    private fun setChatSelectPosition(position: Int) {
        // The +1 skips the median point at chart index 0; list position 2 highlights chart item 3.
        mBinding.starChat.setSelectItem(position + 1)
        mBinding.starChat.postInvalidate()
    }

    private fun setBeanText(it: PPHTFirstMainPageBean) {
        mBinding.dataComeDateValue.text = it.statisticalDateStr
        // The price is converted to Double before formatNumber, and missing values show "--".
        mBinding.cluePrice.text = "${it.clueUnitPrice?.toDouble()?.formatNumber() ?: "--"}元"
        mBinding.clueNum.text = "${it.convert ?: "--"}条"
        mBinding.clickRate.text = "${it.clickRate?.toString() ?: "--"}%"
        mBinding.convertRate.text = "${it.convertRate?.toString() ?: "--"}%"
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // The result arrives through the mPPHTFirstMainPageData observer, not as a return value.
        mViewModel.getPPHTFirstMainPageData(loadStatus)
    }

    private val mPPHTFirstMainPageAdapter by lazy {
        PPHTFirstMainPageAdapter()
    }

    companion object {
        fun newInstance() = PPHTFirstMainPageFragment().apply {
            arguments = Bundle().apply { }
        }
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout, mBinding.recyclerview, mPPHTFirstMainPageAdapter,
            mBinding.loading,
            layoutManager = mBinding.recyclerview.layoutManager
        )
        mBinding.recyclerview.setLoop()
        mBinding.recyclerview.set3DItem(true)
        // Removing the decoration before adding it keeps one copy on the list if initView runs
        // again.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        mPPHTFirstMainPageAdapter.itemClickFun = {
            PPHTPlayVideoActivity.launch(
                requireActivity(),
                it.adPosterUrl,
                it.adVideoUrl,
                it.guideTemplateId
            )
        }
        mPPHTRequestOpenDialog.clickUploadInfoBtnListener = { x, y ->
            ToastUtils.showShort("提交成功")
            openListener?.invoke()
        }
        mBinding.requestOpenBtn.setOnClickListener {
            // Clicks are blocked for 1000 ms to absorb repeated taps, and isShowing stops a second
            // show on a dialog that is already open.
            it.isClickable = false
            if (!mPPHTRequestOpenDialog.isShowing) {
                mPPHTRequestOpenDialog.show()
            }
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        mBinding.recyclerview.setOnItemSelectedListener {
            setChatSelectPosition(it)
            // An index outside adapter.data throws here, and the empty catch leaves the panel as
            // it was.
            try {
                val pos = it
                mPPHTFirstMainPageAdapter.data[pos]?.let { bean ->
                    setBeanText(bean)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Created lazily on first use in initView and reused on later calls.
     */
    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

}
