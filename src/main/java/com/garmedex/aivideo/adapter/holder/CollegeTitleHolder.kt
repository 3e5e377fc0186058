/*
 * Holds a group-title row; bindData ignores its item and changes nothing.
 */
package com.garmedex.aivideo.adapter.holder

import android.view.View

import com.garmedex.base.rv.BaseViewHolder

/**
 * @description: 课程分组标题
 */
class CollegeTitleHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bindData(obj: Any?) {

    }
}
