/*
 * Groups a training's id, scope and name, all nullable, into one value.
 */
package com.garmedex.aivideo.bean

data class TrainCommonInfo(
    val trainId: String?,
    val scope: Int?,
    val trainName: String?
)
