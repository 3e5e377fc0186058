/*
 * Returns a new empty ArrayList of strings on each invocation.
 */
package com.garmedex.aivideo.activity

/**
 * 系列列表
 */
internal object CrmDialogueManagerSeriesList : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf<String>()
    }
}
