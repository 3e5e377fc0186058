package com.pelnedex.business

import android.util.Log
import androidx.lifecycle.Observer
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.sdk.business.R
import com.sdk.business.databinding.ActivityCloudBrandVideoSelectBinding
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils

private const val TAG = "CloudBrandVideoSelectActivity"

internal class BrandVideoSeriesListObserver(private val activity: CloudBrandVideoSelectActivity) : Observer<List<BaseBean>> {

    override fun onChanged(data: List<BaseBean>?) {
        val binding = activity.mBinding as ActivityCloudBrandVideoSelectBinding
        if (data.isNullOrEmpty()) {
            binding.tvSeriesSelect.text = AppUtils.getApp().getString(R.string.unlimit_series)
            return
        }

        // The helper is created once and reused; each emission replaces its data and listener.
        if (activity.seriseChooseHelper == null) {
            activity.seriseChooseHelper = CommonChooseHelper(activity)
        }
        // The current brand name is passed as the picker's first show() argument.
        val pre = activity.mViewModel.currentBandForVideo?.name
        activity.seriseChooseHelper?.setData(ArrayList(data))

        activity.seriseChooseHelper?.setListener(object : CommonChooseHelper.onEventListener {
            override fun onSearch() {
                Log.i(TAG, "onSearch: ")
                // Search opens only when a brand with an id is selected; otherwise nothing
                // happens.
                activity.mViewModel.currentBandForVideo?.id?.let { activity.startSearchActivity("SEARCH_FOR_SERIES", it) }
            }

            override fun onEnter(result: BaseBean?) {
                activity.selectSeries(result)  // 主动选择，回调数据
            }

            override fun onCancel() {
                // On cancel, a current series that is absent from this list is replaced by the
                // first series the repository returns for the current brand. Otherwise the current
                // series is re-applied.
                if (!data.any { activity.mViewModel.currentSeriesForVideo?.id == it.id }) {
                    val bandId = activity.mViewModel.currentBandForVideo?.id
                    val list = CloudVideoSelectRepository.getSeriesList(bandId) // 查询当前品牌对应的全部车系data
                    activity.selectSeries(list?.get(0))
                } else {
                    activity.selectSeries(activity.mViewModel.currentSeriesForVideo)
                }
            }
        })
        activity.seriseChooseHelper?.show(
            pre,
            "选择车系",
            "请输入您想搜索的车系"
        )

        // Matched by id. The index comes from this list, so it lines up with the data passed to
        // setData.
        val dataFound = data.any { it.id == activity.mViewModel.currentSeriesForVideo?.id }
        if (dataFound) {  // 高亮显示之前车系
            val item = data.first { it.id == activity.mViewModel.currentSeriesForVideo?.id }
            activity.seriseChooseHelper?.setSelectItem(data.indexOf(item))
        }
    }
}
