/*
 * Feeds a date-grouped grid of draft covers in which at most one draft is chosen at a time.
 * chooseIndex holds the chosen adapter position, or -1 for none. A click goes through
 * setCurrentChooseIndex, which updates chooseIndex and redraws the affected rows, and then calls
 * onItemClick. setNewData and remove keep chooseIndex in step with the list, and getChooseData
 * reads the chosen bean back.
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

class CaseDraftGroupChooseAdapter: RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        const val TYPE_DATE = 0
        const val TYPE_ITEM = 1
    }
    lateinit var onItemClick: (Int) -> Unit
    var dataList: MutableList<CaseDraftGroupBean> = arrayListOf()
    /**
     * Adapter position of the chosen draft, or -1 when nothing is chosen.
     */
    var chooseIndex = -1

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = with(LayoutInflater.from(parent.context)) {
        if (viewType == TYPE_DATE) {
            CaseDateHeaderHolder(inflate(R.layout.item_date_header, parent, false))
        } else {
            CaseDraftChooseHolder(inflate(R.layout.item_case_draft_choose, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial refresh that only toggles the chosen overlay by comparing chooseIndex with
            // this position; header rows are ignored.
            if (payloads[0].toString() == "part" && dataList[position].type != TYPE_DATE) {
                val viewChoose = holder.itemView.findViewById<View>(R.id.view_choose)
                if (chooseIndex == position) {
                    viewChoose.visibility = View.VISIBLE
                } else {
                    viewChoose.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is CaseDraftChooseHolder) {
            holder.bindData(dataList[position], chooseIndex)
            holder.itemView.setOnClickListener {
                // The selection is updated before the callback, so onItemClick can already read it
                // through getChooseData.
                setCurrentChooseIndex(position)
                if (::onItemClick.isInitialized) {
                    onItemClick.invoke(position)
                }
            }
        } else {
            holder.bindData(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // 为 GridLayoutManager 设置 SpanSizeLookup
        recyclerView.layoutManager?.let { manager ->
            if (manager is GridLayoutManager) {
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
        // Reset because the old position would point into the new list.
        chooseIndex = -1
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CaseDraftGroupBean {
        return dataList[position]
    }

    fun remove(position: Int) {
        dataList.removeAt(position)
        // Keeps chooseIndex on the same draft: removing the chosen row clears it, and removing an
        // earlier row shifts it down. Example: with 5 chosen, removing 2 makes it 4.
        if (position == chooseIndex) {
            chooseIndex = -1
        } else if (position < chooseIndex) {
            chooseIndex--
        }
        notifyDataSetChanged()
    }

    private fun setCurrentChooseIndex(choose: Int) {
        // Tapping the chosen row deselects it. With nothing chosen, the new row gets a full
        // rebind; otherwise the old and new rows both get "part" payloads. Example: with 4 chosen,
        // tapping 7 hides the overlay on 4 and shows it on 7.
        if (chooseIndex == choose) {
            chooseIndex = -1
            notifyItemChanged(choose, "part")
        } else if (chooseIndex == -1) {
            chooseIndex = choose
            notifyItemChanged(choose)
        } else {
            val old = chooseIndex
            chooseIndex = choose
            notifyItemChanged(old, "part")
            notifyItemChanged(choose, "part")
        }
    }

    fun getChooseData(): CaseDraftGroupBean? {
        if (chooseIndex == -1) return null
        return dataList[chooseIndex]
    }
}
