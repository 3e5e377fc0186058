/*
 * Turns an Integer from 0 to 99999 into a Chinese numeral string. ToCH writes the leading digit
 * and its place word, then recurses on the remainder, and GetCH maps single digits, leaving zero
 * as an empty string.
 */
package com.garmedex.common.utils;

public class NumberConventer {


    public static String ToConvtZH(Integer intInput) {
        String sd2 = ToCH(intInput);
        // Null input throws NullPointerException inside ToCH before this check runs.
        if (intInput == 10)//当为10时，写成“十”，而不是“一十”
            sd2 = "十";
        return sd2;
    }


    /**
     * Input must be non-negative. Values of six or more digits match no branch and return an empty
     * string.
     */
    public static String ToCH(Integer intInput) {
        String si = intInput.toString();
        String sd = "";
        if (si.length() == 1)// 个
        {
            sd += GetCH(intInput);
            return sd;
        } else if (si.length() == 2)// 十
        {
            // In the tens the leading one is dropped, so 15 becomes ten-five, while 23 becomes
            // two-ten-three.
            if (si.charAt(0) == '1') {
                sd += "十";
            } else {
                sd += (GetCH(intInput / 10) + "十");
            }
            sd += ToCH(intInput % 10);
        } else if (si.length() == 3)// 百
        {
            sd += GetCH(intInput / 100) + "百";
            // A nonzero single-digit remainder needs a zero marker, so 105 gives
            // one-hundred-zero-five. A remainder of 0, as in 200, adds nothing.
            if ((String.valueOf(intInput % 100)).length() < 2 && (intInput % 100 != 0))
                sd += "零";
            if (intInput % 100 >= 10 && intInput % 100 < 20)
                sd += "一";
            sd += ToCH(intInput % 100);
        } else if (si.length() == 4)// 千
        {
            sd += GetCH(intInput / 1000) + "千";
            // Any nonzero remainder under 100 gets the zero marker, so 1050 gives
            // one-thousand-zero-five-ten. For 1015 the next check also adds a one, giving
            // one-thousand-zero-one-ten-five.
            if ((String.valueOf(intInput % 1000)).length() < 3 && (intInput % 1000 != 0))
                sd += "零";
            if (intInput % 1000 >= 10 && intInput % 1000 < 20)
                sd += "一";
            sd += ToCH(intInput % 1000);
        }


        else if (si.length() == 5)// 万
        {
            sd += GetCH(intInput / 10000) + "万";
            if ((String.valueOf(intInput % 10000)).length() < 4 && (intInput % 10000 != 0))
                sd += "零";
            if (intInput % 10000 >= 10 && intInput % 10000 < 20)
                sd += "一";
            sd += ToCH(intInput % 10000);
        }
        return sd;
    }

    //获取中文1,2,3
    private static String GetCH(int input) {
        String sd = "";
        switch (input) {
            case 1:
                sd = "一";
                break;
            case 2:
                sd = "二";
                break;
            case 3:
                sd = "三";
                break;
            case 4:
                sd = "四";
                break;
            case 5:
                sd = "五";
                break;
            case 6:
                sd = "六";
                break;
            case 7:
                sd = "七";
                break;
            case 8:
                sd = "八";
                break;
            case 9:
                sd = "九";
                break;
        }
        return sd;
    }
}
