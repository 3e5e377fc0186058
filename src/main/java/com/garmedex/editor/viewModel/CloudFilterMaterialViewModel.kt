/*
 * Loads filter tag groups from the editor API and flattens them into row lists for a filter
 * picker. It also fetches how many items match the chosen filters. getComponent passes the
 * server's groups through formatData, which fills mListCarComment and listTypeAll before the
 * caller's callback runs. showChildType rebuilds a displayed row list after a row is toggled.
 * Network failures show the error message in a toast and skip the callback.
 */
package com.garmedex.editor.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.pelnedex.business.bean.videoresposity.TypeBean
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.ToastUtils
import com.sdk.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CloudFilterMaterialViewModel(application: Application) : BaseViewModel(application) {
    //车辆部件
    val mListCarComment = ArrayList<FilterTypeBean>()

    //类型
    val listTypeAll = ArrayList<FilterTypeBean>()

    fun getComponent(isGetComponent: String, callback: () -> Unit) {
        viewModelScope.launch {
            val result = execute { EditorApiService.create().getComponent(isGetComponent) }
            // The callback runs only on a Success whose value is non-null, and only after
            // formatData has filled both lists.
            result.collect {
                when (it) {
                    is AftResult.Success -> {
                        val result = it.value
                        result?.run {
                            formatData(result)
                            callback()
                        }

                    }
                    is AftResult.Failure -> {
                        ToastUtils.showShort(it.throwable?.message)
                    }
                }
            }
        }
    }

    fun formatData(list: MutableList<TypeBean>) {
        var carComment: TypeBean? = null
        // The loop does not stop at a match, so the last group with sort 0 or that name is the one
        // picked.
        list.forEach {
            if (it.sort != null && it.sort == 0) {
                carComment = it
            } else if (it.name.equals("汽车部件")) {
                carComment = it
            }
        }

        carComment?.let {item->
            mListCarComment.clear()
            item.tagList?.forEach {
                mListCarComment.add(it)
            }
            // This removes the group from the caller's list, so it never gets a title row in
            // listTypeAll.
            list.remove(item)
        }

        // Each group gives one title row, with its name in tagTypeName, followed by its tags, all
        // marked isNeedElement.
        list.forEach {
            listTypeAll.add(
                FilterTypeBean(
                    id = it.id,
                    name = null,
                    tagTypeName = it.name,
                    pid = it.pid,
                    isTitle = true,
                    isNeedElement = true
                )
            )
            it.tagList?.forEach {
                it.isNeedElement = true
                listTypeAll.add(it)
            }
        }
    }

    //展开,折叠  type 第一层
    fun  showChildType(data: ArrayList<FilterTypeBean>,bean: FilterTypeBean,callback:( list: ArrayList<FilterTypeBean>)-> Unit ){
        // The loop below sets the start to one past the last row sharing bean's tagTypeId, so the
        // rows removed are the ones after that run.
        var startIndexRemove = data.indexOf(bean)
        var endIndexRemove = -1
        var isLast = false
        data.forEachIndexed { index, filterTypeBean ->
            if(filterTypeBean.tagTypeId == bean.tagTypeId){
                startIndexRemove = index+1
            }
        }
        // The removal ends at the first isNeedElement row after the start. For example, with
        // [title, A, c1, c2, B], where only c1 and c2 lack the flag, toggling A gives start 2 and
        // end 4, so c1 and c2 are removed.
        for (index in startIndexRemove until data.size) {
            if(data[index].isNeedElement == true){
                endIndexRemove = index
                break
            }
        }
        // No such row means the run goes to the end.
        if(endIndexRemove==-1){
            isLast = true
            endIndexRemove = data.size
        }
        // Removed rows are unchecked first, so a later rebuild does not expand their children.
        data.subList(startIndexRemove,endIndexRemove).forEach {
            it.isChecked = false
        }
        // Clearing the subList removes these rows from the caller's data list.
        data.subList(startIndexRemove,endIndexRemove).clear()

        val list = ArrayList<FilterTypeBean>()
        val listChild = ArrayList<FilterTypeBean>()
        // Only isNeedElement rows are copied. Children of checked rows are held back until the
        // next title, so they appear at the end of their group.
        data.forEach { filterTypeBean ->
            if (filterTypeBean.isTitle == true){
              list.addAll(listChild)
                listChild.clear()
            }
            if(filterTypeBean.isNeedElement == true){
                list.add(filterTypeBean)
            }




            if(filterTypeBean.isChecked==true){
                if( filterTypeBean.childList != null && filterTypeBean.childList!!.isNotEmpty()){
                    // The header row takes its tagTypeName and pid from the first child.
                    listChild.add(FilterTypeBean(id = null, name = null, tagTypeName = filterTypeBean.childList!![0].tagTypeName , pid= filterTypeBean.childList!![0].pid ,isNeedElement = true))
                    listChild.addAll(filterTypeBean.childList!!)
                }
            }
        }
        // Children gathered for the final group are added at the end.
        if(listChild.isNotEmpty()){
            list.addAll(listChild)
            listChild.clear()
        }
        callback(list)
    }

    //筛选数量
    fun getCount(  carSeriesId: String? = null,principalId: String? = null,tagIds:String? = null ,callback :(
           count : String
    )->Unit){
        viewModelScope.launch {
            // The keyword is always sent as an empty string. The callback receives the count only
            // when the Success value is non-null.
            val result = execute { EditorApiService.create().getCount(carSeriesId=carSeriesId, principalId=principalId, tagIds=tagIds, keyword = "") }

            result.collect{
                when (it) {
                    is AftResult.Success -> {
                        it.value?.let {
                            callback(it)
                        }
                    }
                    is AftResult.Failure -> {
                        ToastUtils.showShort(it.throwable?.message)
                    }
                }
            }
        }

    }

    }
