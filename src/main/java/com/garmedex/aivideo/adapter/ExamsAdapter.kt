/*
 * Binds exam questions to rows, each holding a numbered title, an AftQaLayout of options, and a
 * display of the chosen answer. The saved userAnswer is restored on bind, and every change in
 * selection is written back into the bean's userAnswer and isDo before onSelectChange, if set, is
 * called.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamQuestionBean
import com.garmedex.aivideo.widget.AftQaLayout
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ExamsAdapter : BaseQuickAdapter<ExamQuestionBean, BaseViewHolder>(R.layout.item_question_answer) {
    /**
     * Optional hook run after any selection change; it can stay unset because the call is guarded
     * by isInitialized.
     */
    lateinit var onSelectChange: () -> Unit
    override fun convert(helper: BaseViewHolder, item: ExamQuestionBean?) {
        item?.let {
            //题干
            helper.setText(R.id.tv_question, "${helper.adapterPosition+1}、${item.topic_name} (" + (if (item.topic_type==1) "单选" else "多选") + ")" )
            val qaLayout = helper.getView<AftQaLayout>(R.id.qa_layout)
            val llAnswer = helper.getView<LinearLayout>(R.id.ll_answer)
            val tvSelectedAnswer = helper.getView<TextView>(R.id.tv_selected_answer)
            // Rows whose option list is null get only the title, with no options, answer state or
            // listener.
            item.topicOptionArr?.let {
                // A null topic_type is passed on as 1.
                qaLayout.setData(item.topic_type?:1,it)
                //已回答的
                if (!item.userAnswer.isNullOrEmpty()){
                    llAnswer.visibility =View.VISIBLE
                    item.isDo = true
                    tvSelectedAnswer.text = item.userAnswer
                    qaLayout.setAnswer(item.userAnswer ?: "")
                } else {
                    llAnswer.visibility = View.INVISIBLE
                    tvSelectedAnswer.text = ""
                }

                // A new listener is set on each bind, so it always writes into the item currently
                // bound to this row.
                qaLayout.onSelectListener = {
                    if (it.isEmpty()) {
                        llAnswer.visibility = View.INVISIBLE
                        item.isDo = false
                    } else {
                        llAnswer.visibility = View.VISIBLE
                        item.isDo = true

                        // Sorting keeps the answer independent of click order: choosing C then A
                        // gives [A, C], whose toString "[A, C]" is stripped to "A,C".
                        val value = it.sortedBy { select ->
                            select
                        }

                        val userAnswer = value.toString().replace("[","").replace("]","").replace(" ","")
                        item.userAnswer = userAnswer
                        tvSelectedAnswer.text = userAnswer
                    }
                    if (::onSelectChange.isInitialized){
                        onSelectChange.invoke()
                    }
                }
            }
        }
    }
}
