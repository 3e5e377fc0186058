package com.garmedex.college.bean

//数据类（仅包含构造函数的类）
data class HomePageSummaryBean(
    val balance: String?,
    val clueSumQty: String?,
    val dailyChargeSumAmount: String?,
    val deliveryAgreementCount: String?
)
