/*
 * A selectable option: isSelect can change, while its id, label and value stay fixed.
 */
package com.garmedex.college.bean

class Option(
    var isSelect: Boolean?,
    val optionId: String?,
    val optionLabel: String?,
    val optionValue: String?
)
