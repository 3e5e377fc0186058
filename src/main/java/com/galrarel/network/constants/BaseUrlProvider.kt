/*
 * Resolves the API base URL from currentUrlType, falling back to a value persisted in MMKV, and
 * can write the resolved URL back there.
 */
package com.galrarel.network.constants

import android.util.Log
import com.tencent.mmkv.MMKV

object BaseUrlProvider {
    const val urlDev="dev"
    const val urlUat="uat"
    const val urlFat="fat"
    const val urlFat1="fat-1"
    const val urlFat2="fat-2"
    const val urlPro="pro"
    const val default_="default"
    const val obt="obt"

    val urlType="urlType"
    //环境
    var isDebugMode: Boolean = false
    //当前URL类型
    var currentUrlType: String = default_

    private  const val TAG = "BaseUrlProvider"
    /**
     *获取BaseUrl
     */
    fun getBaseUrl(): String {
        Log.i(TAG, "getBaseUrl: currentUrlType:${currentUrlType}")
        // Known types such as "fat" return their fixed URL at once; "default" or any other
        // unmatched string falls through to the stored value.
        when (currentUrlType) {
            urlDev ->  return "http://api-dev.service.example/"
            urlFat ->  return "https://api-fat.service.example/"
            obt ->     return "https://api-obt.service.example/"
            urlPro ->  return "https://api-pro.service.example/"
            urlUat ->  return "https://api-uat.service.example/"
            urlFat1 -> return "https://api-fat-1.service.example/"
            urlFat2 -> return "https://api-fat-2.service.example/"
            else   -> {}
        }
        // Falls back to the production URL if MMKV has no entry under aft_baseUrl or defaultMMKV()
        // returns null.
        return MMKV.defaultMMKV()?.decodeString("aft_baseUrl", "https://api-pro.service.example/") ?: "https://api-pro.service.example/"
    }
    fun saveDefaultUrlToDefault() {
        MMKV.defaultMMKV()?.encode("aft_baseUrl",getBaseUrl())
    }
}
