/*
 * Lets the dependency graph inject members into a given MedalSkillTestActivity.
 */
package com.garmedex.aivideo.medal.activity;

public interface MedalSkillTestActivity_GeneratedInjector {
  void injectMedalSkillTestActivity(MedalSkillTestActivity medalSkillTestActivity);
}
