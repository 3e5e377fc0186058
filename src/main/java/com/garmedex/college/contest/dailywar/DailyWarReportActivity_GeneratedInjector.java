package com.garmedex.college.contest.dailywar;

/**
 * Hilt's generated component implements this to fill the activity's injected fields.
 */
public interface DailyWarReportActivity_GeneratedInjector {
  void injectDailyWarReportActivity(DailyWarReportActivity dailyWarReportActivity);
}
