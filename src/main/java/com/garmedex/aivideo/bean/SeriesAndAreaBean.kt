/*
 * Groups a nullable series list with a nullable list of named area counts.
 */
package com.garmedex.aivideo.bean

data class SeriesAndAreaBean(val series: List<SeriesCarBean>?, val area: List<AreaBean>?) {

    data class AreaBean(val count: Int?, val name: String?)

}
