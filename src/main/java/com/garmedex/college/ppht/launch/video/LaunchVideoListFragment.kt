/*
 * Shows a paged, pull-to-refresh list of videos from LaunchVideoListViewModel and keeps one video
 * playing through the adapter's mVideoPlayer. loadData sends the paging status and the three
 * filter values to the view model. Each observed result has its URLs trimmed, is registered with
 * the player and handed to the shared page helper. On a refresh the first item then starts
 * playing. Scroll and lifecycle events move or stop playback, and onDestroy hands cleanup to the
 * adapter.
 */
package com.garmedex.college.ppht.launch.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.R
import com.garmedex.college.adapter.LaunchVideoListAdapter
import com.garmedex.college.bean.LaunchVideoListBean
import com.garmedex.college.databinding.FragmentLaunchVideoListBinding
import com.garmedex.college.ppht.play_video.PPHTPlayVideoActivity
import com.garmedex.college.ppht.viewmodel_respository.LaunchVideoListViewModel
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

class LaunchVideoListFragment :
    PageNewFragment<FragmentLaunchVideoListBinding, LaunchVideoListViewModel, LaunchVideoListBean>(R.layout.fragment_launch_video_list) {

    companion object {
        fun newInstance(sortType: Int) = LaunchVideoListFragment().apply {
            arguments = Bundle().apply {
                putInt("sortType", sortType)
            }
        }
    }

    /**
     * Fixed page size of 5 items per request; assignments are ignored.
     */
    override var size: Int
        get() = 5
        set(value) {}

    private val mLaunchVideoListAdapter: LaunchVideoListAdapter by lazy {
        LaunchVideoListAdapter()
    }

    /**
     * Null when the fragment was created without arguments, and in that case null is passed on to
     * the request.
     */
    val sortType by lazy {
        arguments?.getInt("sortType")
    }
    /**
     * Both filters start at 1 and are sent with every request made in loadData.
     */
    var dataFilterType = 1
    var videoFilterType = 1

    fun refreshLayoutRefresh() {
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initDataCallback() {
        mViewModel.mLaunchVideoListData.observe(this) { data ->
            mViewModel.isLoading.value = false
            // Cuts off everything from "?auth_key=" onward, so "v.mp4?auth_key=abc" becomes
            // "v.mp4". URLs without that marker, or null, are kept as they are.
            data.list.forEach {
                it.adVideoUrl = if (it.adVideoUrl?.contains("?auth_key=") == true) {
                    it.adVideoUrl!!.substring(0, it.adVideoUrl!!.indexOf("?auth_key="))
                } else {
                    it.adVideoUrl
                }
            }
            // A refresh page replaces the player's prepared items, clearing its sparse array
            // first. A later page is appended with prepareAdd.
            if (CommonPageViewModel.isRefresh(data.pageNum)) {
                mLaunchVideoListAdapter.mVideoPlayer.mSparseArray.clear()
                mLaunchVideoListAdapter.mVideoPlayer.prepare(data.list)
            } else {
                mLaunchVideoListAdapter.mVideoPlayer.prepareAdd(data.list)
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(data) {
                if (CommonPageViewModel.isRefresh(data.pageNum)) {
                    // Posted even with zero delay so the first item starts playing after the new
                    // data has been laid out; an empty page starts nothing.
                    mBinding.recyclerview.postDelayed({
                        if (data.list.isNotEmpty()) {
                            val item = data.list[0]
                            mLaunchVideoListAdapter.playItem(item)
                        }

                    }, 0)
                }
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Shows the loading view only when it is hidden and the status is not 2.
        if (mBinding.loading.visibility == View.GONE && loadStatus.loadStatus != 2) {
            mViewModel.isLoading.value = true
        }
        // Status 3 pauses the current video before the request goes out.
        if (loadStatus.loadStatus == 3) {
            mLaunchVideoListAdapter.mVideoPlayer.player?.pausePlay()
        }
        mViewModel.getLaunchVideoListData(loadStatus, dataFilterType, sortType, videoFilterType)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mLaunchVideoListAdapter,
            mBinding.loading
        )

        val emptyView = layoutInflater.inflate(R.layout.ppht_empty_layout, mBinding.recyclerview, false)
        emptyView.findViewById<TextView>(R.id.tv_tip).text = "暂无投流视频"
        mLaunchVideoListAdapter.setEmptyView(emptyView)
        // Opens the full player with the item's poster, video URL and guide template id, any of
        // which may be null.
        mLaunchVideoListAdapter.toCasePageListener = {
            PPHTPlayVideoActivity.launch(requireActivity(), it?.adPosterUrl, it?.adVideoUrl, it?.guideTemplateId)}

        trackRecyclerList(mBinding.recyclerview)
    }

    private fun trackRecyclerList(groupList: RecyclerView) {

        groupList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Once scrolling stops, waits 50 ms and then picks which item to play.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val linearLayoutManager = when (val layoutManager = recyclerView.layoutManager) {
                            is LinearLayoutManager -> layoutManager
                            else -> null
                        }
                        linearLayoutManager?.apply {
                            recyclerView.postDelayed({
                                var index = findFirstCompletelyVisibleItemPosition()
                                // When no item is fully visible, picks the one with the greatest
                                // visible height. In a 1000-pixel list, an item with top -300 and
                                // bottom 400 shows 400. The next item, with top 400 and bottom
                                // 1300, shows 1000 - 400 = 600, so the second item wins.
                                if (index == RecyclerView.NO_POSITION) {
                                    val firstIndex = findFirstVisibleItemPosition()
                                    val lastIndex = findLastVisibleItemPosition()
                                    index = RecyclerView.NO_POSITION
                                    var frontViewShowHeight = 0
                                    val recyclerViewHeight = recyclerView.height
                                    //遍历所有可见条目，找出显示高度最大的条目
                                    for (i in firstIndex..lastIndex) {
                                        val itemView = findViewByPosition(i)
                                        //判断条目是否存在
                                        if (itemView != null) {
                                            val showHeight = when {
                                                itemView.top < 0 -> itemView.bottom
                                                itemView.top > 0 && itemView.bottom < recyclerViewHeight -> itemView.bottom - itemView.top
                                                itemView.bottom > recyclerViewHeight -> recyclerViewHeight - itemView.top
                                                else -> 0
                                            }
                                            if (frontViewShowHeight < showHeight) {
                                                frontViewShowHeight = showHeight
                                                index = i
                                            }
                                        }
                                    }
                                }
                                // If index is still NO_POSITION or out of range, the lookup throws
                                // and is caught, so nothing is played.
                                val item = try {
                                    mLaunchVideoListAdapter.data[index] as LaunchVideoListBean
                                } catch (e: Exception) {
                                    null
                                }
                                item?.let {
                                    mLaunchVideoListAdapter.playItem(it)
                                }
                            }, 50)
                        }

                    }
                    // Dragging pauses playback, and the idle branch chooses the new item once
                    // scrolling stops.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mLaunchVideoListAdapter.mVideoPlayer.player?.pausePlay()
                    }
                }
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // Stops the video when the fragment leaves the foreground.
        mLaunchVideoListAdapter.mVideoPlayer.player?.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the item at the adapter's current position when the fragment comes back.
        mLaunchVideoListAdapter.playCurrentItem(mLaunchVideoListAdapter.currentPosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the adapter tear down its playback state when the fragment is destroyed.
        mLaunchVideoListAdapter.destroy()
    }
}
