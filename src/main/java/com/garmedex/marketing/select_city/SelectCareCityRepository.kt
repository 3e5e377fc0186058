/*
 * Serves province and city lists for a care-city picker, reading them first from MMKV storage and
 * falling back to MarketingService, then storing non-empty results back as JSON. A cached list is
 * rebuilt into a single-page bean with no further pages. The remaining methods pass straight
 * through to the service to load the followed cities, save a selection and fetch the follow
 * configuration.
 */
package com.garmedex.marketing.select_city

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.GsonUtils
import com.garmedex.marketing.bean.CareCityBean
import com.garmedex.marketing.bean.CityConfig
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.bean.SelectCityBean
import com.garmedex.marketing.bean.SelectCityBean1
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.MMKVUtils
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class SelectCareCityRepository @Inject constructor() {

    /**
     * Storage key for the province list; level and parentId are not part of it, so one stored list
     * answers every call.
     */
    val provinceKey = "marketing_provinc"

    val cityKey = "marketing_city"

    suspend fun getProvinceData(
        level: String?,
        parentId: String?
    ): CommonPageStatusBean<SelectCareCityBean> {
        // A missing or blank stored value falls through to the network request below.
        val json = MMKVUtils.defaultMMKV()?.decodeString(provinceKey)
        if (!json.isNullOrBlank()) {
            val list: MutableList<SelectCareCityBean> = GsonUtils.fromJson(
                json, object : TypeToken<MutableList<SelectCareCityBean?>?>() {}.getType()
            )
            val bean: CommonPageStatusBean<SelectCareCityBean> =
                CommonPageStatusBean<SelectCareCityBean>()
            bean.list.addAll(list)
            // Cached data is one complete list, so it is marked as the only page.
            bean.hasMoreData = false
            bean.pageNum = 1
            return bean
        }


        val bean: CommonPageStatusBean<SelectCareCityBean> = executeReturnCommonBean {
            MarketingService.create().getProvinceData(level, parentId)
        }
        // Empty results are not stored, so the next call asks the service again.
        if (bean.list.isNotEmpty()) {
            MMKVUtils.defaultMMKV()?.encode(provinceKey, GsonUtils.toJson(bean.list))
        }
        return bean
    }


    suspend fun getCityData(
        level: String?,
        parentId: String?
    ): CommonPageStatusBean<SelectCareCityBean> {

        // Cities are stored per parent, e.g. parentId "12" gives key "marketing_city12"; a null
        // parentId gives "marketing_citynull".
        val json = MMKVUtils.defaultMMKV()?.decodeString(cityKey + parentId)
        if (!json.isNullOrBlank()) {
            val list: MutableList<SelectCareCityBean> = GsonUtils.fromJson(
                json, object : TypeToken<MutableList<SelectCareCityBean?>?>() {}.getType()
            )
            val bean: CommonPageStatusBean<SelectCareCityBean> =
                CommonPageStatusBean<SelectCareCityBean>()
            bean.list.addAll(list)
            bean.pageNum = 1
            bean.hasMoreData = false
            return bean
        }


        val bean: CommonPageStatusBean<SelectCareCityBean> = executeReturnCommonBean {
            // Cities come from the same service call as provinces, told apart by level and
            // parentId.
            MarketingService.create().getProvinceData(level, parentId)
        }
        if (bean.list.isNotEmpty()) {
            MMKVUtils.defaultMMKV()?.encode(cityKey + parentId, GsonUtils.toJson(bean.list))
        }
        return bean
    }


    suspend fun getCareCity() = executeReturnCommonBean<CareCityBean> {
        MarketingService.create().getCareCity()
    }

    suspend fun saveCareCity(values: Collection<SelectCityBean>) =
        executeReturnCommonBean<Any> {
            // Wraps the selection in SelectCityBean1 as the request body; the list copy keeps the
            // collection's iteration order.
            val bean = SelectCityBean1(values.toMutableList())
            MarketingService.create().saveCareCity(bean)
        }

    suspend fun getFollowCityConfig() = executeReturnCommonBean<CityConfig> {
        MarketingService.create().getFollowCityConfig()
    }
}
