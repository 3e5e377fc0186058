/*
 * Host activity for DiagnosisActionCenterFragment. initView sets the status bar colour, wires the
 * back arrow and places the lazily created fragment into R.id.fragment; initData does nothing. The
 * companion's public launch starts the screen from an Activity found through
 * CommonDialog.getActivity. If none is found, it starts from the bare context in a new task.
 */
package com.garmedex.college.diagnosis.action_center

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityDiagnosisActionCenterBinding
import com.garmedex.common.dialog.CommonDialog

class DiagnosisActionCenterActivity :
    BaseMvvmActivity<ActivityDiagnosisActionCenterBinding, DiagnosisActionCenterViewModel>(
        R.layout.activity_diagnosis_action_center
    ) {

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        val activityBack = mBinding.activityBack
        // Ignore repeated taps for one second
        activityBack.setOnClickListener {
            activityBack.isClickable = false
            onBackPressed()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        // The replace is committed synchronously, and it does not throw if instance state was
        // already saved.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, mDiagnosisActionCenterFragment).commitNowAllowingStateLoss()
    }

    /**
     * Created on first access in initView and reused for this activity instance.
     */
    val mDiagnosisActionCenterFragment: DiagnosisActionCenterFragment by lazy {DiagnosisActionCenterFragment.newInstance()}

    override fun initData() {
    }

    companion object {
        private fun launch(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    DiagnosisActionCenterActivity::class.java
                )
            )
        }
        fun launch(context: Context) {
            val activity = CommonDialog.getActivity(context)
            if (activity!=null) {
                Log.e("xx","activity==$activity")
                launch(activity)
            }else{
                // No Activity could be resolved from the context, so the non-Activity start path
                // is used.
                launchWithContext(context)
            }
        }

        private fun launchWithContext(context: Context) {
            val intent = Intent(context, DiagnosisActionCenterActivity::class.java)
            // An activity started from a non-Activity context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
