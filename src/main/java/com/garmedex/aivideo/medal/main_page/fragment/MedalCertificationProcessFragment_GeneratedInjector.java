/*
 * Lets the dependency graph inject members into a given MedalCertificationProcessFragment
 * instance.
 */
package com.garmedex.aivideo.medal.main_page.fragment;

public interface MedalCertificationProcessFragment_GeneratedInjector {
  void injectMedalCertificationProcessFragment(
      MedalCertificationProcessFragment medalCertificationProcessFragment);
}
