/*
 * Carries an index and an optional selected rank string, which defaults to null.
 */
package com.garmedex.aivideo.bean

class RxRankBean(
    val index: Int,
    val selectRank: String? = null
)
