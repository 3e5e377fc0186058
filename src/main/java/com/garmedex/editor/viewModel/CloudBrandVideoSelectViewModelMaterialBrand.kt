/*
 * Loads one page of brand material filtered by car model, series, principal and tag IDs, then
 * replaces the list and total on success or toasts the error message.
 */
package com.garmedex.editor.viewModel

import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.network.EditorApiService
import kotlinx.coroutines.flow.collect

internal suspend fun CloudBrandVideoSelectViewModel.loadMaterialBrand(
    carModelId: String?,
    carSeriesId: String?,
    principalId: String?,
    tagIds: String,
    page: String?,
    size: String?,
    callback: () -> Unit
) {
    execute {
        val service = EditorApiService.create()
        // A missing page or size falls back to the first page of 20 items.
        service.getMaterialBrand(
            carModelId,
            carSeriesId,
            principalId,
            tagIds,
            page ?: "1",
            size ?: "20"
        )
    }.collect {
        // The callback runs before the result is checked, so it fires on failure too.
        callback()
        when (it) {
            is AftResult.Failure -> {
                showToast.value = it.throwable?.message
            }

            is AftResult.Success -> {
                it.value?.let { result ->
                    result.list?.let { list -> mListData.value = list.toMutableList() }
                }
                total.postValue(it.value?.total ?: 0)
            }
        }
    }

}
