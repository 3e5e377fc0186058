/*
 * Declares the Hilt hook that injects dependencies into a StrategyEditActivity instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface StrategyEditActivity_GeneratedInjector {
  void injectStrategyEditActivity(StrategyEditActivity strategyEditActivity);
}
