/*
 * Feeds a RecyclerView one flat list in which date header rows (TYPE_DATE, data is the date
 * String) come before the video rows (TYPE_ITEM, data is a MyVideoInfo) that share their dateStr.
 * When a GridLayoutManager is attached, headers take a span of 3 and videos a span of 1. A "part"
 * payload redraws only the selection views of edit mode. remove and removeData keep a header only
 * while at least one video with its date remains. removeData also deletes each checked video's
 * file, its stored record and its UUID from the list saved in PreferencesManager.
 */
package com.garmedex.aivideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.holder.DateHeaderHolder
import com.garmedex.aivideo.adapter.holder.MyVideoHolder
import com.garmedex.aivideo.bean.MyVideoGroupBean
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.template.helper.TemplateHelper
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.io.File

class MyVideoGroupAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Called with the clicked row's position; clicks are ignored until this is assigned.
     */
    lateinit var onItemClick: (position: Int) -> Unit

    /**
     * Order matters: each header must sit before its own videos, because the removal methods match
     * headers to videos by their date string.
     */
    var dataList = mutableListOf<MyVideoGroupBean>()

    override fun getItemViewType(position: Int): Int {
        // The bean's own type picks the holder: 0 gives a date header, any other value gives a
        // video holder.
        return dataList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_DATE) {
            DateHeaderHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_date_header, parent, false
                )

            )
        } else {
            MyVideoHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_case_draft, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindData(dataList[position])
        if (holder is MyVideoHolder) {
            // The listener is set again on every bind. It reads layoutPosition at click time, not
            // the bound position, so it reports the row's current place after earlier rows were
            // removed.
            holder.itemView.setOnClickListener {
                if (::onItemClick.isInitialized) {
                    onItemClick.invoke(holder.layoutPosition)
                }
            }
        }

    }

    /**
     * 更新部分选中
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this falls back to a full bind. Only the first payload is checked, and
        // any payload other than "part" leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0].toString() == "part") {
                // Header rows have no choose views, so they are skipped; findViewById would return
                // null for them.
                if (dataList[position].type != TYPE_DATE) {
                    val itemView = holder.itemView
                    val viewChooseBg = itemView.findViewById<View>(R.id.view_choose)
                    val viewChooseTag = itemView.findViewById<View>(R.id.view_choose_tag)
                    // In edit mode the tag is always shown. The highlight background is shown only
                    // when the row is checked, and the icon switches between the on and default
                    // drawables.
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
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The lookup is installed only if the layout manager is already set when the adapter is
        // attached. Setting the manager later leaves every span at its default.
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    // Headers return span 3 and videos span 1, so in a 3-column grid a header
                    // fills its own row.
                    return if (viewType == TYPE_DATE) {//header占据整行
                        3
                    } else {
                        1
                    }
                }
            }
        }
    }

    /**
     * Copies the items into the existing list rather than keeping the caller's list, then redraws
     * everything.
     */
    fun setNewData(items: List<MyVideoGroupBean>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MyVideoGroupBean {
        return dataList[position]
    }

    companion object {
        const val TYPE_DATE = 0
        const val TYPE_ITEM = 1
    }

    /**
     * The row at position must be a video, because its data is cast to MyVideoInfo. After the
     * video is removed, its date header is dropped only if no other video still has that dateStr.
     * Example: for [header "A", video A, header "B", video B], remove(3) leaves no "B" video, so
     * the header at index 2 is removed too.
     */
    fun remove(position: Int) {
        var needRemoveDateType: String?
        val deleteItem = dataList[position]
        val dateStr = (deleteItem.data as MyVideoInfo).dateStr
        needRemoveDateType = dateStr
        dataList.removeAt(position)
        // The labelled run lets the forEach stop at the first remaining video with the same date.
        // Clearing the marker to "" then keeps the header.
        run loop@{
            dataList.forEach { myVideoGroupBean ->
                if (myVideoGroupBean.type == TYPE_ITEM) {
                    val dateStr1 = (myVideoGroupBean.data as MyVideoInfo).dateStr
                    if (dateStr == dateStr1) { //找到相同类型，就不用移除部分了
                        needRemoveDateType = ""
                        return@loop
                    }
                }
            }
        }
        //需要移除了
        if (!needRemoveDateType.isNullOrEmpty()) {//也不是空
            var needRemoveDateIndex = -1
            // If several headers carry the date, the last matching index wins, and only that one
            // is removed.
            dataList.forEachIndexed { index, myVideoGroupBean ->
                if (myVideoGroupBean.type == TYPE_DATE) {
                    val dateStrType = myVideoGroupBean.data as String
                    if (dateStrType == needRemoveDateType) {
                        needRemoveDateIndex = index
                    }
                }
            }
            if (needRemoveDateIndex != -1) {
                dataList.removeAt(needRemoveDateIndex)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Runs in two passes. First, each checked video is deleted from storage and from the list.
     * Then rows are counted per date, and any header left alone with its date is removed.
     */
    fun removeData() {
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.type == MyVideoGroupAdapter.TYPE_ITEM) {
                // Rows whose data is not a MyVideoInfo are kept even when checked.
                if (bean.isChecked && bean.data is MyVideoInfo) {
                    deleteMyVideo(bean.data as MyVideoInfo)
                    iterator.remove()
                }
            }
        }

        //移除没有视频的日期标题
        val map = HashMap<String?, Int>()
        dataList.forEach {
            val key = if (it.data is String) {
                it.data as String
            } else {
                (it.data as MyVideoInfo).dateStr
            }
            val count = map[key] ?: 0
            map[key] = count + 1
        }
        val set = map.keys
        for (key in set) {
            if (map[key]!! < 2) {
                val iterator2 = dataList.iterator()
                while (iterator2.hasNext()) {
                    val bean = iterator2.next()
                    if (bean.type == TYPE_DATE) {
                        if (key == bean.data) {
                            iterator2.remove()
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The saved UUID list is a JSON array. Each UUID is a preference key that holds a MyVideoInfo
     * as JSON. Every record whose path equals the deleted video's path loses its file, its UUID
     * entry and the preference stored under the record's id.
     */
    private fun deleteMyVideo(myVideoInfo: MyVideoInfo) {
        val gson = Gson()
        // The report id tied to the path is cleared first, before any stored record is read.
        myVideoInfo.path?.let { TemplateHelper.removeReportVideoBaseId(it) }
        val json: String? = PreferencesManager.get().myVideoUUIDList
        // An absent or empty saved list is treated as an empty array, so nothing is deleted and an
        // empty array is written back.
        val uuidJsonArray = if (json.isNullOrEmpty()) {
            JsonArray()
        } else {
            gson.fromJson(json, JsonArray::class.java)
        }
        val it: MutableIterator<JsonElement> = uuidJsonArray.iterator()
        while (it.hasNext()) {
            val uuid: String = it.next().asString
            val myVideoInfoJson = PreferencesManager.get().getString(uuid)
            // UUIDs with no stored JSON are skipped and stay in the list.
            if (myVideoInfoJson.isNullOrEmpty()) {
                continue
            }
            val videoInfo = gson.fromJson(myVideoInfoJson, MyVideoInfo::class.java)
            // Records with an empty id are never matched, so their UUIDs stay.
            if (!videoInfo.id.isNullOrEmpty()) {
                if (videoInfo.path == myVideoInfo.path) {
                    val coverFile = if (myVideoInfo.path == null) null else File(myVideoInfo.path!!)
                    //删除本地文件
                    if (coverFile != null && coverFile.exists()) {
                        coverFile.delete()
                    }
                    //移除这个UUID
                    it.remove()
                    //移除字典中的对象
                    PreferencesManager.get().remove(videoInfo.id)
                }
            }
        }
        // Writes the reduced array back even when nothing matched.
        PreferencesManager.get().myVideoUUIDList = uuidJsonArray.toString()
    }

}
