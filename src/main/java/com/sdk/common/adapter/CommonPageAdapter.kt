/*
 * Base list adapter for paged data, built on BaseQuickAdapter with the LoadMoreModule mixin.
 * Subclasses supply the two comparison methods, and the diff callback registered in init forwards
 * to them whenever a new list is diffed against the old one. A click handler is kept in
 * itemClickFun, set either directly or through setItemClickMethod.
 */
package com.sdk.common.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class CommonPageAdapter<DATA : Any, BINDING : ViewBinding>(layoutId: Int) :
    BaseQuickAdapter<DATA, BaseViewHolder>(layoutId), LoadMoreModule {

    var itemClickFun: ((data: DATA) -> Unit)? = null

    init {
        // The callback only forwards, so the subclass overrides run later at diff time, not while
        // this constructor runs.
        setDiffCallback(object : DiffUtil.ItemCallback<DATA>() {
            override fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean {
                return areItemsTheSameFun(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean {
                return areContentsTheSameFun(oldItem, newItem)
            }

        })
    }

    /**
     * Decides whether two entries are the same item; when false, DiffUtil treats the pair as one
     * removal plus one insertion instead of a change.
     */
    abstract fun areItemsTheSameFun(oldItem: DATA, newItem: DATA): Boolean
    /**
     * Consulted only when areItemsTheSameFun returned true; returning false makes that row rebind.
     */
    abstract fun areContentsTheSameFun(oldItem: DATA, newItem: DATA): Boolean

    fun setItemClickMethod(function: (data: DATA) -> Unit) {
        this.itemClickFun = function
    }
}
