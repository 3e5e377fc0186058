/*
 * Top-level Kotlin extension helpers: pixel conversion from the system display metrics, MD5 hex
 * digests, count abbreviations, view helpers, and a full-width to half-width converter driven by
 * the constants at the end. Most date helpers parse a "yyyy-MM-dd HH:mm:ss" string, compare it
 * with the current clock and render an absolute or relative label. Each function builds its own
 * SimpleDateFormat on every call, so no formatter is shared between calls. Several helpers go
 * through formatToTimestamp, which throws on bad input, so those callers wrap it in try/catch and
 * fall back to an empty string.
 */
package com.sdk.common.utils.ex

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import java.math.BigDecimal
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Reads the system-wide metrics, not a Context's, and truncates: with density 2.75, 10.dp is 27.5,
 * which becomes 27.
 */
val Int.dp
    get() = (Resources.getSystem().displayMetrics.density * this).toInt()

/**
 * Same scaling as Int.dp but keeps the fraction, so 10.fdp at density 2.75 stays 27.5f.
 */
val Int.fdp
    get() = Resources.getSystem().displayMetrics.density * this

val Float.dp
    get() = Resources.getSystem().displayMetrics.density * this

/**
 * Uses the system metrics' scaled density, so the result follows the user's font-size setting.
 */
val Float.sp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this, Resources.getSystem().displayMetrics
    )

/**
 * Hashes the string's UTF-8 bytes and returns 32 uppercase hex characters through hex().
 */
fun String.md5(): String {
    return MessageDigest.getInstance("MD5")
        .digest(toByteArray()).hex()
}

fun ByteArray.hex(): String {
    return joinToString(separator = "") {
        // For a Byte argument, %X prints negative values as unsigned, so -1 becomes "FF" and each
        // byte gives exactly two digits.
        String.format("%02X", it)
    }
}

fun Date.getToFormatString(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    return sdf.format(this)
}

fun Date.getToFormatStringWithHour(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    return sdf.format(this)
}

/**
 * Compares only the yyyy-MM-dd parts of the parsed time and of now; a parse failure returns false
 * rather than throwing.
 */
fun String.isCurrentDay(): Boolean {
    return try {
        val sdft = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val target = sdft.parse(this)
        val data = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val current = sdf.format(data)
        val target_str = sdf.format(target)
        TextUtils.equals(target_str, current)
    } catch (e: Exception) {
        false
    }
}

fun Long?.getStringByUnit(): String {
    return if (this == null) "0"
    else if (this < 10000) {
        "$this"
    } else {
        // 12345 gives 1.2345 and prints "1.2w"; the decimal separator follows the default locale.
        String.format("%.1fw", this / 10000f)
    }
}

// 解析为毫秒时间戳
fun String.formatToTimestamp(): Long {
    // Throws ParseException on text that does not match the pattern; callers such as
    // formatToMonthDay catch it.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val date = sdf.parse(this)
    return date.time
}

