/*
 * Holds two nullable counts as an immutable pair, with value equality from the data class.
 */
package com.garmedex.aivideo.bean

data class SelfStudyBean(val same: Int?, val self: Int?)
