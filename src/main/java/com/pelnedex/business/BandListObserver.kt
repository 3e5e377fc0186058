/*
 * Shows a brand picker whenever the observed brand list changes, and resets the brand label to the
 * all-brands text when the list is null or empty. The picker helper is created lazily and stored
 * on the activity, so later emissions reuse it. Each non-empty emission copies the list into the
 * helper, replaces its listener, shows the picker and then highlights the brand that the view
 * model currently holds. Search and confirm callbacks go back to the activity.
 */
package com.pelnedex.business

import android.util.Log
import androidx.lifecycle.Observer
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils

internal class BandListObserver(private val activity: CloudTeachingVideoSelectActivity) :
    Observer<List<BaseBean>> {
    override fun onChanged(bandList: List<BaseBean>?) {
        // With no brands, the picker is not shown and only the label text changes.
        if (bandList == null || bandList.isEmpty()) {
            activity.mBinding.tvBandSelect.text =
                AppUtils.getApp().getString(R.string.all_band)
        } else {
            // The helper is created once and then reused, so setListener below replaces the
            // listener from the previous emission.
            if (activity.bandChooseHelper == null) {
                activity.bandChooseHelper = CommonChooseHelper(activity)
            }
            activity.bandChooseHelper?.setData(ArrayList(bandList))
            activity.bandChooseHelper?.setListener(object :
                    CommonChooseHelper.onEventListener {
                    override fun onSearch() {
                        Log.i(
                            "CloudVideoSelectActivit",
                            "onSearch: "
                        )
                        // Brand search passes an empty second argument, while series search passes
                        // the current brand id.
                        activity.startSearchActivity("SEARCH_FOR_BAND", "")
                    }

                    override fun onEnter(result: BaseBean?) {
                        Log.i(
                            "CloudVideoSelectActivit",
                            "onEnter: result:" + result?.id
                        )
                        activity.selectBrand(result, true)
                    }

                    override fun onCancel() {
                        Log.i("CloudVideoSelectActivit", "onCancel: ")
                    }
                })
            activity.bandChooseHelper?.show(
                "",
                "选择品牌",
                "请输入您想搜索的品牌"
            )
            // Example: with brands [id "1", id "2"] and current brand id "2", find returns the
            // second item and setSelectItem(1) runs. When no id matches, no item is preselected.
            val selectId: String? = activity.mViewModel.getCurrentBandForVideo()?.id

            var selectedBand: BaseBean?=null
            bandList?.let {
               selectedBand = it.find {
                    it.id == selectId
                }
            }
            selectedBand?.let { selectBand ->
                activity.bandChooseHelper?.setSelectItem(bandList.indexOf(selectBand))
            }
        }
    }

}
