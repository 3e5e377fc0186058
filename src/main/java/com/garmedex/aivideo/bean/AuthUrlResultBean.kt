/*
 * Holds nullable URL and id fields and a loading flag.
 */
package com.garmedex.aivideo.bean

class AuthUrlResultBean(
    val auth_url: String?,
    val durl: String?,
    val id: String?,
    val result_url: String?,
    val loading_open: Boolean?
)