fun String?.getTimeCompareCurrentTime(): String {
    if (this == null) return ""
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dataSdf = SimpleDateFormat("yyyy-MM-dd")
    try {
        val targetDate = sdf.parse(this)
        val currentDate = Date()
        val currentMillis = currentDate.time
        val currentTimestamp = currentMillis - targetDate.time
        // Under one hour the whole minutes are truncated, so 59 seconds gives 0 and shows "刚刚",
        // and 30.5 minutes shows "30分钟前".
        if (currentTimestamp < 3600000) {
            // 一分钟内显示刚刚，一小时内显示分钟
            val currentMinutes = currentTimestamp/1000/60
            return if (currentMinutes == 0L) "刚刚" else "${currentTimestamp/1000/60}分钟前"
        }
        if (currentTimestamp > 3600000) {
            val currentTime = dataSdf.format(currentDate)
            val targetTime = dataSdf.format(targetDate)
            val calendar = Calendar.getInstance()
            calendar.time = targetDate
            // On a different calendar day the label is unpadded month-day ("3-7") within the same
            // year, or the full yyyy-MM-dd otherwise.
            return if(currentTime != targetTime) {
                val currentYear = currentTime.substring(0,currentTime.indexOf("-"))
                val targetYear = targetTime.substring(0,targetTime.indexOf("-"))
                if (currentYear == targetYear) {
                    "${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)}"
                } else dataSdf.format(targetDate)
            } else {
                // The hour is not zero-padded, so 09:05 shows as "9:05".
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                "$hour:${"%02d".format(minute)}"
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

// 获取截止某日期还有多少天
fun String?.getDeadLineTime(): String {
    if (this == null) return ""
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    try {
        val targetDate = sdf.parse(this)
        if (targetDate != null) {
            val currentTimestamp = targetDate.time - System.currentTimeMillis()
            // floor and then abs give whole days either way: 1.5 days ahead floors to 1, while 0.5
            // days past floors to -1 and is shown as 1.
            val surplusDays = floor(currentTimestamp / (1000 * 60 * 60 * 24).toDouble())
            return "${abs(surplusDays).toInt()}"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

// 日评论时间格式处理
fun String?.formatToMessageTime(): String {
    if (this == null) return ""
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dataSdf = SimpleDateFormat("yyyy-MM-dd")
    val hDateSdf = SimpleDateFormat("HH:mm")
    val mdSdf = SimpleDateFormat("MM-dd")
    return try {
        val currentTime = sdf.parse(this)
        val currentDate = Date()
        val currentTimeMillis = currentDate.time
        // Positive means the parsed time is in the past; the when below branches on this
        // millisecond gap.
        val intervalTimestamp = currentTimeMillis - currentTime.time
        // Anything under 59 minutes shows ceil of the minutes, so 125000 ms gives "3分钟前";
        // future times show 0.
        when (intervalTimestamp) {
            in Long.MIN_VALUE..3539999 -> {
                "${ceil((intervalTimestamp.toDouble()) / 60000).toInt().coerceAtLeast(0)}分钟前"
            }
            else -> {
                val nowCalendar = Calendar.getInstance()
                val pastCalendar = Calendar.getInstance()
                // nowCalendar holds the parsed time and pastCalendar the current time. The
                // calendar day is compared by year and day of year.
                nowCalendar.time = currentTime
                pastCalendar.time = currentDate
                if (pastCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                    pastCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                    hDateSdf.format(currentTime)
                } else if (pastCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                    mdSdf.format(currentTime)
                } else dataSdf.format(currentTime)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

// 转换为年月日
fun String?.formatToYearMonthDayString(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dataSdf = SimpleDateFormat("yyyy-MM-dd")
    return try {
        if (this.isNullOrEmpty()) {
            return ""
        }
        val currentTime = sdf.parse(this)
        // Gives yyyy-MM-dd for a valid input; null, empty or unparsable input yields "".
        dataSdf.format(currentTime ?: "")
    } catch (e: Exception) {
        ""
    }
}

fun Long.getCountTimeByLong(): String {
    var hour: Int
    var minute: Int
    var second: Int
    //转换成秒
    var time: Int = (this / 1000).toInt()
    hour = 0
    minute = 0
    second = 0
    // 3725 s gives hour 1 with 125 s left, then minute 2 and second 5, printed as "01:02:05";
    // hours of 100 or more print all their digits.
    if (3600 <= time) {
        hour = time / 3600
        time -= hour * 3600
    }
    if (60 <= time) {
        minute = time / 60
        time -= minute * 60
    }
    if (0 <= time) {
        second = time
    }
    val sb = StringBuilder()
    if (hour < 10) {
        sb.append("0").append(hour).append(":")
    } else {
        sb.append(hour).append(":")
    }
    if (minute < 10) {
        sb.append("0").append(minute).append(":")
    } else {
        sb.append(minute).append(":")
    }
    if (second < 10) {
        sb.append("0").append(second)
    } else {
        sb.append(second)
    }

    return sb.toString()
}

fun String?.formatToMonthDay(): String {
    if (this == null) return ""
    return try {
        // Both this helper and the next one parse through formatToTimestamp, so malformed input
        // returns "" instead of throwing.
        val date = Date(formatToTimestamp())
        SimpleDateFormat("MM月dd号").format(date)
    } catch (e: Exception) { "" }
}

fun String?.formatToDayHourMinuteSecond(): String {
    if (this == null) return ""
    return try {
        val date = Date(formatToTimestamp())
        SimpleDateFormat("dd日 HH:mm:ss").format(date)
    } catch (e: Exception) { "" }
}

fun String?.formatToTargetDate(format: String): String {
    return try {
        if (this == null) return ""
        // The caller's pattern is used as given; an invalid pattern throws
        // IllegalArgumentException, which is caught and returns "".
        SimpleDateFormat(format).format(Date(formatToTimestamp()))
    } catch (e: Exception) {
        ""
    }
}

// 展示短提示
fun String?.toast(context: Context) {
    // Null or empty text shows no toast.
    if (this.isNullOrEmpty()) return
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

fun Long?.formatDate(): String {
    if (this == null) return ""
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    // DateFormat.format accepts a Number as epoch milliseconds, so the Long is formatted directly.
    return simpleDateFormat.format(this)
}

fun Int.formatPlayCount(): String {
    val nf = NumberFormat.getNumberInstance()
    return when {
        this < 0 -> "0"
        this < 1000 * 10 -> this.toString()
        // 10,000 to 99,999 are shown in thousands with the default NumberFormat (up to three
        // fraction digits): 12345 gives "12.345k".
        this < 1000 * 100 -> ((this / 1000f).toDouble()).let {
            nf.format(it) + "k"
        }
        // 100,000 to 999,999 are shown in units of ten thousand: 150000 gives "15w".
        this < 100 * 10000 -> ((this / 10000f).toDouble()).let {
            nf.format(it) + "w"
        }
        // 1,000,000 to 99,999,999 are shown in millions: 1500000 gives "1.5m". Larger values fall
        // through to the plain number.
        this < 100 * 1000000 -> ((this / 1000000f).toDouble()).let {
            nf.format(it) + "m"
        }
        else -> this.toString()
    }
}

/**
 * Builds a new list of the children in index order at the time of the call.
 */
fun ViewGroup.getChildList(): List<View> {
    val list = arrayListOf<View>()
    for (index in 0 until childCount) {
        list.add(getChildAt(index))
    }
    return list
}

fun String?.isToday(): Boolean {
    if (this.isNullOrEmpty()) return false
    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val sf = SimpleDateFormat("yyyy-MM-dd")
    val now = Date()
    // Unlike the try/catch helpers, a ParseException here reaches the caller; transLiveTime below
    // behaves the same way.
    val dt = df.parse(this)
    val today = sf.format(now)
    val date = sf.format(dt)

    return today == date
}

fun String?.transLiveTime(): String {
    if (this.isNullOrEmpty()) return ""
    val dfhf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val convertFormat = SimpleDateFormat("MM-dd HH:mm")
    val date = dfhf.parse(this)
    return convertFormat.format(date)
}

fun String?.convertCommentTime(): String {
    if (this.isNullOrEmpty()) return ""
    val commentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return try {
        val currentTime = commentTime.parse(this)
        val currentMillis = Date().time
        // A gap of 7300000 ms falls in the hours range and truncates to "2小时前"; gaps of 24 to 48
        // hours give "1天前".
        when (val currentTimestamp = currentMillis - currentTime.time) {
            in Long.MIN_VALUE..1799999 -> {
                // 1000 * 60 * 30 -1 (30分钟内刚刚)
                "刚刚"
            }
            in 1800001..3599999 -> {
                // 1000 * 60 * 60 -1 (1小时内)
                "1小时前"
            }
            in 3600001..86399999 -> {
                // 1天内 (剩下的小时)
                "${currentTimestamp/1000/60/60}小时前"
            }
            in 86400001..172799999 -> {
                "1天前"
            }
            else -> {
                ""
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String?.convertLongDate(): String {
    if (this.isNullOrEmpty()) return ""
    val sFormat = "yyyy-MM-dd HH:mm:ss"
    val format = "yyyy-MM-dd HH:mm"
    val parseFormat = SimpleDateFormat(sFormat)
    val convertFormat = SimpleDateFormat(format)
    return try {
        val date = parseFormat.parse(this)
        convertFormat.format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String?.convertShortDate(): String {
    if (this.isNullOrEmpty()) return ""
    val sFormat = "yyyy-MM-dd HH:mm:ss"
    val parseFormat = SimpleDateFormat(sFormat)
    val yearSdf = SimpleDateFormat("yyyy")
    var format = "MM-dd"
    var sdf: SimpleDateFormat
    return try {
        val date = Date()
        val targetDate = parseFormat.parse(this)
        // Despite the names, currentYear holds the parsed date's year and targetYear holds now's
        // year; when they differ, the year is added to the format.
        val currentYear = yearSdf.format(targetDate)
        val targetYear = yearSdf.format(date)
        if (currentYear != targetYear) {
            format = "yyyy-MM-dd"
        }
        sdf = SimpleDateFormat(format)
        sdf.format(targetDate)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String?.urlEncode(): String {
    if (this.isNullOrEmpty()) return ""
    // URLEncoder form-encodes, so a space becomes "+", not "%20".
    return URLEncoder.encode(this, "UTF-8")
}

fun Long?.convertSec(): String {
    if (this == null) return "0s"
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(1000000.toString())
    // Divides by one million to one decimal place, half-up: 1250000 becomes 1.3 and shows as
    // "1.3s".
    val result = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).toDouble()
    return "${result}s"
}

@SuppressLint("ClickableViewAccessibility")
fun View.setOnSingleClickListener(onClick: (View) -> Unit, delayMillis: Long = 1000) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            // While clickable is false, further taps are not turned into clicks, until the posted
            // runnable restores it after delayMillis.
            this@setOnSingleClickListener.isClickable = false
            onClick.invoke(view)
            postDelayed(object : Runnable {
                override fun run() {
                    isClickable = true//延时
                }
            }, delayMillis)
        }
    })
}

/**
 * 获取oss头像真实地址
 */
fun String.formatOssHeadImgURl(): String {
    // Places the receiver as the file name before ".png" in a fixed path.
    return "https://assets.example/manufactor/images/$this.png"
}

/**
 * 将全角字符转成半角字符
 */
fun String.qj2bj(): String {
    val buf = StringBuilder(length)
    val ca = this.toCharArray()
    for (i in 0 until length) {
        // Full-width characters from '！' (65281) to '～' (65374) move down by CONVERT_STEP: 'Ａ'
        // (65313) becomes 'A' (65).
        if (ca[i] in SBC_CHAR_START..SBC_CHAR_END) { // 全角字符（除空格）按偏移量转化
            buf.append(ca[i] - CONVERT_STEP)
        } else if (ca[i] == SBC_SPACE) { // 全角空格
            buf.append(DBC_SPACE)
        } else {
            buf.append(ca[i])
        }
    }
    return buf.toString()
}

fun String.getFormatShortTime(): String? {
    var shortstring: String? = null

    // Returns null only when getDateByString cannot parse the receiver.
    val date: Date = getDateByString(this) ?: return shortstring
    val cal = Calendar.getInstance()
    val now = cal.timeInMillis
    val deltime = (now - date.time) / 1000
    // Thresholds are in seconds and a year counts as 365 days: 90000 s passes the day check and
    // gives "1天前".
    if (deltime > 1 * 60 * 60 * 24 * 365) {
        shortstring = "${deltime / (1 * 60 * 60 * 24 * 365)}年前"
    } else if (deltime > 1 * 60 * 60 * 24) {
        shortstring = "${deltime / (1 * 60 * 60 * 24)}天前"
    } else if (deltime > 1 * 60 * 60) {
        shortstring = "${deltime / (1 * 60 * 60)}小时前"
    } else if (deltime > 1 * 60) {
        shortstring = "${deltime / (1 * 60)}分钟前"
    } else if (deltime > 1) {
        shortstring = "${deltime}秒前"
    } else {
        // A gap of one second or less, or a future time, still shows "1秒前".
        shortstring = "1秒前"
    }
    return shortstring
}

fun getDateByString(time: String?): Date? {
    var date: Date? = null
    if (time == null) {
        return date
    }

    val date_format = "yyyy-MM-dd HH:mm:ss";
    val format = SimpleDateFormat(date_format)
    try {
        // A ParseException is printed and leaves date null; a null input also returns null.
        date = format.parse(time)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return date
}

fun String?.getOssVideoFrame(thumbnail: Int = 0): String? {
    if (this.isNullOrEmpty()) return this
    // Appends the OSS video snapshot query with thumbnail in the t_ parameter; null or empty input
    // is returned unchanged.
    return "${this}?x-oss-process=video/snapshot,t_$thumbnail,m_fast,ar_auto"
}


fun View.customGetLocalVisibleRect(): Boolean {
    // ScreenUtils returns width at index 0 and height at index 1.
    val screenSize = ScreenUtils.getScreenSize(context)
    val screenWidth = screenSize[0]
    val screenHeight = screenSize[1]
    val rect = Rect(0, 0, screenWidth, screenHeight)
    // Returns true when some part of the view is visible, as reported by getLocalVisibleRect.
    return getLocalVisibleRect(rect)
}

/**
 * 设置字体样式
 * @param isBold 加粗
 * @param textSize 字号大小 直接传像素单位 需要转换请直接转换好再传
 * @param color 颜色
 */
fun Int.getConvertedNumberAndStyle(isBold: Boolean = false, textSize: Int? = null, color: Int? = null): Spannable {
    var string: Spannable
    // Below 10000, every style span covers the whole number.
    if (this < 10000) {
        string = SpannableString(this.toString())
        color?.also {
            string.setSpan(ForegroundColorSpan(color), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (isBold) string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        textSize?.also {
            string.setSpan(AbsoluteSizeSpan(textSize), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    } else {
        // 25000 gives quotient 2 and remainder 5000; its first digit forms "2.5w", while 20000 has
        // no remainder and gives "2w".
        val intValue = this/10000
        val doubleValue = this%10000
        val converted = if (doubleValue != 0) {
            if (doubleValue.toString().length == 4) "$intValue.${doubleValue.toString().substring(0,1)}w" else "$intValue.0w"
        } else "${intValue}w"
        string = SpannableString(converted)
        color?.also {
            // The spans end at length-1, so the trailing "w" keeps the default colour, weight and
            // size.
            string.setSpan(ForegroundColorSpan(color), 0, converted.length-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (isBold) string.setSpan(StyleSpan(Typeface.BOLD), 0, converted.length-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        textSize?.also {
            string.setSpan(AbsoluteSizeSpan(textSize), 0, converted.length-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    return string
}

/**
 * 获取指定Drawable
 */
fun AppCompatActivity.getActDrawable(resId: Int): Drawable {
    // The !! throws a NullPointerException if no drawable is returned for resId.
    return ResourcesCompat.getDrawable(this.resources, resId, this.theme)!!
}

/** 半角空格为32 */
const val DBC_SPACE = ' '

/** 全角空格为12288 */
const val SBC_SPACE = '　'

/** 全角字符区间起点 (65281) */
const val SBC_CHAR_START = '！'

/** 全角字符区间终点 (65374) */
const val SBC_CHAR_END = '～'

/** 全角与半角相对偏移量 */
const val CONVERT_STEP = 65248
