/*
 * Binds one row of a short-video or live evaluation ranking. The bean's review status and pass
 * flag decide the row's score badge and its reviewed or not-scored marker. The row also shows the
 * rank, user and dealer names, and cover image. Tapping the row passes the item to
 * toReviewPageFunction, which the owner assigns. While that function is null, taps do nothing.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ReviewStatusEnum
import com.garmedex.aivideo.bean.TrainShortVideoLiveEvaluationBean
import com.garmedex.aivideo.fragment.TrainKnowledgeEvaluationResultFragment
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class TrainShortVideoLiveEvaluationResultAdapter :
    BaseQuickAdapter<TrainShortVideoLiveEvaluationBean, BaseViewHolder>(
        R.layout.recyclerview_train_shortvideo_live_rank_item_layout
    ) {
    /**
     * This is null until the owner sets it. It is invoked with the item bound to the tapped row.
     */
    var toReviewPageFunction: ((TrainShortVideoLiveEvaluationBean) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: TrainShortVideoLiveEvaluationBean?) {
        item ?: return
        val constraintLayout: LinearLayout = helper.getView(R.id.to_review_page)
        val mUserName: TextView = helper.getView(R.id.user_name)
        val didNotScore: TextView = helper.getView(R.id.value3)
        val mUserCompany: TextView = helper.getView(R.id.user_company)
        val mFraction: TextView = helper.getView(R.id.fraction)
        val value1: ImageView = helper.getView(R.id.value1)
        val value2: ImageView = helper.getView(R.id.value2)
        val position: TextView = helper.getView(R.id.position)
        val mHeadImg: ImageView = helper.getView(R.id.iv_header)
        // An unreviewed entry shows "?" on a neutral background, whatever score it carries.
        if (item.status != null && item.status == ReviewStatusEnum.NO_REVIEW.value) {
            mFraction.background = ContextCompat.getDrawable(mFraction.context, R.drawable.shape_ff587190_7dp)
            mFraction?.text = "?"
        }
        else {
            // A null score shows as "0". A null pass flag counts as not passed, so the row gets
            // the fail background.
            mFraction?.text = item.score ?: "0"
            if (item.is_exam_pass == true) {
                mFraction.background =
                    ContextCompat.getDrawable(mFraction.context, R.drawable.shape_gradient_0abfa8_00b46e_8dp)
            } else {
                mFraction.background = ContextCompat.getDrawable(mFraction.context, R.drawable.shape_fffb6553_7dp)
            }
        }
        // Formatting of the rank into the position view is delegated to the fragment's shared
        // helper.
        TrainKnowledgeEvaluationResultFragment.rankNumCalculation(item.rank,position)
        mUserName?.text = item.user_name
        mUserCompany?.text = item.dealer_name ?: "--"
        GlideUtils.loadImageAllRound(
            item.cover,
            value1,
            4
        )
        //1000毫秒内不重复点击
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The row is locked for one second after a tap. The listener is replaced on every
                // bind, so it always captures the row's current item.
                helper.itemView.isClickable = false
                toReviewPageFunction?.invoke(item)

                helper.itemView.postDelayed(object : Runnable {
                    override fun run() {
                        helper.itemView.isClickable = true
                    }
                }, 1000)
            }
        })

        // Only the reviewed status shows value2. Any other status, including null or a value that
        // is neither reviewed nor unreviewed, shows the not-scored text. Such a row can therefore
        // show a score next to the not-scored marker.
        if (item.status != null && item.status == ReviewStatusEnum.REVIEWED.value) {
            value2.visibility = View.VISIBLE
            didNotScore.visibility = View.GONE
        } else {
            value2.visibility = View.GONE
            didNotScore.visibility = View.VISIBLE
        }
    }
}
