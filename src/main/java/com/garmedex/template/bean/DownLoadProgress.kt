/*
 * Mutable holder for one effect download's uuid, cache info, path, progress, and separate success
 * and failure flags.
 */
package com.garmedex.template.bean

import com.sdk.meishesdk.bean.EffectCacheInfo

class DownLoadProgress {

    var effectUuid: String? = ""
    var effectCacheInfo: EffectCacheInfo? = null
    var path: String? = ""
    var success = false
    var progress = 0
    var failed = false


}
