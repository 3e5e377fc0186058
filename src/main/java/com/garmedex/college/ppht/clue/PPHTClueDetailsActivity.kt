/*
 * Hosts the clue-details fragment in a screen with a transparent status bar and a back button. The
 * companion's launch routes start a normal activity transition when an Activity can be obtained
 * from the given context, and otherwise start from the bare context as a new task.
 */
package com.garmedex.college.ppht.clue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityPphtclueDetailsBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTClueDetailsViewModel
import com.garmedex.common.dialog.CommonDialog

class PPHTClueDetailsActivity :
    BaseMvvmActivity<ActivityPphtclueDetailsBinding, PPHTClueDetailsViewModel>(R.layout.activity_pphtclue_details) {
    /**
     * Created lazily on first access in initView, so this activity keeps one fragment instance.
     */
    val mPPHTClueDetailsFragment by lazy { PPHTClueDetailsFragment.newInstance() }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, PPHTClueDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        fun launch(context: Context) {

            // When an Activity comes back, launching goes through it; a null result falls back to
            // the new-task path.
            val activity = CommonDialog.getActivity(context)
            if (activity != null) {
                launch(activity)
            } else {
                launchWithContext(context)
            }
        }

        fun launchWithContext(context: Context) {
            val intent = Intent(context, PPHTClueDetailsActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context; without it startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBarTransparent(mBinding.statusView)

        mBinding.activityBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The button is disabled for one second (1 * 1000 ms) so rapid repeated taps
                // cannot call onBackPressed several times.
                mBinding.activityBack.isClickable = false
                onBackPressed()
                mBinding.activityBack.postDelayed({
                    mBinding.activityBack.isClickable = true
                }, 1 * 1000)
            }
        })
        // The commit runs synchronously and does not throw if state was already saved, so the
        // fragment is in place as soon as initView returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, mPPHTClueDetailsFragment)
            .commitNowAllowingStateLoss()
    }

}
