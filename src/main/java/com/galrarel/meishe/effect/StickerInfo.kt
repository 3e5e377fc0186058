/*
 * Holds one sticker effect's descriptive fields; only cover can be reassigned after construction.
 */
package com.galrarel.meishe.effect

data class StickerInfo(
    var cover: String,
    val effect: String,
    val effect_category: Int,
    val effect_name: String,
    val effect_resolution: Int,
    val effect_type: Int,
    val effect_uuid: String,
    val id: String
)
