/*
 * Hosts a balance-details screen by placing one fragment in R.id.fragment and fading a title bar
 * over it. The status view and title background start fully transparent, and the fragment sets
 * their alpha through setAlpha as its content scrolls. Callers start the screen through the
 * companion launch helpers, which use an Activity when one can be found and otherwise start a new
 * task from a plain Context.
 */
package com.garmedex.college.ppht.balance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityPphtbalanceDetailsBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTBalanceDetailsViewModel
import com.garmedex.common.dialog.CommonDialog

class PPHTBalanceDetailsActivity :
    BaseMvvmActivity<ActivityPphtbalanceDetailsBinding, PPHTBalanceDetailsViewModel>(R.layout.activity_pphtbalance_details) {

    /**
     * Lazy, so the single fragment instance is created on first use in initView and the same
     * instance is kept afterwards.
     */
    val mPPHTBalanceDetailsFragment by lazy {
        PPHTBalanceDetailsFragment.newInstance()
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, PPHTBalanceDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        fun launchWithContext(context: Context) {
            val intent = Intent(context, PPHTBalanceDetailsActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun launch(context: Context) {
            // When no Activity can be resolved from the context, this falls back to the new-task
            // launch.
            val activity = CommonDialog.getActivity(context)
            if (activity == null) launchWithContext(context)
            else launch(activity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBarTransparent(mBinding.statusView)
        val activityBack = mBinding.activityBack
        val delayMillis = 1000L
        // Disable the back button briefly to ignore repeated taps
        activityBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The button becomes clickable again delayMillis (1000 ms) later through the
                // view's postDelayed.
                activityBack.isClickable = false
                onBackPressed()
                activityBack.postDelayed(
                    {
                        activityBack.isClickable = true
                    }, delayMillis
                )
            }

        })

        val translation = supportFragmentManager.beginTransaction()
        translation.replace(R.id.fragment, mPPHTBalanceDetailsFragment)
        // The replace runs at once, so the fragment is attached before initView returns. It also
        // does not throw if the state has already been saved.
        translation.commitNowAllowingStateLoss()

        // Both views start hidden and become visible only when setAlpha raises them.
        mBinding.statusView.alpha = 0f
        mBinding.titleBg.alpha = 0f

    }

    override fun initData() {
    }

    /**
     * The fragment clamps unit to 0..1 before it calls this method.
     */
    fun setAlpha(unit: Float) {
        mBinding.statusView.alpha = unit
        mBinding.titleBg.alpha = unit
    }


}
