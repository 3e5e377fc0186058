package com.garmedex.common.bean

/**
 * 经销商下的主体（品牌负责人）
 */
data class PrincipalListBean(
    val id: String,
    val name: String
)
