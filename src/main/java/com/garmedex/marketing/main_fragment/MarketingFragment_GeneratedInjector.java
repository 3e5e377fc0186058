/*
 * Declares the single method through which a MarketingFragment instance receives its dependencies.
 */
package com.garmedex.marketing.main_fragment;

public interface MarketingFragment_GeneratedInjector {
  void injectMarketingFragment(MarketingFragment fragment);
}
