/*
 * Loads the child filter tags of one parent tag and caches them in listByTagIdMap, keyed by the
 * parent's id. Errors are toasted and leave the cache unchanged.
 */
package com.garmedex.editor.viewModel

import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.flow.collect

suspend fun CloudBrandVideoSelectViewModel.getListTagByParentId(tagId: String) {
    execute {
        EditorApiService.create().getListTagByParentId(tagId)
    }.collect {
        if (it is AftResult.Success) {
            val value = it.value as List<FilterTypeBean>? ?: return@collect
            // Repeating the request for the same tagId overwrites the cached list, and a null
            // payload stores nothing.
            listByTagIdMap[tagId] = value
        }
        if (it is AftResult.Failure) {
            ToastUtils.showShort(it.throwable?.message)
        }
    }
}
