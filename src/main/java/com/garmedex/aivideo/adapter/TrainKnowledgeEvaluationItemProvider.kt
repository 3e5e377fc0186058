/*
 * Renders the knowledge-evaluation card of the training list for view type 1. Each bind shows the
 * exam time range, clears the card's container and inflates a fresh evaluation entry into it. The
 * entry shows title and question count, plus either the user's score or a status view. Taps on
 * either are forwarded to the shared click callback. Because the entry is rebuilt on every bind,
 * the container holds exactly one entry afterward, even when the row is recycled.
 */
package com.garmedex.aivideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.TrainItemBean
import com.garmedex.aivideo.util.TimeHelper
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.provider.BaseItemProvider

/**
 * description：知识评测控件
 */
class TrainKnowledgeEvaluationItemProvider(val mTrainClickCallback: TrainAdapter.TrainClickCallback) :
    BaseItemProvider<TrainItemBean, BaseViewHolder>() {



    /**
     * The list adapter picks this provider for items of type 1; the live provider uses 2.
     */
    override fun viewType(): Int = 1

    override fun layout(): Int {
        return R.layout.recyclerview_train_knowledge_evaluation_item_layout
    }

    override fun convert(helper: BaseViewHolder?, data: TrainItemBean?, position: Int) {
        helper ?: return

        data ?: return

        // "--" appears when either bound of the exam time is missing or the formatter returns
        // null.
        helper.getView<TextView>(R.id.train_start_time).text = if (data.examKnowledge?.beginTime == null || data.examKnowledge.endTime == null) "--" else TimeHelper.getFormatTime(data.examKnowledge.beginTime, data.examKnowledge.endTime) ?: "--"

        val evaluationList = helper.getView<LinearLayout>(R.id.evaluation_list)

        // Each bind adds one entry, so clearing first keeps a recycled row from stacking entries.
        evaluationList.removeAllViews()

        // Inflated against the container without attaching, then added only after all its views
        // are set up.
        val itemLayout = LayoutInflater.from(evaluationList.context)
            .inflate(R.layout.train_practice_evaluation_layout, evaluationList, false)

        GlideUtils.loadImageNotRound(
            R.mipmap.train_knowledge_evaluation,
            itemLayout?.findViewById<ImageView>(R.id.evaluation_img)
        )

        (itemLayout?.findViewById<TextView>(R.id.evaluation_title))?.text =
            data.examKnowledge?.examName

        (itemLayout?.findViewById<TextView>(R.id.evaluation_number))?.text =
            "${data.examKnowledge?.count}道题"

        val evaluationStatus = itemLayout?.findViewById<TextView>(R.id.evaluation_status)

        val tvUserScore = itemLayout?.findViewById<TextView>(R.id.tvUserScore)

        // With a score, the score label replaces the status view; INVISIBLE keeps the status
        // view's space, so the row does not shift.
        if (data.examKnowledge?.userScore != null) {
            tvUserScore?.visibility = View.VISIBLE
            tvUserScore?.text = data.examKnowledge.userScore.toString()
            evaluationStatus?.visibility = View.INVISIBLE
            // A missing pass score falls back to 60, so a score of 55 gets the first background
            // and 60 or more gets the second.
            if (data.examKnowledge.userScore < (data.examKnowledge.passScore
                    ?: 60)
            ) {
                tvUserScore?.setBackgroundResource(R.drawable.shape_ff872a_9dp)
            } else {
                tvUserScore?.setBackgroundResource(R.drawable.shape_45b36b_9dp)
            }
        } else {
            evaluationStatus?.visibility = View.VISIBLE
            tvUserScore?.visibility = View.INVISIBLE
        }
        // After each tap the view stops taking clicks for 1000 ms, so a quick double tap reaches
        // the callback only once.
        evaluationStatus?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                evaluationStatus.isClickable = false
                mTrainClickCallback.knowEvaluationClick(data)
                evaluationStatus.postDelayed(object : Runnable {
                    override fun run() {
                        evaluationStatus.isClickable = true
                    }
                }, 1000)
            }
        })
        // Same one-second guard and callback as the status view.
        tvUserScore?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                tvUserScore.isClickable = false
                mTrainClickCallback.knowEvaluationClick(data)
                tvUserScore.postDelayed(object : Runnable {
                    override fun run() {
                        tvUserScore.isClickable = true
                    }
                }, 1000)
            }
        })
        evaluationList.addView(itemLayout)
    }
}
