/*
 * Describes one medal and serves as a tab item. The tab label is the medal name, or an empty
 * string when the name is null, and the end-top image is always disabled.
 */
package com.garmedex.aivideo.medal.fragment

import com.garmedex.common.common_page_fragment.BaseTabBean

data class MedalInfo(
    val medal_describe: String?,
    val is_posses: Boolean?,//是否拥有
    val is_current: Boolean?,
    val medal_id: String?,
    val medal_name: String?,//勋章名称,
    val obtained_style: String?,//已获得
    val unattained_style: String?,//未获得
) : BaseTabBean() {
    override fun getTabText(): String {
        return medal_name ?: ""
    }

    override fun getEndTopImgEnable(): Boolean {
        return false
    }
}
