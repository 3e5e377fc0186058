/*
 * Declares the single method through which a MarketingActivity instance receives its dependencies.
 */
package com.garmedex.marketing.main_fragment;

public interface MarketingActivity_GeneratedInjector {
  void injectMarketingActivity(MarketingActivity marketingActivity);
}
