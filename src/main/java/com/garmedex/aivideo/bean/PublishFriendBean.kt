/*
 * Describes one friend entry with non-null fields.
 */
package com.garmedex.aivideo.bean

data class PublishFriendBean(
    val active: Int,
    val friend_name: String,
    val friend_open_id: String,
    val id: String,
    val origin: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}
