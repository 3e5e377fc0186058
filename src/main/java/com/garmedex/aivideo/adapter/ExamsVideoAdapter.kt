/*
 * Binds exam-task grid cards. Each card has a source half (con_task_source) and a task half
 * (con_task). The source half shows the task type, its tag labels and a cover, all chosen by the
 * string type. The task half shows whether an answer video exists and whether this is a re-exam.
 * Both halves get a size that is computed once from the screen width and applied on every bind.
 * Clicks on both halves are forwarded as child clicks.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamsVideoBean
import com.garmedex.common.utils.getDp
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ExamsVideoAdapter : BaseQuickAdapter<ExamsVideoBean.VideoBean, BaseViewHolder>(R.layout.item_exams_video) {
    /**
     * Half of the screen width left after 32, 16 and 21 dp are subtracted. Example: on a 1080px
     * screen at density 3, (1080 - 96 - 48 - 63) / 2 = 436 with integer division.
     */
    private val itemWidth: Int = (MyApp.screenWidth - getDp(32) - getDp(16) - getDp(21)) / 2
    /**
     * A 3:4 width-to-height ratio. Example: 436 * 4 / 3 = 581.
     */
    private val itemHeight: Int = itemWidth * 4 / 3

    override fun convert(helper: BaseViewHolder, item: ExamsVideoBean.VideoBean?) {
        item?.run {
            val tvSignOne = helper.getView<TextView>(R.id.tv_sign_one)
            val tvSignTwo = helper.getView<TextView>(R.id.tv_sign_two)
            val ivSourceCover = helper.getView<ImageView>(R.id.iv_source_cover)
            val typeName: String
            // Types "1", "2" and "3" get a loaded cover and a hidden title. Any other value,
            // including null, gets the placeholder image with a visible title.
            when (type) {
                "1" -> {
                    //教拍
                    if (category_name.isNullOrEmpty()) {
                        tvSignOne.visibility = View.GONE
                    } else {
                        tvSignOne.visibility = View.VISIBLE
                        tvSignOne.text = category_name
                    }

                    if (tag_name.isNullOrEmpty()) {
                        tvSignTwo.visibility = View.GONE
                    } else {
                        tvSignTwo.visibility = View.VISIBLE
                        tvSignTwo.text = tag_name
                    }
                    helper.setGone(R.id.tv_title, true)
                    GlideUtils.loadImageAllRound(cover, ivSourceCover, 16)
                    typeName = "教拍"
                }
                "2" -> {
                    //导拍模板
                    tvSignOne.visibility = View.GONE
                    tvSignTwo.visibility = View.VISIBLE
                    // A null storyboard_count is shown as 0.
                    tvSignTwo.text = StringBuilder().append(storyboard_count ?: 0).append("分镜").toString()
                    helper.setGone(R.id.tv_title, true)
                    GlideUtils.loadImageAllRound(cover, ivSourceCover, 16)
                    typeName = "导拍模板"
                }
                "3" -> {
                    //特效模板
                    tvSignOne.visibility = View.GONE
                    tvSignTwo.visibility = View.VISIBLE
                    tvSignTwo.text = StringBuilder().append(storyboard_count ?: 0).append("分镜").toString()
                    helper.setGone(R.id.tv_title, true)
                    GlideUtils.loadImageAllRound(cover, ivSourceCover, 16)
                    typeName = "特效模板"
                }
                else -> {
                    //抽签
                    tvSignOne.visibility = View.GONE
                    tvSignTwo.visibility = View.GONE
                    helper.setGone(R.id.tv_title, false)
                    ivSourceCover.setImageResource(R.mipmap.placeholder_exams_video_random)
                    typeName = "抽签"
                }
            }

            // typeName is a val assigned in every branch, so every type sets the label.
            helper.setText(R.id.tv_type, typeName)
            helper.setText(R.id.tv_title, name)

            // Both halves forward clicks, and the listener tells them apart by view id.
            helper.addOnClickListener(R.id.con_task)
            helper.addOnClickListener(R.id.con_task_source)
            val ivTaskStatus = helper.getView<ImageView>(R.id.iv_task_status)
            val ivAnswerCover = helper.getView<ImageView>(R.id.iv_answer_cover)
            val ivCoverMask = helper.getView<ImageView>(R.id.iv_cover_mask)
            val tvTaskStatus = helper.getView<TextView>(R.id.tv_task_status)

            // An empty videoPath means no answer has been recorded. The answer cover is cleared so
            // a recycled card doesn't show another task's image. For a re-exam the start label is
            // replaced.
            if (videoPath.isNullOrEmpty()) {
                ivCoverMask.visibility = View.GONE
                ivAnswerCover.setImageDrawable(null)
                ivTaskStatus.setImageResource(R.mipmap.icon_exams_video_disfinish)
                tvTaskStatus.text = "点我开始"
                if (isReExams) {
                    tvTaskStatus.text = "重拍"
                }
            } else {
                ivCoverMask.visibility = View.VISIBLE
                // The file at videoPath is loaded into the answer cover, and the mask is shown
                // over it.
                GlideUtils.loadImageAllRound(videoPath, ivAnswerCover, 16)
                ivTaskStatus.setImageResource(R.mipmap.icon_exams_video_finish)
                tvTaskStatus.text = "已完成"
            }

            val conTask = helper.getView<ConstraintLayout>(R.id.con_task)
            val conTaskSource = helper.getView<ConstraintLayout>(R.id.con_task_source)

            // Both halves get the same computed width and height on every bind.
            val taskParams: ViewGroup.LayoutParams = conTask.layoutParams
            taskParams.apply {
                width = itemWidth
                height = itemHeight
            }

            val sourceParams: ViewGroup.LayoutParams = conTaskSource.layoutParams
            sourceParams.apply {
                width = itemWidth
                height = itemHeight
            }

            val ivReExam = helper.getView<View>(R.id.tvReExam)
            // The re-exam marker is reset to INVISIBLE first, so recycled cards lose it. INVISIBLE
            // keeps its layout space, and the marker becomes visible only when isReExams is true.
            ivReExam.visibility = View.INVISIBLE
            if (isReExams) {
                ivReExam.visibility = View.VISIBLE
            }
        }


    }


}
