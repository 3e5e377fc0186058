/*
 * Holds two plain data shapes: a downloadable filter item with its mutable progress and asset
 * info, and a filter category.
 */
package com.pelnedex.business.simple.effect

import com.sdk.meishesdk.bean.asset.AssetInfo

class MockData {

    data class FilterItem(
        val id: String,
        val name: String,
        var downloadProgress: Int,
        val url: String,
        val cover: String,
        val assetInfo: AssetInfo
    )

    data class FilterCategory(
        val id: String,
        val name: String
    )

}
