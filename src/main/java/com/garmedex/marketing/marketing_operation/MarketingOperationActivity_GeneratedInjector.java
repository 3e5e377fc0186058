/*
 * Declares the single method through which a MarketingOperationActivity instance receives its
 * dependencies.
 */
package com.garmedex.marketing.marketing_operation;

public interface MarketingOperationActivity_GeneratedInjector {
  void injectMarketingOperationActivity(MarketingOperationActivity marketingOperationActivity);
}
