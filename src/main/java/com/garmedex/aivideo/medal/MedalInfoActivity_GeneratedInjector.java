/*
 * Lets the dependency graph inject members into a given MedalInfoActivity.
 */
package com.garmedex.aivideo.medal;

public interface MedalInfoActivity_GeneratedInjector {
  void injectMedalInfoActivity(MedalInfoActivity medalInfoActivity);
}
