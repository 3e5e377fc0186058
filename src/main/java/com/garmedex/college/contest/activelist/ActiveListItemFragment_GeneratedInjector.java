package com.garmedex.college.contest.activelist;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface ActiveListItemFragment_GeneratedInjector {
  void injectActiveListItemFragment(ActiveListItemFragment activeListItemFragment);
}
