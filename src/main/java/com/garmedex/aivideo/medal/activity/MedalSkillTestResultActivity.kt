package com.garmedex.aivideo.medal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.R

/**
 * Result of a submitted medal skill test: the exam's name and the result the server answered
 * the submission with. "Test again" opens the same test; "Done" closes the page.
 */
class MedalSkillTestResultActivity : com.garmedex.base.ui.BaseActivity(R.layout.activity_medal_skill_test_result) {

    companion object {
        fun launch(
            activity: Activity,
            result: String?,
            examName: String?,
            medalId: String?,
            examId: String?,
            examinationId: String?,
            medalExaminationId: String?
        ) {
            val intent = Intent(activity, MedalSkillTestResultActivity::class.java)
            intent.putExtra("result", result)
            intent.putExtra("examName", examName)
            intent.putExtra("medalId", medalId)
            intent.putExtra("examId", examId)
            intent.putExtra("examinationId", examinationId)
            intent.putExtra("medalExaminationId", medalExaminationId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        findViewById<TextView>(R.id.name).text = intent.getStringExtra("examName") ?: ""
        findViewById<TextView>(R.id.tv_result).text = intent.getStringExtra("result") ?: ""
        findViewById<View>(R.id.activity_back).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_done).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_retest).setOnClickListener {
            MedalSkillTestActivity.launch(
                this,
                intent.getStringExtra("medalId"),
                intent.getStringExtra("examId"),
                intent.getStringExtra("examinationId"),
                intent.getStringExtra("medalExaminationId")
            )
            finish()
        }
    }

    override fun onEvent() {}
}
