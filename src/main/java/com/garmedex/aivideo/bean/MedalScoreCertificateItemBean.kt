/*
 * Holds one medal certificate entry with its dealers and ownership flag.
 */
package com.garmedex.aivideo.bean

/**
 * Shares the first six fields of MedalScoreBean and adds a mutable image_model_list.
 */
data class MedalScoreCertificateItemBean(
    val certificate_name: String?,
    val dealer_info_vos: List<DealerInfoVo>?,
    val describe: String?,
    val id: String?,
    val style: String?,
    val possess: Boolean?,
    val image_model_list: ArrayList<DrawInfoList>?,
)
