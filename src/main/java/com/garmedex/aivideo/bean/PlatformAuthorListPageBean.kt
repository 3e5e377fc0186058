package com.garmedex.aivideo.bean

// 创作者列表
class PlatformAuthorListPageBean(
    // 搜索关键字（否）
    var xx: String = "",
) {
}
