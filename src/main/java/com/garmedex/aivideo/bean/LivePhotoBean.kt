/*
 * List item whose adapter view type is whatever myItemType holds.
 */
package com.garmedex.aivideo.bean

import com.galrarel.meishe.base.third.adpater.entity.MultiItemEntity

class LivePhotoBean(): MultiItemEntity {

    /**
     * Starts at 0 and can be changed after construction.
     */
    var myItemType = 0

    override fun getItemType(): Int = myItemType
}
