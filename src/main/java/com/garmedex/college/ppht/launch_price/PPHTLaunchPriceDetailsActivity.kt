/*
 * Hosts the launch-price details fragment in a screen with a transparent status bar and a
 * throttled back button. initView lazily creates the fragment and swaps it into the R.id.fragment
 * container at once, while initData does nothing. The companion helpers choose how to start the
 * screen: if an Activity can be found from the given context, it is started normally; otherwise
 * the intent gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
 * non-Activity context.
 */
package com.garmedex.college.ppht.launch_price

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityPphtlaunchPriceDetailsBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchPriceDetailsViewModel
import com.garmedex.common.dialog.CommonDialog

class PPHTLaunchPriceDetailsActivity :
    BaseMvvmActivity<ActivityPphtlaunchPriceDetailsBinding, PPHTLaunchPriceDetailsViewModel>(R.layout.activity_pphtlaunch_price_details) {

    /**
     * Built once on first access, so the same fragment instance is placed in the container.
     */
    val mPPHTLaunchPriceDetailsFragment: PPHTLaunchPriceDetailsFragment by lazy { PPHTLaunchPriceDetailsFragment.newInstance() }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBarTransparent(mBinding.statusView)

        // 防重复点击：点击后暂时禁用，1 秒后恢复
        val back = mBinding.activityBack
        back.setOnClickListener {
            back.isClickable = false
            onBackPressed()
            back.postDelayed({ back.isClickable = true }, 1000L)
        }

        val tran = supportFragmentManager.beginTransaction()
        tran.replace(R.id.fragment, mPPHTLaunchPriceDetailsFragment)
        // Runs the replace synchronously, so the fragment is attached before initView returns, and
        // it does not throw if the activity state is already saved.
        tran.commitNowAllowingStateLoss()
    }

    override fun initData() {
    }

    companion object {
        /**
         * 常用于 activity环境
         */
        fun launch(activity: Activity) {
            Intent(activity, PPHTLaunchPriceDetailsActivity::class.java).run {
                activity.startActivity(this)
            }
        }

        /**
         * 普通开启
         */
        fun launchWithContext(context: Context) {
            Intent(context, PPHTLaunchPriceDetailsActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }

        /**
         * 能取到 Activity 时按 Activity 启动，否则以新任务启动
         */
        fun launch(context: Context) {
            // A non-null Activity takes the first branch, whose let returns Unit, so the elvis
            // branch runs only when no Activity is found.
            CommonDialog.getActivity(context)?.let {
                launch(it)
            } ?: let {
                launchWithContext(context)
            }
        }
    }
}
