/*
 * Adapts two fixed lists to DiffUtil.Callback, turning position-based queries into item
 * comparisons that subclasses define. The lists are captured at construction, so the old list must
 * be a snapshot of the adapter's contents at the time of diffing.
 */
package com.garmedex.base.rv

import androidx.recyclerview.widget.DiffUtil

/**
 * 类描述：DiffUtil
 */
abstract class CommonDiffCallback<T>(val oldDatas: List<T>, val newDatas: List<T>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldDatas.size
    }

    override fun getNewListSize(): Int {
        return newDatas.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemTheSame(oldDatas[oldItemPosition], newDatas[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentTheSame(oldDatas[oldItemPosition], newDatas[newItemPosition])
    }

    abstract fun areItemTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentTheSame(oldItem: T, newItem: T): Boolean
}
