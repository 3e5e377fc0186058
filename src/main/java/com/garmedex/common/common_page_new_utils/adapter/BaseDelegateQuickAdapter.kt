/*
 * Draws one item type for CommonPageMultiAdapter2. The host registers one instance per type, reads
 * its layout through itemLayout and calls convert, which binds the row view and hands that binding
 * to the subclass.
 */
package com.garmedex.common.common_page_new_utils.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * description ：在 [CommonPageMultiAdapter2] 中，代理 [CommonPageMultiAdapter2.convert] 的抽象Adapter
 */
abstract class BaseDelegateQuickAdapter<DATA : MultiItemEntity,BINDING : ViewDataBinding>( val layout: Int) {

    val itemLayout get() = layout

    fun convert(holder: BaseViewHolder,item: DATA) {
        // Binds the holder's existing view. A layout without a data-binding root gives null and
        // throws here. The cast to BINDING is unchecked, so a wrong generic type fails only where
        // the subclass uses the binding.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
            ?: throw Exception("错误，layout不是databing")
        convert(holder,dataBinding as BINDING,item)
    }

    abstract fun convert(holder: BaseViewHolder, mBinding: BINDING, item: DATA)

    /**
     * The payload path gets no binding, so subclasses must reach the views themselves.
     */
    abstract fun convert(holder: BaseViewHolder,item: DATA, payloads: List<Any>)

}
