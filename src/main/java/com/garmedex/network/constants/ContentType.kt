package com.garmedex.network.constants

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ContentType {
    companion object {
        val JSON_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val IMAGE_TYPE: MediaType? = "image/*".toMediaTypeOrNull()
    }
}
