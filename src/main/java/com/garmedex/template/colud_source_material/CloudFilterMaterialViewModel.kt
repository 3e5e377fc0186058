/*
 * Backs a cloud material filter screen by fetching keyword matches, tag categories and match
 * counts through TemplateService, collecting each execute flow on viewModelScope and showing any
 * failure message as a short toast. A successful getComponent response passes through formatData,
 * which fills mListCarComment and listTypeAll; callers should read those lists only after its
 * callback. showChildType then rebuilds a display list from a caller's list, placing the
 * third-level children of checked tags after their group.
 */
package com.garmedex.template.colud_source_material

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.execute
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.colud_source_material.bean.FilterTypeBean
import com.garmedex.template.colud_source_material.bean.KeyWordsBean
import com.garmedex.template.colud_source_material.bean.TypeBean
import com.garmedex.template.net.TemplateService
import javax.inject.Inject
import kotlinx.coroutines.launch

class CloudFilterMaterialViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application) {
    /**
     * Updated only on a non-null success, so a failed or empty search keeps the previous value.
     */
    val keyWords = MutableLiveData<List<KeyWordsBean>>()

    //mListCarComment记录车身部位
    val mListCarComment = ArrayList<FilterTypeBean>()

    //listTypeAll记录收起前所有数据集合
    val listTypeAll = ArrayList<FilterTypeBean>()


