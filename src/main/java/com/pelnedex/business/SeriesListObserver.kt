/*
 * Shows a series picker for the current brand whenever the observed series list changes. A null or
 * empty list only resets the series label to the unlimited-series text. Otherwise the activity's
 * stored helper is reused or lazily created, and it is given a copy of the list and a fresh
 * listener. It is shown with the current brand name as leading content, and then the current
 * series is preselected. Cancelling keeps or restores a valid series so the selection stays in
 * step with this list.
 */
package com.pelnedex.business

import android.util.Log
import androidx.lifecycle.Observer
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils

internal class SeriesListObserver(private val activity: CloudTeachingVideoSelectActivity) :
    Observer<List<BaseBean>> {
    override fun onChanged(seriesList: List<BaseBean>?) {
        if (seriesList == null || seriesList.isEmpty()) {
            activity.mBinding.tvSeriesSelect.text =
                AppUtils.getApp().getString(R.string.unlimit_series)
        } else {
            if ( activity.seriseChooseHelper == null) {
                activity.seriseChooseHelper =  CommonChooseHelper(activity)
            }
            // This is read before show and is null when no brand is selected.
            val preContent = activity.mViewModel.getCurrentBandForVideo()?.name
            activity.seriseChooseHelper?.setData(ArrayList(seriesList))
            activity.seriseChooseHelper?.setListener(object :
                CommonChooseHelper.onEventListener {
                override fun onSearch() {
                    Log.i(
                        "CloudVideoSelectActivit",
                        "onSearch: "
                    )
                    // Search starts only when the current brand has a non-null id; otherwise
                    // tapping search does nothing.
                    activity.mViewModel.getCurrentBandForVideo()?.id?.let { bandId ->
                        activity.startSearchActivity("SEARCH_FOR_SERIES", bandId)
                    }
                }

                override fun onEnter(result: BaseBean?) {
                    activity.selectSeries(result)
                }

                override fun onCancel() {
                    // The check uses seriesList as captured from this emission. If the current
                    // series is not in it, the first series from the repository for the current
                    // brand is selected, and a null repository result passes null to selectSeries.
                    if (!seriesList.any { activity.mViewModel.getCurrentSeriesForVideo()?.id == it.id }) {
                        seriesList.let {
                            activity.selectSeries(
                                CloudVideoSelectRepository.getSeriesList(
                                    activity.mViewModel.getCurrentBandForVideo()?.id
                                )?.get(0)
                            )
                        }
                    } else {
                        // The current series is in the list, so it is selected again to reapply it
                        // after cancel.
                        activity.selectSeries(activity.mViewModel.getCurrentSeriesForVideo())
                    }
                }
            })
            activity.seriseChooseHelper?.show(
                preContent, "选择车系",
                "请输入您想搜索的车系"
            )
            // Example: with series [id "a", id "b", id "c"] and current series id "c", index 2 is
            // preselected; with no match, nothing is preselected.
            val selectId: String? = activity.mViewModel.getCurrentSeriesForVideo()?.id

            var selectedSeries: BaseBean?=null
            seriesList?.let {
                selectedSeries = it.find {
                    it.id == selectId
                }
            }
            selectedSeries?.let {  selectSeries->
                activity.seriseChooseHelper?.setSelectItem(seriesList.indexOf(selectSeries))
            }
        }
    }

}
