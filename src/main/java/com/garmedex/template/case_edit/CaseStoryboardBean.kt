/*
 * Holds one entry of a case storyboard list, either a sample or a storyboard as set by type, with
 * its timing, media links, recorded drafts and lock fields. duration_2 turns the timing into whole
 * seconds, and the cache* properties read through draftList and cover. storyboardUnlockState and
 * cacheSelectIndex live in the default MMKV store, not in the object, under keys built from
 * Global.user_id and id.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.network.MMKVUtils

/**
 * Only type is a constructor property, so this data class's equals, hashCode and toString see type
 * alone, and two beans of the same type compare equal whatever their other fields hold.
 */
data class CaseStoryboardBean(
    val type: Int
) {
    companion object {
        const val TYPE_SAMPLE = 0
        const val TYPE_STORYBOARD = 1
    }

    var uiKey: String? = null

    var id: String? = null
    var sort: Int? = null
    var draftList: MutableList<CaseCacheVideoBean>? = null
    var storyboard_fill_tag: Int? = 0
    var storyboard_time: String? = null

    var carSeriesName: String? = null
    var principalName: String? = null
    var storagePathPrincipalId: String? = null
    var storagePathCarSeriesId: String? = null

    var track_index: Int? = null
    var begin_time = 0L
    var outponit = 0L
    var storyboard_name: String? = null
    var footage_id: String? = null
    var trimIn: Long? = null
    var trimOut: Long? = null
    var duration: Double? = null
    var storyboardRuleCodes: ArrayList<String>? = null
    var teachUUID: String? = null
    var promptText: String? = null
    var teachUrl: String? = null
    var sampleUUID: String? = null
    var sampleUrl: String? = null
    var cover: String? = null
    var is_locked: Int? = null
    var storyboard_md5: String? = null
    var storyboard_type: Int? = null

    // 秒数：优先使用裁剪时长，否则用出点减入点
    val duration_2: Long
        get() {
            // Integer division truncates: begin_time 2000 and outponit 7500 with no trim give 5500
            // / 1000 = 5.
            return (if (trimDuration == 0L) {
                outponit - begin_time
            } else {
                trimDuration
            }) / 1000
        }

    var trimDuration: Long = 0L

    var durationMs: Long?=null

    /** The selected recording's path (null without one), the cover image, and all recordings. */
    val cachePath: String?
        get() = draftList?.firstOrNull { it.isSelected }?.cachePath
    val cacheImgPath: String?
        get() = cover
    val cacheVideoList: List<CaseCacheVideoBean>
        get() = draftList.orEmpty()

    var storyboardUnlockState: Int
        get() {
            // Falls back to 0 when nothing is stored or MMKV is unavailable, and the setter then
            // writes nothing.
            return MMKVUtils.defaultMMKV()?.decodeInt("${Global.user_id}_${id}_StoryboardUnlockState", 0)?:0
        }
        set(value) {
            MMKVUtils.defaultMMKV()?.encode("${Global.user_id}_${id}_StoryboardUnlockState", value)
        }

    var cacheSelectIndex: Int
        get() {
            return MMKVUtils.defaultMMKV()?.decodeInt("${Global.user_id}_${id}_CacheSelectIndex", 0)?:0
        }
        set(value) {
            MMKVUtils.defaultMMKV()?.encode("${Global.user_id}_${id}_CacheSelectIndex", value)
        }

}
