/*
 * Declares the single method that supplies a MedalScoreCertificateItemFragment with its injected
 * dependencies.
 */
package com.garmedex.aivideo.medal.score;

public interface MedalScoreCertificateItemFragment_GeneratedInjector {
  void injectMedalScoreCertificateItemFragment(
      MedalScoreCertificateItemFragment medalScoreCertificateItemFragment);
}
