/*
 * Wraps one required Int, businessModulerId, as a request value.
 */
package com.garmedex.aivideo.bean

data class VodCateIdRequest(
    val businessModulerId: Int,
)
