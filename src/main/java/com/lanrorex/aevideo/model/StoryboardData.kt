/*
 * Record pairing a fixed uiKey with a path, begin time and duration that can be changed.
 */
package com.lanrorex.aevideo.model

data class StoryboardData(
    val uiKey:String,
    var path:String,
    var beginTime:Float,
    var duration:Int
)
