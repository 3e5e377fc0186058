/*
 * Base single-layout list adapter whose rows hold a data binding, with load-more support. The
 * constructor installs a DiffUtil callback that forwards to the two abstract comparison methods,
 * so subclasses define what counts as the same item and the same content. itemClickFun stores an
 * optional click handler for subclasses to call.
 */
package com.garmedex.common.common_page_new_utils.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * description ：商用页面adapter基础
 */
abstract class CommonPageAdapter<DATA, BINDING : ViewDataBinding>(layoutId : Int) : BaseQuickAdapter<DATA, BaseDataBindingHolder<BINDING>>(layoutId), LoadMoreModule{

    init {
        // Installed in init so list updates that go through diffing use the subclass rules.
        // areItemsTheSameFun decides whether two entries are the same item, and
        // areContentsTheSameFun decides whether that item must be redrawn.
        this.setDiffCallback(object : DiffUtil.ItemCallback<DATA>(){
            override fun areItemsTheSame(oldItem: DATA & Any, newItem: DATA & Any): Boolean {
                return areItemsTheSameFun(oldItem,newItem)
            }

            override fun areContentsTheSame(oldItem: DATA & Any, newItem: DATA & Any): Boolean {
                return areContentsTheSameFun(oldItem,newItem)
            }
        })
    }

    var itemClickFun : ((DATA) -> Unit)? = null

    fun setItemClickMethod(function: (DATA) -> Unit){
        this.itemClickFun = function
    }

    abstract fun areItemsTheSameFun(oldItem: DATA, newItem: DATA) : Boolean

    abstract fun areContentsTheSameFun(oldItem: DATA, newItem: DATA) : Boolean

    companion object {
        fun <Ob> isSameList(
            old: List<Ob>?,
            list: List<Ob>?,
            contentSameFun: (Ob, Ob) -> Boolean
        ): Boolean {
            // Both null or both empty count as equal. For example, null against emptyList() gives
            // true.
            if (old.isNullOrEmpty() && list.isNullOrEmpty()) {
                return true
            }
            // Lists of different sizes are unequal. Otherwise each pair at the same index is
            // compared, with the new element passed first.
            if (old!!.size != list!!.size)
                return false
            var same = true
            // Every index is visited without stopping early, so contentSameFun runs once per pair
            // even after a mismatch is found.
            old.forEachIndexed { index, oldBean ->
                if (!contentSameFun(list[index], oldBean)) {
                    same = false
                }
            }
            return same
        }
    }

}
