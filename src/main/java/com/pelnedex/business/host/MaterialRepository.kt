/*
 * Fetches editor material data from the network by calling EditorApiService.create() on each
 * request: asset type lists for an asset type, and effect lists for a child id. Every request
 * passes fixed paging arguments and asks for page 1.
 */
package com.pelnedex.business.host

import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.network.EditorApiService
import com.sdk.meishesdk.bean.EffectBean

object MaterialRepository {

    suspend fun getAssetTypeList(
        assetType: Int,
    ): BaseResponse<MutableList<AssetTypeBean>> = EditorApiService.create().getMaterialTypeList2(assetType, 1)

    suspend fun getAssetBaseInfoList(childId: String):
            BaseResponse<CommonPageBean<EffectBean>> = EditorApiService.create().getMaterialList2(childId, 1, 500)

    suspend fun getMaterialListForApp(childId: String):
            BaseResponse<CommonPageBean<EffectBean>> = EditorApiService.create().getMaterialListForApp(childId, null, null,
        1, 1000)

}
