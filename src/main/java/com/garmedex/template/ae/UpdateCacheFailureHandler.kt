/*
 * Ignores failures of the cache lookup; nothing is logged or changed.
 */
package com.garmedex.template.ae

/**
 * 更新Case缓存方法 - 失败回调
 */
object UpdateCacheFailureHandler : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
    }
}
