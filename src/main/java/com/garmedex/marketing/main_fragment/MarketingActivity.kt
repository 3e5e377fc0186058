/*
 * Hosts MarketingFragment in the layout's fragment container, with a back button that calls
 * onBackPressed and is debounced for one second. A static launch helper starts the activity.
 */
package com.garmedex.marketing.main_fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garmedex.marketing.R
import com.garmedex.marketing.databinding.ActivityMarketingBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingActivity: Hilt_MarketingActivity<ActivityMarketingBinding>(R.layout.activity_marketing) {

    /**
     * The lazy delegate creates one fragment per activity instance, on first access in initView.
     */
    val mMarketingFragment by lazy { MarketingFragment.newInstance() }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)

        val activityBack = mBinding.activityBack
        // Ignore further taps until the delay has passed
        activityBack.setOnClickListener {
            activityBack.isClickable = false
            onBackPressed()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        // commitNow runs the replace synchronously and is permitted after state save, so the
        // fragment is attached before initView returns.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, mMarketingFragment)
        }.commitNowAllowingStateLoss()
    }

    companion object {
        /**
         * Uses an explicit intent with no extras.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, MarketingActivity::class.java))
        }
    }

}
