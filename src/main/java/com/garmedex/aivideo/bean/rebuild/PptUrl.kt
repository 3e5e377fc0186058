/*
 * Pairs a PPT URL with its sort position. Either value may be null.
 */
package com.garmedex.aivideo.bean.rebuild

data class PptUrl (
    var pptUrl: String?,
    var sort: Int?
    )
