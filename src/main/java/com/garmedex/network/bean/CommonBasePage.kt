package com.garmedex.network.bean

// 最基础的分页器框架
class CommonBasePage<T>(
    val page: Int,
    val size: Int,
    val total: Int,
    var totalPage: Int, // 总页数
    var list: List<T>?, // 当前页的数据
)
