/*
 * Filters each emitted cloud video list and refreshes the selection screen with the result. For
 * request type 302, videos shorter than the activity's mDuration are dropped; the comparison is
 * made in milliseconds. The kept videos replace the adapter data, a count label is filled through
 * a view-model callback, and the screen switches between the list and an empty image. Refresh and
 * load-more are always finished, and bottom visibility is updated last, so each emission leaves
 * the screen in a settled state.
 */
package com.pelnedex.business

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.sdk.common.utils.ToastUtils

private const val TAG = "CloudBrandVideoSelectActivity"

internal class VideoListObserver(private val activity: CloudBrandVideoSelectActivity) : Observer<List<CloudBrandVideoBean>> {

    override fun onChanged(it: List<CloudBrandVideoBean>) {
        val cloudVideoBeanList = it
            // Checks the unfiltered list. The case where every video is filtered out is handled
            // below, after filtering.
            if (cloudVideoBeanList.size == 0) {
                ToastUtils.showShort("没有找到匹配的素材，修改筛选条件试试")
            }
            // A new list is built on each emission, so replaceData never keeps items from an
            // earlier emission.
            val showLIst = ArrayList<CloudBrandVideoBean>()
            cloudVideoBeanList.forEach { videoCloudBean ->
                Log.i(TAG, "inidLiveData: videoCloudBean.duration:" + videoCloudBean.duration)
                Log.i(TAG, "inidLiveData: mDuration:" + activity.mDuration)
                // mDuration is multiplied by 1000 to match milliseconds. Example: with mDuration
                // 5, the bar is 5000, so 4999 ms is skipped and 5000 ms is kept.
                if (activity.requestType == 302 &&
                    videoCloudBean.duration < activity.mDuration * 1000
                ) { // 云视频返回单位是毫秒
                    // This label skips to the next element, like continue; it does not leave
                    // onChanged.
                    return@forEach
                }
                showLIst.add(videoCloudBean)
            }
            Log.i(TAG, "inidLiveData: showLIst:" + showLIst.size)

            activity.mAdapter.replaceData(showLIst)
            // The label is set inside the callback, whenever the view model delivers the count.
            activity.mViewModel.getCount { count ->
                activity.mBinding.tvSumTips.text =
                    "此分类下共有" + count + "条素材"
            }
            // 显示主体内容
            if (showLIst.isEmpty()) {
                // The toast is limited to a non-empty raw list, so an empty raw list, already
                // toasted above, does not toast twice.
                if (cloudVideoBeanList.isNotEmpty()) ToastUtils.showShort("没有找到匹配的素材，修改筛选条件试试")
                activity.mBinding.tvFilterTips.visibility = View.INVISIBLE
                activity.mBinding.rvVideoList.visibility = View.GONE
                activity.mBinding.ivNoPic.visibility = View.VISIBLE
                // The no-network image is hidden in both branches, because any emission means data
                // arrived.
                activity.mBinding.ivNoNetwork.visibility = View.GONE
            } else {
                activity.mBinding.tvFilterTips.visibility = View.VISIBLE
                activity.mBinding.rvVideoList.visibility = View.VISIBLE
                activity.mBinding.ivNoPic.visibility = View.GONE
                activity.mBinding.ivNoNetwork.visibility = View.GONE
                // 显示过滤提示（时长不足隐藏）
                if (activity.requestType == 302) {
                    // For other request types the tip stays visible but with empty text.
                    activity.mBinding.tvFilterTips.text = "已过滤时长不足的视频"
                } else {
                    activity.mBinding.tvFilterTips.text = ""
                }
            }

            // Both are finished because the same observer handles results from pull-to-refresh and
            // from load-more.
            activity.mBinding.refreshLayout.finishRefresh()
            activity.mBinding.refreshLayout.finishLoadMore()
            activity.updateBottomVisibility()
    }
}
