/*
 * Feeds a grid RecyclerView with one flat list that mixes date header rows and media tiles,
 * choosing the row kind from each entry's type field. When the adapter is attached to a
 * GridLayoutManager, header rows span three columns and tiles take one. Each tile's selection
 * state comes from the shared SelectMaterials.selectedIds list, and the order of that list gives
 * the number shown on each chosen tile. A partial refresh with payload "part" redraws only the
 * selection badges or the select-all label, so cover images are not loaded again.
 */
package com.garmedex.template.video_select.daliu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.utils.FormatUtils

/**
 * The adapter reads data in place, so callers must send matching notify calls after they change
 * the list. isSingle only hides the select-all label on header rows.
 */
class LocalMediaAdapter(val data: MutableList<LocalAdapterData>, val isSingle: Boolean) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val TYPE_DATE = 0  //日期
        const val TYPE_ITEM = 1  //媒体
    }

    /**
     * Each callback is checked with isInitialized before it is called, so a callback left unset
     * makes its click do nothing. Each callback gets absoluteAdapterPosition, which can be
     * RecyclerView.NO_POSITION (-1) while the holder is not bound.
     */
    lateinit var itemClick: (Int) -> Unit
    lateinit var itemClickSelect: (Int) -> Unit
    lateinit var itemSelectAllClick: (Int) -> Unit



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DATE) {
            // The listener is set once, when the holder is created, and reads the position at
            // click time, so it stays correct after rows move.
            val view = inflater.inflate(com.garmedex.template.R.layout.item_local_media_date, parent, false)
            val holder= DateHeaderHolder(view)
            //点击处理
            view.findViewById<TextView>(R.id.tv_select_all).setOnClickListener {
                if(::itemSelectAllClick.isInitialized)itemSelectAllClick.invoke(holder.absoluteAdapterPosition)
            }
            holder
        } else {
            val view = inflater.inflate(R.layout.item_local_media, parent, false)
            val holder= ItemDataHolder(view)

            //点击处理
            view.setOnClickListener {
                if(::itemClick.isInitialized)itemClick.invoke(holder.absoluteAdapterPosition)
            }
            view.findViewById<View>(R.id.view_select).setOnClickListener {
                if(::itemClickSelect.isInitialized)itemClickSelect.invoke(holder.absoluteAdapterPosition)
            }
            holder
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Returns the entry's own type unchanged, and onCreateViewHolder sends any value other than
     * TYPE_DATE to the tile layout.
     */
    override fun getItemViewType(position: Int): Int {
        val adapterData = data[position]
        return adapterData.type
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    /**
     * Only the first payload is checked, and only for the text "part". A non-empty payload with
     * any other value binds nothing at all.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        if(payloads.isNullOrEmpty()){
            onBindViewHolder(holder,position)
        }else if(payloads[0].toString()=="part"){
            if(data[position].type == TYPE_ITEM){
                val viewSelected = holder.itemView.findViewById<View>(R.id.view_selected)
                val tvNumber = holder.itemView.findViewById<TextView>(R.id.tv_count)
                val entity = data[position].entity as MediaData

                if (entity.isState) {
                    holder.itemView.alpha=1f
                    tvNumber.visibility=View.VISIBLE
                    //是否选中
                    if (entity.id.toString() in SelectMaterials.selectedIds) {
                        viewSelected.visibility = View.VISIBLE
                        tvNumber.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                        val index = SelectMaterials.selectedIds.indexOf(entity.id.toString())
                        tvNumber.text = (index + 1).toString()
                    } else {
                        viewSelected.visibility = View.INVISIBLE
                        tvNumber.setBackgroundResource(R.drawable.shape_circle_52000000)
                        tvNumber.text = ""
                    }
                } else {
                    // An entry whose isState is false cannot be chosen. It is dimmed to 0.3 alpha
                    // and both selection views are hidden.
                    holder.itemView.alpha=0.3f
                    viewSelected.visibility = View.INVISIBLE
                    tvNumber.visibility = View.INVISIBLE
                }
            }else {
                // Header rows only swap the select-all label here; the date text keeps its value
                // from the last full bind.
                val tvSelectAll = holder.itemView.findViewById<TextView>(R.id.tv_select_all)
                val entity= data[position].entity as LocalAdapterDate
                if(entity.isSelectAll){
                    tvSelectAll.text="取消全选"
                }else{
                    tvSelectAll.text="全选"
                }
            }
        }
    }

    /**
     * Inner class, so it can read isSingle from the adapter.
     */
    inner class DateHeaderHolder(itemView: View) : BaseViewHolder(itemView) {

        private val tvDate by lazy{ itemView.findViewById<TextView>(R.id.tv_date)}
        private val tvSelectAll by lazy{itemView.findViewById<TextView>(R.id.tv_select_all)}

        override fun bindData(obj: Any?) {
            if(obj==null) return
            (obj as LocalAdapterData).apply {
                this.entity?.let{
                    val obj = this.entity as LocalAdapterDate
                    tvDate.text = obj.date


                    // The label is reset first because holders are reused, and a header that was
                    // "取消全选" before would otherwise keep that text.
                    tvSelectAll.text = "全选"
                    if(obj.isSelectAll){
                        tvSelectAll.text="取消全选"
                    }
                }
            }
            // Runs after the entity check, so in single mode the label is hidden even when entity
            // is null.
            if(isSingle){
                tvSelectAll.visibility=View.INVISIBLE
            }
        }
    }

    /**
     * Views are looked up lazily on the first bind and then cached for the life of the holder.
     */
    inner class ItemDataHolder(itemView: View) : BaseViewHolder(itemView) {

        private val ivCover by lazy{itemView.findViewById<ImageView>(R.id.iv_cover)}
        private val viewSelected by lazy{itemView.findViewById<View>(R.id.view_selected)}
        private val tvNumber by lazy{itemView.findViewById<TextView>(R.id.tv_count)}
        private val tvDuration by lazy{itemView.findViewById<TextView>(R.id.tv_duration)}

        override fun bindData(obj: Any?) {
            if(obj==null) return
            (obj as LocalAdapterData).apply {
                this.entity?.let {
                    val entity = this.entity as MediaData
                    GlideUtils.loadSimple(ivCover, entity.path)

                    // The text is cleared up front because the unselected branch below never sets
                    // it, and a reused holder would otherwise show an old number.
                    tvNumber.text=""
                    if (entity.isState) {
                        itemView.alpha=1f
                        tvNumber.visibility=View.VISIBLE
                        //是否选中
                        if (entity.id.toString() in SelectMaterials.selectedIds) {
                            viewSelected.visibility = View.VISIBLE
                            tvNumber.setBackgroundResource(R.drawable.shape_circle_fe2b54)
                            val index = SelectMaterials.selectedIds.indexOf(entity.id.toString())
                            tvNumber.text = (index + 1).toString()
                        } else {
                            viewSelected.visibility = View.INVISIBLE
                            tvNumber.setBackgroundResource(R.drawable.shape_circle_52000000)
                        }
                    } else {
                        itemView.alpha=0.3f
                        tvNumber.visibility = View.INVISIBLE
                        viewSelected.visibility = View.INVISIBLE
                    }

                    //区分类型
                    if(entity.type==1){
                        tvDuration.visibility=View.VISIBLE
                        val durationS=entity.duration/1000
                        tvDuration.text=FormatUtils.sec2Time(
                            durationS.toInt()
                        )
                    }else{
                        // INVISIBLE rather than GONE, so the tile layout keeps its space whether
                        // or not a duration is shown.
                        tvDuration.visibility=View.INVISIBLE
                        tvDuration.text=""
                    }
                }
            }
        }
    }

    /**
     * The span lookup is installed only if the layout manager is already a GridLayoutManager when
     * the adapter attaches. The value 3 assumes a three-column grid, so that a header fills one
     * whole row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == TYPE_DATE) {
                        3  // Date占3格
                    } else {
                        1  // 图片占1格
                    }
                }
            }
        }
    }
}
