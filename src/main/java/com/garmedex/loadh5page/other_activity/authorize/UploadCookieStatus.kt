package com.garmedex.loadh5page.other_activity.authorize

/**
 * status is one of the constants below. id defaults to null.
 */
class UploadCookieStatus(val status: Int, val id: Int? = null) {

    companion object {
        const val START_UPLOAD = 0
        const val UPLOAD_FAILED = 1
        const val UPLOAD_SUCCESS = 2
    }
}
