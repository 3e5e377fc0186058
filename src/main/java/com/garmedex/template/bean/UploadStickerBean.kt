/*
 * Carries a list of UUID strings for a sticker upload.
 */
package com.garmedex.template.bean

data class UploadStickerBean(
    val uuid_list: List<String>
)
