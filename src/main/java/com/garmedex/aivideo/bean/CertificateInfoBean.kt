/*
 * Describes one certificate by id, name, description and style, all non-null strings.
 */
package com.garmedex.aivideo.bean

data class CertificateInfoBean(
    val certificate_name: String,
    val describe: String,
    val id: String,
    val style: String
)
