/*
 * Formats numbers for display as plain strings or styled spans. The formatNumber overloads turn
 * their value into a BigDecimal and share formatNumberCommon, which by default truncates to a
 * fixed count of fraction digits. The formatNumberAndNumberStyle overloads go through
 * formatNumberAndNumberStyleCommon, which shortens large values with a "w" or "亿" suffix and
 * styles only the digits. The other helpers round with String.format, replace missing text, or
 * mark one occurrence of a substring.
 */
package com.garmedex.common.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.annotation.ColorInt

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun Double.formatNumber(decimalPlaces: Int = 2, roundingMode: java.math.RoundingMode = java.math.RoundingMode.DOWN): String {
    // Going through toString keeps the shortest decimal form, so 0.1 stays 0.1 instead of its long
    // binary expansion.
    val number = BigDecimal(this.toString())
    return formatNumberCommon(number, decimalPlaces, roundingMode)
}

fun BigDecimal.formatNumber(decimalPlaces: Int = 2, roundingMode: java.math.RoundingMode = java.math.RoundingMode.DOWN): String {
    val number = this
    return formatNumberCommon(number, decimalPlaces, roundingMode)
}

fun Float.formatNumber(decimalPlaces: Int = 2, roundingMode: java.math.RoundingMode = java.math.RoundingMode.DOWN): String {
    val number = BigDecimal(this.toString())
    return formatNumberCommon(number, decimalPlaces, roundingMode)
}

fun formatNumberCommon(number: BigDecimal, decimalPlaces: Int = 2, roundingMode: java.math.RoundingMode = java.math.RoundingMode.DOWN): String {
    // Each place becomes a required digit, so with 2 places 1.5 prints as "1.50", and 3.456 under
    // the default DOWN mode prints "3.45".
    val pattern = "0." + "0".repeat(decimalPlaces)
    val decimalFormat = DecimalFormat(pattern)
    decimalFormat.isDecimalSeparatorAlwaysShown = false
    decimalFormat.roundingMode = roundingMode
    return decimalFormat.format(number)
}

/**
 * 保留n位小数
 */
fun Float.holdBits(digit: Int = 1): String {
    return digit.let {
        // The formatter rounds half up and uses the default locale, so 2.36f with one digit gives
        // "2.4".
        String.format("%.${it}f", this)
    }
}

fun Double.holdBitInDownMode(digit: Int = 1): String {
    // Built from the shortest decimal form of the double rather than its exact binary value, then
    // cut toward zero at digit places.
    return BigDecimal.valueOf(this).setScale(digit, RoundingMode.DOWN).toString()
}

fun Int.formatNumberAndNumberStyle(
    isBold: Boolean = false,
    textSize: Int? = null,
    color: Int? = null,
    decimalPlaces: Int = 1,
): Spannable {
    // Passing through the Int's text gives a scale-0 value, so amounts below 10000 print with no
    // fraction.
    val number = BigDecimal(this.toString())
    return formatNumberAndNumberStyleCommon(number, isBold, textSize, color, decimalPlaces)
}

fun String.formatNumberAndNumberStyle(
    isBold: Boolean = false,
    textSize: Int? = null,
    color: Int? = null,
    decimalPlaces: Int = 1,
): Spannable {
    // The receiver must be a decimal literal, or the BigDecimal constructor throws
    // NumberFormatException.
    val number = BigDecimal(this)
    return formatNumberAndNumberStyleCommon(number, isBold, textSize, color, decimalPlaces)
}

/**
 * 大于1w显示数字+w-1位小数
 */
fun formatNumberAndNumberStyleCommon(
    number: BigDecimal,
    isBold: Boolean = false,
    textSize: Int? = null,
    color: Int? = null,
    decimalPlaces: Int = 1,
): Spannable {
    val string: Spannable
    // toLong() drops the fraction, so 9999.9 stays in this branch and is shown unabbreviated.
    if (number.toLong() < 10000) {
        // Below 10000, negatives included, the text is the BigDecimal's own form and decimalPlaces
        // is not applied, so "12.50" stays "12.50".
        string = SpannableString(number.toString())
        color?.let {
            string.setSpan(
                BackgroundColorSpan(it),
                0,
                string.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        if (isBold) {
            string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        textSize?.let {
            string.setSpan(AbsoluteSizeSpan(it), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    } else if(number.toLong() in 10000..99999999) {
        val wUnit = BigDecimal("10000")
        // Dividing by a power of ten always ends, so divide without a scale cannot throw here;
        // 123456 becomes 12.3456, then "12.3" with one place, then "12.3w".
        val wNumber = number.divide(wUnit)
        var tempString = formatNumberCommon(wNumber, decimalPlaces)
        tempString += "w"
        string = SpannableString(tempString)
        // Spans end at length minus one, so the suffix is not styled; for "12.3w" they cover only
        // "12.3".
        color?.let {
            string.setSpan(
                BackgroundColorSpan(it),
                0,
                tempString.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        if (isBold) {
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                tempString.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        textSize?.let {
            string.setSpan(AbsoluteSizeSpan(it),0, tempString.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    } else {
        val yiUnit = BigDecimal("100000000")
        // At 100000000 and above, 250000000 becomes 2.5, giving "2.5亿" with one place.
        val yiNumber = number.divide(yiUnit)
        var tempString = formatNumberCommon(yiNumber, decimalPlaces)
        tempString += "亿"
        string = SpannableString(tempString)
        color?.let {
            string.setSpan(
                BackgroundColorSpan(it),
                0,
                tempString.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        if (isBold) {
            string.setSpan(StyleSpan(Typeface.BOLD), 0, tempString.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        textSize?.let {
            string.setSpan(AbsoluteSizeSpan(it),0, tempString.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    return string
}

fun String?.showDouYinUserTextIfNeed(): String {
    // Only null or empty text gets the fixed placeholder; text of spaces is returned unchanged.
    if (this.isNullOrEmpty()) {
        return "抖音用户"
    } else {
        return this
    }
}

fun String.setHighlightAndUnderline(target: String, @ColorInt color: Int, type: Int = 0): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    val colorSpanYellow = ForegroundColorSpan(color)
    // Type 0 picks the first occurrence and any other value picks the last; the range is valid
    // only when target occurs in the receiver.
    val start = if (type == 0) {
        this.indexOf(target)
    } else {
        this.lastIndexOf(target)
    }
    // Both spans share one range, and with INCLUSIVE_EXCLUSIVE, text inserted at the start of the
    // range takes the styling but text added at its end does not.
    spannable.setSpan(UnderlineSpan(), start, start + target.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    spannable.setSpan(colorSpanYellow, start, start + target.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}
