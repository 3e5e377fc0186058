/*
 * Wraps a list of uuid strings in a single object.
 */
package com.galrarel.meishe.engine.bean

data class UploadStickerBean(
    val uuid_list: List<String>
)
