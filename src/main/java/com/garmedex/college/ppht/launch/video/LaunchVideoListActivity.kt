/*
 * Hosts a single LaunchVideoNavigationFragment under a status-bar spacer and a back button. The
 * companion helpers start it, optionally with an integer "videoFilterType" extra that is read
 * lazily and passed to the fragment.
 */
package com.garmedex.college.ppht.launch.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityLaunchVideoListBinding
import com.garmedex.college.ppht.viewmodel_respository.LaunchVideoListViewModel
import com.garmedex.common.dialog.CommonDialog

class LaunchVideoListActivity :
    BaseMvvmActivity<ActivityLaunchVideoListBinding, LaunchVideoListViewModel>(R.layout.activity_launch_video_list) {
    companion object {
        fun launch(activity: Activity, videoFilterType: Int) {
            activity.startActivity(Intent(activity, LaunchVideoListActivity::class.java).apply {
               putExtra("videoFilterType", videoFilterType)
            })
        }
        fun launchWithContext(context: Context) {
            val intent = Intent(context, LaunchVideoListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun launch(context: Context) {
            // Starts from the Activity that CommonDialog resolves. If there is none, it falls back
            // to launchWithContext, because Android requires FLAG_ACTIVITY_NEW_TASK when starting
            // from a non-Activity context. Neither path sets the extra.
            CommonDialog.getActivity(context)?.let {
                it.startActivity(Intent(it, LaunchVideoListActivity::class.java))
            }?: run {
                launchWithContext(context)
            }
        }
    }
    /**
     * Defaults to 1 when the extra is absent.
     */
    val videoFilterType by lazy {
        intent.getIntExtra("videoFilterType", 1)
    }
    val mLaunchVideoListFragment: LaunchVideoNavigationFragment by lazy {
        LaunchVideoNavigationFragment.newInstance(videoFilterType)
    }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBarTransparent(mBinding.statusView)
        mBinding.activityBack.apply {
            val delayMillis = 1000L
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Disables the button for one second after a press, so repeated taps cannot
                    // call onBackPressed twice.
                    isClickable = false
                    onBackPressed()
                    postDelayed({
                        isClickable = true
                    }, delayMillis)
                }
            })
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, mLaunchVideoListFragment)
            // Commits synchronously so the fragment is attached before initView returns, and does
            // not throw after the state has been saved.
            commitNowAllowingStateLoss()
        }
    }

    override fun initData() {
    }
}
