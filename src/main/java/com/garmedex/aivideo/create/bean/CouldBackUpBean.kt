/*
 * Holds one cloud backup list entry; the adapter changes its mutable fields in place.
 */
package com.garmedex.aivideo.create.bean

/**
 * Equality and hashing use only id, cover and name.
 */
data class CouldBackUpBean(val id:String, val cover:String,val name:String) {
    /** 时长 */
    var duration:String ="00:15"
    /** 下载地址 */
    var downLoadUrl:String = ""
    /** 上传进度 */
    var progress = 0
    /** 文件大小 */
    var fileSize:String = ""
    /** 更新描述 */
    var updateDes:String = ""
    /** 显示重新上传按钮 */
    var showReUpload:Boolean = false
}
