package com.garmedex.template.bean

/**
 * 云端下载完成数据
 */
data class RxCloudMaterialDownloadBean(val videoPath:String,val materialId:String,val targetActivity:String)
