/*
 * Declares one method that fills a MedalScoreFragment instance with its injected dependencies.
 */
package com.garmedex.aivideo.medal.score;

public interface MedalScoreFragment_GeneratedInjector {
  void injectMedalScoreFragment(MedalScoreFragment medalScoreFragment);
}
