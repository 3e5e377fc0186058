/*
 * Screen listing the courses that must be finished to unlock an exam. launch stores the exam id
 * under the "examId" extra. initView reads it back and passes it to a
 * MedalKnowledgeNeedLearnItemFragment placed in R.id.fragment, which does the listing. initData
 * has nothing to do.
 */
package com.garmedex.aivideo.medal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityScoreLayoutBinding
import com.garmedex.aivideo.medal.fragment.MedalKnowledgeNeedLearnItemFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalKnowledgeNeedLearnActivity :
    Hilt_MedalKnowledgeNeedLearnActivity<ActivityScoreLayoutBinding>(R.layout.activity_score_layout) {

    private var listFragment: MedalKnowledgeNeedLearnItemFragment? = null

    private var examId: String? = null

    companion object {
        fun launch(activity: Activity, examId: String?) {
            val intent = Intent(activity, MedalKnowledgeNeedLearnActivity::class.java)
            intent.putExtra("examId", examId)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        resetImmersionBar(R.color.color_171722, isDarkFont = false)

        // The title reads "Complete the following courses to unlock the exam"; the safe call skips
        // it when the binding has no title view.
        mBinding.titleTv?.text = "完成以下课程解锁考试"
        mBinding.titleTv?.setBackgroundResource(R.color.color_171722)

        // Single-click guard: disable the back button until 1s after it was pressed
        val backView: View? = mBinding.activityBack
        backView?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(it: View) {
                it.isClickable = false
                onBackPressed()
                it.postDelayed({ it.isClickable = true }, 1000)
            }
        })

        // A launch with a null or absent id leaves examId null, and the fragment receives it
        // unchanged.
        examId = intent.getStringExtra("examId")

        listFragment = MedalKnowledgeNeedLearnItemFragment.newInstance(examId)
        val translation = supportFragmentManager.beginTransaction()
        translation.replace(R.id.fragment, listFragment!!)
        // Commits synchronously, so the fragment is attached before initView returns, and does not
        // throw if state was already saved.
        translation.commitNowAllowingStateLoss()

    }

    override fun initData(savedInstanceState: Bundle?) {

    }


}
