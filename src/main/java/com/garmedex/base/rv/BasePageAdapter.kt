/*
 * Paging 3 adapter over AFTPagingBean wrappers, where each wrapper's type picks the row view.
 * TYPE_NO_MORE and TYPE_EMPTY get built-in views; every other type goes to the subclass's
 * createHolder. Item identity comes from the compareItems lambda passed in, and content equality
 * comes from the data class equals. Rows whose type is not TYPE_COMMON span the full width in grid
 * and staggered layouts.
 */
package com.garmedex.base.rv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 类描述：Paging3适配器
 */
abstract class BasePageAdapter<T>(
    protected val context: Context, compareItems: (AFTPagingBean<T>, AFTPagingBean<T>) -> Boolean
) :
    PagingDataAdapter<AFTPagingBean<T>, BaseHolderRv<T>>(object :
        DiffUtil.ItemCallback<AFTPagingBean<T>>() {
        override fun areItemsTheSame(
            oldItem: AFTPagingBean<T>,
            newItem: AFTPagingBean<T>
        ): Boolean {
            return compareItems(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: AFTPagingBean<T>,
            newItem: AFTPagingBean<T>
        ): Boolean {
            // Data class equality compares both value and type, so a type change alone counts as
            // changed content.
            return oldItem == newItem
        }
    }) {

    companion object {
        const val TYPE_COMMON = 0
        const val TYPE_NO_MORE = 1
        const val TYPE_EMPTY = 2
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): BaseHolderRv<T>

    override fun onBindViewHolder(holder: BaseHolderRv<T>, position: Int) {
        // A null placeholder or a wrapper with a null value is not bound, so the holder keeps
        // whatever it last showed.
        getItem(position)?.run {
            value?.run {
                holder.bind(this)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null placeholders are given TYPE_COMMON.
        return getItem(position)?.type ?: TYPE_COMMON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolderRv<T> {
        val holder: BaseHolderRv<T> = when (viewType) {
            TYPE_NO_MORE -> {
                val view = NoMoreItemView<T>(context)
                staggeredConvert(parent, view)
                BaseHolderRv(view)
            }
            TYPE_EMPTY -> {
                val view = EmptyItemView<T>(context)
                staggeredConvert(parent, view)
                BaseHolderRv(view)
            }
            else -> createHolder(parent, viewType)
        }
        return holder
    }

    open var onItemClick: ((Int, T) -> Unit)? = null

    // In a staggered grid, both built-in views span all columns at wrap-content height and the
    // method returns early. Otherwise the empty view fills the parent both ways (-1 is
    // MATCH_PARENT), and the no-more view matches the width only.
    private fun staggeredConvert(parent: ViewGroup, view: View) {
        if (parent is RecyclerView && parent.layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.isFullSpan = true // 设置占满列数
            view.layoutParams = layoutParams
            return
        }
        if(view is EmptyItemView<*>){
            view.layoutParams = RecyclerView.LayoutParams(-1,-1)
        }else{
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            /*当是GridLayoutManager时，非普通类型占满一行*/
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    return if (viewType == TYPE_COMMON) {
                        // 普通类型只占一列
                        1
                    } else {
                        manager.spanCount // 其他类型占满一行
                    }
                }
            }
        }
    }

    // Returns null for a placeholder or for a wrapper with no value.
    fun getItemData(position: Int): T? {
        return getItem(position)?.value
    }
}
