/*
 * Declares the Hilt hook that injects dependencies into a StrategyWatchActivity instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface StrategyWatchActivity_GeneratedInjector {
  void injectStrategyWatchActivity(StrategyWatchActivity strategyWatchActivity);
}
