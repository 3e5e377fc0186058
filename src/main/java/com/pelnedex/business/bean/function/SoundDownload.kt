/*
 * Mutable download record; only url, position and state are required, the rest start at zero.
 */
package com.pelnedex.business.bean.function

data class SoundDownload(
    var url: String,
    var position: Int,
    var state: Int,
    var progress: Int = 0,
    var increased: Long = 0,
    var total: Long = 0
)
