/*
 * Groups classify entries with an untyped form; each entry tracks isSelected outside equality.
 */
package com.garmedex.aivideo.bean.rebuild

data class ExampleCatBean(
    val classify: List<ClassifyBean>,
    val form: Any?
) {

    data class ClassifyBean(
        val classify: String,
        val id: Int
    ) {
        var isSelected = false
    }
}
