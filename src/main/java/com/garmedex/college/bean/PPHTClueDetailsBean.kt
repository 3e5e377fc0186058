package com.garmedex.college.bean

/**
 * @param guideTemplateId 模板ID
 */
data class PPHTClueDetailsBean(  //线索详解对象
    val cityName: String?, //所在城市
    val clueCreateTime: String?, //创建时间
    val clueId: String?, //线索id
    val phone: String?, //手机号
    val userName: String?, //客户名称
    val provinceName: String?, //所在省份
    val imageUrl: String?,
    val adVideoUrl: String?,
    val guideTemplateId: String?,
    val carSeriesName: String?,
)
