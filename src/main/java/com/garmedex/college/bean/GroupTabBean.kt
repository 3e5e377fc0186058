package com.garmedex.college.bean

//数据类（仅包含构造函数的类）
data class GroupTabBean(
    var tagName: String?,
    var id: String?
)
