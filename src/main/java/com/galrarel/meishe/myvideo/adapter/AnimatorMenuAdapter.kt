/*
 * Lists EffectBean animation entries and marks one selected row with a mask view. Row 0 acts as a
 * clear entry: it shows the clear icon and never the download icon. selected moves the mark by
 * refreshing the old row and then the new one.
 */
package com.galrarel.meishe.myvideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.business.R
import com.sdk.meishesdk.bean.EffectBean

class AnimatorMenuAdapter : BaseQuickAdapter<EffectBean, BaseViewHolder>(R.layout.item_clip_animation) {
    /**
     * Starts at 0, so the first row is marked before anything is chosen.
     */
    private var mSelectedPosition = 0
    /**
     * A position that is negative or past the end unmarks every row, because none can match it.
     */
    public fun selected(position: Int) {
        if (mSelectedPosition >= 0) {
            notifyItemChanged(mSelectedPosition)
        }
        mSelectedPosition = position
        if (position >= 0 && position < data.size) {
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: EffectBean) {
        val ivClear: ImageView = helper.getView(R.id.iv_clear)
        // Compared against mSelectedPosition below to decide whether the mask is shown.
        val layoutPosition = helper.adapterPosition
        helper.setGone(R.id.iv_download, item.hadDownload.not())
        if (layoutPosition == 0) {
            helper.setGone(R.id.iv_download, false)
            ivClear.visibility = View.VISIBLE
        } else {
            ivClear.visibility = View.GONE
        }
        if (item.effect_name != mContext.resources.getString(R.string.no)) {
            item.cover
        }
        helper.setText(R.id.tv_name, item.effect_name)
        helper.setVisible(R.id.v_mask, mSelectedPosition == layoutPosition)
        val pbDownload: ProgressBar = helper.getView(R.id.pb_download)
        // Hidden on every bind, so no row shows download progress.
        pbDownload.visibility = View.GONE
    }
}
