/*
 * Shows a RecyclerView list that mixes section titles and selectable filter-type chips, all held
 * as FilterTypeBean in one dataList. getItemViewType maps isTitle == true to view type 1 (title
 * layout) and every other bean to 0 (chip layout), and onCreateViewHolder builds the matching
 * holder for that type. A chip click passes its bean to onItemClick, then asks for a partial
 * refresh with the "part" payload. The payload overload of onBindViewHolder handles that refresh
 * by changing only the background and text color.
 */
package com.garmedex.template.colud_source_material

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.FilterTypeBean

class FilterTypeAdapter2 : RecyclerView.Adapter<FilterTypeAdapter2.BaseViewHolder>() {

    /**
     * If this is never set, clicks do nothing, because the listener checks isInitialized before
     * calling it.
     */
    lateinit var onItemClick: (FilterTypeBean) -> Unit

    val dataList = arrayListOf<FilterTypeBean>()

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list are not
     * shown until setData runs again; every row is then rebound.
     */
    fun setData(list: List<FilterTypeBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_type2, parent, false)
            val holder = TypeViewHolder(itemView)
            // The listener is set once for each created holder and reads the holder's current
            // position on every click, so it still finds the right bean after rows are rebound.
            itemView.setOnClickListener { view ->
                view.isClickable = false
                val position = holder.bindingAdapterPosition
                // A holder at NO_POSITION has no row in dataList, so dataList is not indexed for
                // it.
                if (::onItemClick.isInitialized && position != RecyclerView.NO_POSITION) {
                    val bean = dataList[position]
                    // The restyle that follows reads isChecked as the bean holds it after the
                    // callback returns; only this row is notified here, so other rows keep their
                    // look until they are rebound.
                    onItemClick.invoke(bean)
                    // 单选刷新
                    notifyItemChanged(holder.bindingAdapterPosition, "part")
                }
                view.postDelayed({ view.isClickable = true }, 1_000L)
            }
            holder
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_type_title2, parent, false)
            TitleViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is checked; title rows ignore "part", and any other payload
            // value changes nothing.
            val payload = payloads[0].toString()
            if (payload == "part") {
                val bean = dataList[position]
                if (bean.isTitle != true) {
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
                    val bgRes =
                        if (bean.isChecked == true) { R.drawable.shape_3872ff_30dp } else { R.drawable.shape_eaeaea_30 }
                    val color =
                        if (bean.isChecked == true) { "#FFFFFF" } else { "#99000000" }
                    tvName.setBackgroundResource(bgRes)
                    tvName.setTextColor(Color.parseColor(color))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isTitle == true) { 1 } else { 0 }
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(bean: FilterTypeBean)

    }

    inner class TypeViewHolder(val itemView: View) : BaseViewHolder(itemView) {

        private val tvName by lazy { itemView.findViewById<TextView>(R.id.tvName) }

        override fun bind(bean: FilterTypeBean) {
            tvName.text = bean.name
            val bgRes =
                if (bean.isChecked == true) { R.drawable.shape_3872ff_30dp } else { R.drawable.shape_eaeaea_30 }
            val color =
                if (bean.isChecked == true) { "#FFFFFF" } else { "#99000000" }
            tvName.setBackgroundResource(bgRes)
            tvName.setTextColor(Color.parseColor(color))
        }

    }

    inner class TitleViewHolder(val itemView: View) : BaseViewHolder(itemView) {

        private val tvName by lazy { itemView.findViewById<TextView>(R.id.tvName) }

        override fun bind(bean: FilterTypeBean) {
            tvName.text = bean.name
        }

    }

}
