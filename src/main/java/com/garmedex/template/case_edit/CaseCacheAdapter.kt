/*
 * Lists cached videos as fixed-ratio cover tiles, marking the selected one with a foreground image
 * and the default one with a label. A full bind in convert loads the cover, sizes the tile from
 * cacheWidth and records a selected item in mCurrentItem. setSelect flags only the matching index
 * and notifies every row with a "select" payload. onBindViewHolder handles that payload by
 * toggling only the foreground.
 */
package com.garmedex.template.case_edit

import android.view.View
import android.widget.ImageView
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CaseCacheAdapter :
    BaseQuickAdapter<CaseCacheVideoBean, BaseViewHolder>(R.layout.item_case_cache) {

    /**
     * Set by convert when it binds a selected item, or by setCurrentItem; setSelect and the
     * payload rebind do not change it.
     */
    var mCurrentItem: CaseCacheVideoBean? = null
    var cacheWidth = getDp(50)
    private var mSelectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: CaseCacheVideoBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_cache_cover)
        GlideUtils.loadImage(
            item.cachePath, imageView,
            8, mCornerType = GlideRoundedCornersTransform.CornerType.RIGHT
        )

        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = cacheWidth
        //设置9/16的比例
        layoutParams.height = cacheWidth * 16 / 9
        holder.itemView.layoutParams = layoutParams

        val ivForeground = holder.getView<ImageView>(R.id.iv_foreground)
        if (item.isSelected) {
            ivForeground.visibility = View.VISIBLE
            mCurrentItem = item
        } else {
            ivForeground.visibility = View.GONE
        }
        //是否是默认视频
        holder.setGone(R.id.tv_default, !item.isDefault)
    }

    /**
     * 带 "select" payload 时只刷新选中状态
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Any non-empty payload list skips convert; a first payload other than "select" leaves
            // the row untouched.
            val tag = payloads[0] as String
            if ("select" == tag) {
                val item = getItem(position)
                val ivForeground = holder.getView<ImageView>(R.id.iv_foreground)
                if (item.isSelected) {
                    ivForeground.visibility = View.VISIBLE
                }else{
                    ivForeground.visibility = View.GONE
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setSelect(selectIndex: Int) {
        // An index outside the data range clears every selection, since no item's index matches
        // it.
        data.forEachIndexed { index, caseCacheVideoBean ->
            caseCacheVideoBean.isSelected = index == selectIndex
            notifyItemChanged(index, "select")
        }
    }

    fun setCurrentItem(item: CaseCacheVideoBean) {
        mCurrentItem=item
    }


}
