/*
 * Binds DealerInfoVo certificate rows into medal_score_certificate_item_layout on top of
 * CommonPageAdapter. dealer_id identifies a row, and the three displayed fields decide whether the
 * row's content changed.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.DealerInfoVo
import com.garmedex.aivideo.databinding.MedalScoreCertificateItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MedalScoreCertificateItemAdapter :
    CommonPageAdapter<DealerInfoVo, MedalScoreCertificateItemLayoutBinding>(R.layout.medal_score_certificate_item_layout) {


    var launchListener: (
        (
            id: String, name: String
        ) -> Unit
    )? = null

    override fun areItemsTheSameFun(
        oldItem: DealerInfoVo,
        newItem: DealerInfoVo
    ): Boolean {
        return oldItem.dealer_id == newItem.dealer_id
    }

    override fun areContentsTheSameFun(
        oldItem: DealerInfoVo,
        newItem: DealerInfoVo
    ): Boolean {
        return oldItem.run {
            // Exactly the fields that convert shows are compared, so a row counts as changed only
            // when something visible in it differs.
            dealer_name == newItem.dealer_name &&
                ctime == newItem.ctime &&
                user_name == newItem.user_name
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<MedalScoreCertificateItemLayoutBinding>,
        item: DealerInfoVo
    ) {
        // When the holder has no data binding, run is skipped and nothing is bound.
        holder.dataBinding?.run {
            name.text = item.user_name
            company.text = item.dealer_name
            timeValue.text=item.ctime

        }
    }
}
