/*
 * Turns a string into its initials: each Chinese character becomes the first letter of its
 * uppercase, toneless pinyin reading from pinyin4j, and ASCII characters are copied unchanged.
 * Empty input, or input holding anything besides CJK ideographs, Latin letters or underscores, is
 * replaced by "#" before the loop, so the result is then "#".
 */
package com.garmedex.aivideo.util

import java.util.regex.Pattern
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object PinyinUtils {

    /**
     * 获取每个字的拼音首字符：中文返回大写的拼音首字符，ASCII 字符原样保留，空白字符跳过；
     * 若字符串不全由中文、字母或下划线组成，则按 "#" 处理
     */
    fun getFirstPinyin(str: String): String {
        var src = str
        // The anchors and + make the pattern cover the whole string, so find() acts as a full
        // match here.
        val regex = "^[\\u4e00-\\u9fa5_a-zA-Z]+$"
        //设置汉字拼音输出的格式
        val format = HanyuPinyinOutputFormat()
        format.caseType = HanyuPinyinCaseType.UPPERCASE//输出拼音全部大写
        format.toneType = HanyuPinyinToneType.WITHOUT_TONE//不带声调
        val p = Pattern.compile(regex)
        val m = p.matcher(src)
        if (m.find()){
        } else {
            src = "#"
        }
        val t1 = src.toCharArray()
        val sb = StringBuilder()
        for (c in t1) {
            //跳过空白字符，ASCII 字符原样保留
            if (Character.isWhitespace(c)) {
                continue
            }
            // ASCII letters keep their case, so "中a" gives "Za".
            if (c.toInt() < 128) {
                sb.append(c)
                continue
            }
            var tem=""
            try {
                tem=PinyinHelper.toHanyuPinyinStringArray(c, format)[0]
                sb.append(tem[0])
            } catch (e: BadHanyuPinyinOutputFormatCombination) {
                e.printStackTrace()
                // tem is still empty here, so a character whose lookup fails adds nothing.
                sb.append(tem)
            }
        }
        val re_str = sb.toString()
        return re_str
    }
}
