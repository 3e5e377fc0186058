/*
 * Builds a new mutable list of four hyphen-joined time-filter entries on each call.
 */
package com.garmedex.aivideo.activity

/**
 *CRM对话管理，点击顶部筛选时间菜单
 */
private object CrmDialogueManagerFilterMenu : () -> List<String> {
    override fun invoke(): MutableList<String> {
        return mutableListOf("近7天-7", "近30天-30", "本周-本周", "本月-本月")
    }
}
