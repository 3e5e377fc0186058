/*
 * Logs a failed storyboard-cache save; a null throwable logs an empty message.
 */
package com.garmedex.template.ae

import android.util.Log

/**
 * 保存并本地缓存方法 - 失败回调
 */
object SaveCacheFailureHandler : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Log.e("aft", "入库失败->${it?.message ?: ""}")
    }
}
