/*
 * A screen with a back button that hosts the course-need-learn fragment and starts its view
 * model's data load on the first resume. initView puts the fragment in place, and onResume then
 * asks the view model for data once.
 */
package com.garmedex.college.diagnosis.course_page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityDiagnosisCourseNeedLearnBinding

class DiagnosisCourseNeedLearnActivity :
    BaseMvvmActivity<ActivityDiagnosisCourseNeedLearnBinding, DiagnosisCourseNeedLearnViewModel>(
        R.layout.activity_diagnosis_course_need_learn
    ) {
    val mDiagnosisCourseNeedLearnFragment by lazy {
        DiagnosisCourseNeedLearnFragment.newInstance()
    }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        val activityBack = mBinding.activityBack
        // ignore repeated taps for a second
        activityBack.setOnClickListener {
            // The button is disabled before going back and is enabled again 1000 ms later, so a
            // double tap does not pop twice.
            activityBack.isClickable = false
            onBackPressed()
            activityBack.postDelayed({ activityBack.isClickable = true }, 1000L)
        }
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment, mDiagnosisCourseNeedLearnFragment)
            // The replace runs at once, so the fragment is attached before initView returns, and
            // it does not throw if the state has already been saved.
            commitNowAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    /**
     * Stays true only until the first onResume, so coming back to this screen later does not fetch
     * again.
     */
    var needLoad = true
    override fun onResume() {
        super.onResume()
        if (needLoad) {
            needLoad = false
            refreshData()
        }
    }

    private fun refreshData() {
        mViewModel.getDiagnosisCourseNeedLearnData()
    }

    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, DiagnosisCourseNeedLearnActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
