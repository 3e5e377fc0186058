/*
 * Holds one in-memory flag marking a re-login after token expiry. The flag is not persisted and
 * must be reset explicitly.
 */
package com.garmedex.common.user

/**
 * LoginHelper
 *
 *
 */
object LoginHelper {

    // 标识 token过期后重新登录的标识
    private var fromReLoginMark = false

    fun setFromReLoginMark() {
        fromReLoginMark = true
    }

    fun resetFromReLoginMark() {
        fromReLoginMark = false
    }

    fun getFromReLoginMark() = fromReLoginMark

}
