/*
 * Shows a paged list from MarketingService.awemeLikeList inside a SmartRefreshLayout. The first
 * onResume calls autoRefresh; the refresh listener resets current to 1 and the load-more listener
 * raises it, and both call getData. getData replaces or appends rows, switches between the list
 * and the empty view, reports the total to the parent FragmentVideoInteract and ends both loading
 * states.
 */
package com.garmedex.marketing.shop_gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.Global
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.ZanAdapter
import com.garmedex.marketing.bean.ZanListData
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garmedex.common.utils.ToastUtils

class FragmentZan : Fragment() {
    lateinit   var emptyView: View
    lateinit   var refreshLayout: SmartRefreshLayout
    lateinit   var recycleView:RecyclerView
    private val mList = mutableListOf<ZanListData>()
    private val mAdapter by lazy { ZanAdapter(mList) }
    /**
     * 1-based page number sent with each request; load-more raises it first and a failed request
     * rolls it back.
     */
    var current = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_comment, container, false)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        emptyView = rootView.findViewById(R.id.li_no_data)
        recycleView = rootView.findViewById(R.id.recycleView)
        recycleView.layoutManager = LinearLayoutManager(activity)
        recycleView.addItemDecoration(ItemDecorationV(10))
        recycleView.adapter = this.mAdapter
        initLister()
        return rootView
    }

    private var isFirst = true

    override fun onResume() {
        super.onResume()
        // Loads only on the first resume, so coming back to this page does not refetch; later
        // loads come from pull-to-refresh or load-more.
        if (isFirst) {
            isFirst = false
            refreshLayout.autoRefresh()
        }
    }

    private fun initLister() {
        refreshLayout.setOnRefreshListener { current = 1; getData() }
        refreshLayout.setOnLoadMoreListener { current++;getData() }
    }

    private fun getData() {
        // This fragment must be a child of FragmentVideoInteract, as that fragment's pager adapter
        // makes it; the cast fails otherwise.
        val pf = this.parentFragment as FragmentVideoInteract
        NetworkApi.getRetrofit(MarketingService::class.java).awemeLikeList(
            Global.dy_author_id ?: "",
            pf.mFenSiOpenID,
            current.toString(),
            "20"
        )
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<ZanListData>>() {
                override fun onSuccess(response: CommonPageBean<ZanListData>) {
                    // Sends the server total with tag 1, so the parent label changes even if the
                    // other page is showing; a total of 0 only clears it.
                    pf.setRbText(1,response.total)
                    // Page 1 replaces the rows and later pages append: refresh asks for page 1 and
                    // clears first, then load-more asks for page 2 and adds its up to 20 rows
                    // after them.
                    if (current == 1) {
                        mList.clear()
                    }
                    val list = response.list
                    if (!list.isNullOrEmpty()) {
                        mList.addAll(list)
                    }
                    mAdapter.notifyDataSetChanged()
                    // Emptiness is judged on the whole list, not on the page just fetched, so an
                    // empty later page keeps earlier rows visible.
                    if (mAdapter.itemCount == 0) {
                        recycleView.visibility = View.INVISIBLE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        recycleView.visibility = View.VISIBLE
                        emptyView.visibility = View.INVISIBLE
                    }
                    // Both are finished because this one callback serves both refresh and
                    // load-more.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again, e.g. page 3 fails, current goes back to 2, and the next load-more
                    // retries page 3; a failed refresh stays at 1.
                    if (current > 1) {
                        current--
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            })
    }

}
