/*
 * Declares the Hilt hook that injects dependencies into a PPlkFragment instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface PPlkFragment_GeneratedInjector {
  void injectPPlkFragment(PPlkFragment pPlkFragment);
}
