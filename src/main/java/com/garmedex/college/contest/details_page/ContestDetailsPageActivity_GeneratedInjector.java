package com.garmedex.college.contest.details_page;

/**
 * Hilt's generated component implements this to fill the activity's injected fields.
 */
public interface ContestDetailsPageActivity_GeneratedInjector {
  void injectContestDetailsPageActivity(ContestDetailsPageActivity contestDetailsPageActivity);
}
