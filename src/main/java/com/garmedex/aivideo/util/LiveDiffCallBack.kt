/*
 * Drives DiffUtil for lists of CrmLiveBean. Items match by equals, and matched items count as
 * unchanged when author_id and room_status are equal, so a change in any other field triggers no
 * rebind.
 */
package com.garmedex.aivideo.util

import androidx.recyclerview.widget.DiffUtil
import com.garmedex.aivideo.bean.CrmLiveBean

open class LiveDiffCallBack(
    val oldDatas: List<CrmLiveBean>,
    val newDatas: List<CrmLiveBean>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldDatas.size
    }

    override fun getNewListSize(): Int {
        return newDatas.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDatas[oldItemPosition] == newDatas[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldBean = oldDatas[oldItemPosition]
        val newBean = newDatas[newItemPosition]
        return oldBean.author_id == newBean.author_id && oldBean.room_status == newBean.room_status
    }
}
