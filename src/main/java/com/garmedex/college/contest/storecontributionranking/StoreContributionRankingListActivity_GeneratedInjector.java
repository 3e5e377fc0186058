package com.garmedex.college.contest.storecontributionranking;

/**
 * Hilt's generated component implements this to fill the activity's injected fields.
 */
public interface StoreContributionRankingListActivity_GeneratedInjector {
  void injectStoreContributionRankingListActivity(
      StoreContributionRankingListActivity storeContributionRankingListActivity);
}
