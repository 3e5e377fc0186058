/*
 * Renders one practice-evaluation row in a multi-type train list. It shows the exam time range,
 * then rebuilds a single card inside the row's list container with the title and a summary of
 * resource counts by type. It then switches between a score badge and a status button based on
 * review state. Both of those views pass the item and the built summary string to the supplied
 * callback.
 */
package com.garmedex.aivideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ReviewStatusEnum
import com.garmedex.aivideo.bean.TrainItemBean
import com.garmedex.aivideo.util.TimeHelper
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.provider.BaseItemProvider

class TrainPracticeEvaluationItemProvider(
    val mTrainClickCallback: TrainAdapter.TrainClickCallback
) : BaseItemProvider<TrainItemBean, BaseViewHolder>() {

    override fun viewType(): Int {
        // The adapter uses this value to route items to this provider.
        return 5
    }

    override fun layout(): Int {
        return R.layout.train_practice_evaluation_item_layout
    }

    override fun convert(helper: BaseViewHolder?, data: TrainItemBean?, position: Int) {
        if (helper == null || data == null) return
        val time = helper.getView<TextView>(R.id.train_start_time)
        val list = helper.getView<LinearLayout>(R.id.list)
        val errorDefaultTime = "--"
        // Falls back to "--" when examAweme is missing, when either time is null, or when the
        // formatter returns null.
        time.text = data.examAweme?.let {
            (if (it.beginTime != null && it.endTime != null) TimeHelper.getFormatTime(
                it.beginTime as String,
                it.endTime as String
            ) else errorDefaultTime) ?: errorDefaultTime
        } ?: errorDefaultTime

        // Recycled holders still hold the previous card, so clearing first keeps exactly one card
        // per row instead of stacking them.
        list.removeAllViews()
        val itemLayout: View? = LayoutInflater.from(list.context)
            .inflate(R.layout.train_practice_evaluation_layout, list, false)
        val evaluationImg = itemLayout?.findViewById<ImageView>(R.id.evaluation_img)
        GlideUtils.loadImageNotRound(R.mipmap.train_practice_live, evaluationImg)
        itemLayout?.findViewById<TextView>(R.id.evaluation_title)?.text = data.examAweme?.examAwemeName
        val evaluationNumber = itemLayout?.findViewById<TextView>(R.id.evaluation_number)

        // Resource counts by type: "1" teaching shots, "2" guided templates, "3" effect templates, "4" draws
        var tj: Int = 0
        var db: Int = 0
        var mb: Int = 0
        var lq: Int = 0
        // Null types and any type outside "1" to "4" are not counted.
        data.examAweme?.resourceArr?.forEach { resource ->
            resource.type?.let {
                when (it) {
                    "4" -> {
                        lq++
                    }
                    "1" -> {
                        tj++
                    }
                    "2" -> {
                        db++
                    }
                    "3" -> {
                        mb++
                    }
                }
            }
        }

        // Draws are listed first and parts are joined with a full-width comma. For example, lq=2,
        // tj=0, db=1, mb=0 gives "2个抽签，1个导拍模板"; all zero gives an empty string.
        var shortVideoNum = ""
        if (lq != 0) shortVideoNum += "${lq}个抽签"
        if (tj != 0) shortVideoNum += if (shortVideoNum.isBlank()) "${tj}个教拍" else "，${tj}个教拍"
        if (db != 0) shortVideoNum += if (shortVideoNum.isBlank()) "${db}个导拍模板" else "，${db}个导拍模板"
        if (mb != 0) shortVideoNum += if (shortVideoNum.isBlank()) "${mb}个特效模板" else "，${mb}个特效模板"
        evaluationNumber?.text = shortVideoNum

        list.addView(itemLayout)
        val evaluationStatus = itemLayout?.findViewById<TextView>(R.id.evaluation_status)
        val tvUserScore = itemLayout?.findViewById<TextView>(R.id.tvUserScore)
        // The view stays unclickable for 1000 ms after a tap, so rapid repeat taps fire the
        // callback only once.
        evaluationStatus?.setOnClickListener {
            it.isClickable = false
            mTrainClickCallback.practiceEvaluationClick(data, shortVideoNum)
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        tvUserScore?.setOnClickListener {
            it.isClickable = false
            mTrainClickCallback.practiceEvaluationClick(data, shortVideoNum)
            it.postDelayed({ it.isClickable = true }, 1000)
        }

        val score = data.examAweme?.userScore
        val passScore = data.examAweme?.passScore
        // The score badge replaces the status button only when a score exists and the review
        // status matches REVIEWED; INVISIBLE keeps the hidden view's space in the layout.
        if (score != null && data.examAweme?.reviewStatus == ReviewStatusEnum.REVIEWED.value) {
            tvUserScore?.visibility = View.VISIBLE
            tvUserScore?.text = score.toString()
            evaluationStatus?.visibility = View.INVISIBLE
            // The pass mark defaults to 60 when passScore is null. For example, score 59 with no
            // passScore, or score 75 with passScore 80, gets the below-pass background.
            if (score < (passScore ?: 60)) {
                tvUserScore?.setBackgroundResource(R.drawable.shape_ff872a_9dp)
            } else {
                tvUserScore?.setBackgroundResource(R.drawable.shape_45b36b_9dp)
            }
        } else {
            evaluationStatus?.visibility = View.VISIBLE
            tvUserScore?.visibility = View.INVISIBLE
        }

    }
}
