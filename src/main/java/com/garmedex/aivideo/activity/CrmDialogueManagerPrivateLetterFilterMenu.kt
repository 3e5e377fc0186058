/*
 * Builds a new mutable list of the four time-filter labels, with no hyphenated suffixes.
 */
package com.garmedex.aivideo.activity

/**
 *CRM对话管理，私信中点击顶部筛选时间菜单
 */
private object CrmDialogueManagerPrivateLetterFilterMenu : () -> List<String> {
    override fun invoke(): MutableList<String> {
        return mutableListOf("近7天", "近30天", "本周", "本月")
    }
}
