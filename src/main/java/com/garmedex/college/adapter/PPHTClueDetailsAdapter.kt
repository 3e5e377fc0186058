/*
 * Binds clue detail rows into a paged list item showing the contact name, a masked phone, the car
 * series, the location and the creation time, plus a video cover when a video URL exists. The host
 * sets toPlayVideoListener and callPhoneListener, and taps on the cover and on the phone area pass
 * the row's bean or its raw phone to them. Each click handler disables its view for one second to
 * absorb repeated taps. Both item comparisons rely on the bean's equality.
 */
package com.garmedex.college.adapter

import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTClueDetailsBean
import com.garmedex.college.databinding.PPHTClueDetailsItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTClueDetailsAdapter :
    CommonPageAdapter<PPHTClueDetailsBean, PPHTClueDetailsItemLayoutBinding>(R.layout.p_p_h_t_clue_details_item_layout) {

    /**
     * Receives the tapped row's bean from the cover click; while null, a tap only runs the
     * one-second disable.
     */
    var toPlayVideoListener: ((bean: PPHTClueDetailsBean) -> Unit)? = null

    /**
     * Receives the unmasked phone, which may be null.
     */
    var callPhoneListener: ((phone: String?) -> Unit)? = null

    override fun areItemsTheSameFun(
        oldItem: PPHTClueDetailsBean,
        newItem: PPHTClueDetailsBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(
        oldItem: PPHTClueDetailsBean,
        newItem: PPHTClueDetailsBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<PPHTClueDetailsItemLayoutBinding>,
        item: PPHTClueDetailsBean
    ) {
        holder.dataBinding?.apply {
            val phoneStr = item.phone
            // Phone numbers longer than 8 characters get their middle digits masked
            val pstStr = run {
                when {
                    // Null or blank gives "--", and up to 8 characters are shown as is. Longer
                    // numbers keep the first 3 characters plus everything from index 7, so
                    // "13812345678" becomes "138****5678".
                    phoneStr.isNullOrBlank() || phoneStr.length <= 8 -> {
                        if (phoneStr.isNullOrBlank()) "--" else phoneStr
                    }

                    else -> phoneStr.substring(0, 3) + "****" + phoneStr.substring(
                        7,
                        phoneStr.length
                    )
                }
            }
            name.text = "${item.userName ?: "--"}  $pstStr  ${item.carSeriesName ?: "--"}"
            cityTv.text = "${item.provinceName}${item.cityName}"
            date.text = item.clueCreateTime ?: "--"
            // A listener is set in both branches because holders are reused, and a recycled view
            // would otherwise keep the previous row's play handler.
            if (item.adVideoUrl.isNullOrBlank()) {
                cover.visibility = View.GONE
                playIcon.visibility = View.GONE
                cover.setOnClickListener {
                    cover.isClickable = false
                    cover.postDelayed({
                        cover.isClickable = true
                    }, 1000L)
                }
            } else {
                cover.visibility = View.VISIBLE
                playIcon.visibility = View.VISIBLE
                // The elvis falls back to the video URL only when imageUrl is null, not when it is
                // blank.
                GlideUtils.loadImage((item.imageUrl ?: item.adVideoUrl), cover, 6)

                cover.setOnClickListener {
                    // Disabling before the callback and re-enabling after 1000 ms drops repeat
                    // taps within that second.
                    cover.isClickable = false
                    toPlayVideoListener?.invoke(item)
                    cover.postDelayed({
                        cover.isClickable = true
                    }, 1000L)
                }
            }
            phoneClick.setOnClickListener {
                phoneClick.isClickable = false
                // Passes item.phone as stored, not the masked display text.
                callPhoneListener?.invoke(item.phone)
                phoneClick.postDelayed({
                    phoneClick.isClickable = true
                }, 1000L)
            }
        }
    }
}
