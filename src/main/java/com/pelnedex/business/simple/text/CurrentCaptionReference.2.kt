package com.pelnedex.business.simple.text

import com.meicam.sdk.NvsFx
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * 当前选中文本
 */
class CurrentCaptionReference (activity: VideoEditorTextActivity) : MutablePropertyReference0Impl(
    activity,
    VideoEditorTextActivity::class.java,
    "mCurrentCaption",
    "getMCurrentCaption()Lcom/meicam/sdk/NvsFx;",
    0
) {
    /**
     * The cast holds because the constructor always passes a VideoEditorTextActivity. set throws
     * ClassCastException for anything other than an NvsFx or null.
     */
    override fun get(): Any? {
        return (receiver as VideoEditorTextActivity).mCurrentCaption
    }

    override fun set(value: Any?) {
        (receiver as VideoEditorTextActivity).mCurrentCaption = value as NvsFx?
    }

}
