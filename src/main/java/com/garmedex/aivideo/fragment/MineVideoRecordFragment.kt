/*
 * Shows a three-column grid of published video records, loaded page by page through
 * MineVideoViewModel. The first load is an autoRefresh right after the view is built, not on
 * resume. Refresh resets to page 1 and load-more advances currentPage. getData then replaces or
 * appends the list and toggles the empty view. Tapping a record either shows a notice dialog or
 * opens VideoReviewActivity, depending on whether a local video exists for it and on its
 * publishType.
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
import com.garmedex.common.dialog.CommonDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 发布记录
 */
class MineVideoRecordFragment : Fragment() {

    private lateinit var emptyView: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Not private, unlike the other views. It is assigned only in onCreateView, so reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var refreshLayout: SmartRefreshLayout

    private val mGroupAdapter by lazy {
        MineVideoRecordAdapter()
    }
    private val viewModel: MineVideoViewModel by lazy {
        ViewModelProvider(this).get(MineVideoViewModel::class.java)
    }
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
        // Runs after initLister so the refresh listener is already attached. The initial load
        // happens once per view creation.
        refreshLayout.autoRefresh()

        return view
    }


    private fun initLister() {
        refreshLayout.setOnRefreshListener {
            currentPage = 1
            // 获取数据
            getData()
        }

        refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }

        // Only a record with no local video and publishType "2" gets the dialog. A record with no
        // local video and any other publishType still opens the review screen.
        mGroupAdapter.onItemClick = {
            val bean = mGroupAdapter.getItem(it)
            val myVideoInfo = viewModel.getLocalVideoById(bean.id ?: "")
            if (myVideoInfo == null && bean.publishType == "2") {
                // 分享数据
                val dialog = CommonDialog.Builder(requireActivity()).apply {
                    dialogContext = ("已通过分享抖音发布，请打开\n【抖音】查看")
                    touOutSize = (false)
                    sureBtnText = ("知道了")
                }.build()
                dialog.setTextGravityCenter()
                dialog.show()
            } else {
                // 跳转视频回显
                val jumpIntent = Intent(requireActivity(), VideoReviewActivity::class.java)
                // Exactly one payload is sent: the local video as "DATA" when one exists,
                // otherwise the record as "RecordBean".
                if (myVideoInfo == null) {
                    jumpIntent.putExtra("RecordBean", bean)
                } else {
                    jumpIntent.putExtra("DATA", myVideoInfo)
                }
                jumpIntent.putExtra("from", 0)
                requireActivity().startActivity(jumpIntent)
            }
        }
    }


    private fun getData() {
        viewModel.getDataRecord(currentPage) {
            // Page 1 replaces the list and later pages are appended. The empty check below uses
            // the merged count.
            if (currentPage == 1) {
                mGroupAdapter.setNewData(it)
            } else {
                mGroupAdapter.dataList.addAll(it)
            }
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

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
