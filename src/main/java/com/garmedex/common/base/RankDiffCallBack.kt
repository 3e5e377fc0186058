/*
 * DiffUtil callback that compares an old and a new list through caller-supplied lambdas, so one
 * class serves any item type.
 */
package com.garmedex.common.base

import androidx.recyclerview.widget.DiffUtil

open class RankDiffCallBack<J>(val oldDatas: List<J>, val newDatas: List<J>,
                               val areItemsTheSame: (oldItem: J, newItem: J) -> Boolean,
                               val areContentsTheSame: (oldItem: J, newItem: J) -> Boolean)
    : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldDatas.size
    }

    override fun getNewListSize(): Int {
        return newDatas.size
    }

    /**
     * Positions index straight into oldDatas and newDatas; the lambda decides identity, and
     * DiffUtil asks areContentsTheSame only about pairs this accepts.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame.invoke(oldDatas[oldItemPosition], newDatas[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame.invoke(oldDatas[oldItemPosition], newDatas[newItemPosition])
    }
}
