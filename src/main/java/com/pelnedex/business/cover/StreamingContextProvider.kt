/*
 * Supplies the streaming context as a function, fetching the singleton instance on every call.
 */
package com.pelnedex.business.cover

import com.meicam.sdk.NvsStreamingContext

object StreamingContextProvider : () -> NvsStreamingContext {
    override fun invoke(): NvsStreamingContext {
        return NvsStreamingContext.getInstance()
    }
}
