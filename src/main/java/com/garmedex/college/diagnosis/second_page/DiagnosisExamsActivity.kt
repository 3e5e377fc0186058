/*
 * Hosts DiagnosisExamsFragment in the layout's fragment container under an immersion status bar
 * styled with a dark colour. A back button closes the screen. Other screens open it through
 * launch.
 */
package com.garmedex.college.diagnosis.second_page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityDiagnosisExamsBinding

class DiagnosisExamsActivity :
    BaseMvvmActivity<ActivityDiagnosisExamsBinding, DiagnosisExamsViewModel>(R.layout.activity_diagnosis_exams) {

    /**
     * Created on first use, so one fragment instance serves the activity.
     */
    val mDiagnosisExamsFragment by lazy {
        DiagnosisExamsFragment.newInstance()
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, DiagnosisExamsActivity::class.java)
            activity.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        with(mBinding){
            // Single-click guard: disable the view and re-enable it after 1 second
            activityBack.setOnClickListener {
                activityBack.isClickable = false
                onBackPressed()
                activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
            }
        }

        val replace = supportFragmentManager.beginTransaction()
        replace.replace(R.id.fragment, mDiagnosisExamsFragment)
        // Runs the replacement immediately instead of queueing it, and does not throw if state has
        // already been saved.
        replace.commitNowAllowingStateLoss()
    }

    /**
     * Intentionally empty; all setup happens in initView.
     */
    override fun initData() {

    }

}
