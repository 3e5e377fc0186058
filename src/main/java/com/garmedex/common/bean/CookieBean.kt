/*
 * Holds six optional lists of cookie strings, one for each named source.
 */
package com.garmedex.common.bean

class CookieBean (
        val toutiao: List<String>?,
        val maichetong: List<String>?,
        val douyin: List<String>?,
        val e_douyin: List<String>?,
        val kuaishou: List<String>?,
        val e_douyin_url: List<String>?
    )
