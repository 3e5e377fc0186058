package com.garmedex.common.bean

import java.util.ArrayList

/**
 * source is var, so it can be reassigned after construction; actionType and storyboardMaterialCor
 * default to null when omitted.
 */
data class ReportVideoRequestBean(val appVersion: String,//app版本
                                  val guideshootId: String?,//视频id，脚本生成视频后返回的vid，如果是音乐混剪，可为空字符串。
                                  val platform: String, //平台 android ios raspberry pc
                                  var source: String, //"素材名1/素材名2/素材名3" 合成视频所使用的替换素材，如果有多个就一次性传过来
                                  val actionType: String? = null, // 执行的动作 music 混剪合成  replay 镜头替代 comparison 乐谱对比
                                  val storyboardMaterialCor: ArrayList<StoryboardMaterialCorBean>? = null)// 如果是替换素材合集，传这个参数
