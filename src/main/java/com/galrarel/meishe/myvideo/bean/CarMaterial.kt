/*
 * Holds a named group of materials with its image, modification time, check state and optional
 * media list.
 */
package com.galrarel.meishe.myvideo.bean

import com.galrarel.meishe.base.bean.MediaData

data class CarMaterial(
    val id: String,
    val name: String
) {

    var image = ""
    var modifyTime = 0L

    val listMaterial = ArrayList<Material>()

    var isChecked = false

    var mediaList: List<MediaData>? = null
}
