/*
 * Lets the dependency graph inject members into a given MedalMineActivity.
 */
package com.garmedex.aivideo.medal;

public interface MedalMineActivity_GeneratedInjector {
  void injectMedalMineActivity(MedalMineActivity medalMineActivity);
}
