/*
 * Models a paged effect list: each effect's server fields, plus mutable cache, download and
 * position state, and the pagination counters.
 */
package com.galrarel.meishe.myvideo.bean

import com.sdk.meishesdk.bean.EffectCacheInfo

data class EffectListInfo(val list: List<EffectInfo>, val pagination: Pagination) {

    data class EffectInfo(
        val id: String,
        val effect_name: String,
        val cover: String,
        val effect: String,
        val effect_uuid: String,
        val effect_category: String,
        val effect_type: String,
        val effect_resolution: String
    ) {

        /**
         * These body properties stay out of equals and hashCode, which use only the eight
         * constructor fields.
         */
        var effectCacheInfo: EffectCacheInfo? = null
        var effectMode = 0
        var hadDownload = false
        /**
         * Starts at -1 before any progress is set.
         */
        var downloadProgress = -1
        var errorMsg = ""
        var downPath = ""
        var position = -1
    }

    data class Pagination(val current: Int, val total: Int, val pages: Int, val page_size: Int) {

    }
}
