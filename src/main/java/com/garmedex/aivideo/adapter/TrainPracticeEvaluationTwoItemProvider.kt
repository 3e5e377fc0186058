/*
 * Binds a training list row, view type 4, that shows one live practice evaluation. It writes the
 * exam's time window into the row header and inflates a single evaluation card into the row's
 * container. It then fills the card's title, its length in whole hours, and either a score badge
 * or a status button. Both the badge and the button hand the item and the hour text to the
 * callback given at construction, and each stays locked for a second after a tap. Rows are
 * recycled, so the card is rebuilt on every bind.
 */
package com.garmedex.aivideo.adapter

import android.annotation.SuppressLint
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
import com.galrarel.meishe.base.utils.TimeUtils

class TrainPracticeEvaluationTwoItemProvider(val mTrainClickCallback: TrainAdapter.TrainClickCallback) :
    BaseItemProvider<TrainItemBean, BaseViewHolder>() {
    override fun viewType(): Int {
        return 4
    }

    override fun layout(): Int {
        return R.layout.train_practice_evaluation_item_layout
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, data: TrainItemBean?, position: Int) {
        helper ?: return
        data ?: return
        val time: TextView = helper.getView(R.id.train_start_time)
        val list: LinearLayout = helper.getView(R.id.list)
        val errorDefaultTime = "--"

        // The formatted window is used only when both times are present. If either time is
        // missing, or the helper returns null, the header shows "--".
        time.text = if (data.examLive?.beginTime != null && data.examLive?.endTime != null) TimeHelper.getFormatTime(
            data.examLive?.beginTime!!,
            data.examLive?.endTime!!
        ) ?: errorDefaultTime else errorDefaultTime

        // Without clearing, a recycled row would keep the card from its earlier bind and stack a
        // new one beside it.
        list.removeAllViews()
        val itemLayout: View? =
            LayoutInflater.from(list.context).inflate(R.layout.train_practice_evaluation_layout, list, false)
        val evaluationImg: ImageView? = itemLayout?.findViewById(R.id.evaluation_img)
        GlideUtils.loadImageNotRound(R.mipmap.train_practice_live, evaluationImg)

        val evaluationTitle: TextView? = itemLayout?.findViewById(R.id.evaluation_title)
        evaluationTitle?.text = data.examLive?.examLiveName

        val evaluationNumber: TextView? = itemLayout?.findViewById(R.id.evaluation_number)
        val beginTime = TimeUtils.string2Millis(data.examLive?.beginTime)
        val endTime = TimeUtils.string2Millis(data.examLive?.endTime)
        // The two parsed instants give the exam length in milliseconds.
        val diffTime: Long = endTime - beginTime
        var diffTimeHour: Long = 0
        try {
            // Integer division truncates toward zero. For example, 09:00 to 11:30 is 9,000,000 ms,
            // and 9,000,000 / 3,600,000 gives 2.
            diffTimeHour = diffTime / (1000 * 60 * 60)
        } catch (e: Exception) {

        }
        evaluationNumber?.text = "${diffTimeHour}小时"

        val evaluationStatus: TextView? = itemLayout?.findViewById(R.id.evaluation_status)
        val tvUserScore: TextView? = itemLayout?.findViewById(R.id.tvUserScore)

        //1000毫秒内不重复点击
        evaluationStatus?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Turning off clickability makes the view ignore further taps until the delayed
                // runnable turns it back on.
                evaluationStatus.isClickable = false
                // The callback gets the same hour text that the card displays.
                mTrainClickCallback.practiceEvaluationLiveClick(data, "${diffTimeHour}小时")

                evaluationStatus.postDelayed(object : Runnable {
                    override fun run() {
                        evaluationStatus.isClickable = true
                    }
                }, 1000)
            }
        })

        tvUserScore?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // This uses the same one-second lock as the status button, so the badge also opens
                // the evaluation.
                tvUserScore.isClickable = false
                mTrainClickCallback.practiceEvaluationLiveClick(data, "${diffTimeHour}小时")

                tvUserScore.postDelayed(object : Runnable {
                    override fun run() {
                        tvUserScore.isClickable = true
                    }
                }, 1000)
            }
        })

        val userScore = data.examLive?.userScore
        val passScore = data.examLive?.passScore
        // The score badge replaces the status button only when a score exists and the review
        // status equals the reviewed value. INVISIBLE keeps each view's space, so the card layout
        // does not shift.
        if (userScore != null &&
            data.examLive?.reviewStatus?.equals(ReviewStatusEnum.REVIEWED.value) == true
        ) {
            tvUserScore?.visibility = View.VISIBLE
            tvUserScore?.text = "$userScore"
            evaluationStatus?.visibility = View.INVISIBLE
            // A missing pass score counts as 60. For example, a score of 59 with no pass score
            // gets the first drawable, and a score of 60 gets the second.
            if (userScore < (passScore ?: 60)) {
                tvUserScore?.setBackgroundResource(R.drawable.shape_ff872a_9dp)
            } else {
                tvUserScore?.setBackgroundResource(R.drawable.shape_45b36b_9dp)
            }
        } else {
            evaluationStatus?.visibility = View.VISIBLE
            tvUserScore?.visibility = View.INVISIBLE
        }

        // The card is inflated with attachToRoot false, so it is added to the container here.
        list.addView(itemLayout)

    }

}
