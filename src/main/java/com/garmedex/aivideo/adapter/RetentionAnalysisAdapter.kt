/*
 * Binds RetentionAnalysisBean records to data-bound rows showing avatar, nickname, contact,
 * publish time, an optional city, fan and record badges, and a flow of colored tags.
 * CommonPageAdapter receives two comparison hooks: rows are matched by fans_open_id and count as
 * unchanged only while every listed field is equal. convert() resets each view's state on every
 * bind and builds tag views from series_name, putting a marker tag first when is_care is true. It
 * also routes row clicks to itemClickFun and hides the divider on the last row.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.RetentionAnalysisBean
import com.garmedex.aivideo.databinding.RetentionAnlysisItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.CustomFlowLayout
import com.garmedex.common.widget.HeadView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 留资分析Adapter
 */
class RetentionAnalysisAdapter :
    CommonPageAdapter<RetentionAnalysisBean, RetentionAnlysisItemLayoutBinding>(R.layout.retention_anlysis_item_layout) {

    /**
     * Rows with equal fans_open_id are treated as the same entry even if every other field
     * differs.
     */
    override fun areItemsTheSameFun(
        oldItem: RetentionAnalysisBean,
        newItem: RetentionAnalysisBean,
    ): Boolean {
        return oldItem.fans_open_id == newItem.fans_open_id
    }

    /**
     * Only the fields listed here are compared; of address_info only city_name is compared.
     */
    override fun areContentsTheSameFun(
        oldItem: RetentionAnalysisBean,
        newItem: RetentionAnalysisBean,
    ): Boolean {
        // A change limited to a field that is left out here is treated as no content change.
        return oldItem.series_name == newItem.series_name
                &&
                oldItem.ctime == newItem.ctime
                &&
                oldItem.openId == newItem.openId
                &&
                oldItem.fans_id == newItem.fans_id
                &&
                oldItem.is_fans == newItem.is_fans
                &&
                oldItem.contact == newItem.contact
                &&
                oldItem.city_name == newItem.city_name
                &&
                oldItem.is_record == newItem.is_record
                &&
                oldItem.is_record == newItem.is_record
                &&
                oldItem.publishTime == newItem.publishTime
                &&
                oldItem.fans_nickname == newItem.fans_nickname
                &&
                oldItem.avatar == newItem.avatar
                &&
                oldItem.address_info?.city_name == newItem.address_info?.city_name
                &&
                oldItem.is_care == newItem.is_care
    }

    override fun convert(
        holder: BaseDataBindingHolder<RetentionAnlysisItemLayoutBinding>,
        item: RetentionAnalysisBean,
    ) {
        // Views are found by id on each bind, and only viewLine is read through the data binding.
        val userHead = holder.itemView.findViewById<HeadView>(R.id.user_head)
        val is_fans = holder.itemView.findViewById<TextView>(R.id.is_fans)
        val user_name = holder.itemView.findViewById<TextView>(R.id.user_name)
        val contact = holder.itemView.findViewById<TextView>(R.id.tv_desc)
        val tv_date = holder.itemView.findViewById<TextView>(R.id.tv_date)
        val location_tv = holder.itemView.findViewById<TextView>(R.id.location_tv)
        val is_record = holder.itemView.findViewById<ImageView>(R.id.is_record)
        val tagFlowLayout: CustomFlowLayout = holder.itemView.findViewById(R.id.tag_flow_layout)
        user_name.text = item.fans_nickname.showDouYinUserTextIfNeed()

        contact.text = item.contact
        tv_date.text = item.publishTime
        // The city is hidden first so that a recycled row drops an old city. It is shown only for
        // a non-blank city_name, and a null address_info counts as blank.
        location_tv.visibility = View.GONE
        if (!item.address_info?.city_name.isNullOrBlank()) {
            location_tv.visibility = View.VISIBLE
            location_tv.text = item.address_info?.city_name
        }
        // Comparing with true means a null flag hides the badge, the same as false, and the
        // is_fans check below works the same way.
        if (item.is_record == true) {
            is_record.visibility = View.VISIBLE
        } else {
            is_record.visibility = View.GONE
        }
        if (item.is_fans == true) {
            is_fans.visibility = View.VISIBLE
        } else {
            is_fans.visibility = View.GONE
        }
        userHead.setHeadUrl(item.avatar)
        // A null or empty series_name becomes a fresh list. Otherwise the bean's own list is used,
        // so the insert below changes the bean's data.
        val tagArray = if (item.series_name.isNullOrEmpty()) {
            mutableListOf()
        } else {
            item.series_name
        }
        //关注目标城市的
        if (item.is_care == true) {
            val key = "目标城市"
            // Because the list may belong to the bean, the contains check stops repeated binds
            // from adding the marker again. Index 0 makes it the first tag, and the same string
            // selects its background below.
            if (!tagArray!!.contains(key)) {
                tagArray.add(0, key)
            }
        }

        // The layout is hidden by default and emptied before refilling, because a recycled row
        // would otherwise keep or add to old tag views.
        tagFlowLayout.visibility = View.GONE
        if (tagArray?.isNotEmpty() == true) {
            tagFlowLayout.visibility = View.VISIBLE
            tagFlowLayout.removeAllViews()
            tagArray.forEach {
                // Blank entries are skipped, so a list holding only blanks shows the layout with
                // no tags in it.
                if (it.isBlank().not()) {
                    val tv = TextView(tagFlowLayout.context)
                    tv.text = it
                    // Padding values go through getDp, and the textSize setter reads 10f in sp.
                    tv.setPadding(10.getDp(), 2.getDp(), 10.getDp(), 2.getDp())
                    tv.textSize = 10f
                    // Two specific tag strings get their own backgrounds, and every other tag uses
                    // the default shape.
                    when (it) {
                        "留资" -> {
                            tv.background = ContextCompat.getDrawable(
                                tagFlowLayout.context,
                                R.drawable.shape_24b89e_9dp
                            )
                        }

                        "目标城市" -> {
                            tv.background = ContextCompat.getDrawable(
                                tagFlowLayout.context,
                                R.drawable.shape_fe4c36_9dp
                            )
                        }

                        else -> {
                            tv.background =
                                ContextCompat.getDrawable(
                                    tagFlowLayout.context,
                                    R.drawable.shape_3872ff_9dp
                                )
                        }
                    }
                    tv.setTextColor(Color.parseColor("#ffffffff"))
                    tagFlowLayout.addView(tv)
                }
            }
        }

        // The listener captures this bind's item, and a click does nothing while itemClickFun is
        // null.
        holder.itemView.setOnClickListener {
            itemClickFun?.invoke(item)
        }
        // A position of -1 or the last index hides the divider. For example, with 5 rows only
        // position 4 hides it.
        getItemPosition(item).let {
            if (it == -1 || it == data.size - 1) {
                holder.dataBinding?.viewLine?.gone()
            } else {
                holder.dataBinding?.viewLine?.visible()
            }
        }
    }


}
