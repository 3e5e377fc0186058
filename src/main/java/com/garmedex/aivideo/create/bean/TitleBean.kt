package com.garmedex.aivideo.create.bean

/** One title: a recommended one from the server, or one the user collected (id = time it was collected). */
data class TitleBean(var title: String) {
    var id: Long = 0
}
