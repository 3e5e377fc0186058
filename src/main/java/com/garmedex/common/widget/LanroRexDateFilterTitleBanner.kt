/*
 * Shows a horizontal date banner with two text views, filled once from the date and dateText XML
 * attributes. Taps on the date view are forwarded to a callback the host sets later. setDate and
 * setUpdateTime then overwrite the shown text directly, without touching the stored fields.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.garmedex.common.R

/***
 * 日期筛选条
 */
class LanroRexDateFilterTitleBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var date: String = ""
    private var dateText: String = ""

    private lateinit var tvDate: AppCompatTextView
    private lateinit var tvDateText: AppCompatTextView

    private var onDateSelectClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.date_filter_title_banner, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LanroRexDateFilterTitleBanner)
        date = typedArray.getString(R.styleable.LanroRexDateFilterTitleBanner_date) ?: ""
        dateText = typedArray.getString(R.styleable.LanroRexDateFilterTitleBanner_dateText) ?: ""

        // initView binds the lateinit views, so it must run before the two text assignments below;
        // touching those views earlier would throw.
        initView()
        tvDate.text = date
        tvDateText.text = dateText
        typedArray.recycle()
    }

    /** 初始化视图 */
    private fun initView() {
        tvDate = findViewById(R.id.tv_date)
        tvDateText = findViewById(R.id.tv_date_text)

        // 防重复点击：点击后 1 秒内不可再次点击
        val dateView = tvDate
        dateView.setOnClickListener {
            dateView.isClickable = false
            // The callback is looked up at tap time, so setOnDateSelectClick may be called any
            // time after construction. With no callback set, a tap still starts the one-second
            // lockout.
            onDateSelectClick?.invoke()
            dateView.postDelayed({ dateView.isClickable = true }, 1000L)
        }
    }

    fun setOnDateSelectClick(onDateSelectClick: () -> Unit) {
        this.onDateSelectClick = onDateSelectClick
    }

    fun setDate(date: String) {
        tvDate.text = date
    }

    fun setUpdateTime(date: String) {
        tvDateText.text = date
    }
}
