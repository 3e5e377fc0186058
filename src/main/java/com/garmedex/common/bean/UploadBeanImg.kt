/*
 * Holds an uploaded image's url and file id, both nullable.
 */
package com.garmedex.common.bean

data class UploadBeanImg(val url: String?,
                         val fileId: String?) {
}
