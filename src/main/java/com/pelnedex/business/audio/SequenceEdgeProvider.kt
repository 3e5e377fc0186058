/*
 * Returns 37 dp converted to pixels, truncated to a whole number.
 */
package com.pelnedex.business.audio

import com.pelnedex.business.utils.Utils

internal object SequenceEdgeProvider : () -> Int {
    override fun invoke(): Int = Utils.dp2px(37f).toInt()
}
