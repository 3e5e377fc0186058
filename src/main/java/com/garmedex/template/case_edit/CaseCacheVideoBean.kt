/*
 * A cached video's id and path; isDefault and isSelected sit in the class body, so equals,
 * hashCode and copy ignore them.
 */
package com.garmedex.template.case_edit

data class CaseCacheVideoBean(
    var uuid: String,
    var cachePath: String,
) {
    var isDefault: Boolean = false
    var isSelected: Boolean = false
}
