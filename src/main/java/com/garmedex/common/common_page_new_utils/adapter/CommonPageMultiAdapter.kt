/*
 * Deprecated multi-type list adapter with load-more support, where subclasses draw every item type
 * themselves. The constructor installs a DiffUtil callback that forwards to the abstract
 * comparison methods. It then calls addItemTypeLayout to register the type-to-layout pairs. Each
 * convert call recovers the item's type from the holder's position and passes it to the subclass
 * overload that takes the type.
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
@Deprecated("")
abstract class CommonPageMultiAdapter<DATA : MultiItemEntity> : BaseMultiItemQuickAdapter<DATA, BaseViewHolder>(), LoadMoreModule{

    init {
        this.setDiffCallback(object : DiffUtil.ItemCallback<DATA>(){
            override fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean {
                return areItemsTheSameFun(oldItem,newItem)
            }

            override fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean {
                return areContentsTheSameFun(oldItem,newItem)
            }


        })
        // Runs from the base constructor, so the subclass override executes before the subclass's
        // own properties are initialised. It can read only values that need no subclass
        // initialisation.
        addItemTypeLayout()
    }

    abstract fun addItemTypeLayout()

    /**
     * 绘制
     * @param holder BaseViewHolder
     * @param item DATA
     * @param itemLayoutType Int
     */
    abstract fun convert(holder: BaseViewHolder,item: DATA, itemLayoutType: Int)

    abstract fun convert(holder: BaseViewHolder,item: DATA, payloads: List<Any>, itemLayoutType: Int)


    override fun convert(holder: BaseViewHolder, item: DATA) {
        // The adapter position counts header rows, so the header count is subtracted to get the
        // data index. For example, with one header the row at adapter position 3 is data item 2,
        // and getDefItemViewType returns that item's type.
        val position = holder.absoluteAdapterPosition - headerLayoutCount
        val itemLayoutType = this.getDefItemViewType(position)
        convert(holder,item,itemLayoutType)
    }


    /**
     * Partial-update path. It uses the same type lookup as the full bind, then passes the payloads
     * on unchanged.
     */
    override fun convert(holder: BaseViewHolder,item: DATA, payloads: List<Any>){
        val position = holder.absoluteAdapterPosition - headerLayoutCount
        val itemLayoutType = this.getDefItemViewType(position)
        convert(holder,item, payloads,itemLayoutType)
    }

    abstract fun areItemsTheSameFun(oldItem: DATA, newItem: DATA) : Boolean

    abstract fun areContentsTheSameFun(oldItem: DATA, newItem: DATA) : Boolean

    /**
     * Same comparison as the companion in CommonPageAdapter, but as a member. Both null or empty
     * is equal and unequal sizes are not. Otherwise every index pair is checked, with the new
     * element first.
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
