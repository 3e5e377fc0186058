/*
 * Shows each banner bean as one page of the shared banner item layout by loading its banner_url
 * into the image view through GlideUtils with the value 16. Taps on that image are forwarded to
 * the adapter's itemClickFun with the bean. Both item identity and content checks use equals, so a
 * bean counts as unchanged only when it is equal to the old one.
 */
package com.garmedex.common.widget.banner

import com.garmedex.common.R
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.databinding.BannerItemLayoutBinding
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CommonBannerAdapter<BEAN : BaseBannerBean> :
    CommonPageAdapter<BEAN, BannerItemLayoutBinding>(R.layout.banner_item_layout) {
    var changeData: (() -> Unit)? = null

    override fun areItemsTheSameFun(oldItem: BEAN, newItem: BEAN): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(oldItem: BEAN, newItem: BEAN): Boolean {
        return oldItem == newItem
    }
    override fun convert(holder: BaseDataBindingHolder<BannerItemLayoutBinding>, item: BEAN) {
        holder.dataBinding?.let {
            GlideUtils.loadImage(
                item.banner_url,
                it.imageview,
                16
            )
            it.imageview.setOnClickListener { itemClickFun?.invoke(item) }
        }
    }
}
