/*
 * Carries app, dealer, principal and platform identifiers plus numeric level and source, all
 * nullable.
 */
package com.garmedex.common.bean

data class PlatformAuthorRequestBean(
    val app_id: String?,
    val custom_id: String?,
    val dealer_id: String?,
    val dealer_name: String?,
    val level: Int?,
    val platform: String?,
    val principal_id: String?,
    val principal_name: String?,
    val source: Int?
)
