package com.garmedex.college.contest.result;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface ActivityDetailAwardsResultFragment_GeneratedInjector {
  void injectActivityDetailAwardsResultFragment(
      ActivityDetailAwardsResultFragment activityDetailAwardsResultFragment);
}
