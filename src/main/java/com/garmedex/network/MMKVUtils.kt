/*
 * Hands out MMKV key-value stores, each opened by a fixed ID, so any callers using the same
 * accessor read and write the same data.
 */
package com.garmedex.network

import com.tencent.mmkv.MMKV

/**
 * mmkv extend
 *
 */
object MMKVUtils {

    fun defaultMMKV(): MMKV{
        return MMKV.defaultMMKV()
    }

    fun getCloudMaterial(): MMKV {
        return MMKV.mmkvWithID("CloudMaterial",MMKV.SINGLE_PROCESS_MODE)
    }

    /**
     * The MultiProcess and AUTHORIZATION_NAME stores open in multi-process mode so writes are
     * visible across processes; the other named stores are single-process.
     */
    fun getMultiProcessInstance(): MMKV {
        return MMKV.mmkvWithID("MultiProcess", MMKV.MULTI_PROCESS_MODE)
    }

    fun getAuthorization(): MMKV {
        return MMKV.mmkvWithID("AUTHORIZATION_NAME",MMKV.MULTI_PROCESS_MODE)
    }

    fun getAppDuration(): MMKV {
        return MMKV.mmkvWithID("APP_DURATION_NAME",MMKV.SINGLE_PROCESS_MODE)
    }
    fun getAppDurationBeginTime(): MMKV {
        return MMKV.mmkvWithID("APP_DURATION_BEGIN_TIME",MMKV.SINGLE_PROCESS_MODE)
    }
}
