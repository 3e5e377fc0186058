/*
 * Not a table itself; it embeds all asset_type_cache columns so query rows map into it.
 */
package com.galrarel.room.entity

import androidx.room.Embedded

data class AssetTypeTotalBeanEntity(
    @Embedded val assetTypeBeanEntity: AssetTypeBeanEnitity
)
