/*
 * Declares the Hilt hook that injects dependencies into a MarketingBacktrackingActivity instance.
 */
package com.garmedex.aivideo.pplk.ui;

public interface MarketingBacktrackingActivity_GeneratedInjector {
  void injectMarketingBacktrackingActivity(
      MarketingBacktrackingActivity marketingBacktrackingActivity);
}
