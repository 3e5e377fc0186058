/*
 * Keeps one shared Alibaba Cloud OSS client and the latest STS credentials fetched from
 * EditorApiService for the draft scope. checkOssAuth decides whether the cached credentials can be
 * reused or must be fetched again, and both fetch methods store a successful result in
 * mCurrentAuth before passing it to the caller's block. getOss takes such credentials and either
 * builds the client or swaps them into the existing one. All state sits in this object's two
 * fields, so every caller sees the same client and credentials.
 */
package com.pelnedex.business.utils

import android.content.Context
import android.util.Log
import com.galrarel.network.bean.AftResult
import com.galrarel.network.constants.Constants
import com.galrarel.network.execute
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.pelnedex.business.bean.oss.OssAuthInfo
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.TimeUtils
import java.util.TimeZone

object OssUtils {
    private const val TAG = "OssUtils"
    /**
     * Pattern for the expiration string, which checkOssAuth reads as UTC.
     */
    const val AUTH_DATA_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    private const val MAX_RETRY: Int = 2
    private const val TIMEOUT: Int = 15 * 1000
    private const val MAX_CONCURRENT_SIZE: Int = 5

    /**
     * Built on the first getOss call; later calls only replace its credential provider, so the
     * endpoint and timeouts from that first call stay in effect.
     */
    private var mOss: OSS? = null
    /**
     * Last credentials from a successful fetch; null until one succeeds, which makes checkOssAuth
     * fetch.
     */
    private var mCurrentAuth: OssAuthInfo? = null

    fun getOss(context: Context, authInfo: OssAuthInfo): OSS {
        val stsProvider = OSSStsTokenCredentialProvider(
            authInfo.accessKeyId,
            authInfo.accessKeySecret,
            authInfo.securityToken
        )
        val conf: ClientConfiguration = ClientConfiguration().apply {
            connectionTimeout = TIMEOUT
            socketTimeout = TIMEOUT
            maxConcurrentRequest = MAX_CONCURRENT_SIZE
            maxErrorRetry = MAX_RETRY
        }

        if (mOss == null) {
            mOss = OSSClient(context, authInfo.endpoint, stsProvider, conf)
        } else {
            mOss!!.updateCredentialProvider(stsProvider)
        }
        return mOss!!
    }

    suspend fun checkOssAuth(authBlock: ((ossAuthInfo: OssAuthInfo) -> Unit)? = null) {
        // With nothing cached there is no expiration to compare, so the fetched result goes
        // straight to the block.
        if (mCurrentAuth == null) {
            Log.i(TAG, "checkOssAuth: auth info is empty, go and get it")
            getOssBean {
                authBlock?.invoke(it)
            }
            return
        }
        val sdf = TimeUtils.getSafeDateFormat(AUTH_DATA_FORMAT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Expiration in whole seconds; if parse yields null it becomes 0, so the check below
        // always refreshes.
        val authTime = (sdf.parse(mCurrentAuth?.expiration!!)?.time ?: 0L) / 1000
        // Device time corrected by the SDK's clock skew, also in seconds, so both sides compare in
        // one unit.
        val currentTime = DateUtil.getFixedSkewedTimeMillis() / 1000
        // The token is treated as expired five minutes before its actual expiration
        if (currentTime > authTime - 5 * 60) {
            Log.i(TAG, "checkOssAuth: oss token has expired, try to get it!!")
            // With an expiration of 12:00:00, any check after 11:55:00 lands here and fetches
            // again.
            getOssBean {
                authBlock?.invoke(it)
            }
        } else {
            Log.i(TAG, "checkOssAuth: return current auth $mCurrentAuth")
            mCurrentAuth?.let {
                authBlock?.invoke(it)
            }
        }
    }

    /**
     * On failure it only logs, so the block is not called and mCurrentAuth keeps its previous
     * value.
     */
    private suspend fun getOssBean(authSuccessBlock: ((ossAuthInfo: OssAuthInfo) -> Unit)? = null) {
        execute {
            Log.i(TAG, "getOssBean: start get oss auth")
            EditorApiService.create().getOssAuth(Constants.PARAMS_OSS_DRAFT)
        }.collect {
            when (it) {
                is AftResult.Success -> {
                    Log.i(TAG, "getOssBean: get oss auth success, result is ${it.value}")
                    mCurrentAuth = it.value
                    authSuccessBlock?.invoke(it.value!!)
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "getOssBean: get oss failed ${it.throwable}")
                }
            }
        }
    }

    /**
     * Same fetch and caching as getOssBean, but on failure the block receives null, so callers can
     * react instead of waiting.
     */
    suspend fun getOssBean2(authBlock: ((ossAuthInfo: OssAuthInfo?) -> Unit)? = null) {
        execute {
            Log.i(TAG, "getOssBean: start get oss auth")
            EditorApiService.create().getOssAuth(Constants.PARAMS_OSS_DRAFT)
        }.collect {
            when (it) {
                is AftResult.Success -> {
                    Log.i(TAG, "getOssBean: get oss auth success, result is ${it.value}")
                    mCurrentAuth = it.value
                    authBlock?.invoke(it.value!!)
                }

                is AftResult.Failure -> {
                    Log.e(TAG, "getOssBean: get oss failed ${it.throwable}")
                    authBlock?.invoke(null)
                }
            }
        }
    }
}
