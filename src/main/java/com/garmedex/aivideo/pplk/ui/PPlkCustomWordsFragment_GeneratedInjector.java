/*
 * Declares the Hilt hook that injects dependencies into a PPlkCustomWordsFragment instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface PPlkCustomWordsFragment_GeneratedInjector {
  void injectPPlkCustomWordsFragment(PPlkCustomWordsFragment pPlkCustomWordsFragment);
}
