/*
 * Declares the Hilt hook that injects dependencies into a MarketDataCenterActivity instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface MarketDataCenterActivity_GeneratedInjector {
  void injectMarketDataCenterActivity(MarketDataCenterActivity marketDataCenterActivity);
}
