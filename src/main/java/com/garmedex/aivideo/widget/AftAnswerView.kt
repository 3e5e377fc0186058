/*
 * One answer option row for a quiz question. It inflates view_answer and holds the option's flag
 * and text. setAnswer fills the row in once and picks the single- or multi-choice selector
 * drawable. After that, select runs on each click or preset answer and keeps selectStatus, the
 * icon's selected state and the text color in step.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R

class AftAnswerView : LinearLayout {

    private val ivSelector: ImageView
    private val tvAnswerContent: TextView
    /**
     * Can only change through select, so it always matches the icon's selected state.
     */
    var selectStatus = false
        private set
    /**
     * Stays empty until setAnswer runs. AftQaLayout matches clicks and preset answers against this
     * value.
     */
    var flag = ""
        private set

    /**
     * Every constructor inflates the layout before calling findViewById, because the two children
     * only exist once the layout is attached to this view.
     */
    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.view_answer, this)
        ivSelector = findViewById(R.id.iv_selector)
        tvAnswerContent = findViewById(R.id.tv_answer_content)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_answer, this)
        ivSelector = findViewById(R.id.iv_selector)
        tvAnswerContent = findViewById(R.id.tv_answer_content)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_answer, this)
        ivSelector = findViewById(R.id.iv_selector)
        tvAnswerContent = findViewById(R.id.tv_answer_content)
    }

    fun select(isSelected: Boolean) {
        this.selectStatus = isSelected
        // Setting isSelected on the image lets the drawable that setAnswer put on it show its
        // selected or unselected state.
        ivSelector.isSelected = isSelected
        if (isSelected) {
            tvAnswerContent.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            tvAnswerContent.setTextColor(Color.parseColor("#CCFFFFFF"))
        }
    }

    fun setAnswer(type: Int, flag: String, content: String) {
        // type 1 is single choice, anything else multiple choice
        if (type == 1) {
            ivSelector.setImageResource(R.drawable.selector_single_answer)
        } else {
            ivSelector.setImageResource(R.drawable.selector_multi_answer)

        }
        this.flag = flag
        tvAnswerContent.text = content
    }
}
