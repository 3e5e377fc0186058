/*
 * Wraps one non-null SD string, which toString prints with quotes around it.
 */
package com.pelnedex.business.bean.videoresposity

data class SampleUrlBean(
    val SD: String
) {
    override fun toString(): String {
        return "SampleUrlBean(SD='$SD')"
    }
}
