/*
 * Wraps typed draft data; body flags stay outside equals, hashCode and copy.
 */
package com.garmedex.college.bean

data class CaseDraftGroupBean(val type: Int,
                              val data: Any?) {
    var isEditState: Boolean = false
    var isChecked: Boolean = false
}
