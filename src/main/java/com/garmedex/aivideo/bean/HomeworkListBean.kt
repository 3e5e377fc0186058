/*
 * Pairs a list of HomeworkBean entries with its PageBean.
 */
package com.garmedex.aivideo.bean

data class HomeworkListBean(val list:List<HomeworkBean>,val pagination: PageBean) {
    /**
     * Only the last five fields are Int; the rest, sort included, are String.
     */
    data class HomeworkBean(val id:String,val paper_name:String,val cover:String,
                            val finished_product:String,val sort:String,val form:String,
                            val props:String,val personnel:String,val storyboard_count:Int,
                            val used:Int,val duration_total:Int,val state:Int,val score:Int)
}
