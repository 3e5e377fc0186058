/*
 * Base for paged list fragments, which pass their refresh layout, RecyclerView, adapter and
 * optional loading and scroll views to `setRefreshViewAndRecyclerView`. Those views are stored and
 * then wired up. Until page 0 or 1 completes, the loading view shows and the refresh layout is
 * hidden. `loadComplete` swaps them for the first page and otherwise ends a load-more.
 * Pull-to-refresh calls `refreshPrepare`, scrolls to the top, disables load-more and calls
 * `refreshData`. Enabling load-more attaches `loadmore`, which sets `loadStatus` and calls
 * `loadMoreData`. With `needPadding`, 52 units of bottom space are added to the loading view, the
 * empty view and, after the last page, a RecyclerView that does not fill the screen.
 */
package com.garmedex.aivideo.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.view.OtherLoadMoreView
import com.garmedex.aivideo.view.RankLoadMoreView
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.CustomNestedScrollView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class RankBaseFragment<T : ViewDataBinding, J>(val mLayoutId: Int) :
    PageBaseFragment<T, J>(mLayoutId) {

    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: BaseQuickAdapter<J, BaseViewHolder>? = null
    private var loading: View? = null
    private var scrollview: CustomNestedScrollView? = null
    var emptyView: View? = null
    var needPadding = false
    /**
     * Read only in `prepareView` and only when no `emptyViewId` is given, so an override must be
     * in place before `setRefreshViewAndRecyclerView` runs.
     */
    open var emptyTxt = "暂无数据"
    var emptyViewId: Int? = null
    open fun setRefreshViewAndRecyclerView(
        mSmartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        adapter: BaseQuickAdapter<J, BaseViewHolder>?,
        loading: View? = null,
        scrollview: CustomNestedScrollView? = null,
        needPadding: Boolean = false,
        emptyView: Int? = null
    ) {
        this.mSmartRefreshLayout = mSmartRefreshLayout
        this.recyclerView = recyclerView
        this.adapter = adapter
        this.loading = loading
        this.scrollview = scrollview
        this.needPadding = needPadding
        emptyViewId = emptyView
        // Must come after every field above is assigned, because `prepareView` reads
        // `needPadding`, `emptyViewId` and the views.
        prepareView()
    }

    private fun prepareView() {
        loading?.run {
            if (needPadding) {
                val layoutParams = loading?.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams)
                    // The margin is converted through `getDp`, so it is 52 dp rather than 52
                    // pixels.
                    layoutParams.bottomMargin = 52.getDp()
                loading?.layoutParams = layoutParams
            }
            visibility = View.VISIBLE
        }

        mSmartRefreshLayout?.run {
            visibility = View.GONE;
            // The refresh layout's own load-more stays off; paging goes through the adapter's
            // load-more instead.
            setEnableLoadMore(false)
            setOnRefreshListener {
                refreshPrepare()
                scrollToTop()
                adapter?.setEnableLoadMore(false)
                refreshData()
            }
        }

        recyclerView?.run {
            // Any layout manager already set is replaced by a vertical `LinearLayoutManager` built
            // on the application context.
            layoutManager = LinearLayoutManager(requireActivity().applicationContext)
            overScrollMode = View.OVER_SCROLL_NEVER
            this@RankBaseFragment.adapter?.run {
                if (needPadding) setLoadMoreView(RankLoadMoreView()) else
                    setLoadMoreView(OtherLoadMoreView())
                // Goes through the override below, so only the adapter is disabled here and no
                // load-more listener is attached yet.
                this@RankBaseFragment.setEnableLoadMore(false)
            }
            this.setAdapter(this@RankBaseFragment.adapter)
            if (emptyViewId == null) {
                emptyView =
                    layoutInflater.inflate(R.layout.fans_interactive_empty_view, this, false)
                emptyView?.let {
                    val emptyText = it.findViewById<TextView>(R.id.empty_text)
                    emptyText.text = emptyTxt

                }
            } else {
                emptyView = layoutInflater.inflate(emptyViewId!!, this, false)
            }
            this@RankBaseFragment.adapter?.setEmptyView(emptyView?.also {
                if (needPadding)
                    // These are raw pixels, unlike the converted 52 dp used for the loading view.
                    it.setPadding(0,0,0,52)
            })
            post {
                requestLayout()
            }
        }
    }

    open fun refreshPrepare() {}


    val loadmore = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            loadStatus = "LOAD_MORE"
            loadMoreData()
        }
    }

    private fun setLoadListener() {
        // Called each time load-more is enabled and again at load end, so the listener is set
        // again each time.
        adapter?.setOnLoadMoreListener(loadmore, recyclerView)
    }

    override fun setEnableLoadMore(b: Boolean) {
        adapter?.setEnableLoadMore(b)

        if (b) {
            setLoadListener()
            // Clears any bottom padding that `loadMoreEnd` added for a short list.
            recyclerView?.setPadding(0, 0, 0, 0)

        }
    }

    override fun loadComplete(pageNum: Int?) {
        if (mSmartRefreshLayout != null) {
            // Both page 0 and page 1 count as a first page; for example, `pageNum` 2 or null takes
            // the load-more branch. Nothing at all happens when no refresh layout was supplied.
            if (null != pageNum && pageNum == 1 || null != pageNum && pageNum == 0) {
                loading?.visibility = View.GONE;
                mSmartRefreshLayout?.visibility = View.VISIBLE;
                mSmartRefreshLayout?.finishRefresh(true)
            } else {
                mSmartRefreshLayout?.finishLoadMore(true)
                adapter?.loadMoreComplete()
            }
        }
    }


    override fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
        scrollview?.scrollTo(0, 0)
    }

    fun loadFailed() {
        loading?.visibility = View.GONE;
        // Both refresh and load-more are finished as failed, whichever was running;
        // `adapter?.loadMoreFail()` runs only when a refresh layout exists.
        mSmartRefreshLayout?.run {
            visibility = View.VISIBLE;
            finishLoadMore(false)
            adapter?.loadMoreFail()
            finishRefresh(false)
        }
    }

    override fun loadMoreEnd(visible: Boolean) {
        if (needPadding) {
            // The check runs 50 ms later on the RecyclerView's queue, so it measures the layout
            // after this call; the `visible` argument is not used in this branch.
            recyclerView?.postDelayed({
                val full = isFullScreen()
                setLoadListener()
                // The adapter receives `!full`, so a list that fits on screen gets true and also
                // gets 52 dp of bottom padding.
                adapter?.loadMoreEnd(!full)
                if (!full) {
                    Log.e("xx", "setPadding")
                    recyclerView?.setPadding(0, 0, 0, 52.getDp())
                }
            }, 50)

        } else {

            adapter?.loadMoreEnd(visible)

        }
    }

    /**
     * True means the items overflow the screen and false means all of them fit. Any exception,
     * such as a missing layout manager or adapter hit by `!!`, gives true.
     */
    fun isFullScreen(): Boolean {
        return try {
            var isFullScreenValue = true
            val layoutManager: RecyclerView.LayoutManager = recyclerView?.getLayoutManager()!!
            if (layoutManager is LinearLayoutManager) {
                isFullScreenValue = isFullScreen(layoutManager as LinearLayoutManager?)
            } else if (layoutManager is StaggeredGridLayoutManager) {
                val spanCount: Int = (layoutManager as StaggeredGridLayoutManager?)!!.getSpanCount()
                val positions = IntArray(spanCount)
                (layoutManager as StaggeredGridLayoutManager?)!!.findLastCompletelyVisibleItemPositions(
                    positions
                )
                // For example, the last completely visible positions [4, 6] give 6 + 1 = 7; with
                // an `itemCount` of 7 the list counts as not full.
                val pos: Int = getTheBiggestNumber(positions) + 1
                if (adapter!!.itemCount == pos) {
                    isFullScreenValue = false
                } else {
                    isFullScreenValue = true
                }
            }
            isFullScreenValue
        } catch (e: Exception) {
            true
        }
    }

    private fun isFullScreen(llm: LinearLayoutManager?): Boolean {

        //屏幕中最后一个完全可见子项的position
        val lastVisibleItemPosition: Int = llm!!.findLastCompletelyVisibleItemPosition()
        //当前RecyclerView的所有子项个数
        val itemCount: Int = adapter!!.itemCount
        // For example, with 5 items where the first completely visible position is 0 and the last
        // is 4, 4 + 1 == 5, so the result is false.
        return if (lastVisibleItemPosition + 1 == itemCount && llm.findFirstCompletelyVisibleItemPosition() == 0) {
            false
        } else true
        // 判断条件1：lastVisibleItemPosition + 1 == itemCount，即最后一个子项已完全显示
        // 判断条件2：llm.findFirstCompletelyVisibleItemPosition() == 0，即第一个子项也完全显示
        // 两者同时成立说明所有子项都在屏幕内，未占满屏幕
    }


    private fun getTheBiggestNumber(numbers: IntArray?): Int {
        // A null or empty array yields -1, which makes the caller's position 0.
        var tmp = -1
        if (numbers == null || numbers.size == 0) {
            return tmp
        }
        for (num in numbers) {
            if (num > tmp) {
                tmp = num
            }
        }
        return tmp
    }

    /**
     * These getters expose the views stored by `setRefreshViewAndRecyclerView` to the parent
     * class; they return null until that call.
     */
    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getAdapter(): BaseQuickAdapter<J, BaseViewHolder>? {
        return adapter
    }

}
