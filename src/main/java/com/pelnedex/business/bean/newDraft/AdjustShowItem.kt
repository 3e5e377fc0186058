package com.pelnedex.business.bean.newDraft

/**
 * 参数或滤镜项
 */
data class AdjustShowItem(
    val adjustKey: String,
    val adjustName: String,
    val resDrawable: Int
)
