/*
 * Holds a question and its deletion flag. isChecked lives outside the constructor, so equality
 * ignores it.
 */
package com.garmedex.aivideo.bean.rebuild

data class QuestionBean(val content:String,
                        val  id: String,
                        val is_deleted: Int){
                        var isChecked = false
}
