/*
 * Mutable holder for one effect's download state: uuid, progress, success and failure flags, path
 * and cache info.
 */
package com.pelnedex.business.cover

import com.sdk.meishesdk.bean.EffectCacheInfo

class DownLoadProgress{
    var effectUuid: String = ""
    var progress = 0
    var success: Boolean = false
    var failed: Boolean = false
    var path: String = ""
    var effectCacheInfo: EffectCacheInfo?=null
}
