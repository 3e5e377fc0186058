package com.garmedex.network.bean

// 最基础的分页器框架
open class CommonPageBean_for_basePage<T>(

    /**
     * 当前页的数据
     */
    val basePage: CommonBasePage<T>? = null
)
