/*
 * Shared top-level Kotlin extension helpers. They cover density conversion, MD5 hashing, and
 * turning "yyyy-MM-dd HH:mm:ss" strings into relative or reformatted display text. They also
 * abbreviate counts, add video snapshot, resize and signed-access parameters to URLs, convert
 * full-width characters, look up permissions and set adapter empty views. Each date helper builds
 * its own SimpleDateFormat per call in the device's default time zone, so "today" and "this year"
 * follow the device clock. Several helpers build on one another: convertAuthCover uses isVideoUrl
 * and convertAuthVideoUrl, the formatTo* helpers parse through formatToTimestamp,
 * convertCommentTime calls getWeek, and getFormatShortTime calls getDateByString.
 * convertAuthVideoUrl reads and lazily fills the vod domain and key held in Constants, loading
 * them from MMKV.
 */
package com.garmedex.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil
import cn.hutool.crypto.digest.DigestUtil
import com.garmedex.base.authority.AuthorityManager
import com.garmedex.common.BuildConfig
import com.garmedex.common.R
import com.garmedex.common.global.Global
import com.garmedex.network.constants.Constants
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

// 自定义扩展方法
inline val Int.dp: Int get() = (Resources.getSystem().displayMetrics.density * this).toInt()

/**
 * Same system-density scaling as Int.dp but keeps the fraction, e.g. 3 at density 2.75 gives 8.25f
 * where Int.dp truncates to 8; it uses the system Resources, not any context.
 */
inline val Int.fdp: Float get() = Resources.getSystem().displayMetrics.density * this

inline val Float.dp: Float get() = Resources.getSystem().displayMetrics.density * this

/**
 * applyDimension with COMPLEX_UNIT_SP also applies the user's font scale, so the result can differ
 * from Float.dp for the same value.
 */
inline val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 * @description 根据资源id读取drawable 只读
 */
fun Int.getDrawableResource(context: Context): Drawable? {
    // Resolved through ContextCompat against the given context, so theme attributes of that
    // context apply.
    return ContextCompat.getDrawable(context, this)
}

fun String.md5(): String {
    // Hashes the UTF-8 bytes of the string; the 16-byte digest becomes 32 uppercase hex characters
    // through hex().
    val digest = MessageDigest.getInstance("MD5")
    val result = digest.digest(this.toByteArray())
    return result.hex()
}

fun ByteArray.hex(): String {
    // %02X on a negative byte prints its unsigned value, e.g. bytes 0x0A and -1 give "0AFF".
    return joinToString("") { "%02X".format(it) }
}

val Date.toFormatString: String
    get() {
        // Locale.CHINA fixes the formatting symbols; the date itself is rendered in the default
        // time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return simpleDateFormat.format(this)
    }

val Date.toFormatStringWithHour: String
    get() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return simpleDateFormat.format(this)
    }

/**
 * True only when the full timestamp falls on the device's current calendar day; any parse failure
 * is swallowed and yields false.
 */
fun String.isCurrentDay(): Boolean {
    try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)
        val currentData = Date()
        val fmt = SimpleDateFormat("yyyy-MM-dd")
        return TextUtils.equals(fmt.format(date), fmt.format(currentData))
    } catch (e: Exception) {
        // ignore
    }
    return false
}

/**
 * Null gives "0", values below 10000 (negatives included) print as is, larger ones become
 * ten-thousands with two decimals, e.g. 123456 gives "12.35w".
 */
fun Long?.getStringByUnit(): String {
    if (this == null) {
        return "0"
    } else if (this < 10000) {
        return this.toString()
    } else {
        return "%.2fw".format(this / 10000f)
    }
}

fun String.formatToTimestamp(): Long {
    // A string that does not match the pattern throws ParseException; the formatTo* helpers below
    // catch it and return "".
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(this).time
}

