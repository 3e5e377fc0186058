/*
 * Renders one exam question per row, with its options built into a container, and keeps the user's
 * picks in a map from topic id to chosen option values. convert rebuilds the option rows on every
 * bind, restores their checked state from that map, and only then attaches the listeners. Each
 * tick goes through selectExam, which updates the map and passes the whole map to changeProgress.
 * For single-choice topics the row is then rebound so only the latest pick stays checked. The two
 * diff callbacks compare topic ids and topic fields.
 */
package com.garmedex.aivideo.adapter

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamOptionJson
import com.garmedex.aivideo.bean.ExamTopic
import com.garmedex.aivideo.databinding.MedalSkillTestItemAyoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MedalSkillTestAdapter :
    CommonPageAdapter<ExamTopic, MedalSkillTestItemAyoutBinding>(R.layout.medal_skill_test_item_ayout) {
    var time = 0
    /**
     * Called after every accepted tick change with the full answer map, not just the topic that
     * changed.
     */
    var changeProgress: ((HashMap<String, List<String>>) -> Unit)? = null
    /**
     * The source of truth for checked boxes: the rows are rebuilt on each bind, so their state is
     * read back from here rather than kept in the views.
     */
    val examAnswerList: HashMap<String, List<String>> by lazy { hashMapOf() }

    override fun areItemsTheSameFun(oldItem: ExamTopic, newItem: ExamTopic): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Option lists count as equal only when both are non-null, the same size and element-wise
     * equal, so a topic with no options always counts as changed and is rebound.
     */
    override fun areContentsTheSameFun(oldItem: ExamTopic, newItem: ExamTopic): Boolean {
        val examOptionListIsSame = isSameList(newItem.exam_option_json, oldItem.exam_option_json)
        return oldItem.exam_id == newItem.exam_id && examOptionListIsSame &&
                oldItem.right_answer == newItem.right_answer &&
                oldItem.user_answer == newItem.user_answer && oldItem.sort == newItem.sort &&
                oldItem.topic_name == newItem.topic_name && oldItem.topic_type == newItem.topic_type
    }

    private fun isSameList(old: List<ExamOptionJson>?, list: List<ExamOptionJson>?): Boolean {
        if (old == null || list == null || old.size != list.size) return false
        return old == list
    }

    override fun convert(
        holder: BaseDataBindingHolder<MedalSkillTestItemAyoutBinding>,
        item: ExamTopic
    ) {
        holder.dataBinding?.run {
            // A topic_type of 1 is treated as single choice, and any other value as multiple
            // choice, here and in selectExam.
            selectType.text = if (item.topic_type == 1) {
                "单选"
            } else {
                "多选"
            }

            // Question numbers follow the row's adapter position, so "1、" is shown for position 0.
            questionTitle.text =
                "${holder.absoluteAdapterPosition + 1}、${item.topic_name}"

            // The option rows are inflated anew on each bind, so the old ones must go first or
            // they would pile up on recycled rows.
            answerLayout.removeAllViews() // 移除所有子视图
            val data = item.exam_option_json
            data?.forEach { answerBean ->
                val answerItem = LayoutInflater
                    .from(answerLayout.context)
                    .inflate(
                        R.layout.answer_item_layout,
                        answerLayout,
                        false
                    )
                answerItem.findViewById<TextView>(R.id.answer_content).text =
                    "${answerBean.value}、 ${answerBean.label}"
                val answerCheckbox =
                    answerItem.findViewById<CheckBox>(R.id.answer_checkbox)
                // Dropping the listener before changing isChecked keeps this reset from calling
                // selectExam.
                answerCheckbox.setOnCheckedChangeListener(null)
                answerCheckbox.isChecked = false
                answerCheckbox.setBackgroundResource(
                    if (item.topic_type == 1) {
                        R.drawable.selector_study_choose
                    } else {
                        R.drawable.selector_power_multi_answer
                    }
                )

                // The stored values are matched against answerBean.value, the same field
                // selectExam writes into the map.
                val answerArray = examAnswerList[item.id]

                if (answerArray != null && answerArray.contains(answerBean.value)) {
                    answerCheckbox.isChecked = true
                }

                answerLayout.addView(answerItem) // 创建并添加视图
            }

            // Listeners are attached only after every row is built and restored, so the restore
            // above fires none. Child index i equals the option index because rows were added in
            // list order.
            answerLayout.run {
                val childCount = childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        //设置多选框绑定事件
                        getChildAt(i).apply {
                            findViewById<CheckBox>(R.id.answer_checkbox).let { checkBox ->
                                checkBox.setOnCheckedChangeListener { _, isChecked ->
                                    selectExam(isChecked, item, i)
                                    // Example: the stored list is [A], and B is tapped. selectExam
                                    // clears it and adds B, giving [B]. Rebinding this row then
                                    // leaves only B checked.
                                    if (item.topic_type == 1) {
                                        notifyItemChanged(holder.absoluteAdapterPosition)
                                    }
                                }

                                // A tap anywhere on the option row flips its checkbox, which runs
                                // the listener above.
                                setOnClickListener {
                                    checkBox.isChecked = !checkBox.isChecked
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun unselectOther(item: ExamTopic, index: Int) {
    }

    private fun selectExam(isChecked: Boolean, item: ExamTopic, answerIndex: Int) {
        // An index at or beyond the option count is ignored, and changeProgress is not called for
        // it.
        item.exam_option_json?.let {
            if (it.size > answerIndex) {
                val selectValue = it[answerIndex].value
                if (isChecked) {
                    // The list stored here by an earlier tick is mutated in place, so a clear or
                    // add also changes the map entry.
                    val answerList = (examAnswerList[item.id] as? MutableList<String>)
                        ?: mutableListOf()
                    // 单选题只保留当前选项
                    if (item.topic_type == 1) {
                        answerList.clear()
                    }
                    answerList.add(selectValue ?: "")
                    // A null option value is stored as an empty string, and a null topic id is
                    // stored under the key "0".
                    examAnswerList[item.id ?: "0"] = answerList
                } else {
                    val answerList = (examAnswerList[item.id] as? MutableList<String>)
                        ?: mutableListOf()
                    // Unticking takes the value out of the stored list in place. If nothing is
                    // stored yet, a new empty list is changed and then dropped.
                    answerList.remove(selectValue)
                }

                changeProgress?.invoke(examAnswerList)
            }
        }
    }
}
