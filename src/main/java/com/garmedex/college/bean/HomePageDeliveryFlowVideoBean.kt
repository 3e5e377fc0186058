package com.garmedex.college.bean

//数据类（仅包含构造函数的类）
data class HomePageDeliveryFlowVideoBean(
    val adEffectClassify: String?,
    val area: String?,
    val countTotal: Int?
)
