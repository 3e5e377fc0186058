/*
 * Holds the data for saving an effect template. The constructor values are fixed, while the string
 * fields start empty and can be set after construction.
 */
package com.galrarel.meishe.effect

data class SaveTemplateRequest(
    val effect_uuid: String,
    val effect_name: String,
    val remark: String,
    val creator: String,
    val state: Int,
    val width: Int,
    val hight: Int
) {
    var template: String = ""
    var cover: String = ""
    var effect: String = ""
    var effect_md5: String = ""
    /**
     * Stays null unless assigned, which is distinct from an empty list.
     */
    var private_effect_storyboard_list: List<TemplateStoryboardRequest>? = null

    /**
     * Describes one storyboard entry attached to the template, with its ordering, timing and track
     * position.
     */
    data class TemplateStoryboardRequest(
        val storyboard_name: String,
        val effect_example: String,
        val is_locked: Int,
        val storyboard_type: Int,
        val sort: Int,
        val begin_time: Long,
        val storyboard_time: String,
        val track_index: Int,
        val outponit: Long,
        val footage_id: String,
        val storyboard_md5: String
    )
}
