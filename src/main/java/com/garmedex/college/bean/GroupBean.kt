package com.garmedex.college.bean

//数据类（仅包含构造函数的类）
data class GroupBean(
    val moments: Moments?,
    val multimedias: Multimedias?,
    var material_url: List<GroupNewList>?,
    var material_file_url: List<GroupNewList>?,
    var islike: Int?,
    var dealer_name: String?,
    var avatar: String?,
    var like_count: Int?,
    var moments_source: String?,
)
