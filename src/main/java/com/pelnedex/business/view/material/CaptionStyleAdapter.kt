/*
 * Binds caption style tiles to a list and tracks their selection. Each tile shows its icon and
 * label, and its background marks whether it is selected. All selection changes go through
 * setSelect, which either resets to the "none" entry or toggles one style.
 */
package com.pelnedex.business.view.material

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder

class CaptionStyleAdapter : BaseQuickAdapter<CaptionStyle,BaseViewHolder>(R.layout.item_caption_style) {
    override fun convert(helper: BaseViewHolder, item: CaptionStyle){
        val ivCover = helper.getView(R.id.iv_cover) as ImageView
        helper.setText(R.id.tv_name,item.iconName)
        Glide.with(mContext).load(item.iconRes).into(ivCover)
        if (item.select){
            ivCover.background = AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_with_rect)
        }else{
            ivCover.background = AppCompatResources.getDrawable(mContext, R.drawable.shape_bg_color_282828)
        }
    }

    /**
     * Assumes the "none" entry is at position 0. Example: with "none" selected, tapping bold
     * clears "none" and sets bold. Tapping bold again clears bold too, leaving no tile selected,
     * because "none" is not restored.
     */
    fun setSelect(pos:Int){
        val item = data[pos]
        if (item.id == CaptionStyleFragment.ID_NONE){
            clearAllSelect()
        }else{
            // Picking any style deselects the "none" entry at position 0
            data[0].select = false
            notifyItemChanged(0)

            item.select = !item.select
            notifyItemChanged(pos)
        }
    }

    private fun clearAllSelect(){
        data.forEachIndexed { _, captionStyle ->
            captionStyle.select = captionStyle.id == CaptionStyleFragment.ID_NONE
        }
        // Refreshes the whole list because every tile's flag may have changed.
        notifyDataSetChanged()
    }
}
