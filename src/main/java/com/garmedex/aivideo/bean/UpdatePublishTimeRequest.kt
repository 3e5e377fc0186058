/*
 * Holds an id and a publish time, both non-null and reassignable.
 */
package com.garmedex.aivideo.bean

data class UpdatePublishTimeRequest(
    var id : String,
    var publishTime : String
)
