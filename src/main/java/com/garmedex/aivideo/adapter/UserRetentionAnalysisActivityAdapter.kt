/*
 * Lists phone strings. Each item has its double quotes removed and is checked with libphonenumber
 * against four default regions. A number valid in any of them gets the phone icon, and a tap on
 * its row forwards the item to the function set through setItemClickMethod. Any other number gets
 * a different icon and a listener that does nothing.
 */
package com.garmedex.aivideo.adapter

import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.google.i18n.phonenumbers.PhoneNumberUtil

class UserRetentionAnalysisActivityAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_retention_analysis_phone_item_layout, data) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        item?.let {
            val phone: TextView = holder.itemView.findViewById(R.id.phone_tv)
            // Quotes are stripped for display and validation only.
            val phoneNum = item.replace("\"", "")

            // Mainland China, Hong Kong, Macao, Taiwan; stops at the first region that matches
            if (isValidNumber(phoneNum, "CN") || isValidNumber(phoneNum, "HK") ||
                isValidNumber(phoneNum, "MO") || isValidNumber(phoneNum, "TW")
            ) {
                phone.text = phoneNum
                phone.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(phone.context, R.mipmap.user_retention_analysis_phone_img),
                    null, null, null
                )

                holder.itemView.setOnClickListener {
                    // The callback receives the item as bound, before quote removal.
                    function?.invoke(item)
                }
            } else {
                phone.text = phoneNum
                phone.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(phone.context, R.mipmap.retention_other_img),
                    null, null, null
                )
                // The empty listener overwrites one left from a recycled valid row, so invalid
                // numbers never reach the callback.
                holder.itemView.setOnClickListener {

                }
            }
        }
    }

    /**
     * This is null until set. While it is null, taps on valid rows are ignored.
     */
    var function: ((phone: String) -> Unit)? = null
    public fun setItemClickMethod(function: (phone: String) -> Unit) {
        this.function = function
    }

    private fun isValidNumber(phoneNum: String, defaultRegion: String): Boolean {
        return try {
            // parse throws on input it cannot read, such as "abc". The exception is logged and
            // counts as invalid.
            PhoneNumberUtil.getInstance().isValidNumber(PhoneNumberUtil.getInstance().parse(phoneNum, defaultRegion))
        } catch (e: Exception) {
            Log.e("xx", "e==" + e.localizedMessage)
            false
        }
    }
}
