/*
 * Stores per-user, per-storyboard integers in the default MMKV store: an unlock state and the
 * selected cache index.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.network.MMKVUtils
import com.pelnedex.business.bean.template.AftCaseStoryboardBean

object AftCaseStoryboardBeanExtension {
    fun AftCaseStoryboardBean.getStoryboardUnlockState(): Int {
        val mmkv = MMKVUtils.defaultMMKV()
        // The key joins Global.user_id, the storyboard id and a suffix, so each user and
        // storyboard keep separate values; the result is 0 when nothing is stored or defaultMMKV()
        // returns null.
        return mmkv?.decodeInt(
            Global.user_id + "_" + this.id + "_StoryboardUnlockState",
            0
        ) ?: 0
    }

    fun AftCaseStoryboardBean.setStoryboardUnlockState(storyboardUnlockState: Int) {
        val mmkv = MMKVUtils.defaultMMKV()
        // With a null store the value is not written.
        mmkv?.encode(
            Global.user_id + "_" + this.id + "_StoryboardUnlockState",
            storyboardUnlockState
        )
    }

    fun AftCaseStoryboardBean.getCacheSelectIndex(): Int {
        val mmkv = MMKVUtils.defaultMMKV()
        return mmkv?.decodeInt(Global.user_id + "_" + this.id + "_CacheSelectIndex", 0) ?: 0
    }

    fun AftCaseStoryboardBean.setCacheSelectIndex(index: Int) {
        val mmkv = MMKVUtils.defaultMMKV()
        mmkv?.encode(Global.user_id + "_" + this.id + "_CacheSelectIndex", index)
    }
}
