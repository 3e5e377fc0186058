/*
 * Holds nullable author and authorization fields in a plain, non-data class.
 */
package com.garmedex.aivideo.bean

class UpdateRenewalCookieBean(
    val authorId: String?,
    val authorNickname: String?,
    val authorizeChannel: String?,
    val authorizeStatus: String?
)
