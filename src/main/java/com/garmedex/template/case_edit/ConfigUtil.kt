package com.garmedex.template.case_edit

import com.garmedex.common.global.AppInfo

object ConfigUtil {
    /** Where the SDK drafts keep their media: the app's video part cache. */
    fun getDraftResourceDir(): String = AppInfo.cachePathVideoPart.orEmpty()
}
