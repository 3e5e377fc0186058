package com.garmedex.common.bean

/**
 * Nullable temporary access credentials, bucket, endpoint and path for an upload, plus the mutable
 * local path of the file.
 */
data class AliPublishBean(
        val access_key_id: String?,
        val access_key_secret: String?,
        val bucket_name: String?,
        val endpoint: String?,
        val expiration: String?,
        val path_name: String?,
        val request_id: String?,
        val security_token: String?,
        var uploadFilePath: String?//上传的本地路径
)
