/*
 * Adapts two lists to DiffUtil.Callback: sizes come straight from the lists, and each position
 * pair is looked up and passed to the two abstract comparisons a subclass supplies.
 */
package com.garmedex.aivideo.util

import androidx.recyclerview.widget.DiffUtil

abstract class CommonDiffCallback<T : Any>(val oldDatas: List<T>, val newDatas: List<T>) :
    DiffUtil.Callback(){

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

    /**
     * DiffUtil calls this only for pairs where areItemTheSame returned true.
     */
    abstract fun areContentTheSame(oldItem: T, newItem: T) : Boolean
    abstract fun areItemTheSame(oldItem: T, newItem: T) : Boolean
}
