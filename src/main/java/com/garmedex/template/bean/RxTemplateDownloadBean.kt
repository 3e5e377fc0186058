package com.garmedex.template.bean

/**
 * 模板制作下载完成数据
 */
data class RxTemplateDownloadBean(val isSucceed:Boolean,val tag:String?,val path:String?)
