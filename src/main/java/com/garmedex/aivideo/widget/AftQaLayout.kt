/*
 * Shows the answer options for one exam question and tracks the set of chosen option flags.
 * setData replaces the inflated placeholder content with one AftAnswerView per labelled option.
 * Each click updates the views and selectedList, then notifies onSelectListener if it was set.
 * setAnswer restores a given answer onto those views without notifying anyone. Call setData before
 * setAnswer, because setAnswer casts every child to AftAnswerView and only setData clears the
 * constructor's inflated layout.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamQuestionBean
import com.garmedex.common.utils.getChildList

class AftQaLayout : LinearLayout {

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.layout_question_answer, this)
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_question_answer, this)
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_question_answer, this)
        orientation = VERTICAL
    }

    private var type = 1
    /**
     * This set keeps insertion order, so flags come out in the order they were chosen, and
     * duplicate flags collapse into one entry. The listener receives this same live set.
     */
    val selectedList: MutableSet<String> by lazy { LinkedHashSet<String>() }
    /**
     * If this is never set, clicks still change the selection but nothing is told about it.
     */
    lateinit var onSelectListener: (selectList: Set<String>) -> Unit

    fun setData(type: Int, answerList: List<ExamQuestionBean.ExamOptionBean>) {
        this.type = type
        removeAllViews()
        answerList.forEach { answer ->
            val content = answer.label
            // An option with a null or empty label gets no view at all. A null value becomes an
            // empty flag.
            if (content.isNullOrEmpty()) return@forEach
            val flag = answer.value ?: ""
            val answerView = AftAnswerView(context).apply {
                setAnswer(type, flag, "$flag、$content")
                // The click handler uses the type captured from this setData call.
                setOnClickListener {
                    // single choice: only the clicked option stays selected
                    if (type == 1) {
                        selectedList.clear()
                        this@AftQaLayout.getChildList().forEach {
                            it as AftAnswerView
                            it.select(it == this)
                            if (it == this) {
                                selectedList.add(flag)
                            }
                        }
                    } else {
                        // Multiple choice toggles only this row. For example, clicking A, then C,
                        // then A again leaves the set as {C}.
                        if (selectStatus) {
                            selectedList.remove(flag)
                        } else {
                            selectedList.add(flag)
                        }
                        select(!selectStatus)
                    }
                    if (::onSelectListener.isInitialized) onSelectListener(selectedList)
                }
            }
            addView(answerView)
        }
    }

    fun setAnswer(answerStr: String) {
        selectedList.clear()
        getChildList().forEach {
            it as AftAnswerView
            // An empty flag is contained in every string, so an option with an empty flag is
            // always selected here.
            val flag = it.flag
            // This is a substring match, so "AC" selects options A and C. Matching options are
            // selected, and non-matching ones are deselected.
            if (answerStr.contains(flag)) {
                it.select(true)
                selectedList.add(flag)
            } else {
                it.select(false)
            }
        }
    }


}
