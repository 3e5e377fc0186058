/*
 * Factory that returns a new Gson instance with default settings on each call.
 */
package com.garmedex.aivideo.activity

import com.google.gson.Gson

internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
