/*
 * Shows a list of FilterTypeBean rows in a RecyclerView. Rows with isTitle == true use a title
 * layout, and every other row is a selectable chip whose background and text colour follow
 * isChecked. setData replaces dataList and rebinds all rows, getItemViewType picks the layout, and
 * onCreateViewHolder inflates it and adds a click handler to chip rows. A click passes the bound
 * bean to onItemClick, which must be assigned first or the click is dropped. A "part" payload
 * restyles a chip without resetting its text.
 */
package com.pelnedex.business.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.sdk.business.R

class FilterTypeAdapter : RecyclerView.Adapter<FilterTypeAdapter.BaseViewHolder>() {
    /**
     * Assigned by the caller; the click handler checks isInitialized, so a click before assignment
     * does nothing instead of throwing.
     */
    lateinit var onItemClick: (FilterTypeBean) -> Unit
    /**
     * getItemViewType and both bind overloads index this list by position, so it must match the
     * count RecyclerView was last notified of.
     */
    val dataList = ArrayList<FilterTypeBean>()
    /**
     * Copies the list into dataList rather than keeping it, then notifyDataSetChanged rebinds
     * every row with no payload.
     */
    fun setData(list: List<FilterTypeBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType comes from getItemViewType: 0 gets the chip layout, and any other value (1 for
        // titles) gets the title layout.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_type, parent, false)
                val holder = TypeViewHolder(view)
                // Ignore repeated clicks for one second
                view.setOnClickListener {
                    view.isClickable=false
                    if (::onItemClick.isInitialized) {
                        // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound
                        // or being removed; getOrNull then yields null and the callback is
                        // skipped.
                        dataList.getOrNull(holder.bindingAdapterPosition)?.let { data -> onItemClick(data) }
                    }
                    // Re-enables the view after 1000 ms even when onItemClick was not called.
                    view.postDelayed({
                        view.isClickable = true
                    }, 1000L)

                }
                holder
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_type_title, parent, false)
                TitleViewHolder(view)
            }
        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = dataList[position]
        holder.bind(bean)
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {//payload为空，说明item不存在任何局部刷新
            onBindViewHolder(holder, position)
        } else {//item存在局部刷新，这里按需更新
            // Only the first payload is checked, by its toString; any other payload leaves the row
            // as it is.
            val string = payloads[0].toString()
            if (string == "part") {//如果为刷新标志（这里可以扩充其他逻辑，实现其他局部刷新）
                val bean = dataList[position]
                // Runs for every row whose isTitle is not true. It restyles the background and text
                // colour but keeps the name text as it was.
                if (bean.isTitle != true) {
                    // Looks the view up on itemView, so this works with the BaseViewHolder type.
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
                    val resDrawable: Int
                    val resColorStr: String
                    if (bean.isChecked == true) {
                        resDrawable = R.drawable.shape_3872ff_30dp
                        resColorStr = "#FFFFFF"
                    } else {
                        resDrawable = R.drawable.shape_1e1e2c_30dp
                        resColorStr = "#99FFFFFF"
                    }
                    tvName.setBackgroundResource(resDrawable)
                    tvName.setTextColor(Color.parseColor(resColorStr))
                }
            }
        }
    }
    inner class TypeViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        /**
         * The getter runs findViewById on every access instead of caching the view.
         */
        private val tvName: TextView
            get() = itemView.findViewById(R.id.tvName)

        override fun bind(bean: FilterTypeBean) {
            tvName.text = bean.name

            // isChecked == true gives shape_3872ff_30dp with opaque white text; false or null
            // gives shape_1e1e2c_30dp with #99FFFFFF, white at alpha 0x99.
            val resDrawable = if (bean.isChecked == true)
                R.drawable.shape_3872ff_30dp
            else
                R.drawable.shape_1e1e2c_30dp
            val resColorStr =if(bean.isChecked == true)"#FFFFFF"
            else "#99FFFFFF"
            tvName.setBackgroundResource(resDrawable)
            tvName.setTextColor(Color.parseColor(resColorStr))
        }
    }

    inner class TitleViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        private val tvName: TextView
            get() = itemView.findViewById(R.id.tvName)

        /**
         * Title rows show only the name; isChecked is ignored here.
         */
        override fun bind(bean: FilterTypeBean) {
            tvName.text = bean.name
        }
    }
    /**
     * A null isTitle counts as false, so that row gets view type 0 and the chip layout.
     */
    override fun getItemViewType(position: Int) =
        if (dataList[position].isTitle == true) 1 else 0
    override fun getItemCount() = dataList.size
    /**
     * Lets onBindViewHolder call bind without knowing which layout the holder uses.
     */
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(bean: FilterTypeBean)
    }
}
