/*
 * A certificate name with a mutable flag saying whether it is held.
 */
package com.garmedex.aivideo.bean

data class CertificateBean(
    val name: String,
    var isGet: Boolean,
)
