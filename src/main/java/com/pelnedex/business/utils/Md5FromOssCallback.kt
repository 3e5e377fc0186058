/*
 * Looks up the remote checksum of a resource's OSS object and passes it to a callback. When called
 * without auth info, it stores a failure marker in the bean. Otherwise it sends an async HEAD
 * request for the bean's OSS path and stores the ETag response header in the bean's md5 field. The
 * callback gets bean.md5 when auth is missing, after success, and after failure.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.oss.OssAuthInfo
import com.sdk.common.utils.AppUtils

private const val TAG = "AftTimelineDownloadReso"

class Md5FromOssCallback(
    private val bean: AftDownloadResourceBean,
    private val callback: (String?) -> Unit
) : (OssAuthInfo?) -> Unit {

    override fun invoke(ossAuthInfo: OssAuthInfo?) {
        if (ossAuthInfo == null) {
            bean.md5 = AftTimelineDownloadResourceManager.FAIL_TO_ASSESS_OSS
            callback(bean.md5)
            return
        }
        val context = AppUtils.getApp()
        OssUtils.getOss(context, ossAuthInfo)?.let { oss ->
            val head = HeadObjectRequest(ossAuthInfo.bucketName, bean.ossPath)
            oss.asyncHeadObject(head, object : OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {
                override fun onSuccess(request: HeadObjectRequest?, result: HeadObjectResult?) {
                    Log.i(TAG, "getMd5FromOss onSuccess: this ossPath:" + bean.ossPath)
                    Log.i(TAG, "getMd5FromOss onSuccess: this request:" + request?.getObjectKey())
                    result?.getRequestId()
                    // If the result or the header is missing, toString on null gives the text
                    // "null", and that text is stored as the md5.
                    bean.md5 = result?.getResponseHeader()?.get("ETag").toString()
                    Log.i(TAG, "getMd5FromOss onSuccess1: md5" + bean.md5)
                    callback(bean.md5)
                }

                override fun onFailure(
                    request: HeadObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // On failure, the bean's md5 is passed on as it was, untouched by this
                    // request.
                    callback(bean.md5)
                    Log.i(TAG, "getMd5FromOss onFailure: " + clientException)
                    Log.i(TAG, "getMd5FromOss onFailure: " + serviceException)
                }

            })
        }
    }
}
