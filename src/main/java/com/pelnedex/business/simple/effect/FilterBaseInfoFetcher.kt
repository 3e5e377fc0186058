/*
 * Fetches the effect base-info list for one category on the IO dispatcher, keyed by its type_id as
 * text; a null category sends "null" as the key.
 */
package com.pelnedex.business.simple.effect

import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.host.MaterialRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FilterBaseInfoFetcher(private val updateTypeBean: AssetTypeBean?) {

    suspend fun fetch() = withContext(Dispatchers.IO) {
        MaterialRepository.getAssetBaseInfoList(updateTypeBean?.type_id.toString())
    }

}
