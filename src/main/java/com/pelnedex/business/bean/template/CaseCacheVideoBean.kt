package com.pelnedex.business.bean.template

/*草稿箱视频数据*/
data class CaseCacheVideoBean(var uuid: String, var cachePath: String) {
    /*标记是否是 内置视频*/
    var isDefault = false
    /*标记是否是 被准备添加进入分镜的文件*/
    var isSelected = false
}
