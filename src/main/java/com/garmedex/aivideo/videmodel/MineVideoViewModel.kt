/*
 * Supplies the data for a user's video screens from two sources: videos saved in local
 * preferences, and paged publish and scheduled-publish records fetched over the network. Local
 * videos are found through a UUID list stored as a JSON array, where each UUID keys a JSON string
 * parsed with Gson. Those videos are de-duplicated by path, sorted newest first and interleaved
 * with date headers. The two network methods collect a paged request and flatten each date group
 * into a header record followed by its items. Results go back through callbacks, and a failed
 * request yields an empty list after a toast.
 */
package com.garmedex.aivideo.videmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MyVideoGroupBean
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.RecordBean
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.pageExecute
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.convertDateShort
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class MineVideoViewModel @Inject constructor(
    val app: Application
) : BaseViewModel(app) {

    /**
     * Gson parser created on first use and shared by getVideoList and getLocalVideoById.
     */
    private val mGson by lazy { Gson() }

    /**
     * 获取本地数据
     */
    fun getLocalData(callBack: (List<MyVideoGroupBean>?) -> Unit) {
        // Runs on the caller's thread; only the per-video reads and parsing below move to the IO
        // dispatcher.
        val myVideoUUIDList = PreferencesManager.get().getMyVideoUUIDList()
        // With no stored list the callback gets null, while a stored empty array leads to an empty
        // list, so callers must handle both.
        if (myVideoUUIDList.isNullOrEmpty()) {
            callBack(null)
            return
        }
        // JSONArray throws JSONException here, before any coroutine starts, if the stored string
        // is not a valid array.
        val uuidList = JSONArray(myVideoUUIDList)
        viewModelScope.launch {
            // async followed at once by await adds no concurrency; the block simply returns
            // getVideoList's result computed on the IO dispatcher.
            val list = withContext(Dispatchers.IO) {
                val deferred = async {
                    getVideoList(uuidList)
                }
                deferred.await()
            }
            // 按时间倒序排列
            list.sortWith(Comparator { o1, o2 ->
                val time1 = o1.dateMillis ?: o1.date.convertDateShort()
                val time2 = o2.dateMillis ?: o2.date.convertDateShort()
                when {
                    time1 == time2 -> 0
                    time1 < time2 -> 1
                    else -> -1
                }
            })
            val myVideoGroupList = mutableListOf<MyVideoGroupBean>()
            // Type 0 entries are date headers and type 1 entries carry a video. A header precedes
            // the first video and any video whose dateStr differs from the previous one, so
            // dateStr values A, A, B give header A, A, A, header B, B. Only adjacent equal values
            // share a header.
            list.forEachIndexed { index, videoInfo ->
                when(index) {
                    0 -> {
                        myVideoGroupList.add(MyVideoGroupBean(0, videoInfo.dateStr))
                    }
                    else -> {
                        if(videoInfo.dateStr != list[index - 1].dateStr) {
                            myVideoGroupList.add(MyVideoGroupBean(0, videoInfo.dateStr))
                        }
                    }
                }
                myVideoGroupList.add(MyVideoGroupBean(1, videoInfo))
            }
            callBack(myVideoGroupList)
        }
    }

    /**
     * Loads videos in UUID array order, skipping keys with a missing or empty string and videos
     * whose parsed id is null or empty.
     */
    private fun getVideoList(uuidList: JSONArray): MutableList<MyVideoInfo> {
        val localPathList = mutableListOf<String>()
        val dataList = mutableListOf<MyVideoInfo>()
        val length = uuidList.length()
        if (length > 0) {
            for (i in 0 until length) {
                val uuid = uuidList.get(i)
                val jsonObjectStr =
                    PreferencesManager.get().getString(uuid.toString())
                if(!jsonObjectStr.isNullOrEmpty()) {
                    val videoInfo = mGson.fromJson(jsonObjectStr, MyVideoInfo::class.java)
                    if (!videoInfo.id.isNullOrEmpty()) {
                        dataList.add(videoInfo)
                    }
                }
            }
        }
        // 去掉本地路径重复的视频
        val iterator = dataList.iterator()
        // Keeps the first video for each path. A null path is recorded as an empty string, so
        // later null paths are never removed, but a later empty-string path is.
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (localPathList.contains(bean.path)) {
                iterator.remove()
            } else {
                localPathList.add(bean.path ?: "")
            }
        }
        return dataList
    }


    /**
     * 获取网络数据
     */
    fun getDataRecord(current: Int, callBack: (List<RecordBean>) -> Unit) {
        // Each collected result builds a fresh list for page current.
        viewModelScope.launch {
            pageExecute {
                KtApiService.create().getPublishList(current)
            }.collect {
                val and = arrayListOf<RecordBean>()
                // On failure the callback still runs, with an empty list.
                it.onFailure { response ->
                    ToastUtils.showShort(response?.message)
                    callBack(and)
                }

                //返回成功
                it.onSuccess { response ->
                    response?.let { page->
                        page.list?.let { groups ->
                            groups.forEach { list ->
                                val publishProductList = list.publish_product_list
                                if(!publishProductList.isNullOrEmpty()){
                                    // The title row starts with all twelve constructor arguments
                                    // null and receives only the header fields. date_time defaults
                                    // to empty and is_today to false.
                                    val recordBean = RecordBean(null, null, null, null, null, null, null, null, null, null, null, null)
                                    recordBean.isTitle = true
                                    recordBean.date_time = list.date_time ?: ""
                                    recordBean.is_today = list.is_today ?: false
                                    and.add(recordBean)
                                    and.addAll(publishProductList)
                                }
                            }
                            // This call sits inside both null checks, so a success with a null
                            // page or null list never invokes the callback.
                            callBack(and)
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取预约列表
     */
    fun getScheduledPublishList(current: Int, callBack: (List<RecordBean>) -> Unit) {
        // Same flattening, failure and null-page behaviour as getDataRecord, applied to the
        // scheduled publish request.
        viewModelScope.launch {
            pageExecute {
                KtApiService.create().getScheduledPublishList(current)
            }.collect {
                val and = arrayListOf<RecordBean>()
                it.onFailure { response ->
                    ToastUtils.showShort(response?.message)
                    callBack(and)
                }

                //返回成功
                it.onSuccess { response ->
                    response?.let { page->
                        page.list?.let { groups ->
                            groups.forEach { list ->
                                val publishProductList = list.publish_product_list
                                if(!publishProductList.isNullOrEmpty()){
                                    val recordBean = RecordBean(null, null, null, null, null, null, null, null, null, null, null, null)
                                    recordBean.isTitle = true
                                    recordBean.date_time = list.date_time ?: ""
                                    recordBean.is_today = list.is_today ?: false
                                    and.add(recordBean)
                                    and.addAll(publishProductList)
                                }
                            }
                            callBack(and)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads one stored video synchronously on the caller's thread. It returns null when nothing is
     * stored under id or the parsed video has no id.
     */
    fun getLocalVideoById(id: String): MyVideoInfo? {
        val jsonObjectStr =
            PreferencesManager.get().getString(id)
        if(jsonObjectStr.isNullOrEmpty()) {
            return null
        }
        val videoInfo = mGson.fromJson(jsonObjectStr, MyVideoInfo::class.java)
        if (videoInfo.id.isNullOrEmpty()) {
            return null
        }
        return videoInfo
    }
}
