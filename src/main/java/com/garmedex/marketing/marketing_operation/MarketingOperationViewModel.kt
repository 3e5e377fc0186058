/*
 * Runs the data load and the script save as coroutines and posts their results to two LiveData
 * fields for the screen to observe. It also keeps a first-visit flag for the new-user guide in
 * MMKV. Both MMKV calls build the same key in the same store, so the guide shows until
 * updateNewUserGuide has run once.
 */
package com.garmedex.marketing.marketing_operation

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.marketing.bean.MarketingOperationBean

import javax.inject.Inject

import kotlinx.coroutines.launch

class MarketingOperationViewModel @Inject constructor(
    application: Application,
    val repository: MarketingOperationRepository,

    ) : CommonPageViewModel(application) {


    val xData = MutableLiveData<CommonPageStatusBean<MarketingOperationBean>>()

    val saveData = MutableLiveData<CommonPageStatusBean<Any>>()

    /**
     * @desc 数据
     */
    fun getOperationData() {
        viewModelScope.launch {
            val data = repository.getOperationData()
            // postValue can be called from any thread. If two posts arrive before the main thread
            // runs, observers see only the latest one.
            xData.postValue(data)
        }
    }

    /**
     * @desc 保存
     */
    fun addOperaScript(mOperaScriptBean: MarketingOperationBean) {
        viewModelScope.launch {
            val data = repository.addOperaScript(mOperaScriptBean)
            saveData.postValue(data)
        }
    }

    /**
     * @desc 新用户引导
     */
    fun needShowNewUserGuide() =
        MMKVHelper.getBoolean(
            "mmkv_module_marketing",
            AUTO_MARKING_KEY + "new_user_guide",
            true
        )

    fun updateNewUserGuide() {
        MMKVHelper.putValue(
            "mmkv_module_marketing",
            AUTO_MARKING_KEY + "new_user_guide",
            false
        )
    }

    companion object {
        private const val AUTO_MARKING_KEY = "auto_marking_key_"
    }
}