    fun listByKeyword(
        keyword: String,
        carModelId: String?,
        carSeriesId: String?,
        principalId: String?,
        duration: Long?,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            execute {
                TemplateService.create().listByKeyword(
                    keyword,
                    carModelId,
                    carSeriesId,
                    principalId,
                    duration
                )
            }.collect {
                // Runs on every emission before the result is checked, so the caller is told on
                // failure as well as success.
                callback()
                it.onSuccess {
                    if (it != null) {
                        keyWords.postValue(it)
                    }
                }
                it.onFailure {
                    ToastUtils.showShort(it?.message)
                }
            }
        }
    }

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
                it.onSuccess {
                    if (it != null) {
                        formatData(it as MutableList<TypeBean>)
                        // Unlike listByKeyword, the callback fires only after a non-null success
                        // has been flattened, so the lists are ready when it runs.
                        callback()
                    }
                }
                it.onFailure {
                    ToastUtils.showShort(it?.message)
                }
            }
        }
    }

    //格式化数据
    private fun formatData(data: MutableList<TypeBean>) {
        // listTypeAll is rebuilt on each call, but mListCarComment is replaced only when a
        // body-part entry is found; otherwise it keeps its old contents.
        listTypeAll.clear()
        //获取车身部位的数组（取最后一个匹配项）
        val typeBeanBody =
            data.lastOrNull { it.sort == 0 || it.name == "汽车部件" }
        typeBeanBody?.let {
            mListCarComment.clear()
            it.tagList?.forEach { t ->
                mListCarComment.add(t)
            }
            // The body-part entry is removed so it does not also appear as a title group below.
            data.remove(it)
        }

        // Flattens each group into a title row followed by its tags; for groups A(a1, a2) and
        // B(b1) the result is [A-title, a1, a2, B-title, b1].
        data.forEach { typeBean ->
            //获取父标题
            val filterTypeBean = FilterTypeBean(
                tagTypeId = typeBean.id,
                tagTypeName = typeBean.name,
                pid = typeBean.pid,
                id = null, name = null,
                isTitle = true
            )
            //把所有的数据全部归一到listTypeAll里面
            listTypeAll.add(filterTypeBean)
            //判断父标题里面是否有子集合 是否应该显示三级类目
            val isSingleLevelClass = isOtherClass(typeBean)
            if (isSingleLevelClass) {
                filterTypeBean.isSingleLevelClass = true
            }

            //获取二级类目的数组
            typeBean.tagList?.forEach { tagItem ->
                //标记二级类目并归属到父标题
                tagItem.isNeedElement = true
                // Tags are re-parented to the group id so each tag row points at the title row
                // that comes before it.
                tagItem.pid = typeBean.id

                listTypeAll.add(tagItem)
                if (isSingleLevelClass) {
                    tagItem.isSingleLevelClass = true
                }
            }
        }
    }

    //判断是否应该显示三级类目
    private fun isOtherClass(bean: TypeBean): Boolean {
        // Returns true when the tag list is null, empty, or no tag has a non-empty childList,
        // meaning the group has no third level.
        bean.tagList?.forEach {
            if (!it.childList.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }


    //根据二级类目的item展示 三级类目里面的值
    fun showChildType(
        data: ArrayList<FilterTypeBean>,
        bean: FilterTypeBean,
        callback: (ArrayList<FilterTypeBean>) -> Unit
    ) {
        //定位点击那一条的位置
        var startIndexRemove = data.indexOf(bean)
        //定位要删除的最后一个
        var endIndexRemove: Int = data.size
        //如果已经打开就要删除已经加进去的列表数据
        data.forEachIndexed { index, item ->
            if (item.tagTypeId == bean.tagTypeId) startIndexRemove = index + 1
        }
        // The range to remove runs from just after the last row sharing bean's tagTypeId up to the
        // next second-level tag, or to the end of the list if none follows.
        for (i in startIndexRemove until data.size) {
            if (data[i].isNeedElement == true) {
                endIndexRemove = i
                break
            }
        }

        val isLast = endIndexRemove == data.size
        if (isLast) endIndexRemove = data.size

        // Rows in the range are unchecked before being removed from the caller's list, which is
        // changed in place.
        data.subList(startIndexRemove, endIndexRemove).forEach { it.isChecked = false }

        data.subList(startIndexRemove, endIndexRemove).clear()

        //重组新的页面显示数组
        val listFilter = ArrayList<FilterTypeBean>()
        //保存单个三级类目的数组对象
        val listChild: MutableList<FilterTypeBean> = ArrayList()

        //拆解数组
        data.forEach { filterTypeBean ->
            if (filterTypeBean.isTitle == true) {
                //如果是父标题 则要把以前的三级类目加入listFilter
                listFilter.addAll(listChild)
                // Children buffered for the previous group are flushed when the next title
                // appears, so they land after all of that group's tags.
                listChild.clear()
            }
            // Title rows are not copied, so the result holds only second-level tags and expanded
            // children; for [T1, a1 checked with c1 and c2, a2, T2, b1] it becomes [a1, a2,
            // header, c1, c2, b1].
            if (filterTypeBean.isNeedElement == true) {
                //如果是二级标题要保存到listFilter里面
                listFilter.add(filterTypeBean)
            }
            if (filterTypeBean.isChecked == true) {
                //已选中的二级类目展开其三级类目
                filterTypeBean.childList?.let {
                    if (it.isNotEmpty()) {
                        // Adds a header row built from the first child's tagTypeName and pid ahead
                        // of the children themselves.
                        listChild.add(
                            FilterTypeBean(
                                tagTypeId = null,
                                tagTypeName = it[0].tagTypeName,
                                pid = it[0].pid,
                                id = null, name = null
                            )
                        )
                        listChild.addAll(it)
                    }
                }
            }
        }

        // Children buffered after the final title are added at the end of the list.
        if (listChild.isNotEmpty()) {
            //如果是最后一组要保存最后一个有三级的类目
            listFilter.addAll(listChild)
            listChild.clear()
        }
        callback(listFilter)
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
            // Drops one trailing comma, so "12,34," is sent as "12,34".
            val tagIdsNew = if (tagIds?.endsWith(",") == true) {
                tagIds.substring(0, tagIds.length - 1)
            } else {
                tagIds
            }

            execute {
                TemplateService.create().getCount(
                    carModelId,
                    carSeriesId,
                    principalId,
                    duration,
                    tagIdsNew
                )
            }.collect {
                it.onSuccess { count ->
                    if (count != null) {
                        // Called only for a non-null count; failures show a toast and never reach
                        // the callback.
                        callback(count)
                    }
                }
                it.onFailure {
                    ToastUtils.showShort(it?.message)
                }
            }
        }
    }
}
