/*
 * Binds a draft-list header row from a CaseDraftGroupBean whose data is a date string. It shows
 * that string and displays a today marker only when isTodayShort() is true for it.
 */
package com.garmedex.college.draft

import android.view.View
import android.widget.TextView

import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.college.R
import com.garmedex.college.bean.CaseDraftGroupBean
import com.garmedex.common.utils.isTodayShort

class CaseDateHeaderHolder(itemView:View):BaseViewHolder(itemView) {
    override fun bindData(obj: Any?) {
        if(obj==null)return
        // Any other object type throws ClassCastException here, as does a non-String data value at
        // the cast below.
        val bean = obj as CaseDraftGroupBean
        if(bean.data==null)return
        val dateStr = bean.data as String
        val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        val tv_today = itemView.findViewById<TextView>(R.id.tv_today)
        tv_date.text = dateStr
        if(dateStr.isTodayShort()){
            tv_today.visibility = View.VISIBLE
        }else{
            // Hiding explicitly matters because a reused holder could otherwise keep a marker from
            // an earlier row.
            tv_today.visibility = View.GONE
        }
    }
}
