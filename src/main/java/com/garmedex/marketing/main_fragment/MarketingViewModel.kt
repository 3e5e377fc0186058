/*
 * ViewModel for a marketing screen that feeds the UI through LiveData fields: a combined bean
 * built from four repository calls, a fan-info permission flag, store settings, and the
 * new-user-guide flags. The network calls wrapped in execute toggle the inherited isLoading and
 * report failures through showToast. The guide state is kept in MMKV, so it survives restarts.
 */
package com.garmedex.marketing.main_fragment

import com.garmedex.common.utils.AftTrackUtil
import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.marketing.bean.MarketingBean
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MarketingViewModel @Inject constructor(application: Application, val repository: MarketingRepository) :
    CommonPageViewModel(application) {

    companion object {
        /**
         * Prefix for the MMKV key "marking_main_key_new_user_guide" in the "mmkv_module_marketing"
         * store; the read and the write must build the same key.
         */
        private const val MARKING_MAIN_KEY = "marking_main_key_"
    }

    val marketingHistoryCommentBean = MutableLiveData<CommonPageStatusBean<MarketingBean>>()

    val hasAuthToGetFansLiveData = MutableLiveData<Boolean>()

    /**
     * Mutable holder for the city-guide choice; defaults are not-cared and an empty name.
     */
    class GuideSelectCity(var isCareCity: Boolean = false, var cityName: String = "")

    /**
     * 表示登录以后是否在选择城市引导页
     */
    val isShowingNewUserGuide = MutableLiveData(false)

    /**
     * 表示点击去首屏最热数据以后，是否选中关注城市。
     */
    val guideSelectCityLiveData = MutableLiveData(GuideSelectCity())

    /**
     * The four repository calls run one after another in the same coroutine, each finishing before
     * the next starts. A null mAuthBean passes a null authorId to the first two calls.
     */
    fun getHistoryCommentData(mAuthBean: AuthBean?) {
        viewModelScope.launch {
            val bean = CommonPageStatusBean<MarketingBean>()
            bean.hasMoreData = false
            val historyCommentData = repository.getHistoryCommentData(mAuthBean?.authorId)
            val fansToStoreData = repository.getFansInfo(mAuthBean?.authorId)
            // The private-message result is marked as having no further pages before it is
            // wrapped.
            val newPrivateMsgData = repository.getNewPrivateMsg().apply { hasMoreData = false }
            val marketingDialogData = repository.getDialogData()
            bean.data = MarketingBean(
                historyCommentData,
                newPrivateMsgData,
                marketingDialogData,
                fansToStoreData
            )
            // postValue is used because the value is set from inside the launched coroutine.
            marketingHistoryCommentBean.postValue(bean)
        }

    }

    fun hasAuthToGetFansInfo(authorId: String?) {
        // isLoading is assigned directly, so this must be called on the main thread.
        isLoading.value = true
        viewModelScope.launch {
            execute {
                repository.hasAuthToGetFansInfo(authorId)
            }.collect {
                // Loading is cleared for each emitted result, before the success or failure branch
                // runs.
                isLoading.value = false
                it.onSuccess {
                    // A null success payload is published as false.
                    hasAuthToGetFansLiveData.postValue(it ?: false)
                }
                it.onFailure {
                    // The fallback text is used when the error or its message is null.
                    showToast.postValue(it?.message ?: "网络开小差")
                }
            }
        }
    }

    /**
     * The rule list goes to the callback rather than to LiveData; callBack is not invoked on
     * failure.
     */
    fun getMountRuleList(callBack: (RuleDataBean) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                repository.getMountRuleList()
            }.collect {
                isLoading.value = false
                it.onSuccess {
                    callBack(it)
                }
                it.onFailure {
                    showToast.postValue(it?.message ?: "网络开小差")
                }
            }
        }
    }

    val mToStoreSettingData = MutableLiveData<CommonPageStatusBean<ToStoreSettingBean>>()
    fun getToStoreSettingData() {
        isLoading.value = true
        viewModelScope.launch {
            isLoading.value = false
            val data = repository.getToStoreSettingData()
            mToStoreSettingData.postValue(data)
        }
    }

    /**
     * 是否需要展示新用户引导，默认需要
     */
    fun needShowNewUserGuide(): Boolean {
        // Defaults to true, so the guide shows until updateNewUserGuide stores false.
        return MMKVHelper.getBoolean(
            "mmkv_module_marketing",
            "${MARKING_MAIN_KEY}new_user_guide",
            true
        )
    }

    fun updateNewUserGuide() {
        MMKVHelper.putValue(
            "mmkv_module_marketing",
            "${MARKING_MAIN_KEY}new_user_guide",
            false
        )
    }

    /** Marks the new-user guide as done (the settings screen or the last guide step). */
    fun setNewUserFlagorCommitToServer() = updateNewUserGuide()

    fun addTrack(eventKey: String, params: Map<String, Any>) {
        // The params are copied into a new HashMap before being passed to the tracker.
        AftTrackUtil.track(eventKey, HashMap(params))
    }

}
