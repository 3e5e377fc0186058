package com.pelnedex.business

import android.util.Log
import androidx.lifecycle.Observer
import com.sdk.business.R
import com.sdk.business.databinding.ActivityCloudBrandVideoSelectBinding
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils

private const val TAG = "CloudBrandVideoSelectActivity"

internal class BrandVideoBandListObserver(private val activity: CloudBrandVideoSelectActivity) : Observer<List<BaseBean>> {

    override fun onChanged(data: List<BaseBean>?) {
        val binding = activity.mBinding as ActivityCloudBrandVideoSelectBinding
        // A null or empty list only resets the label to the "all brands" text; no picker is built
        // or shown.
        if (data.isNullOrEmpty()) {
            binding.tvBandSelect.text = AppUtils.getApp().getString(R.string.all_band)
            return
        }

        // The helper is created once and reused; each emission replaces its data and listener.
        if (activity.bandChooseHelper == null) {
            activity.bandChooseHelper = CommonChooseHelper(activity)
        }
        activity.bandChooseHelper?.setData(ArrayList(data))

        activity.bandChooseHelper?.setListener(object : CommonChooseHelper.onEventListener {
            override fun onSearch() {
                Log.i(TAG, "onSearch: ")
                // 跳转到品牌搜索页面
                activity.startSearchActivity("SEARCH_FOR_BAND", "")
            }

            override fun onEnter(result: BaseBean?) {
                Log.i(TAG, "onEnter: result:" + result?.id)
                // The second argument marks this as a user-made choice.
                activity.selectBand(result, true)  // 主动选择，回调数据
            }

            override fun onCancel() {
                Log.i(TAG, "onCancel: ")
            }
        })
        activity.bandChooseHelper?.show(
            "",
            "选择品牌",
            "请输入您想搜索的品牌"
        )

        // Highlights the current brand only when an item with the same id is present in this list.
        val dataFound = data.any { it.id == activity.mViewModel.currentBandForVideo?.id }
        if (dataFound) {
            val item = data.first { it.id == activity.mViewModel.currentBandForVideo?.id }
            activity.bandChooseHelper?.setSelectItem(data.indexOf(item))
        }
    }
}
