/*
 * Declares a contract whose implementers build and return a rank-list adapter and supply a default
 * tag string and an integer.
 */
package com.garmedex.aivideo.model

import com.garmedex.aivideo.adapter.ShortVideoMyRankListBaseAdapter

interface BaseRankModel {

    fun initAndGetAdapter(): ShortVideoMyRankListBaseAdapter

    fun getDefaultRankTagList(): Int

    fun getDefaultRankTag(): String
}
