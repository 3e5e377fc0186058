/*
 * Shows a list of Material items as cards with a cover, a duration, a name and a numbered
 * selection badge. Callers assign the two click callbacks, and each one receives the adapter
 * position that was clicked. Selection order comes from selectedIds, which is matched against each
 * item's produceTime as a string. A "part" payload refreshes only the selection and usable state,
 * so the cover image is not loaded again.
 */
package com.garmedex.template.video_select.daliu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.galrarel.meishe.base.utils.FormatUtils
import com.galrarel.meishe.myvideo.bean.Material

/**
 * Both lists are read on every bind, so a change to them shows only after the adapter is notified.
 */
class MaterialListAdapter(
    val data: List<Material>,
    val selectedIds: List<String>
) : RecyclerView.Adapter<MaterialListAdapter.MaterialViewHolder>() {

    /**
     * These callbacks are optional: a click is ignored until the matching lambda is assigned,
     * because each listener checks isInitialized first.
     */
    lateinit var itemClick: (Int) -> Unit
    lateinit var itemClickSelect: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_local_material, parent, false)
        val viewHolder = MaterialViewHolder(view)
        view.setOnClickListener {
            if (::itemClick.isInitialized) {
                // The position is read when the click happens rather than when the holder is
                // created, so it follows moves made after binding.
                itemClick.invoke(viewHolder.absoluteAdapterPosition)
            }
        }
        // The selection area has its own listener, which takes that click, so tapping it fires
        // itemClickSelect but not itemClick.
        view.findViewById<View>(R.id.view_select)
            .setOnClickListener {
                if (::itemClickSelect.isInitialized) {
                    itemClickSelect.invoke(viewHolder.absoluteAdapterPosition)
                }
            }
        return viewHolder
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onBindViewHolder(
        holder: MaterialViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is checked, and any payload other than "part" leaves the row
            // unchanged.
            val select = payloads[0].toString()
            if (select == "part") {
                val selected = holder.itemView.findViewById<View>(R.id.view_selected)
                val tvNumber = holder.itemView.findViewById<TextView>(R.id.tv_count)
                data[position].run {
                    if (isUsed) {
                        holder.itemView.alpha = 1.0f
                        tvNumber.visibility = View.VISIBLE
                        // With selectedIds ["111","222"] and a produceTime of 222, the index is 1,
                        // so the badge reads "2" on the fe2b54 circle.
                        if (selectedIds.contains(produceTime.toString())) {
                            selected.visibility = View.VISIBLE
                            tvNumber.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                            val index = selectedIds.indexOf(produceTime.toString())
                            tvNumber.text = (index + 1).toString()
                        } else {
                            selected.visibility = View.INVISIBLE
                            tvNumber.setBackgroundResource(R.drawable.shape_circle_52000000)
                            tvNumber.text = ""
                        }
                    } else {
                        //不可用时置灰
                        holder.itemView.alpha = 0.3f
                        tvNumber.visibility = View.INVISIBLE
                        selected.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    inner class MaterialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(item: Material) {
            //如果有封面就取封面否则取素材地址
            GlideUtils.loadSimple(ivCover, if (item.isHasCover()) item.cover else item.path)
            // The duration is in milliseconds and is truncated to whole seconds, so 65400 becomes
            // 65.
            tvDuration.text = FormatUtils.sec2Time((item.duration / 1000).toInt())
            tvName.text = (item.name).replace("\uffe5", "-")
            // Each branch sets alpha and visibility again, because recycled holders keep the state
            // of the item they showed before.
            if (item.isUsed) {
                itemView.alpha = 1.0f
                tvNumber.visibility = View.VISIBLE
                if (selectedIds.contains(item.produceTime.toString())) {
                    viewSelected.visibility = View.VISIBLE
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                    val index = selectedIds.indexOf(item.produceTime.toString())
                    tvNumber.text = (index + 1).toString()
                } else {
                    viewSelected.visibility = View.INVISIBLE
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_52000000)
                    tvNumber.text = ""
                }
            } else {
                itemView.alpha = 0.3f
                tvNumber.visibility = View.INVISIBLE
                viewSelected.visibility = View.INVISIBLE
            }
        }

        /**
         * Each view is looked up only once per holder, on the first bind that uses it, and is then
         * cached.
         */
        private val tvName: TextView by lazy { itemView.findViewById(R.id.tv_name) }
        private val ivCover: ImageView by lazy { itemView.findViewById(R.id.iv_cover) }
        private val viewSelected: View by lazy { itemView.findViewById(R.id.view_selected) }
        private val tvNumber: TextView by lazy { itemView.findViewById(R.id.tv_count) }
        private val tvDuration: TextView by lazy { itemView.findViewById(R.id.tv_duration) }
    }

}
