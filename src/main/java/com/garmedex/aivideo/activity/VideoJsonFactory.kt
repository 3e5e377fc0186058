/*
 * Factory in which each invocation returns a new, empty JSONObject.
 */
package com.garmedex.aivideo.activity

import org.json.JSONObject

internal object VideoJsonFactory : () -> JSONObject {
    override fun invoke(): JSONObject {
        return JSONObject()
    }
}
