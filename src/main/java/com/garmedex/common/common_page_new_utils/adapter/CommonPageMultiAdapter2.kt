/*
 * Multi-type list adapter with load-more support that hands the drawing of each item type to a
 * registered BaseDelegateQuickAdapter. Callers register delegates with addItemDelegate, which
 * records both the delegate and its layout for that type. On each bind, the item type is recovered
 * from the holder's position and the matching delegate's convert is called. Diffing follows the
 * subclass's two comparison methods, which the constructor installs.
 */
package com.garmedex.common.common_page_new_utils.adapter

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description ：商用页面adapter基础
 */
abstract class CommonPageMultiAdapter2<DATA : MultiItemEntity> : BaseMultiItemQuickAdapter<DATA, BaseViewHolder>(), LoadMoreModule{

    /**
     * Keyed by item type, with one delegate per type. A second registration for the same type
     * replaces the first.
     */
    val mLayoutAdapterManager = hashMapOf<Int,BaseDelegateQuickAdapter<DATA,*>>()

    init {
        this.setDiffCallback(object : DiffUtil.ItemCallback<DATA>(){
            override fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean {
                return areItemsTheSameFun(oldItem,newItem)
            }

            override fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean {
                return areContentsTheSameFun(oldItem,newItem)
            }
        })
    }

    /**
     * Stores the delegate and registers its layout under the same type, so this map and the base
     * adapter's type-to-layout table stay in step.
     */
    fun addItemDelegate(itemType: Int, adapter: BaseDelegateQuickAdapter<DATA,*>) {
        mLayoutAdapterManager[itemType] = adapter
        addItemType(itemType, adapter.itemLayout)
    }


    fun convert(holder: BaseViewHolder, item: DATA, itemLayoutType: Int) {
        // A type with no registered delegate is skipped silently, leaving the inflated row
        // unbound.
        val delegateManager = mLayoutAdapterManager[itemLayoutType]
        delegateManager?.convert(holder,item)
    }

    fun convert(
        holder: BaseViewHolder,
        item: DATA,
        payloads: List<Any>,
        itemLayoutType: Int,
    ) {
        // Payload binds go to the delegate's payload convert, which receives no data binding.
        val delegateManager = mLayoutAdapterManager[itemLayoutType]
        delegateManager?.convert(holder,item, payloads)
    }

    override fun convert(holder: BaseViewHolder,item: DATA) {
        // Subtracting headerLayoutCount maps the adapter position to the data index. For example,
        // with two headers, position 5 is data item 3, and that item's type picks the delegate.
        val position = holder.absoluteAdapterPosition - headerLayoutCount
        val itemLayoutType = this.getDefItemViewType(position)
        convert(holder,item,itemLayoutType)

    }


    override fun convert(holder: BaseViewHolder,item: DATA, payloads: List<Any>){
        val position = holder.absoluteAdapterPosition - headerLayoutCount
        val itemLayoutType = this.getDefItemViewType(position)
        convert(holder,item, payloads,itemLayoutType)
    }

    abstract fun areItemsTheSameFun(oldItem: DATA, newItem: DATA) : Boolean

    abstract fun areContentsTheSameFun(oldItem: DATA, newItem: DATA) : Boolean

    /**
     * Same rule as the companion in CommonPageAdapter. Both null or empty count as equal and
     * different sizes do not. Otherwise each index is compared, with the new element first.
     */
    fun <Ob> isSameList(old: List<Ob>?, list: List<Ob>?, contentSameFun: ((Ob, Ob) -> Boolean)): Boolean {
        if (old.isNullOrEmpty() && list.isNullOrEmpty()){
            return true
        }
        if (old!!.size != list!!.size)
            return false
        var same = true
        old.forEachIndexed { index, oldBean ->
            if (!contentSameFun(list[index],oldBean)) {
                same = false
            }
        }
        return same
    }

}
