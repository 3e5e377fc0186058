/*
 * Base for list fragments that load items into a BaseQuickAdapter and report load-more state back
 * through abstract hooks. A load starts from loadDo on the first resume, from refreshData or from
 * loadMoreData. Each of these sets loadStatus before calling loadData; the first two also reset
 * current to 1. Subclasses pass each result to doWithListData or doWithNoPageListData. Those
 * methods use loadStatus and pageNum to choose whether to replace the adapter's list, diff it
 * against the previous snapshot, or append to it. newGroupLists holds the list last shown;
 * oldGroupLists is refilled from it only to serve as the old side of a diff.
 */
package com.garmedex.aivideo.fragment

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.base.BaseDataBindFragment
import com.garmedex.common.base.RankDiffCallBack
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

abstract class PageBaseFragment<T : ViewDataBinding, J>(
        layoutId: Int
) : BaseDataBindFragment<T>(layoutId) {
    abstract fun loadData()
    abstract fun loadComplete(pageNum: Int?)
    abstract fun scrollToTop()
    abstract fun loadMoreEnd(visible: Boolean)
    abstract fun setEnableLoadMore(enable: Boolean)
    abstract fun getAdapter(): BaseQuickAdapter<J, BaseViewHolder>?
    abstract fun getRecyclerView(): RecyclerView?
    open var enableLoadMoreStatus = true
    val oldGroupLists: MutableList<J> = mutableListOf()
    val newGroupLists: MutableList<J> = mutableListOf()
    /**
     * One-shot flag: after loadDo clears it, later resumes do not reload.
     */
    var needLoad = true
    /**
     * 1-based page counter that hasMoreData advances.
     */
    var current: Int = 1
    open var size: Int = 21
    /**
     * Holds "LOAD_INIT", "REFRESH" or "LOAD_MORE"; set by loadDo, refreshData and loadMoreData,
     * and read by the doWith methods.
     */
    var loadStatus = "LOAD_INIT"

    // getLayoutId() is BaseDataBindFragment's layoutId getter.

    override fun initView() {
    }

    fun resetCursor() {
        current = 1
    }

    /**
     * 判断是否有下一页
     */
    fun hasMoreData(allCount: Int): Boolean {
        // Advances current as a side effect, so call it once per result. With size 21 and total
        // 50: 21<50 makes current 2 and returns true, 42<50 makes it 3 and returns true, and 63
        // fails and returns false.
        return if (size * current < allCount) {
            current++
            true
        } else {
            false
        }
    }

    /**
     * 带分页的数据加载
     */
    fun doWithListData(
        networkData: MutableList<J>?,
        total: Int?,
        pageNum: Int?,
        areItemsTheSame: (oldData: J?, newData: J?) -> Boolean,
        areContentsTheSame: (oldData: J?, newData: J?) -> Boolean,
        addListFunction: ((adapter: BaseQuickAdapter<J, BaseViewHolder>?, newDatas: MutableList<J>) -> Unit)? = null,
        needLoadNextPage: Boolean = false,
        detectMoves: Boolean = false
    ) {

        loadComplete(pageNum)
        // Load more stays off while the list changes and is turned back on below only if more
        // pages remain.
        setEnableLoadMore(false)
        if (loadStatus == "LOAD_INIT") {
            newGroupLists.clear()
            newGroupLists.addAll(networkData ?: mutableListOf())
            getAdapter()?.setNewData(newGroupLists)
        } else if (pageNum == 1 || pageNum == 0) {//重新覆盖的逻辑
            oldGroupLists.clear()
            oldGroupLists.addAll(newGroupLists)
            newGroupLists.clear()
            newGroupLists.addAll(networkData ?: mutableListOf())
            // When the new list is longer, the whole list is replaced without a diff.
            if (oldGroupLists.size < newGroupLists.size) {
                getAdapter()?.setNewData(newGroupLists)
            } else {
                // Otherwise the diff uses the caller's identity and content lambdas; detectMoves
                // is passed through.
                val diffResult = DiffUtil.calculateDiff(
                    object : RankDiffCallBack<J>(
                        oldGroupLists, newGroupLists, areItemsTheSame,
                        areContentsTheSame
                    ) {
                    }, detectMoves
                )
                getAdapter()?.setNewDiffData(diffResult, newGroupLists)
            }
        } else if (pageNum ?: 0 == current) {
            if (addListFunction != null) {
                addListFunction(getAdapter(), networkData ?: mutableListOf())
            } else {
                getAdapter()?.addData(networkData ?: mutableListOf())
            }
        }
        //加载更多回调
        if (hasMoreData(total ?: 0)) {
            Log.e("xx", "setEnableLoadMore")
            if (enableLoadMoreStatus) {
                setEnableLoadMore(true)
            }
        } else {
            Log.e("xx", "loadMoreEnd")
            if (enableLoadMoreStatus) {
                loadMoreEnd(false)
            }
        }
        // Only a refresh scrolls back to the top; the first load and load more keep their
        // position.
        if (loadStatus == "REFRESH") {
            scrollToTop()
        }
    }

    /**
     * 没有分页的列表数据加载
     */
    fun doWithNoPageListData(
        networkData: List<J>?,
        areItemsTheSame: (oldData: J?, newData: J?) -> Boolean,
        areContentsTheSame: (oldData: J?, newData: J?) -> Boolean
    ) {
        // With no paging, load more is ended at once, and loadComplete receives current in place
        // of a page number.
        loadMoreEnd(true)
        loadComplete(current)
        if (loadStatus == "LOAD_INIT") {
            newGroupLists.clear()
            newGroupLists.addAll(networkData ?: mutableListOf())
            getAdapter()?.setNewData(newGroupLists)
        } else {
            oldGroupLists.clear()
            oldGroupLists.addAll(newGroupLists)
            newGroupLists.clear()
            newGroupLists.addAll(networkData ?: mutableListOf())
            if (oldGroupLists.size < newGroupLists.size) {
                getAdapter()?.setNewData(newGroupLists)
            } else {
                val diffResult = DiffUtil.calculateDiff(
                    object : RankDiffCallBack<J>(
                        oldGroupLists, newGroupLists, areItemsTheSame,
                        areContentsTheSame
                    ) {
                    }, false
                )
                getAdapter()?.setNewDiffData(diffResult, newGroupLists)
            }
        }
        if (loadStatus == "REFRESH") {
            scrollToTop()
        }
    }

    override fun initData() {

    }

    fun loadMoreData() {
        loadStatus = "LOAD_MORE"
        loadData()
    }

    fun refreshData() {
        loadStatus = "REFRESH"
        resetCursor()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadDo()
    }

    /**
     * Open so subclasses can change when or whether the first load runs.
     */
    open fun loadDo() {
        if (needLoad) {
            needLoad = false
            loadStatus = "LOAD_INIT"
            resetCursor()
            loadData()
        }
    }
}