fun String?.getTimeCompareCurrentTime(): String {
    if (this == null) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date = dateFormat.parse(this)
        val date1 = Date()
        val differenceValue = date1.time - date.time
        // Under one hour the result is whole minutes, and less than a full minute gives "刚刚".
        if (differenceValue < 60 * 60 * 1000) {
            return if (differenceValue / 1000 / 60 == 0L) {
                "刚刚"
            } else {
                (differenceValue / 1000 / 60).toString() + "分钟前"
            }
        } else if (differenceValue > 60 * 60 * 1000) {
            val currentDate = dateFormat1.format(date1)
            val targetDate = dateFormat1.format(date)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return if (currentDate == targetDate) {
                "${calendar.get(Calendar.HOUR_OF_DAY)}:${"%02d".format(calendar.get(Calendar.MINUTE))}"
            } else {
                // The text before the first '-' of a yyyy-MM-dd string is the year, so this
                // compares years.
                val s1 = currentDate.substring(0, currentDate.indexOf("-"))
                val s2 = targetDate.substring(0, targetDate.indexOf("-"))
                if (s1 == s2)
                    "${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)}"
                else
                    dateFormat1.format(date)
            }
        }
        ""
    } catch (e: Exception) {
        // Any parse failure is logged and turned into an empty string.
        e.printStackTrace()
        ""
    }
}

