/*
 * Declares the Hilt hook that injects dependencies into a PPlkStatisticsFragment instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface PPlkStatisticsFragment_GeneratedInjector {
  void injectPPlkStatisticsFragment(PPlkStatisticsFragment pPlkStatisticsFragment);
}
