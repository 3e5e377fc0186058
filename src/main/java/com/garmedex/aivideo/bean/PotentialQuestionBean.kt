/*
 * Holds one question posted in a room, with author, room, timing and validation details, and nests
 * the poster's profile as its own type.
 */
package com.garmedex.aivideo.bean

data class PotentialQuestionBean(
    val author_id: String?,
    val comment_validate: Int?,
    val content: String?,
    val id: String?,
    val method: String?,
    val msg_id: String?,
    val publish_time: String?,
    val room_id: String?,
    val user: PotentialUserBean?
) {
    /**
     * Poster profile; the parent's user field is nullable, so it may be absent.
     */
    data class PotentialUserBean(
        val avatar: String?,
        val code: String?,
        val gender: Int?,
        val id: String?,
        val nick_name: String?,
        val sec_user_id: String?
    )
}
