/*
 * Supplies the picker's city list. It reads the list from the MMKV key city_cache when that holds
 * text, and otherwise fetches it from CommonService and caches a code-200 result. Either way each
 * city gets its first pinyin and the list is sorted by it before returning.
 */
package com.garmedex.aivideo.publish_new.choose_city

import android.util.Log
import com.garmedex.aivideo.util.PinyinUtils
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.net.CommonService
import com.garmedex.common.utils.GsonUtils
import com.garmedex.network.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import javax.inject.Inject

class ChooseCityRepository @Inject constructor() {

    suspend fun getCityList(page: Int, size: Int): BaseResponse<List<ChooseCityBean>> {
        val kvStr = MMKV.defaultMMKV()?.decodeString("city_cache")
        // A missing or blank cache value falls through to the network. A cached list is wrapped in
        // a response built here with code 200.
        if (!kvStr.isNullOrBlank()) {
            val list: MutableList<ChooseCityBean>? =
                GsonUtils.fromJson(kvStr, object : TypeToken<MutableList<ChooseCityBean>>() {}.type)
            sortList(list)
            return BaseResponse(200, list, "") as BaseResponse<List<ChooseCityBean>>
        } else {
            val response = CommonService.create().getCityList()
            if (response.code == 200) {
                // The data is stored before sorting, so sortList runs again on every cache read.
                MMKV.defaultMMKV()?.encode("city_cache", GsonUtils.toJson(response.data))
                sortList(response.data as MutableList<ChooseCityBean>?)
            }
            return response as BaseResponse<List<ChooseCityBean>>
        }
    }


    /**
     * Changes the list in place: it sets firstPinyin on each bean, then sorts in ascending order
     * by it. A null list is left alone.
     */
    fun sortList(list: MutableList<ChooseCityBean>?) {
        list?.forEachIndexed { _, citybean ->
            citybean.firstPinyin = PinyinUtils.getFirstPinyin(citybean.name)
        }
        list?.sortBy { it.firstPinyin }
        Log.e("xx", "list==${list}")

    }


}
