/*
 * Backs a template search screen: it fetches one page of templates for a keyword from the network
 * and keeps a short list of past keywords on the device. Results go out through
 * searchTemplateResultLiveData, and each successful search also emits its keyword through
 * saveSearchHisItemLiveData. The history is one JSON list of LocalTemplateSearchHistory stored
 * under a fixed MMKV module and key, newest first; each history method reads or overwrites that
 * whole string.
 */
package com.garmedex.aivideo.videmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.pageExecute
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.template.bean.TemplateBean
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch

class TemplateSearchViewModel @Inject constructor(
    application: Application
) : CommonPageViewModel(application) {

    private val _searchTemplateResultLiveData = MutableLiveData<CommonPageStatusBean<TemplateBean>>()
    val searchTemplateResultLiveData: LiveData<CommonPageStatusBean<TemplateBean>> = _searchTemplateResultLiveData
    /**
     * Starts as an empty string; after a successful query it holds the keyword of that query.
     */
    private val _saveSearchHisItemLiveData = MutableLiveData("")
    val saveSearchHisItemLiveData: LiveData<String> = _saveSearchHisItemLiveData

    fun queryTemplateByKeyword(keyWord: String) {
        viewModelScope.launch {
            pageExecute {
                val result =
                    CollegeService.create().getTemplateList(
                        null,
                        current,
                        size,
                        null,
                        null,
                        keyWord
                    ).data
                // A null data field becomes an empty page with zero counts and no items, so the
                // collector still gets a page rather than null.
                result ?: CommonPageBean(0, 0, 0, 0, ArrayList())
            }.collect(
                successCommonPageFlowCollector {
                    _searchTemplateResultLiveData.value = it
                    // The keyword is emitted only after a successful page, so a failed search does
                    // not reach this LiveData.
                    _saveSearchHisItemLiveData.value = keyWord
                }
            )
        }
    }

    fun getSearchHistory(): List<LocalTemplateSearchHistory> {
        val hisValue = MMKVHelper.getString(MODULE_NAME, SEARCH_HISTORY_KEY, "")
        // An absent value and the empty string written by removeAllSearchHistory both give an
        // empty list.
        if (hisValue.isNullOrEmpty()) {
            return emptyList()
        } else {
            return GsonUtils.getGson().fromJson(
                hisValue,
                object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
            )
        }

    }

    /**
     * An empty keyword is ignored; otherwise the keyword moves to the front without duplicates.
     */
    fun saveSearchHistory(keyWord: String) {
        if (keyWord.isEmpty()) return
        val hisValue = MMKVHelper.getString(MODULE_NAME, SEARCH_HISTORY_KEY, "")
        val searchHistoryList = ArrayList<LocalTemplateSearchHistory>()
        if (!hisValue.isNullOrEmpty()) {
            val tmpList = GsonUtils.getGson().fromJson<List<LocalTemplateSearchHistory>>(
                hisValue,
                object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
            )
            searchHistoryList.addAll(tmpList)
        }
        //去重
        removeSearchItem(keyWord, searchHistoryList)
        //开头添加
        searchHistoryList.add(0, LocalTemplateSearchHistory(keyWord))
        //控制大小
        if (searchHistoryList.size > 6) {
            // Only one entry is dropped, which keeps the list at six when it held at most six
            // before. With [a,b,c,d,e,f], saving c gives [c,a,b,d,e,f] with no trim, while saving
            // g gives seven entries and f is dropped.
            searchHistoryList.removeLast()
        }
        MMKVHelper.putValue(
            MODULE_NAME,
            SEARCH_HISTORY_KEY,
            GsonUtils.getGson().toJson(searchHistoryList, object :
                TypeToken<List<LocalTemplateSearchHistory>>() {}.type)
        )
    }

    fun removeSearchHistory(keyWord: String) {
        val hisValue = MMKVHelper.getString(MODULE_NAME, SEARCH_HISTORY_KEY, "")
        // With nothing stored there is nothing to remove, so the stored value is left as it is.
        if (hisValue.isNullOrEmpty()) return
        val tmpList = GsonUtils.getGson().fromJson<List<LocalTemplateSearchHistory>>(
            hisValue,
            object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
        )
        val searchHistoryList = ArrayList<LocalTemplateSearchHistory>()
        searchHistoryList.addAll(tmpList)
        removeSearchItem(keyWord, searchHistoryList)
        MMKVHelper.putValue(
            MODULE_NAME,
            SEARCH_HISTORY_KEY,
            GsonUtils.getGson().toJson(searchHistoryList, object :
                TypeToken<List<LocalTemplateSearchHistory>>() {}.type)
        )
    }

    fun removeAllSearchHistory() {
        MMKVHelper.putValue(MODULE_NAME, SEARCH_HISTORY_KEY, "")
    }

    /**
     * Drops every entry whose name equals keyWord exactly, case included. Removing through the
     * iterator avoids a ConcurrentModificationException during the walk.
     */
    private fun removeSearchItem(
        keyWord: String,
        searchHistoryList: ArrayList<LocalTemplateSearchHistory>
    ) {
        val iterator = searchHistoryList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.name == keyWord) {
                iterator.remove()
            }
        }
    }

    companion object {
        private const val SEARCH_HISTORY_KEY = "template_search_history_key"
        private const val MODULE_NAME = "template"
    }
}
