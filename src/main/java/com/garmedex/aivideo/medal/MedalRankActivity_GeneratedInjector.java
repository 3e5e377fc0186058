/*
 * Lets the dependency graph inject members into a given MedalRankActivity.
 */
package com.garmedex.aivideo.medal;

public interface MedalRankActivity_GeneratedInjector {
  void injectMedalRankActivity(MedalRankActivity medalRankActivity);
}
