/*
 * Backs a care-city picker: it loads provinces together with the user's already followed places
 * and follow limits, loads one province's cities, saves the chosen cities, and tracks a one-time
 * new-user guide. Each loader runs in viewModelScope and posts the repository result to its own
 * LiveData for the screen to observe, so nothing is returned directly. The guide flag is kept in
 * the marketing module's MMKV store, so it survives restarts.
 */
package com.garmedex.marketing.select_city

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.bean.SelectCityBean
import javax.inject.Inject
import kotlinx.coroutines.launch

class SelectCareCityViewModel @Inject constructor(
    application: Application,
    val repository: SelectCareCityRepository
) : CommonPageViewModel(application) {
    companion object {
        private const val MMKV_TAG_NEW_USER = "select_care_city_key_"
        /**
         * Resolves to "select_care_city_key_new_user_guide"; renaming either constant means stored
         * flags are no longer found, so the guide shows again.
         */
        private const val MMKV_KEY_NEW_USER_GUIDE = MMKV_TAG_NEW_USER + "new_user_guide"
    }


    val provinceData: MutableLiveData<CommonPageStatusBean<SelectCareCityBean>> =
        MutableLiveData()

    val cityData: MutableLiveData<CommonPageStatusBean<SelectCareCityBean>> =
        MutableLiveData()

    val saveCateCityData: MutableLiveData<CommonPageStatusBean<Any>> =
        MutableLiveData()

    /**
     * The province list, followed places and config are fetched in turn; a failure in either of
     * the last two marks the whole result as failed, even when the province list itself loaded.
     */
    fun getProvinceData() {
        viewModelScope.launch {
            val result = repository.getProvinceData("1", null)
            val followCity = repository.getCareCity()
            val config = repository.getFollowCityConfig()
            var cityCount: Int? = null
            var provinceCount: Int? = null
            when {
                config.loadError -> {
                    result.loadError = true
                }

                followCity.loadError -> {
                    result.loadError = true
                }

                else -> {
                    cityCount = config.data?.cityCount
                    provinceCount = config.data?.provinceCount
                    // On success, result.data becomes one bean holding only the followed addresses
                    // (an empty list when none) and the config's city and province counts.
                    result.data = SelectCareCityBean(
                        null,
                        null,
                        null,
                        null,
                        null,
                        (followCity.data?.address?.toMutableList()
                            ?: mutableListOf()),
                        cityCount,
                        provinceCount
                    )
                }
            }

            provinceData.postValue(result)
        }
    }

    fun getCityData(mSelectCareCityBean: SelectCareCityBean) {
        viewModelScope.launch {
            val proId = mSelectCareCityBean.id
            val province = mSelectCareCityBean.name
            val result = repository.getCityData("2", proId)

            // Prepend an "all of the province" entry
            result.list.add(
                0,
                SelectCareCityBean(
                    proId,
                    null,
                    "全$province",
                    null,
                    null,
                    mutableListOf(),
                    null,
                    null,
                    true
                )
            )

            cityData.postValue(result)
        }
    }

    fun saveCareCity(values: Collection<SelectCityBean>) {
        viewModelScope.launch {
            val result = repository.saveCareCity(values)
            saveCateCityData.postValue(result)
        }
    }

    /**
     * Returns true until updateNewUserGuide stores false, so a fresh install shows the guide.
     */
    fun needShowNewUserGuide(): Boolean {
        return MMKVHelper.getBoolean(
            "mmkv_module_marketing", MMKV_KEY_NEW_USER_GUIDE, true
        )
    }

    fun updateNewUserGuide() {
        MMKVHelper.putValue(
            "mmkv_module_marketing", MMKV_KEY_NEW_USER_GUIDE, false
        )
    }
}
