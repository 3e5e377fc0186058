/*
 * Loads cloud material data over the network, with every request run as an execute flow in
 * viewModelScope: recommendations, a paged material list, car series, the category tree, counts,
 * and a statistics report. Results reach the screen either through LiveData (mRecommendList,
 * mListData) or through callbacks. Failures appear as a toast, through ToastUtils or through the
 * base class's showToast. getComponent fills listType and listOtherClass through formatData, and
 * findMinClassById only searches listType, so lookups return null until a getComponent call has
 * succeeded.
 */
package com.garmedex.template.colud_source_material

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.CarSeriesBean
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.bean.dto.MaterialBrandStatisticRequestParams
import com.garmedex.template.colud_source_material.bean.FilterTypeBean
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.garmedex.template.colud_source_material.bean.RecommendRequestBean
import com.garmedex.template.colud_source_material.bean.TypeBean
import com.garmedex.template.net.TemplateService
import javax.inject.Inject
import kotlinx.coroutines.launch

class CloudMaterialViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    /**
     * Total taken from the last successful getMaterialBrand response that had a non-null list; it
     * stays 0 until then.
     */
    var materialotal: Int = 0
    /**
     * The full recommendation list; changeData marks its beans shown in place, so items handed out
     * once are skipped afterwards.
     */
    val mRecommendList = MutableLiveData<List<MaterialBean>>()
    val mListData = MutableLiveData<List<MaterialBean>>()
    /**
     * A flat list of top-level categories, each followed directly by its tags, rebuilt on every
     * successful getComponent.
     */
    val listType: ArrayList<FilterTypeBean> = ArrayList()
    /**
     * The subset of listType belonging to categories whose tags have no children; every entry here
     * has isSingleLevelClass set.
     */
    val listOtherClass: ArrayList<FilterTypeBean> = ArrayList()

    fun getRecommendList(
        duration: Long,
        principalId: String?,
        carSeriesId: String?,
        storyboardRuleCodes: java.util.ArrayList<String>?,
        callback: () -> Unit
    ) {
        val request = RecommendRequestBean(null, carSeriesId, principalId, duration, storyboardRuleCodes)
        viewModelScope.launch {
            // The callback runs once per emission, after the success or failure handling and
            // whatever the outcome; a null success body leaves the previous list in place.
            execute { TemplateService.create().getRecommendList(request) }.collect {
                it.onSuccess {
                    if (it != null) 
                        mRecommendList.postValue(it)
                }
                it.onFailure { ToastUtils.showShort(it?.message) }
                callback.invoke()
            }
        }
    }

    //更新推荐数据，剔除已经使用的
    fun changeData(): ArrayList<MaterialBean>{
        // Walks the list in order and takes at most 4 beans not yet shown, flipping isShow as it
        // goes; e.g. with 10 items of which the first 3 are shown, it returns items 4–7 and marks
        // them. It returns an empty list when the LiveData is null or everything is already shown.
        val listResult: ArrayList<MaterialBean> = arrayListOf()
        mRecommendList.value?.let {
            for (index in it.indices) {
                val bean = it[index]
                if (!bean.isShow) {
                    bean.isShow = true
                    listResult.add(bean)
                    if (listResult.size >= 4) {
                        break
                    }
                }
            }
        }
        return listResult
    }

    fun getMaterialBrand(
        duration: Long? = 0,
        carSeriesId: String? = null,
        principalId: String? = null,
        tagIds: String? = null,
        page: Int? = 1,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            // Strips one trailing comma, so "12,34," becomes "12,34"; only one is removed, so
            // "12,," becomes "12,".
            var tagIdNew = tagIds
            if (tagIds?.endsWith(",")==true) {
                tagIdNew = tagIds.substring(0, tagIds.length - 1)
            }
            execute {
                TemplateService.create().getMaterialBrand(
                    null, carSeriesId, principalId,
                    tagIdNew, duration, page?.toString() ?: "1", "12"
                )
            }.collect {
                // Invoked before the failure and success handlers, so the callback runs before
                // mListData and materialotal are updated for this emission.
                callback.invoke()
                it.onFailure { e ->
                    showToast.value = e?.message
                }
                it.onSuccess { bean ->
                    if (bean?.list != null) {
                        materialotal = bean.total
                        // This uses setValue rather than postValue, which needs the main thread;
                        // viewModelScope dispatches on the main thread by default.
                        mListData.value = bean.list
                    }
                }
            }
        }
    }

    fun getCarSeries(principalId: String?, duration: Long?, callback: (List<CarSeriesBean>) -> Unit){
        viewModelScope.launch {
            // A null principalId is sent as an empty string, and the callback fires only for a
            // non-null success body; a failure gives a toast and no callback.
            execute { CommonService.create().getCarSeries( principalId ?: "",duration) }.collect {
                it.onFailure { e -> showToast.value = e?.message }
                it.onSuccess { s -> s?.let { it1 -> callback(it1) } }
            }
        }

    }

    fun reportVideoMaterialStatistic(request: MaterialBrandStatisticRequestParams) {
        viewModelScope.launch {
            // Fire-and-forget: both success and failure are ignored, so the caller gets no
            // feedback.
            execute {  TemplateService.create().reportVideoMaterialStatistic(request) }.collect {
                it.onSuccess {
                }
                it.onFailure {
                }
            }
        }
    }

    //获取分类
    fun getComponent(
        isGetComponent: String,
        carModelId: String?,
        carSeriesId: String?,
        principalId: String?,
        duration: Long?,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            execute {
                TemplateService.create().getComponent(
                    isGetComponent,
                    carModelId,
                    carSeriesId,
                    principalId,
                    duration
                )
            }.collect {
                // The callback runs only when a non-null list arrives; a failure shows a toast and
                // never calls back, so the caller's pending state is not cleared on error.
                it.onSuccess { list ->
                    if (list != null) {
                        formatData(list)
                        callback.invoke()
                    }
                }
                it.onFailure { e -> ToastUtils.showShort(e?.message) }
            }
        }
    }

    //对数据进行处理
    private fun formatData(listData: MutableList<TypeBean>) {
        // Both lists are cleared first, so each call replaces the previous tree rather than
        // appending to it.
        listType.clear()
        listOtherClass.clear()

        // Drops only the last entry that has sort 0 or matches that name, even when several match.
        // It mutates the caller's list, which is why the loop below never sees that entry.
        val materialBean = listData.lastOrNull { it.sort == 0 || it.name == "汽车部件" }
        materialBean?.let {
            listData.remove(materialBean)
        }
        for (index in listData.indices) {
            val bean = listData[index]
            // Every remaining category becomes a FilterTypeBean with isNeedElement true; its tags
            // are appended right after it with pid set to the category id, giving the order
            // parent, its tags, next parent.
            val filterTypeBean = FilterTypeBean(
                bean.id,
                bean.name,
                bean.pid,
                isNeedElement = true
            )
            listType.add(filterTypeBean)
            // When a category counts as single-level, it and all its tags are flagged and copied
            // into listOtherClass in the same order as in listType.
            val isFlag = isOtherClass(bean)
            if (isFlag) {
                filterTypeBean.isSingleLevelClass = true
                listOtherClass.add(filterTypeBean)
            }
            if (!bean.tagList.isNullOrEmpty()) {
                for (j in bean.tagList!!.indices) {
                    val tag = bean.tagList!![j]
                    tag.isNeedElement = true
                    tag.pid = bean.id
                    listType.add(tag)
                    if (isFlag) {
                        tag.isSingleLevelClass = true
                        listOtherClass.add(tag)
                    }
                }
            }
        }
    }

    //若主分类的所有子分类都无子集，则该主分类为其他类
    private fun isOtherClass(bean: TypeBean): Boolean {
        // A category with no tags counts as single-level; otherwise the first tag with a non-empty
        // childList makes it false.
        if (bean.tagList.isNullOrEmpty()) {
            return true
        } else {
            for (i in bean.tagList!!.indices) {
                val tagClass = bean.tagList!![i]
                if (!tagClass.childList.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    //根据id获取该分类对应的FilterTypeBean
    fun findMinClassById(classId: String?): FilterTypeBean? {
        // Depth-first over each listType entry and up to three nested childList levels, returning
        // the first id match; nodes deeper than the fourth level are never checked, and an
        // unmatched or empty id gives null.
        if (classId.isNullOrEmpty())
            return null
        for (bean in listType) {
            if (bean.id == classId)
                return bean
            if (bean.childList != null) {
                val bean2Size = bean.childList!!.size
                for (bean2Index in 0 until bean2Size) {
                    val bean2 = bean.childList!![bean2Index]
                    if (bean2.id == classId)
                        return bean2
                    if (bean2.childList != null) {
                        val bean3Size = bean2.childList!!.size
                        for (bean3Index in 0 until bean3Size) {
                            val bean3 = bean2.childList!![bean3Index]
                            if (bean3.id == classId)
                                return bean3
                            if (bean3.childList != null) {
                                val bean4Size = bean3.childList!!.size
                                for (bean4Index in 0 until bean4Size) {
                                    val bean4 = bean3.childList!![bean4Index]
                                    if (bean4.id == classId) {
                                        return bean4
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun getCount(
        carModelId: String?,
        carSeriesId: String?,
        principalId: String?,
        tagIds: String?,
        duration: Long?,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            var tagIdNew = tagIds
            // The same single trailing-comma trim as in getMaterialBrand.
            if (tagIds?.endsWith(",") == true) {
                tagIdNew = tagIds.substring(0, tagIds.length - 1)
            }
            execute {
                TemplateService.create().getCount(
                    carModelId,
                    carSeriesId,
                    principalId,
                    duration,
                    tagIdNew
                )
            }.collect {
                // The count arrives as a string and is passed on only when non-null; a failure
                // only shows a toast.
                it.onSuccess { str ->
                    if (str != null)
                        callback(str)
                }
                it.onFailure { e ->
                    ToastUtils.showShort(e?.message)
                }
            }
        }
    }
}
