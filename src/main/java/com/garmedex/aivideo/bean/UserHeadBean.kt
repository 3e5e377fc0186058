/*
 * Holds two reassignable, nullable image URLs in a plain, non-data class.
 */
package com.garmedex.aivideo.bean

class UserHeadBean(
    /**
     * 品牌背景图片
     */
    var brandBackgroundUrl: String?,
    /**
     * 品牌logo图片
     */
    var brandLogoUrl: String?,
)
