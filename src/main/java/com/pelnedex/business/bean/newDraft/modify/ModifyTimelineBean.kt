/*
 * Holds an optional background-track volume edit for the timeline with this id.
 */
package com.pelnedex.business.bean.newDraft.modify

data class ModifyTimelineBean(val id: String) {
    //背景音轨 音量
    var bgm: Float? = null
}
