/*
 * Holds OSS access keys, token, bucket, endpoint, path and expiration, and any field may be null.
 */
package com.galrarel.meishe.effect

data class UploadOssBean(
    val access_key_id: String?,
    val access_key_secret: String?,
    val bucket_name: String?,
    val endpoint: String?,
    val expiration: String?,
    val path_name: String?,
    val request_id: String?,
    val security_token: String?
)
