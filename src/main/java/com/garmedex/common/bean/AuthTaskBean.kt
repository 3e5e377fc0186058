/*
 * Holds an auth task's URLs, id and loading flag; douyin defaults to empty.
 */
package com.garmedex.common.bean

data class AuthTaskBean(
    val auth_url: String?,
    val durl: String?,
    val id: String?,
    val result_url: String?,
    val loading_open: Boolean?,
    var douyin: MutableList<String> = mutableListOf()
) {
}
