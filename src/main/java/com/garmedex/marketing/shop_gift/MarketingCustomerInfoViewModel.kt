/*
 * Loads and edits data about one fan of a seller for the customer info screen: fan detail,
 * shopping history, paged chat history, live-stream info and user labels. author_open_id and
 * fans_open_id must be set before getFansDetail, getGoShopHistory or getChatHistory run, because
 * those calls read them. Each method launches a coroutine in viewModelScope and wraps a
 * MarketingService call in execute, pageExecute or executeReturnCommonBean. It then collects the
 * resulting state and passes the outcome to LiveData, toasts or a caller-supplied callback.
 * getFansDetail fills author_id from the response.
 */
package com.garmedex.marketing.shop_gift

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.net.pageExecute
import com.garmedex.marketing.bean.FansDetailBean
import com.garmedex.marketing.bean.History
import com.garmedex.marketing.bean.PrivateChatBean
import com.garmedex.marketing.bean.RetentionFansInfo
import com.garmedex.marketing.bean.RetentionLiveChatBean
import com.garmedex.marketing.bean.Sery
import com.garmedex.marketing.bean.UserLabelInfo
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import javax.inject.Inject

import kotlinx.coroutines.launch

class MarketingCustomerInfoViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
    var isFans = false
    var author_id = "" // 卖家id
    var author_open_id = "" // 卖家openid
    /**
     * Read together with author_open_id by the fan detail, shopping history and chat history
     * requests.
     */
    var fans_open_id = ""
    val fansDetailBean = MutableLiveData<FansDetailBean>() // 粉丝详情
    val mListGoShopHistory = MutableLiveData<List<History>>() // 购物历史
    val mListMessage = MutableLiveData<MutableList<PrivateChatBean>>() // 聊天记录

    //获取聊天记录Response总页数
    var chatHistoryTotalPage = 1
        /**
         * Only getChatHistory changes this; a success without total_page resets it to 1.
         */
        private set

    //加载失败时数据页码
    var chatHistoryLoadFailPage = -1
        /**
         * -1 means the last chat request succeeded. A failure stores the page that failed, and the
         * next success resets it to -1.
         */
        private set
    val livePhotoTop = MutableLiveData<RetentionFansInfo>() // 直播拍泡泡top
    /**
     * A null note is sent as an empty string. isLoading is cleared on every emitted state before
     * the outcome is handled, and callback runs only on success.
     */
    fun updateNote(id: String, note: String?, type: Int, callback: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create().updateNote(
                    id,
                    note ?: "",
                    type
                )
            }.collect { uiState ->
                isLoading.value = false
                uiState.onFailure {
                    showToast.value = "修改失败"
                }
                uiState.onSuccess {
                    showToast.value = "修改成功"
                    callback()
                }
            }
        }
    }

    fun getFansDetail() {
        viewModelScope.launch {
            execute {
                MarketingService.create().getFansDetail(
                    author_open_id,
                    null,
                    fans_open_id
                )
            }.collect { uiState ->
                uiState.onFailure { showToast.value = "获取粉丝详情失败" }
                uiState.onSuccess {
                    it?.let {
                        // A missing author_id becomes an empty string. A null response body leaves
                        // both author_id and fansDetailBean unchanged.
                        author_id = it.author_id ?: ""
                        fansDetailBean.value = it
                    }
                }
            }
        }
    }

    fun getGoShopHistory(current: Int) {
        isLoading.value = true
        viewModelScope.launch {
            pageExecute {
                MarketingService.create().getGoShopByFans(
                    author_open_id,
                    fans_open_id,
                    current
                )
            }.collect { uiState ->
                isLoading.value = false
                uiState.onFailure { showToast.value = it?.message }
                uiState.onSuccess {
                    // A null list keeps the previous history value instead of clearing it.
                    it?.list?.let { history ->
                        mListGoShopHistory.value = history
                    }
                }
            }
        }
    }

    fun getChatHistory(current: Int, callback: () -> Unit) {
        viewModelScope.launch {
            pageExecute {
                MarketingService.create().getChatHistory(
                    author_open_id,
                    fans_open_id,
                    current
                )
            }.collect { uiState ->
                callback()
                uiState.onFailure {
                    chatHistoryLoadFailPage = current
                    showToast.value = it?.message
                    // Observers of mListMessage must handle null, which marks a failed load. A
                    // success without a list posts an empty list instead.
                    mListMessage.value = null
                }
                uiState.onSuccess {
                    chatHistoryLoadFailPage = -1
                    chatHistoryTotalPage = it?.total_page ?: 1
                    mListMessage.value = it?.list?.toMutableList() ?: ArrayList()
                }
            }
        }
    }

    /**
     * Uses Global.dy_author_id rather than this instance's ids. Failures are ignored without a
     * toast, so livePhotoTop keeps its old value.
     */
    fun getLivePhotoTopData(fans_id: String?, type: String) {
        viewModelScope.launch {
            execute {
                MarketingService.create().getLiveFansInfo(
                    Global.dy_author_id,
                    fans_id,
                    type
                )
            }.collect { uiState ->
                uiState.onSuccess {
                    it?.let {
                        livePhotoTop.value = it
                    }
                }
            }
        }
    }

    fun chatLiveCarList(fans_id: String?, callback: (MutableList<Sery>) -> Unit) {
        viewModelScope.launch {
            execute {
                MarketingService.create().chatLiveCarList(
                    Global.dy_author_id,
                    fans_id
                )
            }.collect {
                // A fresh list is built for each emission, so on failure the callback receives an
                // empty list.
                val series = ArrayList<Sery>()
                it.onSuccess {
                    it?.series?.let { it1 -> series.addAll(it1) }
                }
                callback(series)
            }
        }
    }

    fun chatLiveList(
        fans_id: String?,
        fansOpenId: String?,
        authorOpenId: String?,
        current: Int,
        callback: (MutableList<RetentionLiveChatBean>) -> Unit
    ) {
        viewModelScope.launch {
            pageExecute {
                // The page size is fixed at 20.
                MarketingService.create().chatLiveList(
                    Global.dy_author_id,
                    authorOpenId,
                    fans_id,
                    fansOpenId,
                    current,
                    20
                )
            }.collect {
                // On failure a toast is shown and the callback still receives an empty list.
                val data = ArrayList<RetentionLiveChatBean>()
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.list?.let { list ->
                        data.addAll(list)
                    }
                }
                callback(data)
            }
        }
    }

    /**
     * Written only by getUserLabelInfoByOpenId and exposed read-only through
     * userLabelInfoLiveData.
     */
    private var _userLabelInfoLiveData: MutableLiveData<CommonPageStatusBean<UserLabelInfo>> = MutableLiveData()
    val userLabelInfoLiveData: LiveData<CommonPageStatusBean<UserLabelInfo>> get() = _userLabelInfoLiveData

    fun getUserLabelInfoByOpenId(userOpenId: String?) {
        viewModelScope.launch {
            // The whole status bean, including any failure state it carries, is posted as is. The
            // screen decides how to render it.
            val responseData = executeReturnCommonBean<UserLabelInfo> {
                MarketingService.create().getUserLabelInfoByOpenId(userOpenId)
            }
            _userLabelInfoLiveData.value = responseData
        }
    }
}
