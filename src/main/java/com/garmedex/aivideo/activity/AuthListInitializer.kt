/*
 * Supplies a new, empty AuthBean list each time it is invoked.
 */
package com.garmedex.aivideo.activity

import com.garmedex.common.bean.AuthBean

internal object AuthListInitializer : () -> ArrayList<AuthBean> {
    override fun invoke(): ArrayList<AuthBean> {
        return ArrayList()
    }
}
