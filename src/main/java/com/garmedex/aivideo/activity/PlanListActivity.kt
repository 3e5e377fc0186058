/*
 * Shows a paged list of learning plans loaded from the server, with pull-to-refresh and load-more.
 * onCreate binds the views and calls initUI, which wires the listeners, header, footer and
 * adapter, and onResume then loads page 1. The fields current, isRefresh and totalPageSize are
 * shared between the listeners and the request callbacks. The listeners set them before calling
 * getData, onSuccess reads isRefresh to decide whether to replace or append items, and onFailure
 * rolls back a load-more page. mListBeans is handed to the adapter, so changing it and then
 * calling notifyDataSetChanged refreshes the rows.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.PlanDetailItemBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.util.Utils
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.dp
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 学习计划列表
 */
class PlanListActivity : BaseActivity() {

    /**
     * These are lateinit and are bound in onCreate, so any access before setContentView and the
     * findViewById calls throws.
     */
    private lateinit var refresh_layout: SmartRefreshLayout
    private lateinit var listView: ListView
    private lateinit var empty_view: FrameLayout
    private var toolbar: ConstraintLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_list)
        refresh_layout = findViewById(R.id.refresh_layout)
        listView = findViewById(R.id.listView)
        empty_view = findViewById(R.id.empty_view)
        initUI()

        val kvMap = HashMap<String, Any>()
        AftTrackUtil.track("LearningPlan_View", kvMap)
    }

    companion object {

        fun launch(activity: Activity) {
            val intent = Intent(activity, PlanListActivity::class.java)
            activity.startActivity(intent)
        }

        fun launch(context: Context) {
            val intent = Intent(context, PlanListActivity::class.java)
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Holds the total_page value from the last successful response and stays 0 until one arrives.
     */
    private var totalPageSize = 0
    private var tvTitle: TextView? = null

    fun initUI() {
        tvTitle = findViewById(R.id.tv_title)
        toolbar = findViewById(R.id.toolbar)
        // The cast requires the toolbar's parent to be a FrameLayout. The height is the status bar
        // height plus 44dp, so the bar content sits below the status bar.
        val params = toolbar?.layoutParams as FrameLayout.LayoutParams
        params.height = ScreenUtils.getStatusBarHeight() + 44.dp

        val flBack = findViewById<FrameLayout>(R.id.fl_back)
        flBack.setOnClickListener {
            finish()
        }

        refresh_layout.setOnRefreshListener {
            // Resetting to page 1 with isRefresh set makes onSuccess clear the old items instead
            // of appending.
            isRefresh = true
            current = 1
            getData()
        }
        refresh_layout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the check. For example, with total_page 3 and page 3
            // loaded, current becomes 4, which is greater than 3, so no-more-data is set and no
            // request is sent.
            current++
            if (current > totalPageSize) {
                refresh_layout.setNoMoreData(true)
                return@setOnLoadMoreListener
            }
            getData()
        }

        // The header and the 20dp spacer footer take list positions around the plan rows.
        val vHeader = layoutInflater.inflate(R.layout.header_list_plan, null)
        listView.addHeaderView(vHeader)

        val v = View(this)
        v.layoutParams = AbsListView.LayoutParams(-1, 20.dp)
        listView.addFooterView(v)

        // The lazy adapter is first created here, after mListBeans exists.
        listView.adapter = mAdapter

        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Once the header has scrolled past position 0, the title shows and the toolbar
                // gets a solid background. At the top, both revert.
                if (view!!.firstVisiblePosition > 0) {
                    tvTitle?.visibility = View.VISIBLE
                    toolbar?.background =
                        ColorDrawable(Color.parseColor("#171722"))
                } else {
                    tvTitle?.visibility = View.GONE
                    toolbar?.background = null
                }
            }
        })

        listView.setOnItemClickListener { parent, view, position, id ->
            if (Utils.isFastClick()) {
                // The id is bounds-checked against mListBeans before being used as an index.
                if (id < 0) return@setOnItemClickListener
                if (id > mListBeans.size - 1) return@setOnItemClickListener //除去头和尾部
                PlanInfoActivity.launch(this, mListBeans[id.toInt()].id)

            }
        }

    }

    /**
     * This is the backing list given to the adapter at creation.
     */
    private val mListBeans = arrayListOf<PlanDetailItemBean>()
    private var isRefresh = true
    private val mAdapter: PlanListAdapter by lazy {
        PlanListAdapter(mCurrentActivity, mListBeans)
    }
    /**
     * Holds the 1-based page number sent with the next request.
     */
    private var current = 1

    fun getData() {
        // The loading indicator is shown only when the refresh layout is not in its load-more
        // state.
        if (!refresh_layout.isLoading) {
            isShowLoading(true)
        }
        // Requests page current with a page size of 20.
        NetworkApi.getRetrofit(ApiService::class.java)  //用于获取请求数据，
            .planList(
               current,
                20
            )
            .compose(
                NetworkApi
                    .instance
                    .applySchedulers(this)
            )
            .subscribe(object : BaseObserver<BaseResponse<CommonPageBean<PlanDetailItemBean>>>() {
                override fun onSuccess(response: BaseResponse<CommonPageBean<PlanDetailItemBean>>) {
                    val data = response.data
                    if (data != null) {
                        totalPageSize = data.total_page
                        isShowLoading(false)
                        refresh_layout.finishRefresh()
                        refresh_layout.finishLoadMore()
                        val list = data.list
                        if (list != null) {
                            // A refresh replaces the items, while a load-more appends them.
                            if (isRefresh) {
                                mListBeans.clear()
                            }
                            mListBeans.addAll(list)
                            mAdapter.notifyDataSetChanged()

                            // This check runs after the merge, so only an empty result on a
                            // refresh shows the empty view.
                            if (mListBeans.isEmpty()) {
                                empty_view.visibility = View.VISIBLE
                            } else {
                                empty_view.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    // Undoes the load-more page increment, so the next load-more retries the same
                    // page.
                    if (!isRefresh) current--
                    isShowLoading(false)
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, including the first start after onCreate.
        isRefresh = true
        current = 1
        getData()
    }
}
