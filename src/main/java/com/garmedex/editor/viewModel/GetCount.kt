/*
 * Asks the server for a count matching the chosen car series, principal, current tags and
 * brand-video keyword, and hands the returned string to the callback. Failures show as a short
 * toast.
 */
package com.garmedex.editor.viewModel

import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect

suspend fun CloudBrandVideoSelectViewModel.getCount(
    carSeriesId: Ref.ObjectRef<String>,
    principalId: Ref.ObjectRef<String>,
    callback: (count: String) -> Unit
) {
    execute {
        // The two ids are read from the element of each Ref holder, so the request uses whatever
        // values those holders carry when this block runs.
        EditorApiService.create().getCount(
            carSeriesId.element,
            principalId.element,
            currentTagsForVideo,
            keywordForBrandVideo
        )
    }.collect {
        if (it is AftResult.Success) {
            // A null count skips the callback, so the caller gets no update for that emission.
            val value = it.value as String? ?: return@collect
            callback.invoke(value)
        }
        if (it is AftResult.Failure) {
            ToastUtils.showShort(it.throwable?.message)
        }
    }
}
