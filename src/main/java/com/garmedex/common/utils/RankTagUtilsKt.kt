/*
 * Splits the option strings from RankTagUtils: a comma split yields the entries, the first being
 * the default selection, and a hyphen split separates label from code. Extensions on RankTagUtils
 * read its current var values on each call.
 */
@file:JvmName("RankTagUtilsKt")

package com.garmedex.common.utils

fun String.getSortValue(): String {
    // For 播放量-4 this returns 4; an entry with no hyphen throws IndexOutOfBoundsException.
    return this.split("-")[1]
}

fun String.getSortNameValue(): String {
    return this.split("-")[0]
}

fun String.getDefaultSelect(): String {
    return this.split(",")[0]
}

fun String.getSelectList(): MutableList<String> {
    // Each call builds a new mutable list, so edits to it leave the source string unchanged.
    return this.split(",").toMutableList()
}

fun RankTagUtils.getExplosiveDefaultSelect(): String {
    return this.popupExplosiveShowArray.split(",")[0]
}

fun RankTagUtils.getSoarDefaultSelect(): String {
    return this.popupSoarShowArray.split(",")[0]
}

fun RankTagUtils.getPlatformDefaultSelect(): String {
    return this.platformShowArray.split(",")[0]
}

fun RankTagUtils.getFilterRepeatDefaultSelect(): String {
    return this.popupFilterRepeatArray.split(",")[0]
}

fun RankTagUtils.getExplosiveList(): MutableList<String> {
    return this.popupExplosiveShowArray.split(",").toMutableList()
}

fun RankTagUtils.getFilterRepeat(): MutableList<String> {
    return this.popupFilterRepeatArray.split(",").toMutableList()
}

fun RankTagUtils.getSoarList(): MutableList<String> {
    return this.popupSoarShowArray.split(",").toMutableList()
}

fun RankTagUtils.getPlatformList(): MutableList<String> {
    return this.platformShowArray.split(",").toMutableList()
}

fun RankTagUtils.getContestRankList(): MutableList<String> {
    return this.popupContestRankShowArray.split(",").toMutableList()
}

fun RankTagUtils.getContestLiveRankList(): MutableList<String> {
    return this.popupContestLiveRankShowArray.split(",").toMutableList()
}
