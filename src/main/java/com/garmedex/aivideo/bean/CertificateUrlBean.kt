/*
 * A plain class, not a data class, so equality is by reference; every field is nullable.
 */
package com.garmedex.aivideo.bean

class CertificateUrlBean(
    val image_url: String?,
    val certificate_id: String?,
    val image_date: String?,
    val image_number: String?
)
