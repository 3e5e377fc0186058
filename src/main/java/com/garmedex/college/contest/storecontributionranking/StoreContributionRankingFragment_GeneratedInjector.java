package com.garmedex.college.contest.storecontributionranking;

/**
 * Hilt's generated component implements this to fill the fragment's injected fields.
 */
public interface StoreContributionRankingFragment_GeneratedInjector {
  void injectStoreContributionRankingFragment(
      StoreContributionRankingFragment storeContributionRankingFragment);
}
