/*
 * Declares the Hilt hook that injects dependencies into a MarketDataCenterFragment instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface MarketDataCenterFragment_GeneratedInjector {
  void injectMarketDataCenterFragment(MarketDataCenterFragment marketDataCenterFragment);
}
