/*
 * Lists FilterTypeBean items in a RecyclerView as two kinds of row: title rows, where isTitle is
 * true, and selectable type rows. setData replaces the whole list. Tapping a type row passes its
 * bean to onItemClick. A caller that changes isChecked can notify with the payload "part", which
 * restyles only the background and text color and leaves the name alone. Title rows take no
 * clicks.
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

class FilterTypeAdapter :
        RecyclerView.Adapter<FilterTypeAdapter.BaseViewHolder>() {
    
    /**
     * The list is public, so anything that changes it outside setData must send its own notify
     * call.
     */
    val dataList = ArrayList<FilterTypeBean>()
    
    fun setData(list: List<FilterTypeBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType comes from getItemViewType, where 0 is a type row and 1 is a title row.
        return if (viewType == 0) {
            val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_cloud_type, parent, false)
            
            val viewHolder = TypeViewHolder(view)
            
            // Ignore further clicks for a second after each click
            view.setOnClickListener {
                view.isClickable = false
                // onItemClick is lateinit, so a tap before it is assigned does nothing except
                // start the one-second lock.
                if (::onItemClick.isInitialized) {
                    // The adapter position is NO_POSITION while the row is being removed or before
                    // layout, and such taps are dropped rather than indexing dataList with -1.
                    viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(dataList[it]) }
                }
                // Clicks come back after 1000 ms whether or not the callback ran.
                view.postDelayed({ view.isClickable = true }, 1000)
            }
            viewHolder
        } else {
            val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_cloud_type_title, parent, false)
            TitleViewHolder(view)
        }
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(dataList[position])
    }
    
    override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // With no payloads, as when the list is first shown or after notifyDataSetChanged, the row
        // gets a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and any value whose text is not "part" leaves the
            // row untouched.
            val payload = payloads[0].toString()
            if (payload == "part") {
                // A null isTitle counts as a type row here, the same as in getItemViewType.
                if (dataList[position].isTitle != true) {
                    
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
                    val bean = dataList[position]
                    // This repeats the styling rule in TypeViewHolder.bind, and the two must
                    // change together or a partial refresh will look different from a full bind.
                    val drawable =
                            if (bean.isChecked == true) {
                                R.drawable.shape_3872ff_30dp
                            } else {
                                R.drawable.shape_1e1e2c_30dp
                            }
                    val textColor =
                            if (bean.isChecked == true) {
                                "#FFFFFF"
                            } else {
                                "#99FFFFFF"
                            }
                    tvName.setBackgroundResource(drawable)
                    tvName.setTextColor(Color.parseColor(textColor))
                }
            }
        }
    }
    
    override fun getItemCount(): Int {
        return dataList.size
    }
    
    override fun getItemViewType(position: Int): Int {
        // Only isTitle == true gives a title row, so a false or null value gives 0.
        return if (dataList[position].isTitle == true) {
            1
        } else {
            0
        }
    }
    
    /**
     * This must be assigned before taps should take effect, because unset taps are dropped in the
     * click listener.
     */
    lateinit var onItemClick: ((bean: FilterTypeBean) -> Unit)
    
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(bean: FilterTypeBean)
    }
    
    inner class TypeViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        
        /**
         * The getter calls findViewById each time it is read, so nothing is cached in the holder.
         */
        private val tvName: TextView
            get() = itemView.findViewById(R.id.tvName)
        
        override fun bind(bean: FilterTypeBean) {

            tvName.text = bean.name


            // A checked bean gets the shape_3872ff background and opaque white text. An unchecked
            // bean, or one where isChecked is null, gets shape_1e1e2c and white text with a #99
            // alpha prefix, which makes it translucent.
            val drawable =
                    if (bean.isChecked == true) {
                        R.drawable.shape_3872ff_30dp
                    } else {
                        R.drawable.shape_1e1e2c_30dp
                    }
            val textColor =
                    if (bean.isChecked == true) {
                        "#FFFFFF"
                    } else {
                        "#99FFFFFF"
                    }
            tvName.setBackgroundResource(drawable)
            tvName.setTextColor(Color.parseColor(textColor))

        }
    }
    
    inner class TitleViewHolder(val itemView: View) : BaseViewHolder(itemView) {
        
        private val tvName: TextView
            get() = itemView.findViewById(R.id.tvName)
        
        override fun bind(bean: FilterTypeBean) {
            // name wins whenever it is set, and tagTypeName is used only when name is null.
            tvName.text = bean.name ?: bean.tagTypeName // a group's title row carries the group's name as tagTypeName
        }
    }
}
