/*
 * Shows FilterTypeBean rows in a RecyclerView: title rows (isTitle == true, view type 1) use a
 * title layout, and every other row is a chip styled by isChecked on a light background. setData
 * replaces dataList and rebinds all rows, and onCreateViewHolder inflates the layout for each view
 * type and adds a click handler to chip rows. A click hands the bean to onItemClick and then calls
 * notifyItemChanged with the "part" payload. The payload branch of onBindViewHolder then restyles
 * only that row from whatever isChecked the callback left on the bean.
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

class FilterTypeAdapter2 : RecyclerView.Adapter<FilterTypeAdapter2.BaseViewHolder>() {
    /**
     * Assigned by the caller; while it is unassigned, clicks skip the callback and the refresh.
     */
    lateinit var onItemClick: (FilterTypeBean) -> Unit
    /**
     * Indexed directly by position in getItemViewType and both bind overloads, so it must stay in
     * step with the counts notified to RecyclerView.
     */
    val dataList = ArrayList<FilterTypeBean>()
    /**
     * Copies the list in, then notifyDataSetChanged does a full rebind with no payload.
     */
    fun setData(list: List<FilterTypeBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 0 is a chip row; any other view type, 1 for titles, uses the title layout.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_type2, parent, false)
                val holder = TypeViewHolder(view)
                // Ignore repeated clicks for one second
                view.setOnClickListener {
                    view.isClickable=false
                    // Read once and checked against NO_POSITION (-1), so a click on a row that is
                    // being removed cannot index dataList with -1.
                    val position = holder.bindingAdapterPosition
                    if (::onItemClick.isInitialized && position != RecyclerView.NO_POSITION) {
                        val data = dataList[position]
                        // After the callback returns, the row is refreshed with the "part"
                        // payload, so only its background and text colour are redrawn from the
                        // bean's current isChecked.
                        onItemClick(data)
                        //局部刷新
                        notifyItemChanged(holder.bindingAdapterPosition,"part")
                    }
                    // Re-enables the view after 1000 ms, whether or not the callback ran.
                    view.postDelayed({
                        view.isClickable = true
                    }, 1000L)

                }
                holder
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cloud_type_title2, parent, false)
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
            // Only the first payload is read, via toString; payloads other than "part" leave the
            // row unchanged.
            val string = payloads[0].toString()
            if (string == "part") {//如果为刷新标志（这里可以扩充其他逻辑，实现其他局部刷新）
                val bean = dataList[position]
                // Title rows are not restyled here; a null isTitle counts as a selectable row.
                if (bean.isTitle != true) {
                    // Found through itemView, so no cast to TypeViewHolder is needed.
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
                    val resDrawable: Int
                    val resColorStr: String
                    // Checked gives shape_3872ff_30dp with white text; unchecked or null gives
                    // shape_eaeaea_30 with #99000000, black at alpha 0x99.
                    if (bean.isChecked == true) {
                        resDrawable = R.drawable.shape_3872ff_30dp
                        resColorStr = "#FFFFFF"
                    } else {
                        resDrawable = R.drawable.shape_eaeaea_30
                        resColorStr = "#99000000"
                    }
                    tvName.setBackgroundResource(resDrawable)
                    tvName.setTextColor(Color.parseColor(resColorStr))
                }
            }
        }
    }
    inner class TypeViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        /**
         * Looked up with findViewById on each access; nothing is cached.
         */
        private val tvName: TextView
            get() = itemView.findViewById(R.id.tvName)

        override fun bind(bean: FilterTypeBean) {
            tvName.text = bean.name

            // Uses the same checked and unchecked pairs as the payload path, so a full bind and a
            // partial refresh look the same.
            val resDrawable = if (bean.isChecked == true)
                R.drawable.shape_3872ff_30dp
            else
                R.drawable.shape_eaeaea_30
            val resColorStr =if(bean.isChecked == true)"#FFFFFF"
            else "#99000000"
            tvName.setBackgroundResource(resDrawable)
            tvName.setTextColor(Color.parseColor(resColorStr))
        }
    }
    
    inner class TitleViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        private val tvName: TextView
            get() = itemView.findViewById(R.id.tvName)

        /**
         * Titles set only the name text, with no styling by isChecked.
         */
        override fun bind(bean: FilterTypeBean) {
            tvName.text = bean.name
        }
    }
    /**
     * A null isTitle is treated as false and gives a chip row.
     */
    override fun getItemViewType(position: Int) =
        if (dataList[position].isTitle == true) 1 else 0
    override fun getItemCount() = dataList.size
    /**
     * Shared base so onBindViewHolder can call bind on either holder type.
     */
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(bean: FilterTypeBean)
    }
}
