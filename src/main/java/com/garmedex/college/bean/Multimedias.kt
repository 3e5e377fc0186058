/*
 * Pairs a nullable id with nullable content text.
 */
package com.garmedex.college.bean

data class Multimedias(
    val content: String?,
    val id: String?
)
