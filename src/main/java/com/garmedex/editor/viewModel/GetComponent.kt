/*
 * Fetches tag types for the cloud brand video picker and, on success, passes them to formatData
 * and then calls callback. A failure shows its message as a short toast.
 */
package com.garmedex.editor.viewModel

import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.bean.videoresposity.TypeBean
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.flow.collect

suspend fun CloudBrandVideoSelectViewModel.getComponent(
    isGetComponent: String,
    callback: () -> Unit
) {
    execute {
        EditorApiService.create().getComponent(isGetComponent)
    }.collect {
        if (it is AftResult.Success) {
            // A null payload ends handling of this emission, so neither formatData nor callback
            // runs for it.
            val allTags = it.value as MutableList<TypeBean>? ?: return@collect
            formatData(allTags)
            callback()
        }
        if (it is AftResult.Failure) {
            ToastUtils.showShort(it.throwable?.message)
        }
    }
}
