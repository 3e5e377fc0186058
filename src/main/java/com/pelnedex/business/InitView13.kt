/*
 * Declares an internal top-level function whose body does no work.
 */
package com.pelnedex.business

internal fun InitView13() {
}
