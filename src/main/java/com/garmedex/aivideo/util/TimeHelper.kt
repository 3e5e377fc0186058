/*
 * Formats dates and computes date ranges as strings, using SimpleDateFormat and Calendar with the
 * default time zone and locale. getFormatTime joins a start time and an end time into a short
 * month-day and hour-minute label. getTwoDay counts whole days between two dates. The get… range
 * methods return start/end pairs whose start is pinned to midnight by literal "00:00:00" text in
 * the pattern. getTimer turns a millisecond span into hours:minutes:seconds, with days folded into
 * the hours.
 */
package com.garmedex.aivideo.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeHelper {
    private val TAG = "TimeHelper"

    /**
     * If either parse yields null, the !! throws; that exception, like any other, is caught and
     * null is returned instead of a label.
     */
    fun getFormatTime(sTimeStr: String, eTimeStr: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): String? {
        try {
            //格式化字符串时间
            var sTime: Date? = com.sdk.common.utils.TimeUtils.string2Date(sTimeStr, pattern)
            var eTime: Date? = com.sdk.common.utils.TimeUtils.string2Date(eTimeStr, pattern)
            val timeValue = StringBuilder()
            //格式化月-日
            val pattern1 = "MM-dd"
            //格式化时：分
            val pattern2 = "HH:mm"
            //判断是否同一天
            if (isSameDay(sTime!!, eTime!!)) {
                //同一天
                //// 06-11 12:23-13:23 显示月-日 时:分 时：分
                timeValue.append(SimpleDateFormat(pattern1).format(sTime))
                timeValue.append(" ")
                // 起始时分
                timeValue.append(SimpleDateFormat(pattern2).format(sTime))
                timeValue.append("-")
                // 结束时分
                timeValue.append(SimpleDateFormat(pattern2).format(eTime))
            } else {
                //不是同一天
                //// 06-11 12:23 - 06-12 21:10显示月-日 时:分 月-日 时:分
                // 起始月日
                timeValue.append(SimpleDateFormat(pattern1).format(sTime))
                timeValue.append(" ")
                // 起始时分
                timeValue.append(SimpleDateFormat(pattern2).format(sTime))
                timeValue.append(" - ")
                // 结束月日
                timeValue.append(SimpleDateFormat(pattern1).format(eTime))
                timeValue.append(" ")
                // 结束时分
                timeValue.append(SimpleDateFormat(pattern2).format(eTime))
            }
            return timeValue.toString()
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * 是否同一天（仅比较月-日）
     */
    private fun isSameDay(sTime: Date, eTime: Date): Boolean {
        val pattern = "MM-dd"
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(sTime) == sdf.format(eTime)
    }

    /**
     * The millisecond difference is divided by 86,400,000 and truncated, so an end earlier than
     * the start gives a negative count, and any parse failure gives 0.
     */
    fun getTwoDay(sTime: String, eTime: String): Int {
        val myFormatter = SimpleDateFormat("yyyy-MM-dd")
        var day = 0
        try {
            val date = myFormatter.parse(sTime)
            val mydate = myFormatter.parse(eTime)
            day = ((mydate.time - date.time) / (24 * 60 * 60 * 1000)).toInt()
        } catch (e: Exception) {
            return 0
        }

        return day
    }

    fun get30DayTime(): Pair<String, String> {
        val now = System.currentTimeMillis()
        // 29 days back plus today makes a 30-day window; the L is needed because 86,400,000 × 29 =
        // 2,505,600,000 is larger than the Int maximum of 2,147,483,647.
        val sDate = now - (24 * 60 * 60 * 1000 * 29L)
        // 00:00:00 is literal text in the pattern, so the start is midnight of that day whatever
        // the current time.
        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(sDate)
        val eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)

        return Pair(sTime, eTime)
    }

    fun get15Day(): Pair<String, String> {
        val now = System.currentTimeMillis()
        // 86,400,000 × 14 = 1,209,600,000 still fits in an Int, so no L is needed; 14 days back
        // plus today makes 15 days.
        val sDate = now - (24 * 60 * 60 * 1000 * 14)
        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(sDate)
        val eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)

        return Pair(sTime, eTime)
    }

    fun get7Day(): Pair<String, String> {
        val now = System.currentTimeMillis()
        // Six days back plus today makes the seven-day window; 86,400,000 × 6 fits in an Int.
        val sDate = now - (24 * 60 * 60 * 1000 * 6)

        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(sDate)
        val eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)

        return Pair(sTime, eTime)
    }

    fun get7DayYMDInDotFormat(): Pair<String, String> {
        val now = System.currentTimeMillis()
        val sDate = now - (24 * 60 * 60 * 1000 * 6)
        // The same seven-day window as get7Day, but dates only, written with dots and no time of
        // day.
        val sTime = SimpleDateFormat("yyyy.MM.dd").format(sDate)
        val eTime = SimpleDateFormat("yyyy.MM.dd").format(now)

        return Pair(sTime, eTime)
    }


    fun getThisWeek(): Pair<String, String> {
        //get the first day of week
        val cal = Calendar.getInstance()
        // The week is taken to begin on Monday, whatever the default locale.
        cal.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day, setting DAY_OF_WEEK stays within the current
        // Monday-to-Sunday week, so on a Sunday this moves back six days rather than forward one.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) //set monday as first date
        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.time)
        val eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        return Pair(sTime, eTime)
    }

    fun getLastWeek(): Pair<String, String> {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        //set last week
        cal.add(Calendar.WEEK_OF_MONTH, -1)
        //set first date
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        var sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.time)
        // 518,400,000 ms is six days, so the end falls on the Sunday of that week and is closed at
        // 23:59:59 by literal pattern text.
        var eTime = SimpleDateFormat("yyyy-MM-dd 23:59:59").format(cal.timeInMillis+(6* 24 * 3600 * 1000L))

        return Pair(sTime, eTime)
    }

    fun getThisMonth(): Pair<String, String> {
        val cal = Calendar.getInstance()
        //set the first date of month
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.time)
        val eTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        return Pair(sTime, eTime)
    }

    fun getLastMonth(): Pair<String, String> {
        val cal = Calendar.getInstance()
        // If today's day number does not exist in the previous month, add clamps it to that
        // month's last day; it is reset to 1 on the next line anyway.
        cal.add(Calendar.MONTH, -1)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val sTime = SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.time)
        // getActualMaximum gives that month's real length, such as 29 for a leap-year February, so
        // the end falls on its last day.
        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal.set(Calendar.DAY_OF_MONTH, lastDay)
        val eTime = SimpleDateFormat("yyyy-MM-dd 23:59:59").format(cal.time)

        return Pair(sTime, eTime)
    }

    // 返回 时:分:秒 格式的时长，天数折算进小时
    fun getTimer(sDate: Long, eDate: Long):String{
        val millisUntilFinished = eDate - sDate
        // Example: a span of 90,061,000 ms gives day 1, hour 1, min 1 and s 1, and with the day
        // folded into the hours the result is "25:01:01".
        val day = millisUntilFinished / (24 * 60 * 60 * 1000)
        var hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val min = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000
        if(day>0){
            hour+=day*24
        }
        return formatTime(hour) + ":" + formatTime(min) + ":" + formatTime(s)
    }

    private fun formatTime(time: Long): String {
        var timeStr: String? = null
        // Values under 10 get a leading zero; larger ones, such as 125 hours, are printed in full.
        if (time < 10) {
            timeStr = "0$time"
        } else {
            timeStr = time.toString() + ""
        }
        return timeStr
    }
}
