/*
 * Maps each font state to the Int kept in FontBean.status.
 */
package com.sdk.meishesdk.bean

enum class FontStatus(val value : Int) {

    UN_DOWNLOADED(0),

    DOWNLOADED(1),

    REGISTED(2),

    DOWNLOAD_FAILED(3)
}
