/*
 * A rounded course card shows a Learn's cover image and name, and reports taps by passing the
 * item's jump URL to courseClick. setData stores the Learn and fills the bound layout. The click
 * handler reads whichever Learn was stored last.
 */
package com.garmedex.college.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.garmedex.college.R
import com.garmedex.college.bean.Learn
import com.garmedex.college.databinding.DiagnosisActionCenterCourseItemLayoutBinding
import com.garmedex.common.utils.glide.GlideUtils

class CourseItemView : ConstraintLayout {
    var authorListener: ((String?, String?) -> Unit)? = null
    var authorId: String? = null
    var platform: String? = null
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Inflated lazily and attached to this view, so the layout's children first appear when
     * setData touches the binding.
     */
    private val mbinding: DiagnosisActionCenterCourseItemLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.diagnosis_action_center_course_item_layout, this, true
        )
    }

    private fun initView() {
        // ignore further clicks for one second after a click
        setOnClickListener {
            isClickable = false
            // Before any setData call learn is null, so the callback receives null.
            courseClick?.invoke(learn?.jumpUrl)
            postDelayed({ isClickable = true }, 1000L)
        }
        setBackgroundResource(R.drawable.selector_242432_1e1e2c_16dp)
    }
    private var learn:Learn?=null
    fun setData(learn: Learn) {
        this.learn = learn
        GlideUtils.loadImage(learn.cover, mbinding.img, 8)
        mbinding.knowledgeName.setText(learn.name)
    }
/**
 * Set by the host; when it is null, a tap still disables the view for a second but reports
 * nothing.
 */
var courseClick: ((String?) -> Unit)? = null
}