fun String?.getDeadLineTime(): String? {
    if (this == null) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return try {
        val date = dateFormat.parse(this)
        if (date != null) {
            // Whole days between the date and now, floored before taking the absolute value: 36
            // hours ahead gives 1.5 → 1, while 36 hours past gives -1.5 → -2 → "2".
            return Math.abs(Math.floor((date.time - System.currentTimeMillis()) / (1000.0 * 60 * 60 * 24))).toInt().toString()
        }
        ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String?.formatToMessageTime(): String {
    if (this == null) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
    val dateFormat2 = SimpleDateFormat("HH:mm")
    val dateFormat3 = SimpleDateFormat("MM-dd")
    return try {

        val date = dateFormat.parse(this)
        val date1 = Date()

        // 间隔时间
        val differenceValue = date1.time - date.time
        // The threshold is 59 minutes; minutes are rounded up and floored at zero, so 90 seconds
        // gives "2分钟前" and a future time gives "0分钟前".
        if (differenceValue < (60 * 60 * 1000 - 1000 * 60)) {
            return "${kotlin.math.ceil(differenceValue / (60.0 * 1000)).toInt().coerceAtLeast(0)}分钟前"
        }
        val calendar = Calendar.getInstance()
        val calendar1 = Calendar.getInstance()
        calendar.time = date
        calendar1.time = date1

        // Year plus day-of-year identifies the same calendar day; same day shows "HH:mm", same
        // year a zero-padded "MM-dd", older dates "yyyy-MM-dd".
        return if (calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            && calendar1.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
            "${dateFormat2.format(date)}"
        } else if (calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            dateFormat3.format(date)
        } else {
            "${dateFormat1.format(date)}"
        }
    } catch (e: Exception) {
        // Parse errors are logged and yield "".
        e.printStackTrace()
        return ""
    }
}

/**
 * Reformats a full timestamp to its date part; null, empty or unparseable input gives "".
 */
fun String?.formatToYearMonthDayString(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
    if (this.isNullOrEmpty()) {
        return ""
    }
    return try {
        dateFormat1.format(dateFormat.parse(this) ?: "")
    } catch (e: Exception) {
        ""
    }

}


/**
 * Converts milliseconds to zero-padded "HH:mm:ss", dropping the leftover milliseconds; e.g.
 * 3,725,000 ms → 3725 s → "01:02:05". Hours are not capped, so 100 hours gives "100:00:00".
 */
fun Long.getCountTimeByLong(): String? {
    var time: Int = (this / 1000).toInt()
    var hh: Int = 0
    var mm: Int = 0
    var ss: Int = 0
    if (3600 <= time) {
        hh = time / 3600
        time -= hh * 3600
    }
    if (60 <= time) {
        mm = time / 60
        time -= mm * 60
    }
    // A negative input leaves every field at 0, giving "00:00:00".
    if (0 <= time) ss = time
    val sb: StringBuilder = StringBuilder()
    if (hh < 10) {
        sb.append("0")
            .append(hh)
            .append(":")
    } else {
        sb.append(hh)
            .append(":")
    }
    if (mm < 10) {
        sb.append("0")
            .append(mm)
            .append(":")
    } else {
        sb.append(mm)
            .append(":")
    }
    if (ss < 10) {
        sb.append("0").append(ss)
    } else {
        sb.append(ss)
    }
    return sb.toString()
}

/**
 * Produces text like "03月07号" from a full timestamp; null or unparseable input gives "".
 */
fun String?.formatToMonthDay(): String {
    if (this == null) {
        return ""
    }
    return try {
        val date = Date(this.formatToTimestamp())
        val pattern = "MM月dd号"
        val simpleDateFormat = SimpleDateFormat(pattern)
        simpleDateFormat.format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Produces day-of-month plus time, e.g. "07日 14:05:09"; failures give "".
 */
fun String?.formatToDayHourMinuteSecond(): String {
    if (this == null) {
        return ""
    }
    return try {
        val date = Date(this.formatToTimestamp())
        val pattern = "dd日 HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern)
        simpleDateFormat.format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * The caller supplies the output pattern; an invalid pattern also throws inside the try and yields
 * "".
 */
fun String?.formatToTargetDate(format: String): String {
    if (this == null) {
        return ""
    }
    return try {
        val date = Date(this.formatToTimestamp())
        val simpleDateFormat = SimpleDateFormat(format)
        simpleDateFormat.format(date)
    } catch (e: Exception) {
        ""
    }
}

fun String?.toast(context: Context) {
    // Null or empty text shows nothing.
    if (this.isNullOrEmpty()) {
        return
    }
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

fun Long?.formatDate(): String? {
    if (this == null) return ""
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    // DateFormat.format accepts a Number as epoch milliseconds, so the Long is formatted directly.
    return simpleDateFormat.format(this)
}

fun Long?.formatCompileDate(): String? {
    val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm")
    return simpleDateFormat.format(this)
}

fun Long?.formatDate2(): String? {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    return simpleDateFormat.format(this)
}

/**
 * Negative counts show "0", below 10000 plain, below 100000 in thousands ("k"), below 1000000 in
 * ten-thousands ("w"), below 100000000 in millions ("m"), larger plain again. Examples: 12345 →
 * "12.345k", 250000 → "25w", 12345678 → "12.346m".
 */
fun Int.formatPlayCount(): String {
    // The default NumberFormat keeps at most three fraction digits and uses the device locale's
    // separators.
    val nf = NumberFormat.getNumberInstance()

    if (this < 0) {
        return "0"
    } else if (this < 10000) {
        return this.toString()
    } else if (this < 100000) {
        return nf.format(this / 1000f) + "k"
    } else if (this < 1000000) {
        return nf.format(this / 10000f) + "w"
    } else if (this < 100000000) {
        return nf.format(this / 1000000f) + "m"
    } else {
        return this.toString()
    }
}


fun ViewGroup.getChildList(): List<View> {
    val list = ArrayList<View>()
    val count = childCount
    // The guard keeps the do-while from calling getChildAt(0) on an empty group; children are
    // listed in index order.
    if (count > 0) {
        var i = 0
        do {
            val tempView = getChildAt(i)
            list.add(tempView)
            i++
        } while (i < count)
    }
    return list
}

fun String?.isToday(): Boolean {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return false
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val sf = SimpleDateFormat("yyyy-MM-dd")
    val data = Date()
    // Unlike isCurrentDay, a parse error here is not caught and propagates to the caller.
    val dateTime = dateFormat.parse(dataString)
    val today = sf.format(data)
    val date = sf.format(dateTime)
    return today == date
}

fun String?.transLiveTime(): String {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Output looks like "03.07 14:05"; parse errors propagate.
    val sf = SimpleDateFormat("MM.dd HH:mm")
    val dateTime = dateFormat.parse(dataString)
    val date = sf.format(dateTime)
    return date
}

fun String?.convertCommentTime(): String {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    try {
        val date = dateFormat.parse(dataString)
        val date1 = Date()

        // 间隔时间
        val differenceValue = (date1.time - date.time) / 1000f / 60f
        if (differenceValue < 1) {
            return "刚刚"
        } else if (differenceValue in 1f..59f) {
            return "${differenceValue.toInt()}分钟前"
        } else {
            val cal = Calendar.getInstance()
            // cal now holds today's midnight: later times are "今天 HH:mm", and times within the 24
            // hours before it are "昨天 HH:mm".
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val diffTimeHour = date.time - cal.time.time
            val sf = SimpleDateFormat("HH:mm")
            val date2 = sf.format(date)
            if (diffTimeHour > 0) {
                return "今天 $date2"
            } else if (date.time - (cal.time.time - 24 * 60 * 60 * 1000) > 0) {
                return "昨天 $date2"
            } else {
                // Moves the midnight to Sunday of the current week, as the calendar's locale
                // defines weeks; dates after it show the weekday name from getWeek.
                cal.set(Calendar.DAY_OF_WEEK, 1); // 从周日开始
                if (date.time - cal.time.time > 0) {
                    return "${getWeek(dataString)} $date2"
                } else {
                    // Jumps to day 1 of the year held by cal; later dates show "MM.dd HH:mm",
                    // earlier ones include the year.
                    cal.set(Calendar.DAY_OF_YEAR, 1); // 从当年第一天开始
                    if (date.time - cal.time.time > 0) {
                        val sf = SimpleDateFormat("MM.dd HH:mm")
                        return sf.format(date).toString()
                    } else {
                        val sf = SimpleDateFormat("yyyy.MM.dd HH:mm")
                        return sf.format(date).toString()
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

fun getWeek(pTime: String): String {
    var Week = "周"
    val format = SimpleDateFormat("yyyy-MM-dd")
    val c = Calendar.getInstance()
    try {
        // A "yyyy-MM-dd" parse reads only the leading date of a full timestamp; on ParseException
        // c keeps the current time, so today's weekday is returned.
        c.time = format.parse(pTime)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // Calendar numbers weekdays 1 (Sunday) to 7 (Saturday), giving "周日" through "周六".
    if (c.get(Calendar.DAY_OF_WEEK) == 1) {
        Week += "日"
    }
    if (c.get(Calendar.DAY_OF_WEEK) == 2) {
        Week += "一"
    }
    if (c.get(Calendar.DAY_OF_WEEK) == 3) {
        Week += "二"
    }
    if (c.get(Calendar.DAY_OF_WEEK) == 4) {
        Week += "三"
    }
    if (c.get(Calendar.DAY_OF_WEEK) == 5) {
        Week += "四"
    }
    if (c.get(Calendar.DAY_OF_WEEK) == 6) {
        Week += "五"
    }
    if (c.get(Calendar.DAY_OF_WEEK) == 7) {
        Week += "六"
    }
    return Week
}

fun String?.convertLongDate(): String {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val convertFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    try {
        val date = dateFormat.parse(dataString)
        // Drops the seconds, e.g. "2020-01-02 03:04:05" becomes "2020-01-02 03:04".
        return convertFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

fun String?.convertShortDate(): String {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val yearFormat = SimpleDateFormat("yyyy")
    var convertFormat = SimpleDateFormat("MM-dd")
    try {
        val date1 = Date()
        val parse1 = dateFormat.parse(dataString)
        val date = yearFormat.format(parse1)
        val parse = yearFormat.format(date1)
        // The year is shown only when it differs from the current year.
        if (date != parse) {
            convertFormat = SimpleDateFormat("yyyy-MM-dd")
        }
        return convertFormat.format(parse1)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

fun String?.convertDate(): Long {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return 0
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // Epoch milliseconds; empty input gives 0 and a parse error propagates.
    return dateFormat.parse(dataString).time
}

fun String?.convertDateShort(): Long {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return 0
    }
    return try {
        // The no-year pattern is tried first, so such text parses with the formatter's default
        // year; a date-only string falls back to "yyyy-MM-dd", and anything else returns 0.
        val dateFormat = SimpleDateFormat("MM-dd HH:mm")
        dateFormat.parse(dataString).time
    }catch (e: Exception) {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateFormat.parse(dataString).time
        }catch (e1: Exception) {
            0
        }
       
    }
}

/**
 * 对字符串进行 UTF_8编码
 */
fun String?.urlEncode(): String {
    val target = this
    if (target.isNullOrEmpty()) {
        return ""
    }
    // URLEncoder uses form encoding, so a space becomes '+'.
    return URLEncoder.encode(target, "UTF-8")
}

fun Long?.convertSec(): String {
    if (this == null) {
        return "0s"
    }
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal("1000000")
    // Divides by 1,000,000 and keeps one decimal rounded half up, e.g. 1,250,000 → "1.3s"; null
    // gives "0s".
    return "${b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).toDouble()}s"
}

fun View.setOnSingleClickListener(delayMillis: Long = 1000, onClick: (View) -> Unit) {
    this.setOnClickListener {
        // Clicks are disabled before onClick runs and re-enabled after delayMillis through the
        // view's message queue, so taps inside that window are dropped.
        this.isClickable = false
        onClick(this)
        this.postDelayed({ this.isClickable = true }, delayMillis)
    }
}

/**
 * 获取视频地址截图
 * @param thumbnail 时间戳 例如 5000 表示第5秒
 */
fun String?.getOssVideoFrame(thumbnail: Int = 0): String {
    val videoUrl = this
    if (videoUrl.isNullOrEmpty()) {
        return ""
    }
    // A URL that already asks for a snapshot is returned unchanged; otherwise the parameter is
    // joined with '&' or '?' depending on an existing query.
    if (videoUrl.contains("x-oss-process=video/snapshot")) {
        return videoUrl
    }
    return if (videoUrl.contains('?')) {
        var url = "$videoUrl&x-oss-process=video/snapshot,t_$thumbnail,m_fast,ar_auto"
        return url
    } else {
        var url = "$videoUrl?x-oss-process=video/snapshot,t_$thumbnail,m_fast,ar_auto"
        return url
    }
}

/**
 * 获取字体地址
 */
fun String?.getFontUrl(isPro: Boolean): String? {
    // Null or empty names give null; isPro picks the production host over the test host.
    if (this.isNullOrEmpty()) {
        return null
    }
    val fontName = this
    return if (isPro) {
        "https://fonts.cdn.example/template/font/$fontName"
    } else {
        "https://fonts-test.cdn.example/template/font/$fontName"
    }
}

/**
 * 视频地址 拼接鉴权  视频链接（非oss链接）
 */
fun String?.convertAuthVideoUrl(authTime: Int = 10): String {
    val videoUrl = this
    if (videoUrl.isNullOrEmpty()) {
        return ""
    }
    // Already signed URLs and values not starting with "http" are returned as is.
    if (videoUrl.contains("auth_key=")) {
        return videoUrl
    }
    if (!videoUrl.startsWith("http")) {
        return videoUrl
    }
    if (Constants.vodDomain.isNullOrEmpty()) {
        // The vod domain and auth key are loaded from MMKV into Constants only when the domain is
        // still empty; if it stays empty the URL is not signed.
        Constants.vodDomain = MMKV.defaultMMKV()?.decodeString("vodDomain")
        Constants.vodAuthKey = MMKV.defaultMMKV()?.decodeString("vodAuthKey")
    }
    if (Constants.vodDomain.isNullOrEmpty()) {
        return videoUrl
    }

    var formatVideoUrl = videoUrl
    // Keeps what follows "://", e.g. "host/v/a.mp4?x=1".
    var urlPrefix = formatVideoUrl.split("://")[1]     // 移除 "http://"
    var domain = Constants.vodDomain!!.split("://")[1]
    // Only URLs containing the configured host are signed; debug builds also accept a fixed
    // fallback host, which then becomes the domain removed below.
    if (!urlPrefix.contains(domain)) {
        if (BuildConfig.DEBUG) {
            domain = "vod.media.example"
            if (!urlPrefix.contains(domain)) {
                return videoUrl
            }
        }else{
            return videoUrl
        }

    }
    // Removing the host and then the query leaves the path to sign, e.g. "/v/a.mp4".
    urlPrefix = urlPrefix.replace(domain, "") // 去掉域名，得到URI

    if(urlPrefix.contains("?")){
       val contains = urlPrefix.split("?")
        urlPrefix = contains[0]
    }

    // Expiry is now plus authTime hours, in Unix seconds.
    val dateTime: DateTime = DateUtil.offsetHour(Date(), authTime)
    val timestamp = dateTime.time / 1000
    val rand = 0
    val uid = 0
    // The signed text is "path-expiry-rand-uid-key" with rand and uid fixed at 0, hashed to hex
    // MD5 by hutool.
    val md5Str = "$urlPrefix-$timestamp-$rand-$uid-${Constants.vodAuthKey}"
    val md5hash = DigestUtil.md5Hex(md5Str)

    // The separator follows the original URL's query, giving e.g.
    // "…/a.mp4?auth_key=<expiry>-0-0-<md5>".
    formatVideoUrl += if (videoUrl.contains('?')) {
        "&auth_key=$timestamp-$rand-$uid-$md5hash"
    } else {
        "?auth_key=$timestamp-$rand-$uid-$md5hash"
    }
    return formatVideoUrl
}

fun String?.getResizeImageUrl(w: Int, h: Int): String? {
    val url = this
    if (url.isNullOrEmpty()) {
        return null
    }

    // Only OSS-hosted URLs, matched by host substring, are resized; others and already-resized
    // ones are returned unchanged.
    if (!url.contains("aliyuncs.com")) {
        return url
    }

    if (url.contains("?x-oss-process=image/resize")) {
        return url
    }

    // Asks OSS for an m_mfit resize to the given box, with the result converted to webp.
    return "$url?x-oss-process=image/resize,h_$h,w_$w,m_mfit/format,webp"
}

/**
 * 视频 截图鉴权
 */
fun String?.convertAuthCover(authTime: Int = 1): String? {
    val coverUrl = this
    if (coverUrl.isNullOrEmpty()) {
        return null
    }
    // Non-video URLs are returned unchanged.
    if (!coverUrl.isVideoUrl()) {
        return coverUrl
    }
    if (coverUrl.contains("x-oss-process")) {
        // Signs only the part before the first '?' and then re-attaches the remaining pieces after
        // the signed URL, using '&' when signing already added a query.
        val videoUrlArray = coverUrl.split("?")
        var videoUrl = videoUrlArray.first()
        val resultUrl = videoUrl.convertAuthVideoUrl(authTime)
        var otherParameter = ""
        videoUrlArray.forEachIndexed { index, s ->
            if (index != 0) {
                otherParameter += s
            }
        }
        return if (resultUrl.contains("?")) {
            "$resultUrl&$otherParameter"
        } else {
            "$resultUrl?$otherParameter"
        }
    }else{
        // Without processing parameters the signed URL gets a snapshot of the first frame (t_0).
        val resultUrl = coverUrl.convertAuthVideoUrl(authTime)
        return if (resultUrl.contains("?")) {
            "$resultUrl&x-oss-process=video/snapshot,t_0,m_fast,ar_auto"
        } else {
            "$resultUrl?x-oss-process=video/snapshot,t_0,m_fast,ar_auto"
        }
    }
}
fun String?.getFileNameByUrl(): String? {
    val url = this
    if (url.isNullOrBlank()) {
        return null
    } else {
        try {
            // Takes the last path segment, lowercases it, cuts the query and then everything from
            // the first '.', e.g. ".../Clip.Final.MP4?x=1" gives "clip".
            val realName = url.substring(url.lastIndexOf("/") + 1, url.length)
            var endStr = realName.lowercase(Locale.getDefault())
            if (endStr.contains("?")) {
                endStr = endStr.subSequence(0, endStr.indexOf("?")).toString()
            }
            if (endStr.contains(".")) {
                endStr = endStr.subSequence(0, endStr.indexOf(".")).toString()
            }
            return endStr
        } catch (e: Exception) {
            return null
        }
    }
}

fun String?.getFileFormatByUrl(): String? {
    var m = "."
    var str = this
    if (!str.isNullOrBlank() && str!!.contains(m)) {
        try {
            var realName = str
            if (str.contains("/")) {
                // realName keeps the leading '/', but only the part after the last '.' is
                // returned, e.g. ".../a.b.MP4?x=1" gives "mp4"; without a '/' the case is kept, so
                // "A.MP4" gives "MP4".
                realName = str.substring(str.lastIndexOf("/"), str.length)
                realName = realName.lowercase(Locale.getDefault())
            }
            var endStr = realName
            if (endStr.contains("?")) {

                endStr = endStr.subSequence(0, endStr.indexOf("?")).toString()
            }
            endStr = endStr.subSequence(endStr.lastIndexOf(".") + 1, endStr.length).toString()
            return endStr
        } catch (e: Exception) {
            return null
        }
    } else {
        return null
    }
}

fun String?.isVideoUrl(): Boolean {
    val url = this ?: return false
    // Case-insensitive substring checks, so an extension anywhere in the URL, even in a query,
    // counts as video.
    val str = url.lowercase(Locale.getDefault())
    if (str.contains(".mp4")) return true
    if (str.contains(".mov")) return true
    if (str.contains(".flv")) return true
    if (str.contains(".rmvb")) return true
    if (str.contains(".avi")) return true
    if (str.contains(".wvm")) return true
    if (str.contains(".3gp")) return true
    if (str.contains(".mkv")) return true
    if (str.contains(".webm")) return true
    if (str.contains(".m3u8")) return true
    if (str.contains(".m4v")) return true
    return false
}

/**
 * 获取云商的头像
 */
fun String?.formatOssHeadImgURl(): String {
    // A set Global.manufacturerImage always wins; otherwise the image URL is built from the
    // receiver, or from Global.brand_id when the receiver is null.
    return Global.manufacturerImage ?: "https://images.cdn.example/manufactor/images/${this ?: Global.brand_id}.png"
}

fun String.getFormatShortTime(): String? {
    val dateStr = this
    var shortstring: String? = null
    val date = getDateByString(dateStr)
    if (date == null) return shortstring
    val now = Calendar.getInstance().timeInMillis
    // Seconds since the date; the largest whole unit is chosen, with a year counted as 365 days,
    // e.g. 90,000 s gives "1天前"; one second or less, future times included, gives "1秒前", and
    // unparseable input gives null.
    val deltime = (now - date.time) / 1000
    if (deltime > 365 * 24 * 60 * 60) {
        shortstring = (deltime / (365 * 24 * 60 * 60)).toString() + "年前"
    } else if (deltime > 24 * 60 * 60) {
        shortstring = (deltime / (24 * 60 * 60)).toString() + "天前"
    } else if (deltime > 60 * 60) {
        shortstring = (deltime / (60 * 60)).toString() + "小时前"
    } else if (deltime > 60) {
        shortstring = (deltime / 60).toString() + "分钟前"
    } else if (deltime > 1) {
        shortstring = deltime.toString() + "秒前"
    } else {
        shortstring = "1秒前"
    }
    return shortstring
}

/**

 * 全角转半角的转换
 */
fun String.qj2bj(): String? {
    val buf = StringBuilder(this.length)
    val ca = this.toCharArray()
    for (i in ca.indices) {
        if (ca[i] in SBC_CHAR_START..SBC_CHAR_END) { // 如果位于全角！到全角～区间内
            // Subtracting CONVERT_STEP maps the full-width range onto ASCII, e.g. '！' (0xFF01)
            // becomes '!' (0x21) and 'Ａ' becomes 'A'.
            buf.append((ca[i] - CONVERT_STEP))
        } else if (ca[i] == SBC_SPACE) { // 如果是全角空格
            buf.append(DBC_SPACE)
        } else { // 不处理全角空格，全角！到全角～区间外的字符
            buf.append(ca[i])
        }
    }
    return buf.toString()
}
/**
 * Returns null for null input or when parsing fails, and logs the failure.
 */
fun getDateByString(time: String?): Date? {
    var date: Date? = null
    if (time == null) return date
    val date_format = "yyyy-MM-dd HH:mm:ss"
    val format = SimpleDateFormat(date_format)
    try {
        date = format.parse(time)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}
const val SBC_CHAR_START = '\uFF01' //全角！
const val SBC_CHAR_END = '\uFF5E' //全角～
const val DBC_SPACE = ' ' //半角空格
const val SBC_SPACE = '\u3000' //全角空格
/**
 * Distance between each full-width code point in SBC_CHAR_START..SBC_CHAR_END and its half-width
 * counterpart; the full-width space lies outside that range and is mapped separately.
 */
const val CONVERT_STEP = 65248 //全角半角转换间隔

fun String?.isTodayShort(): Boolean {
    val dataString = this
    if (dataString.isNullOrEmpty()) {
        return false
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val sf = SimpleDateFormat("yyyy-MM-dd")
    val data = Date()
    // A date-only comparison; parse errors are not caught and reach the caller.
    val dateTime = dateFormat.parse(dataString)
    val today = sf.format(data)
    val date = sf.format(dateTime)
    return today == date
}

fun String.userHasPermission(): Boolean{
    val authority = AuthorityManager.authority
    // A null or empty authority map grants every permission, and a key missing from the map is
    // granted too.
    if(authority.isNullOrEmpty()){
        return true
    }
    var hasPermission = true
    if (authority.containsKey(this)) {
        // A key present with a null value is denied.
        hasPermission = authority[this] ?: false
    }
    return hasPermission
}

/**
 * Gives Java callers a static hasPermission(String) that delegates to the extension.
 */
@JvmName("hasPermission")
fun userHasPermission(key: String): Boolean = key.userHasPermission()

fun isNull(any: Any?): Boolean{
    return any == null
}


fun BaseQuickAdapter<*, *>.setEmptyViewIfNeed(layoutInflater: LayoutInflater) {
    // Inflates the common empty layout only when none is set yet; with a null parent the layout's
    // root parameters are not applied.
    if (emptyView == null) setEmptyView(layoutInflater.inflate(R.layout.common_empty_view, null))
}

fun com.chad.library.adapter.base.BaseQuickAdapter<*, *>.setEmptyViewIfNeed(view: View) {
    // Same guard for the library adapter, which reports an existing empty view through
    // hasEmptyView().
    if (!hasEmptyView()) setEmptyView(view)
}
