/*
 * Hosts the outer list of automatic marketing tasks: launch starts it from any Activity, and
 * initView sets the status bar colour, wires the back button, then places the list fragment into
 * the fragment container. The activity itself loads nothing, since initData is empty.
 */
package com.garmedex.marketing.marketing_operation_list

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import com.garmedex.marketing.R
import com.garmedex.marketing.databinding.ActivityMarketingOperationListBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 营销跟单任务列表 自动营销任务（外层列表）
 */
@AndroidEntryPoint
class MarketingOperationListActivity : Hilt_MarketingOperationListActivity<ActivityMarketingOperationListBinding, MarketingOperationListViewModel>(R.layout.activity_marketing_operation_list) {

    /**
     * Created on first access and then held for the activity's lifetime, so later replaces reuse
     * this one instance.
     */
    val mMarketingOperationListFragment by lazy { MarketingOperationListFragment.newInstance() }

    companion object {
        /**
         * 启动MarketingOperationListActivity
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, MarketingOperationListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722,false)
        mBinding.activityBack.apply{
            setOnClickListener {
                // Disabling the button for a second stops repeated taps from firing several back
                // presses before the first one finishes.
                this.isClickable = false
                onBackPressed()
                this.postDelayed({
                    this.isClickable = true
                }, 1000)
            }
        }
        supportFragmentManager.beginTransaction().apply(){
            // commitNowAllowingStateLoss applies the replace at once, so the fragment is attached
            // when initView returns, and it does not throw if state was already saved.
            replace(com.garmedex.marketing.R.id.fragment, mMarketingOperationListFragment)
        }.commitNowAllowingStateLoss()
    }

}
