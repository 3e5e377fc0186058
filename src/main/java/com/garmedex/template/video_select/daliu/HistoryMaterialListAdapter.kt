/*
 * Shows history materials as a list of cells, each with a cover, a numbered name, a duration and a
 * selection badge, and reports taps to the owner through two optional callbacks. Whether a cell is
 * selected, and its badge number, come from the shared SelectMaterials.selectedIds list rather
 * than from the bean. A full bind redraws the whole cell. A "part" payload redraws only the
 * selection state, so toggling a selection needs only notifyItemChanged(position, "part").
 */
package com.garmedex.template.video_select.daliu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.garmedex.template.bean.HistoryMaterialBean
import com.galrarel.meishe.base.utils.FormatUtils

class HistoryMaterialListAdapter(
    val data: MutableList<HistoryMaterialBean>
) : RecyclerView.Adapter<HistoryMaterialListAdapter.MaterialViewHolder>() {
    /**
     * Optional callback that receives the tapped row's position; the click listener checks
     * isInitialized first, so leaving it unset does not crash.
     */
    lateinit var itemClick: (position: Int) -> Unit
    /**
     * Optional callback for taps on the view_select child, guarded the same way as itemClick.
     */
    lateinit var itemClickSelect: (position: Int) -> Unit
    inner class MaterialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lazy lookups run findViewById once per holder and reuse the view on later binds.
         */
        private val tvName: TextView by lazy { itemView.findViewById(R.id.tv_name) }
        private val ivCover: ImageView by lazy { itemView.findViewById(R.id.iv_cover) }
        private val viewSelected: View by lazy { itemView.findViewById(R.id.view_selected) }
        private val tvNumber: TextView by lazy { itemView.findViewById(R.id.tv_count) }
        private val tvDuration: TextView by lazy { itemView.findViewById(R.id.tv_duration) }
        fun bind(data: HistoryMaterialBean) {
            GlideUtils.loadSimple(ivCover, data.cachePath)
            // The name number is the 1-based position of the first element equal to this bean in
            // the adapter's list; finding it is a linear search on every bind.
            var index = this@HistoryMaterialListAdapter.data.indexOf(data) + 1

            var name = "素材$index"
            // Pads single digits so ordering reads evenly, e.g. index 3 gives suffix "03" while 12
            // stays "12".
            if (index < 10) {
                name = "素材0$index"
            }
            tvName.text = name

            if (data!!.isCanUsed) {
                itemView.alpha = 1F
                tvNumber.visibility = View.VISIBLE
                // The badge shows selection order, not list position: a chooseId that is third in
                // selectedIds displays "3".
                if (SelectMaterials.selectedIds.contains(data.chooseId)) {
                    viewSelected.visibility = View.VISIBLE
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                    index = SelectMaterials.selectedIds.indexOf(data.chooseId)
                    tvNumber.setText("${index + 1}")
                } else {
                    viewSelected.visibility = View.INVISIBLE
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_52000000)
                    tvNumber.setText("")
                }
            } else {
                // Unusable items are dimmed to 0.3 alpha and never show a badge or highlight.
                itemView.alpha = 0.3F
                tvNumber.visibility = View.INVISIBLE
                viewSelected.visibility = View.INVISIBLE
            }
            // Images have no duration; for other files the millisecond duration is cut to whole
            // seconds, e.g. 65500 becomes 65, before formatting.
            if (FileUtils.isImageFile(data.cachePath)) {
                tvDuration.visibility = View.INVISIBLE
            } else {
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = FormatUtils.sec2Time((data.duration / 1000L).toInt())
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val viewHolder = MaterialViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_local_material, parent, false)
        )
        // The position is read when the tap happens, so it follows later moves. It can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        viewHolder.itemView.setOnClickListener {
            if (this::itemClick.isInitialized) itemClick.invoke(viewHolder.absoluteAdapterPosition)
        }
        viewHolder.itemView.findViewById<View>(R.id.view_select).setOnClickListener {
            if (this::itemClickSelect.isInitialized) itemClickSelect.invoke(viewHolder.absoluteAdapterPosition)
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
        // Only the first payload is inspected; any payload other than "part" leaves the cell
        // unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads[0].toString() == "part") {
            // Partial refresh: only the selection state is updated
            val viewSelected: View = holder.itemView.findViewById<View>(R.id.view_selected)
            val tvNumber: TextView = holder.itemView.findViewById<TextView>(R.id.tv_count)
            // Repeats the selection logic from bind but skips the cover, name and duration, so
            // only the state that selection affects is updated.
            val d: HistoryMaterialBean = data[position]

            if (d!!.isCanUsed) {
                holder.itemView.alpha = 1F
                tvNumber.visibility = View.VISIBLE
                if (SelectMaterials.selectedIds.contains(d.chooseId)) {
                    viewSelected.visibility = View.VISIBLE
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                    val index = SelectMaterials.selectedIds.indexOf(d.chooseId)
                    tvNumber.setText("${index + 1}")
                } else {
                    viewSelected.visibility = View.INVISIBLE
                    tvNumber.setBackgroundResource(R.drawable.shape_circle_52000000)
                    tvNumber.setText("")
                }
            } else {
                holder.itemView.alpha = 0.3F
                tvNumber.visibility = View.INVISIBLE
                viewSelected.visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
