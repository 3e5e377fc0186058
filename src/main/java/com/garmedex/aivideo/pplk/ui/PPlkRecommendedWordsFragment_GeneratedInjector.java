/*
 * Declares the Hilt hook that injects dependencies into a PPlkRecommendedWordsFragment instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface PPlkRecommendedWordsFragment_GeneratedInjector {
  void injectPPlkRecommendedWordsFragment(
      PPlkRecommendedWordsFragment pPlkRecommendedWordsFragment);
}
