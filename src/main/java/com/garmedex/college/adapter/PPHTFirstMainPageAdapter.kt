/*
 * Binds ad video rows into a paged list item made of a cover image and a play-count label. The
 * cover comes from the poster URL, or from the video URL when the poster is blank. A tap anywhere
 * on the row goes to the inherited itemClickFun with the row's bean, and the row then stays
 * unclickable for one second. Both item comparisons use bean equality.
 */
package com.garmedex.college.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.databinding.PPHTFirstMainPageItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTFirstMainPageAdapter :
    CommonPageAdapter<PPHTFirstMainPageBean, PPHTFirstMainPageItemLayoutBinding>(R.layout.p_p_h_t_first_main_page_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: PPHTFirstMainPageBean,
        newItem: PPHTFirstMainPageBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(
        oldItem: PPHTFirstMainPageBean,
        newItem: PPHTFirstMainPageBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<PPHTFirstMainPageItemLayoutBinding>,
        item: PPHTFirstMainPageBean
    ) {
        holder.dataBinding?.apply {
            // isNullOrBlank also treats whitespace-only posters as missing, and a placeholder
            // resource is passed as errorImg.
            GlideUtils.loadImage(
                if (item.adPosterUrl.isNullOrBlank()) item.adVideoUrl else item.adPosterUrl,
                videoCover,
                12,
                errorImg = R.mipmap.placeholder_video_9v16
            )
            // A null totalPlay leaves only the "播放量" prefix.
            playNum.text = ("播放量" + (item.totalPlay?.formatNumberAndNumberStyle(true) ?: ""))
            // The listener is attached to itemView, so the whole row is the tap target. It is
            // reset on every bind, so a recycled row reports its current bean.
            holder.itemView.apply {
                setOnClickListener {
                    // The same one-second disable blocks double taps from firing itemClickFun
                    // twice.
                    isClickable = false
                    itemClickFun?.invoke(item)
                    postDelayed({
                        isClickable = true
                    }, 1000L)
                }
            }
        }
    }

}
