/*
 * Mutable pairing of a Long duration and finished flag, updatable in place.
 */
package com.pelnedex.business.bean.function

data class PlayState(var currentDuration: Long, var finished: Boolean)
