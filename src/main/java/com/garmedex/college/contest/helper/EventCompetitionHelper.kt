/*
 * Turns raw counts into bold SpannableStrings for display and maps a channel code to a logo.
 * formatNumber chooses a branch by size. Counts below 10000 show as plain digits. Counts up to
 * 99999999 are shown in units of ten thousand with a "w" suffix, and larger ones in units of a
 * hundred million with a "亿" suffix. Suffixed results go through setNumberBoldExceptLast so only
 * the digits are bold, while plain digits go through setNumberBold.
 */
package com.garmedex.college.contest.helper

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import com.garmedex.college.R
import com.garmedex.common.utils.holdBitInDownMode

class EventCompetitionHelper private constructor(){

    companion object{
        /**
         * 格式化数字
         *
         * @param number           数字
         * @param needEndsWithZero 是否需要保留结尾的0，即10.0w是否保留，默认true，保留
         * @return 处理后的值
         */
        fun formatNumber(
            number: Int,
            needEndsWithZero: Boolean = true
        ): SpannableString {
            // Negative counts also land here, so -5 is shown as a bold "-5".
            if (number < 10000) {
                return setNumberBold(number.toString())
            } else if (number == 10000 && !needEndsWithZero) {
                return setNumberBoldExceptLast("1w")
            } else if (number in 10000..99999999) {
                val sbRes = StringBuilder()
                // The quotient is passed to holdBitInDownMode with 1, and its text result is what
                // gets the suffix. For 125000 the quotient is 12.5.
                val result = (number / 10000.0).holdBitInDownMode(1)
                // Cutting the last two characters drops the ".0", so a result of "3.0" becomes "3"
                // and then "3w".
                if (result.endsWith(".0") && !needEndsWithZero) {
                    sbRes.append(result.substring(0, result.length - 2))
                } else {
                    sbRes.append(result)
                }
                sbRes.append("w")
                return setNumberBoldExceptLast(sbRes.toString())
            } else if (number == 100000000 && !needEndsWithZero) {
                return setNumberBoldExceptLast("1亿")
            } else if (number >= 100000000) {
                val sbRes = StringBuilder()
                val result = (number / 100_000_000.0).holdBitInDownMode(1)
                if (result.endsWith(".0") && !needEndsWithZero) {
                    sbRes.append(result.substring(0, result.length - 2))
                } else {
                    sbRes.append(result)
                }
                sbRes.append("亿")
                return setNumberBoldExceptLast(sbRes.toString())
            }
            return setNumberBold("--")
        }

        /**
         * Bolds every character except the last, which leaves the one-character unit suffix in
         * normal weight. Every caller passes a non-empty string.
         */
        private fun setNumberBoldExceptLast(source: String): SpannableString {
            val ss = SpannableString(source)
            val styleSpan = StyleSpan(Typeface.BOLD)
            ss.setSpan(styleSpan, 0, source.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ss
        }

        private fun setNumberBold(source: String): SpannableString {
            val ss = SpannableString(source)
            val styleSpan = StyleSpan(Typeface.BOLD)
            ss.setSpan(styleSpan, 0, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ss
        }

        /**
         * Codes other than 1, 2 and 3 leave the image view with whatever image it already had.
         */
        fun setChannel(channel: Int, imageView: ImageView) {
            when (channel) {
                1/*抖音*/ -> imageView.setImageResource(R.mipmap.douyin_new)
                2/*快手*/ -> imageView.setImageResource(R.mipmap.kuaishou_img)
                3/*懂车帝*/ -> imageView.setImageResource(R.mipmap.dongchedi_img)
            }
        }
    }
}
