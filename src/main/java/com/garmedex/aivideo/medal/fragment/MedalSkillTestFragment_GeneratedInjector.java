/*
 * Lets the dependency graph inject members into a given MedalSkillTestFragment.
 */
package com.garmedex.aivideo.medal.fragment;

public interface MedalSkillTestFragment_GeneratedInjector {
  void injectMedalSkillTestFragment(MedalSkillTestFragment medalSkillTestFragment);
}
