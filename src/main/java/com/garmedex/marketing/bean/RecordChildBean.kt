/*
 * Holds one record entry's name, numeric type and date.
 */
package com.garmedex.marketing.bean

data class RecordChildBean(
    val name: String,
    val type: Int,
    val date: String
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var headerUrl: String? = null
        private set
    var tips: String? = null
        private set
}
