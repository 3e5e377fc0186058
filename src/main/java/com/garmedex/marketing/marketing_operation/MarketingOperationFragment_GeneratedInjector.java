/*
 * Declares the single method through which a MarketingOperationFragment instance receives its
 * dependencies.
 */
package com.garmedex.marketing.marketing_operation;

public interface MarketingOperationFragment_GeneratedInjector {
  void injectMarketingOperationFragment(MarketingOperationFragment marketingOperationFragment);
}
