/*
 * Holds one certificate record; only image_url and ctime may be null.
 */
package com.garmedex.aivideo.bean

data class CertificateMineBean(
    val certificate_id: String,
    val certificate_name: String,
    val style: String,
    val image_url: String?,
    val ctime: String?
)
