/*
 * Loads the city list for the picker page and publishes it to observers through xData as a
 * CommonPageStatusBean.
 */
package com.garmedex.aivideo.publish_new.choose_city

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChooseCityViewModel @Inject constructor(
    application: Application,
    val repository: ChooseCityRepository
) : CommonPageViewModel(application) {


    val xData = MutableLiveData<CommonPageStatusBean<ChooseCityBean>>()


    /**
     * Each call starts a new coroutine in viewModelScope, so clearing the ViewModel cancels it.
     * The repository result is passed through execute, and the success collector then sets xData.
     */
    fun getXData() {
        viewModelScope.launch {
            execute {
                val response = repository.getCityList(current, size)
                return@execute response
            }.collect(successListBaseResponseFlowCollector {
                xData.value = it
            })
        }
    }
}
