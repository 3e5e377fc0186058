/*
 * Holds a dealer's id and name with manufactor_id, ctime and user_name, all nullable.
 */
package com.garmedex.aivideo.bean

data class DealerInfoVo(
    val ctime: String?,

    val manufactor_id: String?,

    val dealer_id: String?,

    val dealer_name: String?,

    val user_name: String?
)
