/*
 * Holds an author's identifiers and a string-to-string cookie map, with no behavior.
 */
package com.garmedex.loadh5page.bean

class UploadCookieBean(
    val authConfigId: String?,
    val authorId: String?,
    val authorName: String?,
    val dealerId: String?,
    val formatCookies: HashMap<String, String>
)
