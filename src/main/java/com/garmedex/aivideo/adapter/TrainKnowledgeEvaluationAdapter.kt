/*
 * Binds one row of a knowledge-evaluation ranking list, showing rank, a retest marker, user and
 * dealer names, score and time used. The score and time are colored from the item's pass and
 * on-time flags. A null item leaves the recycled row unchanged.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.TrainKnowledgeEvaluationBean
import com.garmedex.aivideo.fragment.TrainKnowledgeEvaluationResultFragment
import com.garmedex.common.utils.holdBits
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class TrainKnowledgeEvaluationAdapter :
    BaseQuickAdapter<TrainKnowledgeEvaluationBean, BaseViewHolder>(
        R.layout.recyclerview_train_knowledge_evaluation_rank_item_layout
    ) {

    override fun convert(helper: BaseViewHolder, item: TrainKnowledgeEvaluationBean?) {
        item ?: return

        // The count and the position view go to the result fragment's static helper, which fills
        // the rank cell.
        TrainKnowledgeEvaluationResultFragment.rankNumCalculation(item.cnt, helper.getView(R.id.position))

        // Only a flag of exactly 1 shows the marker; any other value hides it.
        if (item.isRetest == 1) {
            helper.getView<TextView>(R.id.is_reEvaluation)?.visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.is_reEvaluation)?.visibility = View.GONE
        }

        helper.getView<TextView>(R.id.user_name)?.text = item.username

        helper.getView<TextView>(R.id.user_company)?.text = item.dealerName

        // A missing score shows "--".
        helper.getView<TextView>(R.id.value1)?.text = item.score?.toString() ?: "--"

        // Time used is divided by 60 as a float before formatting, so 150 gives 2.5; a null
        // duration gives 0.
        helper.getView<TextView>(R.id.value2)?.text = (item.usedDuration ?: 0).div(60F).holdBits()

        // Only 0 picks the first color; null or any other value gets the second.
        if (item.isOntime == 0) {
            helper.getView<TextView>(R.id.value2)?.setTextColor(Color.parseColor("#99ffffff"))
        } else {
            helper.getView<TextView>(R.id.value2)?.setTextColor(Color.parseColor("#FFFF9544"))

        }

        // A null pass flag counts as not passed.
        if (item.isExamPass == true) {
            helper.getView<TextView>(R.id.value1)?.setTextColor(Color.parseColor("#FF77CF47"))
        } else {
            helper.getView<TextView>(R.id.value1)?.setTextColor(Color.parseColor("#FFFB6553"))
        }
    }
}
