/*
 * Thumbnail sequence view that behaves like its superclass, except that fling is overridden with
 * an empty body, so no fling velocity ever reaches the superclass.
 */
package com.pelnedex.business.audio

import android.content.Context
import android.util.AttributeSet

import com.meicam.sdk.NvsMultiThumbnailSequenceView

class NoFlingMultiThumbnailSequenceView : NvsMultiThumbnailSequenceView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun fling(velocityX: Int) {
        // ignore
    }
}
