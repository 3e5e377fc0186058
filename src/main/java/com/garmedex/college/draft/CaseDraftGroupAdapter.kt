/*
 * Feeds a grid of draft covers grouped under date header rows, with an edit mode in which drafts
 * can be checked. Each CaseDraftGroupBean's type picks the header or draft holder and, through the
 * span lookup, the row's width. Callers toggle isEditState or isChecked on beans and notify with
 * the "part" payload to refresh only the check views. removeData then drops the checked drafts,
 * hands each one to a callback, and prunes headers left with no drafts.
 */
package com.garmedex.college.draft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.college.R
import com.garmedex.college.bean.CaseDraftGroupBean
import com.garmedex.common.utils.formatDate
import com.garmedex.room.entity.CaseStoryboardCache

class CaseDraftGroupAdapter: RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        const val TYPE_DATE = 0
        const val TYPE_ITEM = 1
    }
    /**
     * Receives the clicked row's position; it may never be set, so clicks check isInitialized
     * first.
     */
    lateinit var onItemClick: (Int) -> Unit
    var dataList: MutableList<CaseDraftGroupBean> = arrayListOf()

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = with(LayoutInflater.from(parent.context)) {
        if (viewType == TYPE_DATE) {
            CaseDateHeaderHolder(inflate(R.layout.item_date_header, parent, false))
        } else {
            CaseDraftHolder(inflate(R.layout.item_case_draft, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read and header rows are skipped; draft rows get the same
            // overlay and tag states that CaseDraftHolder sets on a full bind.
            if (payloads[0].toString() == "part" && dataList[position].type != TYPE_DATE) {
                val viewChooseBg = holder.itemView.findViewById<View>(R.id.view_choose)
                val viewChooseTag = holder.itemView.findViewById<View>(R.id.view_choose_tag)
                if (dataList[position].isEditState) {
                    viewChooseTag.visibility = View.VISIBLE
                    if (dataList[position].isChecked) {
                        viewChooseBg.visibility = View.VISIBLE
                        viewChooseTag.setBackgroundResource(R.drawable.svg_choose_on)
                    } else {
                        viewChooseBg.visibility = View.INVISIBLE
                        viewChooseTag.setBackgroundResource(R.drawable.svg_choose_def)
                    }
                } else {
                    viewChooseBg.visibility = View.INVISIBLE
                    viewChooseTag.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindData(dataList[position])
        if (holder is CaseDraftHolder) {
            holder.itemView.setOnClickListener {
                if (::onItemClick.isInitialized) {
                    // The position passed is the one captured when this row was last bound.
                    onItemClick.invoke(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // 为 GridLayoutManager 设置 SpanSizeLookup
        recyclerView.layoutManager?.let { manager ->
            if (manager is GridLayoutManager) {
                // Installed only if a GridLayoutManager is already set when the adapter is
                // attached; header rows take 3 spans, draft rows 1.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                    override fun getSpanSize(position: Int): Int {
                        // 根据 item view 的类型返回 SpanSize 所以这里要根据实际情况把 item 区分开
                        // 我这里把type = 0定为SpanSize等于3 其他的都为1
                        return when (getItemViewType(position)) {
                            TYPE_DATE -> 3
                            else -> 1
                        }
                    }
                }
            }
        }
    }

    fun setNewData(items: List<CaseDraftGroupBean>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CaseDraftGroupBean {
        return dataList[position]
    }

    /**
     * The first pass removes every checked draft through the iterator, so the list is never
     * changed under a for-each, and reports each removed draft to callBack.
     */
    fun removeData(callBack: (CaseStoryboardCache) -> Unit) {
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.type == TYPE_ITEM && bean.isChecked && bean.data is CaseStoryboardCache) {
                callBack.invoke(bean.data as CaseStoryboardCache)
                iterator.remove()
            }
        }
        // Counts rows per date key: a header adds its own String and a draft adds its formatted
        // utime. Example: a header with two drafts gives 3, and after both drafts are removed it
        // gives 1.
        val map = hashMapOf<String?, Int>()
        dataList.forEach { item ->
            val date = if (item.data is String) {
                item.data as String
            } else {
                (item.data as CaseStoryboardCache).utime.formatDate()
            }
            val v = map[date]
            if (v == null) {
                map[date] = 1
            } else {
                map[date] = v + 1
            }
        }
        for (key in map.keys) {
            // A key seen fewer than two times marks a header with no drafts under it, so the
            // header row whose data equals that key is removed.
            if (map[key]!! < 2) {
                dataList.iterator().let {
                    while (it.hasNext()) {
                        val item = it.next()
                        if (item.type == TYPE_DATE) {
                            if (key == item.data) {
                                it.remove()
                            }
                        }
                    }
                }
            }
        }
        // Full refresh because rows were removed at scattered positions.
        notifyDataSetChanged()
    }
}
