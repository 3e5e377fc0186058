package com.garmedex.college.contest.mine;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface ActivityDetailMimeFragment_GeneratedInjector {
  void injectActivityDetailMimeFragment(ActivityDetailMimeFragment activityDetailMimeFragment);
}
