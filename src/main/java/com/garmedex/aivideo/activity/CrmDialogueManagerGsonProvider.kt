/*
 * Hands out a new default Gson instance on every invocation.
 */
package com.garmedex.aivideo.activity

import com.google.gson.Gson

/**
 * 对象转Json
 */
private object CrmDialogueManagerGsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
