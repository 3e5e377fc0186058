package com.garmedex.college.contest.activelist;

/**
 * Hilt's generated component implements this to fill the activity's injected fields.
 */
public interface ActiveListActivity_GeneratedInjector {
  void injectActiveListActivity(ActiveListActivity activeListActivity);
}
