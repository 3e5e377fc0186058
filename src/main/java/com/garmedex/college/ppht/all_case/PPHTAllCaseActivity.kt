/*
 * Hosts the PPHT all-case screen. It sets a transparent status bar, wires the back button, and
 * places a lazily created navigation fragment in the R.id.fragment container. launch(Context)
 * starts the screen normally when CommonDialog.getActivity finds an Activity. Otherwise it starts
 * from the bare context with FLAG_ACTIVITY_NEW_TASK.
 */
package com.garmedex.college.ppht.all_case

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityPphtallCaseBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTAllCaseViewModel
import com.garmedex.common.dialog.CommonDialog

class PPHTAllCaseActivity  :
    BaseMvvmActivity<ActivityPphtallCaseBinding, PPHTAllCaseViewModel>(R.layout.activity_pphtall_case){

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(
                Intent(activity, PPHTAllCaseActivity::class.java)
            )
        }

        fun launchWithContext(context: Context) {
            val intent = Intent(context, PPHTAllCaseActivity::class.java)
            // Starting an activity from a non-Activity context needs this flag, because that
            // context has no task to start into.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun launch(context: Context) {
            val activity = CommonDialog.getActivity(context)
            if (activity != null) {
                launch(activity)
            } else {
                launchWithContext(context)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBarTransparent(mBinding.statusView)

        val listener: LinearLayout = mBinding.activityBack
        listener.setOnClickListener {
            // Disabling clicks for 1000 ms stops quick repeated taps from calling onBackPressed
            // more than once.
            listener.setClickable(false)
            onBackPressed()
            listener.postDelayed({
                listener.setClickable(true)
            }, 1000)
        }

        val mStartTransaction = supportFragmentManager.beginTransaction()
        mStartTransaction.replace(R.id.fragment, mPPHTAllCaseFragment)
        // Commits synchronously even after state is saved, so the fragment is attached before
        // initView returns.
        mStartTransaction.commitNowAllowingStateLoss()
    }


    /**
     * PPHT用例导航fragment
     */
    val mPPHTAllCaseFragment: PPHTAllCaseNavigationFragment by lazy { PPHTAllCaseNavigationFragment.newInstance() }

    override fun initData() {

    }



}
