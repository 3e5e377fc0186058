/*
 * Lets the dependency graph inject members into a given MedalCertificationProcessActivity
 * instance.
 */
package com.garmedex.aivideo.medal.main_page.activity;

public interface MedalCertificationProcessActivity_GeneratedInjector {
  void injectMedalCertificationProcessActivity(
      MedalCertificationProcessActivity medalCertificationProcessActivity);
}
