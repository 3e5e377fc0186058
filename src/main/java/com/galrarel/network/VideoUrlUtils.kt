/*
 * Appends an auth_key query parameter to playback URLs on the configured VOD domain and returns
 * other URLs as they are. The domain and auth key are cached in Constants and loaded from the
 * default MMKV store when empty.
 */
package com.galrarel.network

import android.text.TextUtils
import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil
import cn.hutool.crypto.digest.DigestUtil
import com.galrarel.network.constants.Constants
import com.tencent.mmkv.MMKV
import java.util.Date

object VideoUrlUtils {
    /**
     * The default expiry is one hour from now.
     */
    fun convertAuthVideoUrl(url: String?, dateTime: DateTime = DateUtil.offsetHour(Date(), 1)): String {
        if (url.isNullOrEmpty()) return ""
        //非点播路径，不需要加密
        if (!url.startsWith("http")) return url
        //为点播路径，只需要检验是否包含了点播域名
        if (TextUtils.isEmpty(Constants.vodDomain)) {
            val kv = MMKV.defaultMMKV()
            Constants.vodDomain = kv.getString("vodDomain", "")
        }
        if (Constants.vodDomain.isNullOrEmpty()) return url
        val vodUrl = url.split("://")[1]
        val vodDomain = Constants.vodDomain!!.split("://")[1]
        if (!vodUrl.contains(vodDomain)) return url
        //获取播放的文件位置
        val fileName = vodUrl.replace(vodDomain, "").substringBefore('?')
        //获取失效时间，单位是秒
        val endTimeUnixStamp = dateTime.time / 1000
        //计算出auth_key
        if (TextUtils.isEmpty(Constants.vodAuthKey)) {
            val kv = MMKV.defaultMMKV()
            Constants.vodAuthKey = kv.getString("vodAuthKey", "")
        }
        // The hashed string is path-expiry-0-0-key; the emitted auth_key repeats the expiry and
        // the two zeros before the hex digest.
        val md5Str = "$fileName-$endTimeUnixStamp-0-0-${Constants.vodAuthKey}"
        val authKey = "$endTimeUnixStamp-0-0-" + DigestUtil.md5Hex(md5Str)
        //拼接最终的播放地址
        return "$url${if (url.contains('?')) "&" else "?"}auth_key=$authKey"
    }
}
