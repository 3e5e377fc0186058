/*
 * Immutable holder of nullable URLs, an id, a loading_open flag and a scope_list.
 */
package com.garmedex.common.bean

data class DyAuthScopeBean(
    val auth_url: String?,
    val creator_url: String?,
    val durl: String?,
    val id: String?,
    val loading_open: Boolean?,
    val result_url: String?,
    val scope_list: List<String>?
)
