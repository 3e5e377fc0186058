/*
 * Static helpers for display strings: time and duration formatting from milliseconds, microseconds
 * or seconds, count abbreviation, percentages and one-decimal ratios, MD5 hex, URL encoding,
 * full-width to half-width conversion, a Chinese-character test, whitespace detection, a JSON
 * emptiness check and two-part styled text. Methods share no state except the NumberFormat nf that
 * formatNum uses. The duration formatters differ in padding, rounding and units, so each one's
 * output shape is fixed by its own format string.
 */
package com.pelnedex.business.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Used by formatNum; the static block limits it to two fraction digits, and its separators
     * follow the default locale.
     */
    private static final NumberFormat nf = NumberFormat.getNumberInstance();
    /**
     * Microseconds per second, float for formatUsToString1 and double for the other microsecond
     * formatters.
     */
    private static final float TIMEBASE = 1000000;
    private static final double TIMEBASE2 = 1000000;

    static final char DBC_CHAR_START = 33; // 半角!
    static final char DBC_CHAR_END = 126; // 半角~

    /**
     * Subtracting CONVERT_STEP maps this range onto the half-width one: 65281 − 65248 = 33 and
     * 65374 − 65248 = 126.
     */
    static final char SBC_CHAR_START = 65281; // 全角！

    static final char SBC_CHAR_END = 65374; // 全角～

    /**
     * 半角空格
     */
    static final char DBC_SPACE = ' ';

    /**
     * 全角空格
     */
    static final char SBC_SPACE = 12288;

    /**
     * 半角字符与全角字符用于转换的隔值
     */
    static final int CONVERT_STEP = 65248;

    static {
        nf.setMaximumFractionDigits(2);
    }
    public static boolean jsonIsOk(String json){
        if (json == null){
            return false;
        }
        if ("".equals(json)){
            return false;
        }
        if ("null".equals(json)){
            return false;
        }
        if ("[null]".equals(json)){
            return false;
        }
        // Only null, empty, "null", "[null]" and "[]" are rejected; anything else, even malformed
        // JSON, passes.
        return !"[]".equals(json);
    }
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it.
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                // toHexString drops the leading zero, so byte 0x0A comes back as "a" and is padded
                // to "0a", keeping every byte two digits and the result 32 characters.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 判断是否是中文
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        char[] ch = str.toCharArray();
        for (char c : ch) {
            // True as soon as any one char is in the range, not only when all are.
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是中文
     */
    private static boolean isChinese(char c) {
        // The range covers part of the CJK Unified Ideographs block; Chinese punctuation such as
        // U+3002 falls outside it.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    /**
     * 时间转换
     *
     * @param duration 时间戳
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = (long) Math.floor(seconds / 1000.0);

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        // The clamp runs after the padding, so anything under a second, such as 500 ms, reads as
        // 00:01 instead of 00:00; 125000 ms gives 02:05.
        if (second < 1) {
            second = 1;
        }
        time += second;
        return time;
    }

    public static String timeParse2(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = (long) Math.floor(seconds / 1000.0);

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        // No clamp here: 500 ms gives 00:00.
        time += second;
        return time;
    }

    public static String formatUsToString2(long us) {
        double totalSecond = us / TIMEBASE2;
        int hour = (int) totalSecond / 3600;
        int minute = (int) totalSecond % 3600 / 60;
        // Seconds keep their fraction and print width 4 with one decimal: 3725300000 us is 3725.3
        // s, which gives 01:02:05.3; without hours, 65300000 us gives 01:05.3.
        double second = totalSecond % 60;
        String timeStr;
        if (hour > 0) {
            timeStr = String.format("%02d:%02d:%04.1f", hour, minute, second);
        } else {
            timeStr = String.format("%02d:%04.1f", minute, second);
        }
        return timeStr;
    }

    /**
     * 格式化时长为时分秒时间格式,默认将秒向下取整
     *
     * @param us us
     */
    public static String formatUsToString(long us) {
        double totalSecond = us / TIMEBASE2;
        // The cast to long drops the fraction, so 1999999 us counts as 1 s.
        return StringUtil.formatSecondToString((long) totalSecond);
    }

    /**
     * 格式化时长为dd:dd:dd格式
     *
     * @param totalSecond 总共时长，单位s
     */
    public static String formatSecondToString(long totalSecond) {
        int hour = (int) totalSecond / 3600;
        int minute = (int) totalSecond % 3600 / 60;
        // totalSecond is whole, so %02.0f prints an integer: 125 s gives 02:05 and 3725 s gives
        // 01:02:05.
        double second = totalSecond % 60;
        String timeStr;
        if (hour > 0) {
            timeStr = String.format("%02d:%02d:%02.0f", hour, minute, second);
        } else {
            timeStr = String.format("%02d:%02.0f", minute, second);
        }
        return timeStr;
    }

    /**
     * 时间转换
     */
    public static String formatMiliLongToString(Long mili) {
        // Zero short-cuts to 00:00; other values show only minutes and seconds, so 3725000 ms
        // gives 02:05 with the hour dropped.
        if (0 == mili) {
            return "00:00";
        }
        Date date = new Date(mili);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC+8"));
        return simpleDateFormat.format(date);
    }

    /**
     * percent
     */
    public static String getPercent(int m, int n) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 不保留小数
        numberFormat.setMaximumFractionDigits(0);
        // Float division, then rounding to a whole number: 1 of 3 gives 33.
        return numberFormat.format((float) m / (float) n * 100);
    }

    public static float getPercent(int progress) {
        BigDecimal b1 = new BigDecimal(String.valueOf(progress));
        BigDecimal b2 = new BigDecimal(String.valueOf(100));
        // Divides by 100 and rounds half up to one decimal, so 55 gives 0.6 and 54 gives 0.5.
        return b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 时间转换
     *
     * @param us us
     */
    public static String formatUsToString1(long us) {
        float totalSecond = us / TIMEBASE;
        // Prints seconds with one decimal, for example 1500000 us gives 1.5.
        return String.format(Locale.CHINA, "%01.1f", totalSecond);
    }

    public static String formatNum(int count) {
        if (count < 0) {
            return "0";
        } else if (count < 10000) {
            return String.valueOf(count);
        }
        float b;
        // 25000 gives 25K, 250000 gives 25W, 2500000 gives 2.5M, and from 100000000 up the raw
        // number is returned.
        if (count < 100000) {
            b = count / 1000f;
            return nf.format(b).concat("K");
        } else if (count < 1000000) {
            b = count / 10000f;
            return nf.format(b).concat("W");
        } else if (count < 100000000) {
            b = count / 1000000f;
            return nf.format(b).concat("M");
        }
        return String.valueOf(count);
    }

    public static String getTimeFromInt(long ms) {
        int seconds = (int) (ms / 1000);
        if (seconds <= 0) {
            return "0:00";
        } else {
            int minute = seconds / 60;
            // Minutes are not padded but seconds are: 65000 ms gives 1:05, and anything under one
            // second gives 0:00.
            int second = seconds % 60;
            String s;
            if (second >= 10) {
                s = String.valueOf(second);
            } else {
                s = "0" + second;
            }
            return minute + ":" + s;
        }
    }

    public static String getTimeFromInt2(int seconds) {
        if (seconds <= 0) {
            return "0分0秒";
        } else {
            int minute = seconds / 60;
            int second = seconds % 60;
            String s;
            if (second >= 10) {
                s = String.valueOf(second);
            } else {
                s = "0" + second;
            }
            // 65 gives 1分05秒; zero or less gives 0分0秒 without padding.
            return minute + "分" + s + "秒";
        }
    }

    /**
     * 获取当前日期
     *
     * @return String
     */
    public static String getDate() {
        // A new formatter per call, using the device's default time zone.
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simple.format(new Date());
    }


    /**
     * 合成两个string
     *
     * @param text1   第一段
     * @param text2   第二段
     * @param size    第二段字体尺寸
     * @param color   第二段颜色
     * @param isLine  是否同一行（false时换行）
     * @return 最终拼接string
     */
    public static SpannableStringBuilder composeString(String text1, String text2, int size, String color, boolean isLine) {
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        if (text1 == null) {
            text1 = "";
        }
        if (text2 == null) {
            text2 = "";
        }
        try {
            spanString.append(text1);
            if (!isLine) {
                spanString.append("\n");
            }
            spanString.append(text2);
            if (size != 0) {
                AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(size);
                // Both spans start at text1.length(), so with isLine false the inserted newline is
                // styled too; a size of 0 skips the size span.
                spanString.setSpan(spanSize, text1.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);// 前后都包括
            }
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor throws on an unknown colour; the catch keeps the text and any
                // size span already set, without a colour span.
                ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor(color));
                spanString.setSpan(spanColor, text1.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 点后面包括
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanString;
    }

    /**
     * 精确等比
     *
     * @param value1 被除数
     * @param value2 除数
     * @return 精确浮点数float
     */
    public static float getPinpointValue(int value1, int value2) {
        BigDecimal b1 = new BigDecimal(String.valueOf(value1));
        BigDecimal b2 = new BigDecimal(String.valueOf(value2));
        // value2 of 0 makes divide throw ArithmeticException, which is not caught; 7 and 3 give
        // 2.3.
        return b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 全角转半角
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     *
     * @return String
     */
    public static String qj2bj(String src) {
        if (src == null) {
            return src;
        }
        StringBuilder buf = new StringBuilder(src.length());
        char[] ca = src.toCharArray();
        for (int i = 0; i < src.length(); i++) {
            // Full-width 'Ａ' (U+FF21) minus 65248 gives 'A' (U+0041); the ideographic space U+3000
            // becomes a plain space and every other char passes through.
            if (ca[i] >= '\uFF01' && ca[i] <= '\uFF5E') {
                buf.append((char) (ca[i] - 65248));
            } else if (ca[i] == '\u3000') {
                buf.append(' ');
            } else {
                buf.append(ca[i]);
            }
        }
        return buf.toString();
    }

    /**
     * 将毫秒转换成保留一位小数的秒
     *
     * @param seconds 毫秒
     * @return 保留一位小数的秒
     */
    public static String getBigDecimalSeconds(long seconds) {
        BigDecimal b1 = new BigDecimal(String.valueOf(seconds));
        BigDecimal b2 = new BigDecimal(String.valueOf(1000));
        // Milliseconds to seconds, half up to one decimal: 1250 gives 1.3 and 1240 gives 1.2.
        return b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP).toString();
    }
    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), StandardCharsets.UTF_8);
            // URLEncoder turns spaces into '+' and each non-ASCII char into its UTF-8 bytes as
            // %XX.
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * 判断是否含有空白符（含有空格）
     *
     * @param input 输入的字符串
     * @return 含有返回true，否则返回false
     */
    public static boolean containSpace(CharSequence input) {
        // Any single whitespace char, such as a tab or newline, counts, not only a space.
        return Pattern.compile("\\s+").matcher(input).find();
    }
}
