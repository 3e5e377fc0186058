/*
 * Runs a paged keyword search for courses and keeps a local, newest-first list of past search
 * keywords. Results and the keyword of each search that returns a page are published through two
 * LiveData fields, which a caller can observe. History lives as one JSON string under a single
 * MMKV key in the "course" module. Each history method reads that string, decodes it with Gson,
 * edits a mutable copy and writes the whole list back, using removeSearchItem to drop matching
 * entries.
 */
package com.garmedex.aivideo.course

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.aivideo.videmodel.LocalTemplateSearchHistory
import com.garmedex.college.bean.CourseListBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.pageExecute
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.MMKVHelper
import com.garmedex.network.bean.CommonPageBean
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch

class CourseSearchViewModel @Inject
constructor(application: Application)
    : CommonPageViewModel(application) {
    companion object {
        private const val MODULE_NAME = "course"
        /**
         * Every history method reads or writes only this key.
         */
        private const val SEARCH_HISTORY_KEY = "course_search_history_key"
    }

    private val _searchTemplateResultLiveData =
        MutableLiveData<CommonPageStatusBean<CourseListBean>>()
    val searchTemplateResultLiveData: LiveData<CommonPageStatusBean<CourseListBean>>
        get() = _searchTemplateResultLiveData

    /**
     * 成功搜索后的item
     */
    private val _saveSearchHisItemLiveData = MutableLiveData("")
    val saveSearchHisItemLiveData: LiveData<String>
        get() = _saveSearchHisItemLiveData

    /**
     * 按关键词搜索课程
     */
    fun queryCourseByKeyword(keyWord: String) {
        viewModelScope.launch {
            // current and size come from the inherited paging state; a null data field is replaced
            // by an empty page with every count at zero, so the block always yields a page.
            pageExecute {
                (CollegeService.create().getUserCourseList(
                    current, size, keyWord
                )).data ?: CommonPageBean(
                    total_page = 0,
                    page_num = 0,
                    page_size = 0,
                    total = 0,
                    list = arrayListOf()
                )
            }
                .collect(successCommonPageFlowCollector {
                    _searchTemplateResultLiveData.value = it

                    // The keyword is published in the same collector as the results and after
                    // them, so observers see it only once a page arrives.
                    _saveSearchHisItemLiveData.value = keyWord
                })
        }
    }

    /**
     * 查询历史记录
     */
    fun  getSearchHistory(): List<LocalTemplateSearchHistory> {
        val searchHistoryListJson = MMKVHelper.getString(MODULE_NAME, SEARCH_HISTORY_KEY, "")
        // Nothing stored yields an empty list; otherwise the list is whatever Gson decodes from
        // the stored JSON.
        if (searchHistoryListJson.isNullOrEmpty()) {
            return emptyList()
        }
        return GsonUtils.getGson().fromJson(
            searchHistoryListJson,
            // object:...写法是创建匿名的继承或实现类
            object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
        )
    }

    /**
     * 保存历史记录
     */
    fun saveSearchHistory(keyWord: String) {
        // Empty keywords are never recorded.
        if (keyWord.isEmpty()) return
        val searchHistoryListJson = MMKVHelper.getString(MODULE_NAME, SEARCH_HISTORY_KEY, "")
        val searchHistoryList = arrayListOf<LocalTemplateSearchHistory>()
        if (!searchHistoryListJson.isNullOrEmpty()) {
            val tmpList: List<LocalTemplateSearchHistory> = GsonUtils.getGson().fromJson<List<LocalTemplateSearchHistory>>(
                searchHistoryListJson,
                object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
            )
            searchHistoryList.addAll(tmpList)
        }

        // Dropping any equal entry first keeps keywords unique and moves a repeated search to the
        // front, e.g. [b, a, c] saving "a" becomes [a, b, c].
        removeSearchItem(keyWord, searchHistoryList)

        searchHistoryList.add(
            0,
            LocalTemplateSearchHistory(keyWord)
        )
        // Caps the list at six. Each save adds one entry to a list this method already capped, so
        // removing one oldest (last) entry is enough: saving "g" over [a..f] gives [g, a..e].
        if (searchHistoryList.size > 6) {
            searchHistoryList.removeLast()
        }
        MMKVHelper.putValue(
            MODULE_NAME, SEARCH_HISTORY_KEY,
            GsonUtils.getGson().toJson(
                searchHistoryList,
                object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
            )
        )
    }

    /**
     * 移除相应历史记录
     */
    fun removeSearchHistory(keyWord: String) {
        val searchHistoryListJson = MMKVHelper.getString(MODULE_NAME, SEARCH_HISTORY_KEY, "")
        // With nothing stored there is nothing to remove and nothing is written.
        if (searchHistoryListJson.isNullOrEmpty()) {
            return
        }
        val tmpList: List<LocalTemplateSearchHistory> = GsonUtils.getGson().fromJson<List<LocalTemplateSearchHistory>>(
            searchHistoryListJson,
            object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
        )
        // removeSearchItem takes an ArrayList, so the decoded list is copied into one before
        // editing.
        val searchHistoryList = arrayListOf<LocalTemplateSearchHistory>()
        searchHistoryList.addAll(tmpList)
        removeSearchItem(keyWord, searchHistoryList)
        MMKVHelper.putValue(
            MODULE_NAME, SEARCH_HISTORY_KEY,
            GsonUtils.getGson().toJson(
                searchHistoryList,
                object : TypeToken<List<LocalTemplateSearchHistory>>() {}.type
            )
        )
    }

    fun removeAllSearchHistory() {
        // The empty string is read by the other methods as "no history".
        MMKVHelper.putValue(
            MODULE_NAME, SEARCH_HISTORY_KEY,
            ""
        )
    }

    private fun removeSearchItem(
        keyWord: String,
        searchHistoryList: ArrayList<LocalTemplateSearchHistory>
    ) {
        // Removing through the iterator allows deleting while iterating; every entry whose name
        // exactly equals the keyword (case-sensitive) is removed, not just the first.
        val localSearchHistoryIterator = searchHistoryList.iterator()
        while (localSearchHistoryIterator.hasNext()) {
            val item = localSearchHistoryIterator.next()
            if (item.name == keyWord) {
                localSearchHistoryIterator.remove()
            }
        }
    }
}
