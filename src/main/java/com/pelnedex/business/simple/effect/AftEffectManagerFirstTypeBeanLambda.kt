/*
 * Completion callback object for a first-level category. When invoked, it logs, marks the bean as
 * fully downloaded and passes it to updateSecondCallback.
 */
package com.pelnedex.business.simple.effect

import android.util.Log
import com.pelnedex.business.bean.function.AssetTypeBean
import kotlinx.coroutines.CoroutineScope

internal class AftEffectManagerFirstTypeBeanLambda(
    private val viewModelScope: CoroutineScope,
    private val assetType: Int,
    private val firstTypeBean: AssetTypeBean,
    private val updateSecondCallback: (AssetTypeBean) -> Unit
) :
    (() -> Unit) {
    override fun invoke() {
        Log.i(AftEffectManager.TAG, "getFilterDataListForFirstTypeBean: getFilterBaseInfo")
        // The flag is set before the callback runs, so the receiver already sees the bean as
        // downloaded.
        this.firstTypeBean.isAllDownload = true
        updateSecondCallback(this.firstTypeBean)
    }
}
