/*
 * Shows cached videos as cover tiles with a selection overlay and a default-video label. A full
 * bind in convert loads the cover with rounded right corners, sizes the tile from cacheWidth, sets
 * the overlay and label, and records a selected item in mCurrentItem. setSelect rewrites each
 * item's isSelected and posts a "select" payload. onBindViewHolder then toggles only the overlay
 * instead of running convert again.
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
import com.pelnedex.business.bean.template.CaseCacheVideoBean

class AftCaseCacheAdapter :
    BaseQuickAdapter<CaseCacheVideoBean, BaseViewHolder>(R.layout.item_case_cache) {

    /**
     * Updated only by a full convert of a selected item or by setCurrentItem; the payload-only
     * rebind leaves it unchanged.
     */
    var mCurrentItem: CaseCacheVideoBean? = null
    /**
     * Tile width used by convert; the height is derived from it, e.g. 150 gives 150 * 16 / 9 = 266
     * after integer truncation.
     */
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
            // Only the first payload is read, and it is cast to String, so every payload posted to
            // this adapter must be a String.
            val tag = payloads[0] as String
            if ("select" == tag) {
                val item = getItem(position)
                val ivForeground = holder.getView<ImageView>(R.id.iv_foreground)
                if (item.isSelected) {
                    ivForeground.visibility = View.VISIBLE
                } else {
                    ivForeground.visibility = View.GONE
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setSelect(selectIndex: Int) {
        // Every row is notified, not just the old and new selection; an index outside the data
        // range clears all selections.
        data.forEachIndexed { index, caseCacheVideoBean ->
            caseCacheVideoBean.isSelected = index == selectIndex
            notifyItemChanged(index, "select")
        }
    }

    fun setCurrentItem(item: CaseCacheVideoBean) {
        mCurrentItem = item
    }


}
