/*
 * Gson target for object-storage access: credentials, security token, bucket, endpoint, path and
 * expiry.
 */
package com.pelnedex.business.bean.oss

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and endpoint and expiration use their own names as JSON keys.
 */
data class OssAuthInfo(
    @SerializedName("access_key_id")
    val accessKeyId: String?,
    @SerializedName("access_key_secret")
    val accessKeySecret: String?,
    @SerializedName("bucket_name")
    val bucketName: String?,
    val endpoint: String?,
    val expiration: String?,
    @SerializedName("path_name")
    val pathName: String?,
    @SerializedName("request_id")
    val requestId: String?,
    @SerializedName("security_token")
    val securityToken: String?
)
