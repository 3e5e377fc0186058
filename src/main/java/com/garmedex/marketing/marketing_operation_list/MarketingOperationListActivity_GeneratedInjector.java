/*
 * Declares the single method through which a MarketingOperationListActivity instance receives its
 * dependencies.
 */
package com.garmedex.marketing.marketing_operation_list;

public interface MarketingOperationListActivity_GeneratedInjector {
  void injectMarketingOperationListActivity(
      MarketingOperationListActivity marketingOperationListActivity);
}
