package com.garmedex.aivideo.bean

data class PotentialClientBean(
    val avatar: String?,
    val fans_id: String?,
    val is_same_city: Int?,
    val nickname: String?,
    var fans: Boolean?,
) {
    /**
     * Declared in the body, so copy() resets it to false.
     */
    var isSelected = false

    // Two beans are the same client when their fan ids match
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        other as PotentialClientBean
        return fans_id == other.fans_id
    }

    override fun hashCode(): Int {
        // Null fan ids hash to 0, matching equals.
        return fans_id?.hashCode() ?: 0
    }
}
