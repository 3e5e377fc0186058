/*
 * A LinearLayout that wraps a SmartRefreshLayout and a RecyclerView inflated from view_paging_rv.
 * initList must run before any pull-to-refresh. It installs a ConcatAdapter with the paging
 * adapter first and a retry footer after it. A pull then casts back to that paging adapter and
 * calls refresh. Nothing here stops the refresh spinner, so callers end it with finishRefresh.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.base.rv.BasePageAdapter
import com.garmedex.common.R
import com.garmedex.common.adapter.FooterAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PagingRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var mRvContent: RecyclerView
    var mRefreshLayout: SmartRefreshLayout
    private val emptyView:View
    private val mTvEmptyTip: TextView
    init {
        val rootView = View.inflate(context, R.layout.view_paging_rv, this)
        mRvContent = rootView.findViewById(R.id.rv_content)
        mRefreshLayout = rootView.findViewById(R.id.refresh_layout)
        // The refresh layout is passed only for layout params. With attachToRoot false, the view
        // is not added to the hierarchy.
        emptyView = LayoutInflater.from(context).inflate(R.layout.common_empty_view, mRefreshLayout, false)
        mTvEmptyTip = emptyView.findViewById(R.id.tv_tip)
        initListener()
    }

    private fun initListener() {
        mRefreshLayout.setOnRefreshListener {
            reload()
        }
    }

    /**
     * This depends on initList having run. withLoadStateFooter yields a ConcatAdapter holding the
     * paging adapter at index 0. Without initList the adapter is null and the cast throws.
     */
    private fun reload() {
        val concatAdapter = mRvContent.adapter as ConcatAdapter
        val basePageAdapter = concatAdapter.adapters[0] as BasePageAdapter<*>
        basePageAdapter.refresh()
    }


    fun <T> initList(layoutManager : RecyclerView.LayoutManager, adapter : BasePageAdapter<T>) {
        mRvContent.layoutManager = layoutManager
        // The footer's retry action re-runs the paging load that failed.
        val footerAdapter = FooterAdapter {
            adapter.retry()
        }
        // withLoadStateFooter wraps the paging adapter and the footer in one ConcatAdapter and
        // feeds the footer the append load state.
        mRvContent.adapter = adapter.withLoadStateFooter(footerAdapter)
        // This listener only logs the refresh state. It does not call finishRefresh.
        adapter.addLoadStateListener {
            when(it.refresh) {
                is LoadState.Error -> {
                    Log.e("addLoadStateListener", "error->${(it.refresh as LoadState.Error).error.message}")
                }
                is LoadState.Loading -> {
                    Log.e("addLoadStateListener", "LoadState.Loading")
                }
                is LoadState.NotLoading -> {
                    Log.e("addLoadStateListener", "NotLoading->${it.refresh}")
                }
            }
        }
    }

    fun addItemDecoration(itemDecoration : RecyclerView.ItemDecoration) {
        mRvContent.addItemDecoration(itemDecoration)
    }

    /**
     * The success flag is passed straight to SmartRefreshLayout.finishRefresh.
     */
    fun finishRefresh(success: Boolean) {
        mRefreshLayout.finishRefresh(success)
    }

}
