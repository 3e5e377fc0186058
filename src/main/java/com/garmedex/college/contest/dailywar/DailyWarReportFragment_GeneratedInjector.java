package com.garmedex.college.contest.dailywar;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface DailyWarReportFragment_GeneratedInjector {
  void injectDailyWarReportFragment(DailyWarReportFragment dailyWarReportFragment);
}
