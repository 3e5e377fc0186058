/*
 * Pairs an asset type and cache path with its loaded category list.
 */
package com.pelnedex.business.simple.effect

import com.pelnedex.business.bean.function.AssetTypeBean

data class EffectTotalBean(val assetType: Int, val cachePath: String) {
    var effectTypeList: List<AssetTypeBean> = mutableListOf()

}
