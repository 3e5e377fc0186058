/*
 * Builds a TextureView-backed AliyunRenderView for the VideoView's context each time the factory
 * is invoked. Each call also resets process-wide player settings: a local cache under the app
 * files directory, a URL hash callback and a MediaLoader status listener.
 */
package com.garmedex.aivideo.view.vod

import com.aliyun.loader.MediaLoader
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.nativeclass.CacheConfig

class AliYunRenderViewFactory(private val videoView: VideoView) : () -> AliyunRenderView {
    override fun invoke(): AliyunRenderView {
        val aliyunRenderView = AliyunRenderView(videoView.context)
        aliyunRenderView.surfaceType = AliyunRenderView.SurfaceType.TEXTURE_VIEW;
        val config: CacheConfig = CacheConfig()
        config.mEnable = true;
        config.mMaxSizeMB = 500;//缓存目录的最大大小,单位MB,例如，500MB
        val cacheDir: String = videoView.context.getFilesDir().getAbsolutePath() + "/video_cache"
//设置缓存
        AliPlayerGlobalSettings.enableLocalCache(
            true,
            500 * 1024,
            cacheDir
        )
        // Hashes only the part before the first "?", so "a.mp4?t=1" and "a.mp4?t=2" map to the
        // same cache key and a changing query string still reuses cached data. A URL without "?"
        // is hashed whole.
        AliPlayerGlobalSettings.setCacheUrlHashCallback(object : AliPlayerGlobalSettings.OnGetUrlHashCallback {
            override fun getUrlHashCallback(rawUrl: String?): String {
                var key = ""
                if (rawUrl != null && rawUrl.contains("?")) {
                    val newUrl = rawUrl.split("?").toTypedArray()[0]
                    key = newUrl.hashCode().toString()
                    return key
                }
                return rawUrl?.hashCode()?.toString() ?: key
            }
        })
        // The per-view cache config is set after the global settings, with the 500 MB cap it was
        // given above.
        aliyunRenderView.cacheConfig = config;

// 预加载设置
        MediaLoader.getInstance().setOnLoadStatusListener(object : MediaLoader.OnLoadStatusListener {
            override fun onError(p0: String?, p1: Int, p2: String?) {
            }

            override fun onCompleted(p0: String?) {
            }

            override fun onCanceled(p0: String?) {
            }

        });
        return aliyunRenderView
    }
}
