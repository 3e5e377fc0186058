/*
 * Describes one appended dubbing audio clip, with its track in and out points, trim range and
 * paired track index, plus an ID builder.
 */
package com.pelnedex.business.bean.newDraft

/**
 * 追加的配音音频片段
 */
data class AftAppendAudioClipBean (
    val id: String,                    //配音音频片段ID（唯一标识）
    val projectId: String,             //工程ID
    val path : String,                 //配音音频片段路径
    val inPoint: Long,                 //配音轨入点
    val outPoint: Long,                //与追加音频的追加视频片段出点对应
    val trimIn : Long,                 //修剪配音音频的入点
    val trimOut : Long,                //修剪配音音频的出点
    val oppositeTrackIndex: Int        //与追加配音音频id对应的 音轨索引
){
    var name: String =""
    companion object {
        val PREFIX = "record-again_"
        /**
         * 根据视频片段ID生成唯一ID
         */
        fun generateId(videoClipId: String): String {
           // Example: video clip "v1" at time 1000 gives "record-again_v1_1000", so two calls in
           // the same millisecond give the same ID.
           return "$PREFIX$videoClipId" + "_${System.currentTimeMillis()}"
        }
    }
}
