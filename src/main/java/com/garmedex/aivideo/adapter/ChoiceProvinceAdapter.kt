/*
 * Shows each string of the list in the row's value text view.
 */
package com.garmedex.aivideo.adapter

import android.widget.TextView
import com.garmedex.aivideo.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ChoiceProvinceAdapter constructor(layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
  override fun convert(helper: BaseViewHolder, item: String?) {
    // A null item leaves the row's text as it was, which may come from a recycled row.
    if (item != null) {
      var value = helper.itemView.findViewById<TextView>(R.id.value)
      value.text = item
    }
  }

}
