/*
 * Shows a MedalSkillGetFragment for four optional ids that are passed in through the launching
 * intent. launch stores the ids as string extras under fixed keys, and initView reads them back
 * under the same keys. initView then wires the back button and places the fragment in the
 * R.id.fragment container. initData does nothing, so all setup happens in initView.
 */
package com.garmedex.aivideo.medal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.BaseDatabindActivity
import com.garmedex.aivideo.databinding.ActivityMedalSkillGetBinding
import com.garmedex.aivideo.medal.fragment.MedalSkillGetFragment

class MedalSkillGetActivity: BaseDatabindActivity<ActivityMedalSkillGetBinding>(R.layout.activity_medal_skill_get) {
    /**
     * These stay null until initView runs, and also stay null for any id that launch was given as
     * null.
     */
    var medalId: String? = null
    var examId: String? = null
    var examinationId: String? = null
    var medalExaminationId: String? = null

    companion object{
        fun launch(activity: Activity, medalId: String?, examId: String?, examinationId: String?, medalExaminationId: String?) {
            val intent = Intent(activity, MedalSkillGetActivity::class.java)
            // These keys must match the ones read in initView, because a key that does not match
            // reads back as null.
            intent.putExtra("medalId", medalId)
            intent.putExtra("examId", examId)
            intent.putExtra("examinationId", examinationId)
            intent.putExtra("medalExaminationId", medalExaminationId)
            activity.startActivity(intent)
        }
    }

    private var listFragment: MedalSkillGetFragment? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        medalId = intent.getStringExtra("medalId")
        examId = intent.getStringExtra("examId")
        examinationId = intent.getStringExtra("examinationId")
        medalExaminationId = intent.getStringExtra("medalExaminationId")

        mBinding?.let {
            // Disable the back button for a second to ignore repeated taps
            it.activityBack?.setOnClickListener { view ->
                view.isClickable = false
                onBackPressed()
                view.postDelayed({ view.isClickable = true }, 1000)
            }
        }
        // A new fragment is built from the ids each time initView runs.
        listFragment =
            MedalSkillGetFragment.newInstance(medalId, examId, examinationId, medalExaminationId)
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in the R.id.fragment container before adding this
        // one.
        transaction.replace(R.id.fragment, listFragment!!)
        // The commit runs at once, so the fragment is attached when initView returns, and it is
        // not rejected if the activity state was already saved.
        transaction.commitNowAllowingStateLoss()

    }
}
