/*
 * Fetches title tags, car series and titles from network services, and keeps a per-user list of
 * collected titles in local properties storage. Each network call runs in viewModelScope;
 * successes replace the contents of listCondition or listCar, or go to a caller's callback, while
 * failures show a toast. getCollectTitle reads the stored collection as JSON and onCleared writes
 * listCollect back. Load the collection before changing listCollect, or saving overwrites stored
 * entries.
 */
package com.garmedex.aivideo.create.title

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.create.bean.TitleBean
import com.garmedex.aivideo.create.bean.TitleTagBean
import com.garmedex.aivideo.create.net.CreateService
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch

class MakeTitleViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
    /**
     * Storage name is per user; with no user bean, Kotlin's nullable concatenation makes it start
     * with "null".
     */
    private val collectTitle = Global.userBean?.userId + "collectTitle"
    private val collectTitleKey = "collectTitleKey"
    val listCollect = mutableListOf<TitleBean>()
    val listCondition = mutableListOf<TitleTagBean>()
    val listCar = mutableListOf<TitleTagBean>()
    fun getTitleTag() {
        viewModelScope.launch {
            execute {
                CreateService.create().getTitleTag()
            }.collect {
                it.onSuccess {
                    listCondition.clear()
                    // Clearing before adding means each successful call replaces the tags instead
                    // of appending; a null body leaves the list empty.
                    it?.let { it1 -> listCondition.addAll(it1) }
                }
                it.onFailure {
                    val msg = it?.localizedMessage ?: it?.message
                    ToastUtils.showShort(msg)
                }

            }
        }
    }

    fun getCarSeries() {
        viewModelScope.launch {
            execute {
                CommonService.create().getCarSeries(Global.userBean?.principalId ?: "", 0)
            }.collect {
                it.onFailure {
                    showToast.setValue(it?.message)
                }
                it.onSuccess {
                    listCar.clear()
                    it?.forEach {
                        // Maps each series to a tag, so an id of "12" named "A4" becomes key "12",
                        // name "A4"; missing fields become "".
                        listCar.add(TitleTagBean(key = it.id ?: "", name = it.name ?: ""))
                    }
                }
            }
        }
    }

    fun getTitles(
        seriesId: String = "",
        tagKey: String = "",
        isRandom: Int,
        callBack: (MutableList<TitleBean>?) -> Unit
    ) {
        viewModelScope.launch {
            execute {
                CreateService.create().getTitles(seriesId, tagKey, isRandom)
            }.collect {
                it.onSuccess {
                    // The callback gets a new mutable list on success and null on failure, letting
                    // the caller tell the two apart.
                    callBack.invoke(it?.toMutableList())
                }
                it.onFailure {
                    val msg = it?.localizedMessage ?: it?.message
                    ToastUtils.showShort(msg)
                    callBack.invoke(null)
                }

            }
        }
    }

    fun getCollectTitle() {
        // Cleared first so repeated calls do not duplicate collected titles.
        listCollect.clear()
        val value = PropertiesUtil.getValue(
            collectTitle,
            collectTitleKey
        )
        if (!value.isNullOrEmpty()) {
            val toType: List<TitleBean>? = Gson().fromJson(
                value,
                object : TypeToken<List<TitleBean>>() {}.type
            )
            toType?.let { listCollect.addAll(it) }
        }

    }


    override fun onCleared() {
        // Serializes the whole list under one key, replacing whatever was stored before.
        PropertiesUtil.saveValues(collectTitle, hashMapOf(collectTitleKey to Gson().toJson(listCollect)))
        super.onCleared()
    }
}
