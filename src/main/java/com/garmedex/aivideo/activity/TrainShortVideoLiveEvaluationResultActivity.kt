/*
 * Shows a training short-video live evaluation result screen by hosting a single fragment. The
 * companion launch packs the show type, ids and evaluation texts into intent extras. initView
 * reads them back into the fields and only then first touches the lazy fragment, so the fragment
 * is built from those values before it is placed in the layout container.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.garmedex.aivideo.R
import com.garmedex.aivideo.fragment.TrainShortVideoLiveEvaluationResultFragment
import com.galrarel.meishe.base.model.BaseActivity

class TrainShortVideoLiveEvaluationResultActivity : BaseActivity() {
    /**
     * These start as empty strings, but initView replaces each with getStringExtra, which gives
     * null when launch passed null or the extra is absent.
     */
    var trainEvaluationName: String? = ""
    var trainEvaluationNum: String? = ""
    var trainEvaluationExplanation: String? = ""
    var trainCycleId: String? = ""
    var trainCycleLiveId: String? = ""
    var trainId: String? = ""

    /**
     * initView sets this from the extra with 0 as the default, so it is null only until initView
     * runs.
     */
    private var showType: Int? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This reuses the fragment that already exists. The new intent's extras are not read here,
        // so the fragment keeps the values it was created with.
        fragment.refreshData()
    }

    /**
     * The fragment is built on first access and captures the field values at that moment. In
     * initView this happens after the extras are read.
     */
    val fragment by lazy {
        TrainShortVideoLiveEvaluationResultFragment.newInstance(
            showType,
            trainCycleId,
            trainCycleLiveId,
            trainId,
            trainEvaluationName,
            trainEvaluationNum,
            trainEvaluationExplanation,
        )
    }

    companion object {
        fun launch(
            context: FragmentActivity,
            showType: Int,
            trainCycleId: String?,
            trainCycleLiveId: String?,
            trainId: String?,
            trainEvaluationName: String?,
            trainEvaluationNum: String?,
            trainEvaluationExplanation: String?
        ) {
            // The extra keys here must match the ones read in initView, or those fields end up
            // null, or 0 for showType.
            val intent = Intent(context, TrainShortVideoLiveEvaluationResultActivity::class.java)
            intent.putExtra("showType", showType)
            intent.putExtra("trainEvaluationName", trainEvaluationName)
            intent.putExtra("trainEvaluationNum", trainEvaluationNum)
            intent.putExtra("trainEvaluationExplanation", trainEvaluationExplanation)
            intent.putExtra("trainCycleId", trainCycleId)
            intent.putExtra("trainCycleLiveId", trainCycleLiveId)
            intent.putExtra("trainId", trainId)
            context.startActivity(intent)
        }
    }

    override fun bindLayout(): Int = R.layout.activity_train_shortvideo_live_evaluation_layout
    override fun initData(savedInstanceState: Bundle?) {}
    override fun initView() {
        showType = intent?.getIntExtra("showType", 0)
        trainEvaluationName = intent?.getStringExtra("trainEvaluationName")
        trainEvaluationNum = intent?.getStringExtra("trainEvaluationNum")
        trainEvaluationExplanation = intent?.getStringExtra("trainEvaluationExplanation")
        trainId = intent?.getStringExtra("trainId")
        trainCycleLiveId = intent?.getStringExtra("trainCycleLiveId")
        trainCycleId = intent?.getStringExtra("trainCycleId")
        resetImmersionBar(R.color.color_171722, false)
        val backView = findViewById<View>(R.id.activity_back)
        backView.setOnClickListener {
            // Block repeated taps for one second
            backView.isClickable = false
            onBackPressed()
            backView.postDelayed({ backView.isClickable = true }, 1000L)
        }
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // replace removes any fragment already in the container, so only this one is shown.
        ft.replace(R.id.fragment, fragment).commit()
    }

}
