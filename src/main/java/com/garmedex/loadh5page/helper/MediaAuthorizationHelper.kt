package com.garmedex.loadh5page.helper

import com.garmedex.common.bean.AuthBean

/**
 * 媒体账号授权状态判断
 */
object MediaAuthorizationHelper {

    /**
     * 是否有账号同时完成了开放平台与服务平台两项授权
     */
    fun hasDoubleAuth(list: List<AuthBean>): Boolean {
        return list.any {
            it.openStatus == AuthBean.STATUS_AUTHOR && it.serviceStatus == AuthBean.STATUS_AUTHOR
        }
    }
}
