/*
 * Relative folder names for cached videos, with the template and compile folders nested under one
 * shared video folder.
 */
package com.galrarel.meishe

object VideoCacheManager {
    //下载到本地的视频缓存存放的文件夹名称
    private const val CACHE_VIDEO_DIR = "video"
    const val CACHE_VIDEO_TEMPLATE_DIR = "$CACHE_VIDEO_DIR/template"
    const val CACHE_VIDEO_COMPILE_DIR = "$CACHE_VIDEO_DIR/compile"
}
