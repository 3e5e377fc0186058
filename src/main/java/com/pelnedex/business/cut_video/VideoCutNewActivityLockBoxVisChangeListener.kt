/*
 * Singleton Boolean callback whose body is empty, so invoking it has no effect.
 */
package com.pelnedex.business.cut_video

internal object VideoCutNewActivityLockBoxVisChangeListener :(Boolean) -> Unit{
    override fun invoke(it: Boolean) {

    }
}
