/*
 * Groups an OSS client, bucket, endpoint and paths fixed at construction with storyboard and clip
 * fields set later, for one template upload.
 */
package com.galrarel.meishe.effect

import com.alibaba.sdk.android.oss.OSS

/**
 * Being a data class, equality, hashing and copy use only these six values, and copy resets the
 * body fields to their defaults.
 */
data class TemplateUploadInfo (
    val bucketName: String,
    val ossPath: String,
    val resourcePath: String,
    val endpoint: String,
    val oss: OSS,
    val uploadType: String
) {
     var realPath: String? = null
     var inPoint: Long = 0
     var storyboardType: Int = 0
     var isLock: Boolean = false
     var storyboardName: String = ""
     var storyboardSourceType: Int = 0
     var sort: Int = 0
     var clipDuration: String=""
     var outponit: Long=0
     var footage_id: String=""
     var md5: String=""

    /**
     * Leaves out clipDuration, outponit, footage_id and md5.
     */
    override fun toString(): String {
        return "TemplateUploadInfo(bucketName='$bucketName', ossPath='$ossPath', resourcePath='$resourcePath', endpoint='$endpoint', oss=$oss, uploadType='$uploadType', realPath=$realPath, inPoint=$inPoint, storyboardType=$storyboardType, isLock=$isLock, storyboardName='$storyboardName', storyboardSourceType=$storyboardSourceType, sort=$sort)"
    }
}
