/*
 * Shared OkHttp media types for JSON and image bodies.
 */
package com.galrarel.network.constants

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Content type
 */
class ContentType {
    companion object {
        /**
         * Nullable because toMediaTypeOrNull returns null for unparseable strings.
         */
        val JSON_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val IMAGE_TYPE: MediaType? = "image/*".toMediaTypeOrNull()
    }
}
