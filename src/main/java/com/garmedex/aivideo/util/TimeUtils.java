/*
 * Compares timestamp strings, either by their date prefix or against the current local time.
 */
package com.garmedex.aivideo.util;

import android.os.Build;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class TimeUtils {
    //判断两个时间是否是同一天
    public static boolean isOneDay(String sTime, String eTime) {
        boolean flag = false;
        try {
            // The first ten characters are taken as the yyyy-MM-dd date part. A null or shorter
            // string makes substring throw, and the method then returns false.
            sTime = sTime.substring(0, 10);
            eTime = eTime.substring(0, 10);
            //字符串匹配，yyyy-MM-dd格式
            flag = sTime.equals(eTime);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return flag;
    }

    //判断是否在当前时间之后
    public static boolean isOutCurrentTime(String time) {
        try {
            // Below API 26, where java.time is unavailable, the result is always false. A string
            // that does not match the pattern also gives false through the catch block.
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
                DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime localTime = LocalDateTime.parse(time, dtf);

                // True when the given time already lies in the past; equal or future times give
                // false.
                return LocalDateTime.now().isAfter(localTime);
            }else return false;
        }catch (Exception ex){
            return false;
        }

    }

}
