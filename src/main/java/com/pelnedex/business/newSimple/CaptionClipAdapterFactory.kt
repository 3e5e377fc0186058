/*
 * Supplies a new TimelineCaptionClipAdapter on each call, wherever a no-argument adapter factory
 * function is expected.
 */
package com.pelnedex.business.newSimple

import com.pelnedex.business.newSimple.adapter.TimelineCaptionClipAdapter

object CaptionClipAdapterFactory: () -> TimelineCaptionClipAdapter {
    override fun invoke(): TimelineCaptionClipAdapter {
      return   TimelineCaptionClipAdapter()
    }
}
