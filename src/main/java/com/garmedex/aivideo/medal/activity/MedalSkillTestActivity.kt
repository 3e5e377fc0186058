/*
 * Shows a MedalSkillTestFragment for four optional ids taken from the launching intent and shows a
 * name reported by that fragment. launch writes the ids as extras, and lazy properties read them
 * back under the same keys on first access. That first access happens when the lazy fragment is
 * built during the transaction in initView. After the fragment is placed, initView sets the
 * fragment's name callback to update the name view. The class is a Hilt entry point.
 */
package com.garmedex.aivideo.medal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.BaseDatabindActivity
import com.garmedex.aivideo.databinding.ActivityMedalSkillTestLayoutBinding
import com.garmedex.aivideo.medal.fragment.MedalSkillTestFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalSkillTestActivity: Hilt_MedalSkillTestActivity<ActivityMedalSkillTestLayoutBinding>(R.layout.activity_medal_skill_test_layout) {
    companion object {
        fun launch(activity: Activity, medalId: String?, examId:String?, examinationId: String?, medalExaminationId: String?) {
            val intent = Intent(activity, MedalSkillTestActivity::class.java)
            intent.putExtra("medalId", medalId)
            intent.putExtra("examId", examId)
            intent.putExtra("examinationId", examinationId)
            intent.putExtra("medalExaminationId", medalExaminationId)
            activity.startActivity(intent)
        }
    }

    /**
     * Lazy, so the extra is read once, on first access, and the intent must already be available
     * then.
     */
    val medalId: String? by lazy {
        intent.getStringExtra("medalId")
    }

    val examId:String? by lazy {
        intent.getStringExtra("examId")
    }

    val examinationId:String? by lazy {
        intent.getStringExtra("examinationId")
    }

    val  medalExaminationId:String? by lazy {
        intent.getStringExtra("medalExaminationId")
    }

    /**
     * Built once per activity instance, on first use in the transaction in initView, with whatever
     * ids the lazy properties return, null included.
     */
    val listFragment: MedalSkillTestFragment by lazy {
        MedalSkillTestFragment.newInstance(
            medalId,
            examId,
            examinationId,
            medalExaminationId
        )
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        mBinding?.let {
            // Disable the back button for a second to ignore repeated taps
            it.activityBack?.setOnClickListener { view ->
                view.isClickable = false
                onBackPressed()
                view.postDelayed({ view.isClickable = true }, 1000)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment, listFragment)
        // The commit runs at once, even if the activity state was already saved, so the fragment
        // is attached before its callback is set below.
        transaction.commitNowAllowingStateLoss()

        // Each string the fragment passes replaces the text of the name view, and nothing changes
        // when the binding or that view is null.
        listFragment?.nameCallback = {
            mBinding?.name?.text = it
        }
    }
}
