package com.garmedex.college.contest.activityfacts;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface ActivityDetailActivityFactsFragment_GeneratedInjector {
  void injectActivityDetailActivityFactsFragment(
      ActivityDetailActivityFactsFragment activityDetailActivityFactsFragment);
}
