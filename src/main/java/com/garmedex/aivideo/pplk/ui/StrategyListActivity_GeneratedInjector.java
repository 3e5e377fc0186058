/*
 * Declares the Hilt hook that injects dependencies into a StrategyListActivity instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface StrategyListActivity_GeneratedInjector {
  void injectStrategyListActivity(StrategyListActivity strategyListActivity);
}
