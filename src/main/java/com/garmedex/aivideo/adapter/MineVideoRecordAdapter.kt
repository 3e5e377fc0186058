/*
 * Shows video records as a grid in which date header rows and video rows are mixed in one flat
 * list, with each record's isTitle flag choosing the row kind. setNewData replaces the list and
 * redraws it, getItemViewType picks the holder, and onAttachedToRecyclerView widens headers when
 * the host uses a GridLayoutManager. The isTimePublish flag, fixed at construction, switches both
 * holders between a scheduled-publish layout, which shows a formatted time, and a plain one, which
 * shows a platform icon. Clicks on video rows reach onItemClick only once the host has assigned
 * it.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.RecordBean
import com.garmedex.common.utils.glide.GlideUtils

/**
 * isTimePublish is nullable, and only true selects the scheduled layout, so null and false behave
 * alike.
 */
class MineVideoRecordAdapter (
    val isTimePublish: Boolean? = false
) : RecyclerView.Adapter<MineVideoRecordAdapter.BaseViewHolder>() {

    var dataList: MutableList<RecordBean> = mutableListOf()

    companion object {
        const val TYPE_DATE = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Left unassigned until the host sets it; onBindViewHolder checks isInitialized, so clicks
     * before that are dropped.
     */
    lateinit var onItemClick : (Int) -> Unit

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isTitle) TYPE_DATE else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DATE) {
            HeaderHolder(inflater.inflate(R.layout.item_date_header, parent, false))
        } else {
            ItemHolder(inflater.inflate(R.layout.item_mine_video_record, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(dataList[position])
        if (holder is ItemHolder) {
            // The listener is replaced on each bind and reads layoutPosition when the click
            // happens, so a row shifted by later inserts or removals still reports its current
            // index.
            holder.itemView.setOnClickListener {
                run {
                    if (::onItemClick.isInitialized) {
                        onItemClick.invoke(holder.layoutPosition)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Date headers take the whole row of the grid
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    // Returns 3 for headers and 1 for videos, so a header fills a row exactly when
                    // the grid has three columns.
                    return if (type == TYPE_DATE) 3 else 1
                }
            }
        }
    }

    fun setNewData(items: List<RecordBean>) {
        dataList.clear()
        dataList.addAll(items)
        // notifyDataSetChanged rebinds every row, since no diff is computed between the old and
        // new lists.
        notifyDataSetChanged()
    }

    fun getItem(position: Int) : RecordBean {
        return dataList[position]
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(bean: RecordBean)
    }

    inner class HeaderHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each view property calls findViewById on every read rather than caching the view.
         */
        val tvDate: TextView
            get() = itemView.findViewById(R.id.tv_date)
        val tvToday: TextView
            get() = itemView.findViewById(R.id.tv_today)

        override fun bind(bean: RecordBean) {
            // In the scheduled mode the header gets a suffix and, for today, a coloured HTML span,
            // while tvToday is left as it was.
            if (isTimePublish == true) {
                if (bean.is_today) {
                    tvDate.text = Html.fromHtml("<font color='#FED01B'>今天 </font> 定时发布")
                } else {
                    tvDate.text = bean.date_time + " 定时发布"
                }
            }else{
                tvToday.visibility = if (bean.is_today) View.VISIBLE else View.GONE
                tvDate.text = bean.date_time
            }
        }
    }

    inner class ItemHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivCover: ImageView
            get() = itemView.findViewById(R.id.iv_cover)
        val ivPlatform: ImageView
            get() = itemView.findViewById(R.id.iv_platform)
        val tvTime: TextView
            get() = itemView.findViewById(R.id.tv_time)

        override fun bind(bean: RecordBean) {
            // The cover falls back from cover_url to cover_path to product_url, taking the first
            // that is neither null nor empty.
            var url = bean.cover_url
            if (url.isNullOrEmpty()) {
                url = bean.cover_path
            }
            if (url.isNullOrEmpty()) {
                url = bean.product_url
            }
            GlideUtils.loadSimple(ivCover, url, R.mipmap.placeholder_cover_1v1)

            if (isTimePublish == true) {
                ivPlatform.setImageResource(R.mipmap.time_publish_icon)
                tvTime.visibility = View.VISIBLE
                tvTime.text = formatTime(bean.publish_time)
                if (bean.is_today) {
                    // Today's times are opaque white, and other days use white with partial alpha.
                    tvTime.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    tvTime.setTextColor(Color.parseColor("#99FFFFFF"))
                }
            } else {
                tvTime.visibility = View.GONE
                var platformRes = R.mipmap.icon_my_video_dy
                if (bean.publishType == "2") {
                    platformRes = R.mipmap.icon_dy_app
                }
                // This check runs after the publishType one, so an origin match overrides both the
                // default icon and the publishType icon.
                if (bean.origin == "KUAISHOU") {
                    platformRes = R.mipmap.icon_my_video_ks
                }
                ivPlatform.setImageResource(platformRes)
            }
        }
    }

    /**
     * Reads the hour from characters 11–12 and the hh:mm text from 11–15, so input shorter than 19
     * characters gives an empty string. For example, a value whose characters 11–15 are 14:30
     * gives hour 14, the 12..17 prefix and 14:30, while hour 0 falls to the else branch along with
     * 18–23. A non-numeric hour throws NumberFormatException, which is caught and turned into an
     * empty string.
     */
    private fun formatTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        return try {
            if (time.length <= 18) return ""
            val timePart = time.substring(11, 13)
            val hour = timePart.toInt()
            val formattedTime = time.substring(11, 16)
            val prefix = when {
                hour in 1..5 -> "凌晨"
                hour in 6..11 -> "上午"
                hour in 12..17 -> "下午"
                else -> "晚上"
            }
            "$prefix $formattedTime"
        } catch (e: Exception) {
            ""
        }
    }
}
