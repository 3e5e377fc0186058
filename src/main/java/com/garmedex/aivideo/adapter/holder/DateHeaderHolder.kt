/*
 * Binds a date header row in a video list: it shows the date string held in the MyVideoGroupBean's
 * data, and shows the today label only when isTodayShort holds for that string.
 */
package com.garmedex.aivideo.adapter.holder

import android.view.View
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MyVideoGroupBean
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.common.utils.isTodayShort

/**
 * @description: 日期标题
 */
class DateHeaderHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bindData(obj: Any?) {
        if (obj == null) return
        val bean = obj as MyVideoGroupBean
        val data = bean.data
        data?.let {
            // Data that is not a String makes this cast throw ClassCastException.
            val dateStr = it as String
            val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
            val tvToday = itemView.findViewById<TextView>(R.id.tv_today)
            tvDate.text = dateStr
            // Both branches set visibility because a recycled holder may still show the label from
            // an earlier date.
            if (dateStr.isTodayShort()) {
                tvToday.visibility = View.VISIBLE
            } else {
                tvToday.visibility = View.GONE
            }
        }
    }
}
