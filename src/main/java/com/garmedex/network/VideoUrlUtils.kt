/*
 * Appends an auth_key parameter to http video URLs on the domain in Constants.vodDomain, signing
 * the path with an MD5 over path, expiry time and Constants.vodAuthKey. Empty or null input gives
 * "", and URLs that are not http, off that domain, or used with no configured domain come back
 * unchanged.
 */
package com.garmedex.network

import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil
import cn.hutool.crypto.digest.DigestUtil

import com.garmedex.network.constants.Constants

import java.util.Date

/**
 * 视频地址鉴权工具类
 *
 */
object VideoUrlUtils {

    /**
     * dateTime sets the link's expiry and defaults to one hour from now.
     */
    fun convertAuthVideoUrl(url: String?, dateTime: DateTime = DateUtil.offsetHour(Date(),1)): String{
        if (url.isNullOrEmpty()) {
            return ""
        }
        if (!url.startsWith("http")) {
            return url
        }
        if (Constants.vodDomain.isNullOrEmpty()) {
            return url
        }
        // 到 path
        val source = url.split("://")[1]

        val virtualVodDomain = "vod.example"

        var vodDomain = Constants.vodDomain!!.split("://")[1]
        if (!source.contains(vodDomain)) {
            // Debug builds also sign URLs on the fixed placeholder domain, stripping that domain
            // instead.
            if (BuildConfig.DEBUG) {
                if (source.contains(virtualVodDomain)) {
                    vodDomain = virtualVodDomain
                } else {
                    return url
                }
            } else {
                return url
            }
        }

        // Expiry in Unix seconds, e.g. 1,700,000,000,123 ms becomes 1700000000.
        val endKey = dateTime.time / 1000

        var filename = source
        // Removing the domain leaves the path, e.g. host/a/b.mp4?x=1 becomes /a/b.mp4?x=1, then
        // /a/b.mp4 once the query is cut below.
        filename = filename.replace(vodDomain, "")

        if (filename.contains("?")) {
            filename = filename.split("?")[0]
        }
        // 签名串：路径-过期时间戳-0-0-鉴权密钥
        val signString = "$filename-$endKey-0-0-${Constants.vodAuthKey}"

        val hashValue = DigestUtil.md5Hex(signString)

        val authKey = "$endKey-0-0-$hashValue"

        // Uses & when a query already exists so its parameters are kept.
        if (url.contains("?")) {
            return "$url&auth_key=$authKey"
        }
        return "$url?auth_key=$authKey"
    }

}
