/*
 * Declares the Hilt hook that injects dependencies into a PPlkActivity instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface PPlkActivity_GeneratedInjector {
  void injectPPlkActivity(PPlkActivity pPlkActivity);
}
