package com.garmedex.college.contest.dailywar;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface DailyWarReportItemFragment_GeneratedInjector {
  void injectDailyWarReportItemFragment(DailyWarReportItemFragment dailyWarReportItemFragment);
}
