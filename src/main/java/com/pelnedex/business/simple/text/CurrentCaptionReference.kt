/*
 * Exposes the activity's mCurrentCaption as a mutable property reference. get reads the field from
 * the receiver and set writes it back. Any value that is null or not an NvsFx fails the cast in
 * set.
 */
package com.pelnedex.business.simple.text

import com.meicam.sdk.NvsFx
import kotlin.jvm.internal.MutablePropertyReference0Impl

class CurrentCaptionReference(activity: VideoEditorTextActivity) : MutablePropertyReference0Impl(activity, VideoEditorTextActivity::class.java, "mCurrentCaption", "getMCurrentCaption()Lcom/meicam/sdk/NvsFx;", 0) {
    override fun get(): Any? {
        return (receiver as VideoEditorTextActivity).mCurrentCaption
    }

    override fun set(value: Any?) {
        (receiver as VideoEditorTextActivity).mCurrentCaption = (value as NvsFx)
    }
}
