/*
 * Declares the Hilt hook that injects dependencies into a PPlkIntroduceFragment instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface PPlkIntroduceFragment_GeneratedInjector {
  void injectPPlkIntroduceFragment(PPlkIntroduceFragment pPlkIntroduceFragment);
}
