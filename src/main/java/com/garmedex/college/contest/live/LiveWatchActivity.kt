/*
 * Plays one live recording in a video pager, with the dealer name as the page title and the title
 * text below it. Callers open the screen through launch, which puts a Parcelable LiveParam into
 * the intent. initData reads it back, initView ties the pager to the activity lifecycle, and
 * onDestroy releases it.
 */
package com.garmedex.college.contest.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.contest.viewmodel_respository.LiveWatchViewModel
import com.garmedex.college.databinding.ActivityLiveWatchBinding
import com.garmedex.common.viewpager.MediaBean
import kotlinx.parcelize.Parcelize

/**
 * 直播观察页
 */
class LiveWatchActivity : BaseMvvmActivity<ActivityLiveWatchBinding, LiveWatchViewModel>(R.layout.activity_live_watch) {

    companion object {
        private const val LIVE_PARAM = "LiveParam"
        fun launch(activity: Activity, liveParam: LiveParam) {
            val intent = Intent(activity, LiveWatchActivity::class.java)
            intent.putExtra(LIVE_PARAM, liveParam)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        lifecycle.addObserver(mBinding.videoViewpager)
        mBinding.toolbar.setOnBackClick { finish() }
    }

    override fun initData() {
        // If the extra is missing, liveParam is null. That gives empty texts, an empty cover URL
        // and a null video URL.
        val liveParam = intent.getParcelableExtra<LiveParam>(LIVE_PARAM)
        val videoUrl = liveParam?.videoUrl
        val coverUrl = liveParam?.coverUrl
        val title: String = liveParam?.title ?: ""
        val dealerName: String = liveParam?.dealerName ?: ""
        mBinding.toolbar.setPageTitle(dealerName)
        mBinding.tvDesc.text = title
        // The pager always receives a list with exactly one item.
        val list = arrayListOf(MediaBean(coverUrl ?: "", videoUrl))
        mBinding.videoViewpager.setData(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pager that initView registered as a lifecycle observer.
        mBinding.videoViewpager.destroy()
    }

    /**
     * Only dealerName is non-null. The other fields may be null and get defaults in initData.
     */
    @Parcelize
    data class LiveParam(
        val dealerName: String,
        val title: String?,
        val videoUrl: String?,
        val coverUrl: String?
    ) : Parcelable
}
