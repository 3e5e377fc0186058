package com.garmedex.network.constants

import com.tencent.mmkv.MMKV

/**
 * Base URL of the app's backend and the H5 pages built on it. A named environment maps to a fixed
 * host; "default" and unknown names read MMKV "aft_baseUrl" (pro host when nothing is stored).
 */
object BaseUrlProvider {
    const val urlDev = "dev"
    const val urlUat = "uat"
    const val urlFat = "fat"
    const val urlFat1 = "fat-1"
    const val urlFat2 = "fat-2"
    const val urlPro = "pro"
    const val default_ = "default"
    const val obt = "obt"

    private const val PRO_URL = "https://api-pro.service.example/"

    //当前环境
    var environment: String = default_
        private set

    fun setEnvironmentValue(environment: String) {
        this.environment = environment
    }

    fun getBaseUrl(): String {
        return when (environment) {
            urlDev -> "http://api-dev.service.example/"
            urlFat -> "https://api-fat.service.example/"
            obt -> "https://api-obt.service.example/"
            urlPro -> PRO_URL
            urlUat -> "https://api-uat.service.example/"
            urlFat1 -> "https://api-fat-1.service.example/"
            urlFat2 -> "https://api-fat-2.service.example/"
            else -> MMKV.defaultMMKV()?.decodeString("aft_baseUrl", PRO_URL) ?: PRO_URL
        }
    }

    /** H5 pages are served from the backend host under h5/. */
    private fun h5(page: String) = getBaseUrl() + "h5/" + page

    //门店数据，后接 &dealerId=...
    val shopDataUrl: String get() = h5("shopData?from=app")

    //直播详情，后接 &dealerId=...&roomId=...
    val liveDetailUrl: String get() = h5("liveDetail?from=app")

    val dailyWarReportUrl: String get() = h5("dailyWarReport")

    fun getLiveReportNewUrl(): String = h5("liveReportNew")

    fun getDiagnosisReportUrl(): String = h5("diagnosisReport")

    fun getPPhtClueAnalysis(): String = h5("pphtClueAnalysis")

    fun getToStoreStatisticsUrl(): String = h5("toStoreStatistics")

    fun getDouyinHomePageBaseUrl(): String = h5("douyinHomePage")

    //档案
    fun getFileBaseUrl(): String = h5("archives")
}
