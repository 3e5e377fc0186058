/*
 * Static helpers that turn raw values into display text for an Android UI. Durations in
 * milliseconds, microseconds or seconds become clock-style strings, counts become K/W/M labels,
 * ratios become rounded percentages, and phone numbers are masked. Other helpers produce MD5 hex,
 * URL-encode text, map full-width characters to half-width, test text for ideographs, whitespace
 * or image suffixes, and build two-part styled spans. The only shared state is the NumberFormat
 * used by formatNum, which is capped at two fraction digits once when the class loads.
 */
package com.garmedex.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

    private static final float TIMEBASE = 1000000;
    private static final double TIMEBASE2 = 1000000;

    /**
     * Uses the default locale, so the decimal separator formatNum prints follows the device
     * setting.
     */
    private static final NumberFormat nf = NumberFormat.getNumberInstance();

    static {
        nf.setMaximumFractionDigits(2);
    }

    /**
     * 判断接口返回的json是否合法
     */
    public static boolean jsonIsOk(String json) {
        // Only these exact literals are rejected and nothing is parsed, so "{}", "[ ]" or
        // malformed text still return true.
        if (json == null) {
            return false;
        }
        if ("".equals(json)) {
            return false;
        }
        if ("null".equals(json)) {
            return false;
        }
        if ("[null]".equals(json)) {
            return false;
        }
        if ("[]".equals(json)) {
            return false;
        }
        return true;
    }

    /**
     * MD5加密
     *
     * @param string 被加密字符串
     * @return 加密字符串
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string))
            return "";
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so for non-ASCII text the digest
            // depends on that charset.
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes -1 print as "ff" and not "ffffffff", and the padding
                // makes 5 print as "05", so the result is always 32 hex characters.
                String temp = Integer.toHexString(b & 0xff);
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

    public static boolean isChinese(String str) {
        if (str == null)
            return false;
        for (char c : str.toCharArray()) {
            if (isChinese(c))
                return true;
        }
        return false;
    }

    private static boolean isChinese(char c) {
        // Only 0x4E00–0x9FA5 counts, so Chinese punctuation and full-width letters do not.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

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
        // This runs after the padding check, so 500 ms gives "00:01" and 65,000 ms gives "01:05".
        if (second < 1)
            second = 1;
        time += second;
        return time;
    }

    /**
     * Same split as timeParse but without the one-second minimum, so 120,000 ms gives "02:00".
     */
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
        time += second;
        return time;
    }

    public static String formatUsToString2(long us) {
        String timeStr;

        double totalSecond = us / TIMEBASE2;

        int hour = (int) (totalSecond) / 3600;
        int minute = (int) (totalSecond) % 3600 / 60;
        double second = totalSecond % 60;

        // Hours appear only when non-zero. 3,725,500,000 µs is 3725.5 s and gives "01:02:05.5",
        // while 65,200,000 µs gives "01:05.2". No Locale is passed, so the separator follows the
        // device.
        if (hour > 0) {
            timeStr = String.format("%02d:%02d:%04.1f", hour, minute, second);
        } else {
            timeStr = String.format("%02d:%04.1f", minute, second);
        }
        return timeStr;
    }

    public static String formatMiliLongToString(Long mili) {
        // A null Long throws NullPointerException when it is unboxed here.
        if (0 == mili) {
            return "00:00";
        } else {
            Date date = new Date(mili);
            // Only minutes and seconds are printed, so hours wrap away: 3,725,000 ms gives
            // "02:05".
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC+8"));
            return formatter.format(date);
        }
    }

    //计算百分比
    public static String getPercent(int numberator, int denominator) {
        // 1 of 3 gives 33.33, which prints as "33". A zero denominator gives a non-finite float
        // and does not throw.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        return numberFormat.format((float) numberator / (float) denominator * 100);
    }

    public static String formatUsToString1(long us) {
        float totalSecond = us / TIMEBASE;

        return String.format(Locale.CHINA, "%01.1f", totalSecond);
    }

    /**
     * Values below 10,000, and values of 100,000,000 or more, print as plain digits. 12,300 gives
     * "12.3K", 250,000 gives "25W" and 3,500,000 gives "3.5M".
     */
    public static String formatNum(int num) {
        if (num < 0) {
            return "0";
        }

        if (num < 10000) {
            return String.valueOf(num);
        } else if (num < 100000) {
            float k1 = (float) num / 1000;
            return nf.format(k1).concat("K");
        } else if (num < 1000000) {
            float w = (float) num / 10000;
            return nf.format(w).concat("W");
        } else if (num < 100000000) {
            float m = (float) num / 1000000;
            return nf.format(m).concat("M");
        } else {
            return String.valueOf(num);
        }
    }

    public static String getTimeFromInt(long millions) {
        // Integer division drops partial seconds, so anything under 1000 ms returns "0:00".
        int seconds = (int) (millions / 1000);
        if (seconds <= 0) {
            return "0:00";
        }
        // Minutes are not padded but seconds are: 65,000 ms gives "1:05".
        int fen = seconds / 60;
        int miao = seconds % 60;
        String miao2;
        if (miao >= 10) {
            miao2 = String.valueOf(miao);
        } else {
            miao2 = "0" + miao;
        }

        return fen + ":" + miao2;
    }

    /**
     * 65 seconds gives "1分05秒".
     */
    public static String getTimeFromInt2(int seconds) {
        if (seconds <= 0) {
            return "0分0秒";
        }
        int fen = seconds / 60;
        int miao = seconds % 60;
        String miao2;
        if (miao >= 10) {
            miao2 = String.valueOf(miao);
        } else {
            miao2 = "0" + miao;
        }

        return fen + "分" + miao2 + "秒";
    }

    public static String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return dateFormat.format(new Date());
    }

    /**
     * 两个字符串合并
     */
    public static SpannableStringBuilder composeString(String textSmall, String textBig, int bigSize, String bigColor,
                                                       boolean isLine) {
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        textSmall = textSmall == null ? "" : textSmall;
        textBig = textBig == null ? "" : textBig;
        try {
            spanString.append(textSmall);
            if (!isLine) {
                spanString.append("\n");
            }
            spanString.append(textBig);
            // Both spans start at textSmall.length(). When isLine is false, the newline is styled
            // with the big text: for "Total" and "42" the span covers "\n42".
            // AbsoluteSizeSpan(int) takes pixels.
            if (bigSize != 0) {
                AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(bigSize);
                spanString.setSpan(spanSize, textSmall.length(), spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(bigColor)) {
                // Color.parseColor throws on an unparsable string. The catch then returns the text
                // and any size span, with no color.
                ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.parseColor(bigColor));
                spanString.setSpan(spanColor, textSmall.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spanString;
    }

    /**
     * 两数相除 精确到0.1
     */
    public static float getPinpointValue(int proceed, int total) {
        BigDecimal b1 = new BigDecimal(String.valueOf(proceed));
        BigDecimal b2 = new BigDecimal(String.valueOf(total));
        // Scale 1 with half-up rounding, so 1/3 gives 0.3 and 2/3 gives 0.7. A total of 0 makes
        // BigDecimal throw ArithmeticException.
        BigDecimal result = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP);
        return result.floatValue();
    }

    static final char SBC_SPACE = 12288; //全角空格 12288
    static final char DBC_SPACE = 32; //半角空格 32

    // 半角字符的编码从33-126 ，对应全角字符的编码是 65281-65374
    static final char DBC_CHAR_START = 33; //半角!

    static final char DBC_CHAR_END = 126; //半角~

    static final char SBC_CHAR_START = 65281; //全角!

    static final char SBC_CHAR_END = 65374; //全角~

    static final int CONVERT_STEP = 65248; //全角半角转换间隔

    /**
     * 全角转半角
     *
     * @param src 待转的数据
     * @return : 转换后的结果
     */
    public static String qj2bj(String src) {
        if (src == null) {
            return src;
        }
        StringBuilder buf = new StringBuilder(src.length());
        char[] ca = src.toCharArray();
        for (int i = 0; i < src.length(); i++) {
            if (ca[i] >= SBC_CHAR_START && ca[i] <= SBC_CHAR_END) { // 如果位于全角！到全角～区间内，半角和全角编码之间有一个差值65248


                // Full-width 'Ａ' (65313) minus 65248 gives 'A' (65).
                buf.append((char) (ca[i] - CONVERT_STEP));

            } else if (ca[i] == SBC_SPACE) { // 如果是全角空格


                buf.append(DBC_SPACE);

            } else { // 其他字符全部原样输出


                buf.append(ca[i]);

            }
        }

        return buf.toString();
    }

    public static String getBigDecimalSeconds(long millions) {
        BigDecimal b1 = new BigDecimal(String.valueOf(millions));
        BigDecimal b2 = new BigDecimal(String.valueOf(1000));
        // The result always has one decimal: 1,250 gives "1.3" and 2,000 gives "2.0".
        BigDecimal result = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }

    //转换成URL编码
    public static String toURLEncoded(String paramString) {
        if ((paramString == null) || (paramString.equals(""))) {
            return "";
        }
        try {
            // Form encoding turns "a b&c" into "a+b%26c".
            String str = URLEncoder.encode(new String(paramString.getBytes(), StandardCharsets.UTF_8), "UTF-8");

            return str;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否包含空格
     */
    public static boolean containSpace(CharSequence input) {
        // Any whitespace counts, including tabs and newlines.
        Pattern p = Pattern.compile("\\s+");
        return p.matcher(input).find();
    }

    public static float getPercent(int progress) {
        BigDecimal b1 = new BigDecimal(String.valueOf(progress));
        BigDecimal b2 = new BigDecimal(String.valueOf(100));
        // 57 gives 0.6 and 5 gives 0.1.
        BigDecimal result = b1.divide(b2, 1, BigDecimal.ROUND_HALF_UP);
        return result.floatValue();
    }

    public static boolean isImageUrl(String play_url) {
        // Null or empty input counts as an image. A query string after the extension, as in
        // "a.png?x=1", gives false.
        if (TextUtils.isEmpty(play_url)) return true;
        play_url = play_url.toLowerCase();
        //判断是否图片后缀
        return play_url.endsWith("jpg") || play_url.endsWith("png") || play_url.endsWith("jpeg");
    }

    public static String formatPhone(String phoneNum){
        StringBuilder sbPhone = new StringBuilder();
        // "12345678901" becomes "123 **** 8901". Any other length is returned unchanged, and null
        // input throws NullPointerException.
        if(phoneNum.length() == 11){
            sbPhone.append(phoneNum.substring(0,3));
            sbPhone.append(" ");
            sbPhone.append("****");
            sbPhone.append(" ");
            sbPhone.append(phoneNum.substring(7,11));
        }else {
            sbPhone.append(phoneNum);
        }
        return sbPhone.toString();
    }



}
