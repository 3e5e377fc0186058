/*
 * Shows a single MyVideoFragment under a title bar. launch puts activityId and type into Intent
 * extras; the lazy properties read them back and hand them to the fragment. initView styles the
 * status bar, wires the back button, attaches the fragment at once, and picks the title from type.
 */
package com.garmedex.college.contest.my_video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityMyVideoBinding

/**
 * 我的视频页面
 */
class MyVideoActivity : BaseMvvmActivity<ActivityMyVideoBinding, MyVideoViewModel>
    (R.layout.activity_my_video) {

    /**
     * This is null when the activity is started without the extra, and the value is passed on
     * unchanged.
     */
    val activityId by lazy {
        intent.getStringExtra("activityId")
    }
    val type by lazy {
        intent.getStringExtra("type")
    }
    val mMyVideoFragment by lazy {
        MyVideoFragment.newInstance(activityId = activityId, type = type)
    }


    companion object {
        fun launch(activity: Activity, activityId: String, type: String) {
            activity.startActivity(Intent(activity, MyVideoActivity::class.java).apply {
                putExtra("activityId", activityId)
                putExtra("type", type)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.activityBack.setOnClickListener {
            // Disabling the button for one second keeps repeated taps from sending several back
            // presses before the screen closes.
            mBinding.activityBack.isClickable = false
            onBackPressed()
            mBinding.activityBack.postDelayed({ mBinding.activityBack.isClickable = true }, 1000)
        }
        // commitNowAllowingStateLoss attaches the fragment right away and does not throw if the
        // state has already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, mMyVideoFragment)
            .commitNowAllowingStateLoss()
        // A type of "1" shows the video title; any other value, including null, shows the
        // live-stream title.
        mBinding.titleTv.text = if ("1" == type) "我的视频" else "我的直播"
    }

    override fun initData() {
    }
}
