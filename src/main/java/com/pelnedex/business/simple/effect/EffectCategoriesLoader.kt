/*
 * Loads the top-level effect categories for one asset type and passes them on. load collects the
 * result flow from MaterialRepository.getAssetTypeList. On success, loadSecondTypeBeans starts
 * updateEffectCategories in viewModelScope on the main thread. On failure it shows a toast, logs
 * the error and calls the first-level callback with an empty list.
 */
package com.pelnedex.business.simple.effect

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.host.MaterialRepository
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EffectCategoriesLoader(
    private val assetType: Int,
    private val updateFirstCallback: (List<AssetTypeBean>) -> Unit,
    private val needToUpdateSecondTypeBean: Boolean,
    private val viewModelScope: CoroutineScope,
    private val updateSecondCallback: (AssetTypeBean) -> Unit
) {

    /**
     * Suspends until the flow completes, and each emitted result is handled in turn, so every
     * success starts another category update.
     */
    suspend fun load() {
        execute { MaterialRepository.getAssetTypeList(assetType) }.collect {
            when (it) {
                is AftResult.Success -> {
                    // A null success payload becomes an empty list, so the following steps always
                    // get a non-null list.
                    val filterTypeBeans = it.value ?: ArrayList()
                    withContext(Dispatchers.IO) {
                        // The launch inside returns at once, so load does not wait for
                        // updateEffectCategories, and that work runs on Main, not IO.
                        loadSecondTypeBeans(filterTypeBeans)
                    }
                }
                is AftResult.Failure -> {
                    ToastUtils.showShort("暂无网络，请稍后再试")
                    Log.i(AftEffectManager.TAG, "getFilterTypeList: error:${it.throwable?.message}")
                    // Even on failure, anyone waiting on the first-level callback still gets an
                    // answer: an empty list.
                    updateFirstCallback(ArrayList())
                }
            }
        }
    }

    // Hands the categories on through updateEffectCategories; when asked, each one's effects are fetched for the second-level callback.
    private fun loadSecondTypeBeans(filterTypeBeans: List<AssetTypeBean>) {
        // Runs in the view model's scope, so this work is cancelled with that scope rather than
        // with load's caller.
        viewModelScope.launch(Dispatchers.Main) {
            // Stores the categories (the panels read them from AftEffectManager) and fetches each one's effects.
            updateEffectCategories(assetType, updateFirstCallback, needToUpdateSecondTypeBean, viewModelScope, updateSecondCallback, filterTypeBeans.toMutableList())
        }
    }
}
