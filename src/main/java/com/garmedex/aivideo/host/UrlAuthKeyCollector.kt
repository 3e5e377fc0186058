/*
 * Flow collector that handles a successful, non-null URL auth key result by writing the key and
 * CDN domain to the default MMKV store and copying them into Constants. Failed or null results
 * change nothing.
 */
package com.garmedex.aivideo.host

import com.garmedex.common.bean.UrlAuthKeyBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onSuccess
import com.garmedex.network.constants.Constants
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector

internal object UrlAuthKeyCollector : FlowCollector<AftResult<UrlAuthKeyBean>> {
    override suspend fun emit(value: AftResult<UrlAuthKeyBean>) {
        value.onSuccess {
            it?.let {
                MMKV.defaultMMKV()?.encode("vodAuthKey", it.urlAuthKey)
                MMKV.defaultMMKV()?.encode("vodDomain", it.cdnDomainName)
                Constants.vodAuthKey = it.urlAuthKey
                Constants.vodDomain = it.cdnDomainName
            }
        }
    }
}
