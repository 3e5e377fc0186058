/*
 * DiffUtil callback for GroupBean lists. Items count as the same by equals, and contents as the
 * same when moments ids match. When both moments are null, both ids are null, so those contents
 * compare equal.
 */
package com.garmedex.aivideo.util

import androidx.recyclerview.widget.DiffUtil
import com.garmedex.aivideo.bean.GroupBean

open class DiffCallBack(val oldDatas: MutableList<GroupBean>, val newDatas: MutableList<GroupBean>) :
    DiffUtil.Callback(){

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
        return oldDatas[oldItemPosition].moments?.id == newDatas[newItemPosition]?.moments?.id
    }
}
