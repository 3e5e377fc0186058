/*
 * Lets the dependency graph inject members into a given MedalCertificationProcessItemFragment
 * instance passed in.
 */
package com.garmedex.aivideo.medal.main_page.fragment;

public interface MedalCertificationProcessItemFragment_GeneratedInjector {
  void injectMedalCertificationProcessItemFragment(
      MedalCertificationProcessItemFragment medalCertificationProcessItemFragment);
}
