/*
 * Maps a date-filter label to a time window on the fragment. A null label does nothing. A label
 * that matches no branch still calls prepareRefreshData, without calling sureDate.
 */
package com.garmedex.aivideo.fragment

/**
 * 日期选择后的处理：自定义时弹出时间选择器，其余按今天、昨天或活动期间设定起止时间后刷新
 */
internal class RankDateSelectHandler(
    private val fragment: ActivityDetailsPageFragment
) : (String?) -> Unit {
    override fun invoke(str: String?) {
        str?.let {
            if (str == "自定义") {
                fragment.initCustomTimePicker()
            } else {
                when (str) {
                    "今天发布" -> {
                        // Dots in the date text become dashes, and the window covers the whole day
                        // from 00:00:00 to 23:59:59.
                        val replace = fragment.getToday().toString().replace(".", "-")
                        fragment.sureDate(
                            "$replace 00:00:00",
                            "$replace 23:59:59"
                        )
                    }

                    "昨天发布" -> {
                        val replace = fragment.getYesterday().toString().replace(".", "-")
                        fragment.sureDate(
                            "$replace 00:00:00",
                            "$replace 23:59:59"
                        )
                    }

                    "活动期间" -> {
                        // Uses the times that ActivityInfoObserver copies in as they are, so they
                        // reflect the last successful info response.
                        fragment.sureDate(
                            fragment.activityStratTime,
                            fragment.activityEndTime
                        )
                    }
                }
                fragment.prepareRefreshData(str)
            }
        }
    }
}
