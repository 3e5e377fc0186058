/*
 * Fetches the brand list from the network, puts a local "all brands" entry at its head, caches it
 * in CloudVideoSelectRepository.brandList, and then either posts it to BandListLiveData or hands
 * it to preferToLastSelect. On failure it shows a toast, posts null and raises the network-error
 * flag.
 */
package com.garmedex.editor.viewModel

import android.annotation.SuppressLint
import android.util.Log
import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.flow.collect

@SuppressLint("LongLogTag")
internal suspend fun CloudBrandVideoSelectViewModel.loadBrandList(isPreferToLastSelect: Boolean) {
    execute { CloudVideoSelectRepository.getBrandListFromNet() }.collect { result ->
        if (result is AftResult.Success) {
            // The cast is unchecked; when the value is null the network-error flag is still
            // cleared, but no list is cached or posted.
            val bandList = result.value as MutableList<BaseBean>?
            ShowNetWorkErrorLiveData.postValue(false)
            if (bandList != null) {
                //手动加数据
                val id = AppUtils.getApp().getString(R.string.default_band_id)
                val name = AppUtils.getApp().getString(R.string.all_band)
                // Inserting at index 0 keeps the default entry first, so three fetched brands
                // become four entries.
                bandList.add(0, BaseBean(id, name))
                // The repository holds this same list object.
                CloudVideoSelectRepository.brandList = bandList
                bandList.forEach { bandBean ->
                    Log.i("CloudVideoSelectViewMod", "getBandsList: brand:${bandBean.id} ${bandBean.name}")
                }
                //刷新一下ui
                if (!isPreferToLastSelect) {
                    BandListLiveData.postValue(bandList)
                } else {
                    preferToLastSelect(
                        "local_band_select_id_2",
                        bandList,
                        alreadyUseBrandIdByDraft
                    )
                }
            }
        }
        if (result is AftResult.Failure) {
            ToastUtils.showShort("获取品牌错误: ${result.throwable?.message}")
            // Observers read null as a failed load, which is distinct from an empty list.
            BandListLiveData.postValue(null)//代表获取数据失败了，刷新ui
            ShowNetWorkErrorLiveData.postValue(true)
        }
    }

}
