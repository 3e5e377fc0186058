/*
 * Shows a three-column grid of scheduled-publish video records, loaded page by page through
 * MineVideoViewModel. Pull-to-refresh reloads page 1 and load-more fetches the next page. Because
 * onResume calls autoRefresh, the list reloads from the first page every time the fragment comes
 * back to the foreground. Tapping an item opens VideoReviewActivity with the matching local video,
 * the record itself and from = 2.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.VideoReviewActivity
import com.garmedex.aivideo.adapter.MineVideoRecordAdapter
import com.garmedex.aivideo.videmodel.MineVideoViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 定时发布
 */
class MineVideoPublishTimeFragment : Fragment() {

    private lateinit var emptyView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    private val mGroupAdapter by lazy {
        MineVideoRecordAdapter(true)
    }
    private val viewModel: MineVideoViewModel by lazy {
        ViewModelProvider(this).get(MineVideoViewModel::class.java)
    }
    /**
     * Page sent with the next request. Refresh resets it to 1 and load-more increments it first,
     * and getData checks it to decide whether to replace or append.
     */
    private var currentPage = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_mine_video, container, false)
        emptyView = view.findViewById(R.id.empty_view)
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView.adapter = mGroupAdapter
        initLister()

        return view
    }


    override fun onResume() {
        super.onResume()

        // autoRefresh triggers the refresh listener set in initLister, so each resume resets
        // currentPage to 1 and reloads.
        refreshLayout.autoRefresh()
    }

    private fun initLister() {
        refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }

        refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }

        mGroupAdapter.onItemClick = {
            val bean = mGroupAdapter.getItem(it)
            val myVideoInfo = viewModel.getLocalVideoById(bean.id ?: "")
            // 跳转视频回显
            val jumpIntent = Intent(requireActivity(), VideoReviewActivity::class.java)
            jumpIntent.putExtra("DATA", myVideoInfo)
            jumpIntent.putExtra("RecordBean", bean)
            jumpIntent.putExtra("from", 2)
            startActivity(jumpIntent)
        }

    }


    private fun getData() {
        viewModel.getScheduledPublishList(currentPage) {
            // Page 1 replaces the adapter's list. Any later page, for example page 3 after two
            // load-mores, is appended.
            if (currentPage == 1) {
                mGroupAdapter.setNewData(it)
            } else {
                mGroupAdapter.dataList.addAll(it)
            }
            // Both calls run no matter which gesture started the request, so whichever indicator
            // is active stops.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // The check uses the total count after merging, so an empty later page still leaves
            // earlier items visible.
            if (mGroupAdapter.itemCount == 0) {
                recyclerView.visibility = View.INVISIBLE
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }


}
