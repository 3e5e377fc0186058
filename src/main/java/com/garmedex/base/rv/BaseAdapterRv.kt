/*
 * Holds an in-memory item list for a RecyclerView and notifies the adapter after each edit.
 * Subclasses create holders through createHolder and may override getViewType. Each bound position
 * passes its item to BaseHolderRv.bind. updateData either replaces the list outright or applies a
 * DiffUtil result from the callback it is given.
 */
package com.garmedex.base.rv

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 类描述：万能适配器
 */
abstract class BaseAdapterRv<T>(protected val context: Context) :
    RecyclerView.Adapter<BaseHolderRv<T>>() {

    abstract fun createHolder(parent: ViewGroup, viewType: Int): BaseHolderRv<T>
    private val dataList: MutableList<T> by lazy { ArrayList<T>() }

    val data: List<T>
        get() = dataList

    /**
     * Appends to the current items instead of replacing them; setNewData replaces them.
     */
    fun setData(items: List<T>) {
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun remove(item: T) {
        dataList.remove(item)
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setNewData(items: List<T>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addData(data: T) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }
    fun addData(position: Int, data: T) {
        dataList.add(position,data)
        notifyItemInserted(position)
        // When the inserted item is now the only one, a full refresh follows the insert
        // notification.
        compatibilityDataSizeChanged(1)
    }

    /**
     * 解决数据加载不完整问题
     *
     * @param size 数据加载条目数
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        val dataSize = dataList.size
        if (dataSize == size) {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolderRv<T> {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseHolderRv<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return if (dataList.isNullOrEmpty()) 0 else dataList.size
    }

    open var onItemClick: ((Int, T) -> Unit)? = null

    fun getItem(position: Int): T {
        return dataList[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    open fun getViewType(position: Int): Int {
        return 0
    }


    /**
     * A full replace runs when the current list is empty or the new list is longer; otherwise the
     * items are replaced and the diff result is dispatched.
     */
    fun updateData(newList: List<T>, diffCallback: CommonDiffCallback<T>) {
        if (dataList.isNullOrEmpty()) {
            setNewData(newList)
        } else {
            // A longer new list skips diffing and does a full replace. For example, 3 old and 5
            // new items cause a full refresh, while 5 old and 3 new are diffed.
            if(dataList.size<newList.size){
                setNewData(newList)
                return
            }
            // The callback compares its own two lists, not dataList, so its old list must match
            // what the adapter shows right now.
            val result = DiffUtil.calculateDiff(diffCallback)
            // The copy is taken before clearing, so passing dataList itself as newList does not
            // empty the adapter.
            val items = newList.toList()
            dataList.clear()
            dataList.addAll(items)
            result.dispatchUpdatesTo(this)
        }
    }
}
