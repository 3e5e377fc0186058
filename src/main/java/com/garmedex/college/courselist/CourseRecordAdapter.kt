/*
 * Creates course rows for a record list, each an ItemCourseList view built with the flag true, and
 * forwards row taps to onItemClick with the position and the item.
 */
package com.garmedex.college.courselist

import android.content.Context
import android.view.ViewGroup

import com.garmedex.base.rv.BaseAdapterRv
import com.garmedex.base.rv.BaseHolderRv
import com.garmedex.college.bean.CourseListBean

class CourseRecordAdapter(context: Context) :
    BaseAdapterRv<CourseListBean>(context) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseHolderRv<CourseListBean> {
        val view = ItemCourseList(context, true)
        val holder = BaseHolderRv<CourseListBean>(view)
        // Ignore repeated clicks for one second
        view.setOnClickListener {
            view.isClickable = false
            // The position is read at tap time, so it follows moves in the list; if getItem
            // returns null, no callback fires.
            val position = holder.layoutPosition
            getItem(position)?.run {
                onItemClick?.invoke(position, this)
            }
            view.postDelayed({ view.isClickable = true }, 1000)
        }
        return holder
    }
}
