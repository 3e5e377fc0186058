/*
 * Lets the dependency graph inject members into a given MedalScoreActivity.
 */
package com.garmedex.aivideo.medal.activity;

public interface MedalScoreActivity_GeneratedInjector {
  void injectMedalScoreActivity(MedalScoreActivity medalScoreActivity);
}
