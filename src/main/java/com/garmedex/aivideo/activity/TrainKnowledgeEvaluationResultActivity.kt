/*
 * Opens a screen for one knowledge point that hosts a TrainKnowledgeEvaluationResultFragment.
 * launch writes the six values into intent extras. initView reads them back into the public
 * fields, prefixes the title text, guards the back button and swaps a fragment built from those
 * fields into the R.id.fragment container. initData does nothing, so all setup depends on initView
 * running.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.TrainKnowledgeEvaluationResultFragment
import com.galrarel.meishe.base.model.BaseActivity

class TrainKnowledgeEvaluationResultActivity : BaseActivity() {

    companion object {
        fun launch(
            context: FragmentActivity,
            title: String?,
            examID: String?,
            id: String?,
            trainId: String?,
            openType: Int?,
            day: String?
        ) {
            // The intent carries no flags, so each call starts a new instance on the caller's
            // task.
            val intent =
                Intent(context, TrainKnowledgeEvaluationResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("trainId", trainId)
            intent.putExtra("openType", openType)
            intent.putExtra("day", day)
            intent.putExtra("examID", examID)
            context.startActivity(intent)
        }
    }

    var title: String? = null
    var examID: String? = null
    var id: String? = null
    var trainId: String? = null
    var openType: Int? = null
    var day: String? = null
    override fun bindLayout(): Int {
        return R.layout.activity_train_knowledge_evaluation_layout
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        title = intent?.getStringExtra("title")
        examID = intent?.getStringExtra("examID")
        id = intent?.getStringExtra("id")
        trainId = intent?.getStringExtra("trainId")
        // If the "openType" extra is absent, openType falls back to 1.
        openType = intent?.getIntExtra("openType", 1)
        day = intent?.getStringExtra("day")
        findViewById<TextView>(R.id.title).text = "【知识点】$title"
        resetImmersionBar(R.color.color_171722, false)
        val backView = findViewById<View>(R.id.activity_back)
        backView.setOnClickListener {
            // Clicks are switched off before going back, so repeated taps within about 1000 ms do
            // not call onBackPressed again.
            backView.isClickable = false
            onBackPressed()
            backView.postDelayed(
                {
                    backView.isClickable = true
                },
                1000
            )
        }

        // replace drops any fragment already in the container. commit runs the transaction
        // asynchronously, after initView returns.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment,
            TrainKnowledgeEvaluationResultFragment.newInstance(
                title,
                examID,
                id,
                trainId,
                openType,
                day
            )
        ).commit()
    }

}
