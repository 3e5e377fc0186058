/*
 * Plays one video passed in through launch extras and lets the user collect or uncollect it.
 * launch stores the id, platform, cover and URL as extras, and the lazy properties read them back.
 * initView wires the buttons and disables the collect button. initData then requests the stats,
 * whose result goes to setUi and re-enables the button. A click sends a collect or cancel request
 * and disables the button until awemeCollectLiveData replies.
 */
package com.garmedex.loadh5page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.common.bean.dto.CollectResult
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.viewpager.MediaBean
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.databinding.ActivityH5VideoPlayerBinding
import com.garmedex.loadh5page.dialog.ContentFeedbackDialog
import com.garmedex.loadh5page.viewmodels.DataVersionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class H5VideoPlayerActivity : Hilt_H5VideoPlayerActivity<ActivityH5VideoPlayerBinding, DataVersionViewModel>(R.layout.activity_h5_video_player) {

    /**
     * Mirrors the server's collect flag; 0 means the next click collects, and any other value
     * means the next click cancels.
     */
    private var isCollect = 0

    /**
     * Set just before each request so the response observer knows whether a cancel (0) or a
     * collect (1) was sent.
     */
    private var collectType: Int = 0

    /**
     * Read on first use from the intent; a missing extra gives an empty string.
     */
    internal val awemeId by lazy {
        intent.getStringExtra(AWEME_ID) ?: ""
    }

    private val platform by lazy {
        intent.getStringExtra(PLATFORM) ?: ""
    }

    private val awemeCover by lazy {
        intent.getStringExtra(AWEME_COVER) ?: ""
    }

    private val awemeUrl by lazy {
        intent.getStringExtra(AWEME_URL) ?: ""
    }

    /**
     * 页面参数
     *
     * @property awemeId 视频id
     * @property awemeCover 视频封面
     * @property awemeUrl video地址
     * @property platform 平台
     */
    data class LaunchParams(val awemeId: String, val awemeCover: String, val awemeUrl: String, val platform: String)

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { finish() }

        mBinding.llCollect.setOnSingleClickListener {
            handleCollectClick()
        }

        mBinding.tvContentFeedback.setOnSingleClickListener {
            ContentFeedbackDialog.newInstance().setAwemeId(awemeId).show(supportFragmentManager, "ContentFeedbackDialog")
        }

        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh asks for the stats again and rebuilds the player; finishRefresh runs once
            // the stats reply arrives.
            mViewModel.getCollectResult(awemeId, Global.userBean?.userId ?: "", platform)
            initVideoPlayer()
        }

        /**
         * The view pager follows the activity lifecycle; its destroy is still called by hand in
         * onDestroy.
         */
        lifecycle.addObserver(mBinding.videoViewpager)

        /**
         * Stays disabled until a stats or collect reply arrives, so no request is sent before the
         * state is known.
         */
        mBinding.llCollect.isEnabled = false
    }

    override fun initData() {

        mViewModel.getCollectResult(awemeId, Global.user_id ?: "", platform)

        mViewModel.collectResultLiveData.observe(this) {
            // Runs on every reply, errors included, so the refresh indicator always stops.
            mBinding.refreshLayout.finishRefresh()
            // On error the UI is left as it was and, on the first load, the collect button stays
            // disabled.
            if (!it.loadError) {
                setUi(it.data)
            }
        }

        mViewModel.awemeCollectLiveData.observe(this) {
            // Re-enabled and loading hidden on every reply; state changes only when there is no
            // error and data is true.
            mBinding.llCollect.isEnabled = true
            hideLoading()
            if (!it.loadError) {
                if (it.data == true) {
                    if (collectType == 0) { // 取消收藏
                        "已取消收藏".toast(this)
                        notCollectedUi()
                        isCollect = 0
                    } else {
                        "收藏成功".toast(this)
                        collectedUi()
                        isCollect = 1
                    }
                }
            }
        }

        initVideoPlayer()
    }

    private fun setUi(data: CollectResult?) {

        // Null data shows 0 counts and a null title.
        val playVolume = data?.playVolume ?: 0
        val diggCount = data?.diggCount ?: 0

        mBinding.tvPlayerCount.text = playVolume.formatNumberAndNumberStyle(false).toString()
        mBinding.tvLikeCount.text = diggCount.formatNumberAndNumberStyle(false).toString()
        mBinding.tvTitleInfo.text = data?.awemeTitle

        // Only 1 shows the collected style, but the raw value is stored, and a null value is
        // stored as 0.
        if (data?.isCollect == 1) {
            collectedUi()
        } else {
            notCollectedUi()
        }
        isCollect = data?.isCollect ?: 0

        mBinding.llCollect.isEnabled = true
    }

    private fun initVideoPlayer() {
        // A one-item list from the cover and URL; turnToPosition(0) shows that item.
        val ret = arrayListOf(MediaBean(awemeCover, awemeUrl))
        mBinding.videoViewpager.setData(ret)
        mBinding.videoViewpager.turnToPosition(0)
    }

    internal fun handleCollectClick() {
        if (isCollect == 0) { // 执行收藏
            collect()
        } else {
            cancelCollect()
        }
        // The button is disabled after the request is sent and is re-enabled only by the
        // awemeCollectLiveData observer.
        mBinding.llCollect.isEnabled = false
        showLoading()
    }

    private fun collectedUi() {
        mBinding.llCollect.setBackgroundResource(R.drawable.shape_2b2b3a_8dp)
        mBinding.ivCollect.setImageResource(R.mipmap.ic_collected)
        mBinding.tvCollect.setTextColor(getColor(R.color.color_8b8b93))
        mBinding.tvCollect.text = "已收藏"
    }

    private fun notCollectedUi() {
        mBinding.llCollect.setBackgroundResource(R.drawable.shape_ffca5c_8dp)
        mBinding.ivCollect.setImageResource(R.mipmap.ic_not_collect)
        mBinding.tvCollect.setTextColor(getColor(R.color.color_1c1e27))
        mBinding.tvCollect.text = "收藏"
    }

    private fun collect() {
        // isCollect is not changed here; the observer sets it to 1 only after the server reports
        // success.
        collectType = 1
        val entity = CommonService.AwemeCollectRequestParams(
            awemeId = awemeId,
            userId = Global.user_id ?: "", platform, isCollect = 1
        )
        mViewModel.awemeCollect(entity)
    }

    private fun cancelCollect() {
        // If the cancel fails, isCollect stays 1, so the next click tries to cancel again.
        collectType = 0
        val entity = CommonService.AwemeCollectRequestParams(
            awemeId = awemeId,
            userId = Global.user_id ?: "", platform, isCollect = 0
        )
        mViewModel.awemeCollect(entity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, while mBinding is still used to reach the pager.
        mBinding.videoViewpager.destroy()
    }

    companion object {

        private const val AWEME_ID = "awemeId"

        private const val PLATFORM = "platform"

        private const val AWEME_COVER = "awemeCover"

        private const val AWEME_URL = "awemeUrl"

        /**
         * Writes the extras under the same keys that the lazy properties read.
         */
        fun launch(context: Context, entity: LaunchParams) {
            context.startActivity(Intent(context, H5VideoPlayerActivity::class.java).apply {
                putExtra(AWEME_ID, entity.awemeId)
                putExtra(PLATFORM, entity.platform)
                putExtra(AWEME_COVER, entity.awemeCover)
                putExtra(AWEME_URL, entity.awemeUrl)
            })
        }
    }
}
