/*
 * Shows one contest rule image at full screen width under a dark immersive status bar, with a back
 * button. The image address comes in as an intent extra set by launch. It is read lazily, so the
 * lookup happens only when initView passes it to GlideUtils.
 */
package com.garmedex.college.contest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.contest.mian_page.ContestViewModel
import com.garmedex.college.databinding.ActivityContestIntroductionBinding
import com.garmedex.common.utils.glide.GlideUtils
import com.sdk.common.utils.ScreenUtils

/**
 * 赛事活动规则图
 */
class ContestIntroductionActivity :
    BaseMvvmActivity<ActivityContestIntroductionBinding, ContestViewModel>(R.layout.activity_contest_introduction) {

    //活动banner图
    val activityProfileBanner: String? by lazy { intent.getStringExtra("activityProfileBanner") }

    companion object {
        fun launch(activity: Activity, activityProfileBanner: String?) {
            val intent = Intent(activity, ContestIntroductionActivity::class.java)
            // The extra key must match the one read by activityProfileBanner. A null banner is
            // stored as a null extra and read back as null.
            intent.putExtra("activityProfileBanner", activityProfileBanner)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //黑色沉浸式
        resetImmersionBar(R.color.color_171722, false)

        // 点击后禁用 1 秒，防止重复点击
        mBinding.activityBack.setOnClickListener { view ->
            view.isClickable = false
            onBackPressed()
            // Clicks come back after 1000 ms, so taps within that window do nothing.
            view.postDelayed({ view.isClickable = true }, 1000)
        }
        // Sizes the image to the full screen width and passes Int.MIN_VALUE as the height rather
        // than a pixel size.
        GlideUtils.loadImage(
            activityProfileBanner,
            mBinding.introductionImg,
            height = Int.MIN_VALUE,
            width = ScreenUtils.getScreenWidth()
        )
    }

    override fun initData() {

    }
}
