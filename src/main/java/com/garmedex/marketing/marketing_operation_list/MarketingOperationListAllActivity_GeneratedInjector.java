/*
 * Declares the single method through which a MarketingOperationListAllActivity instance is
 * supplied with its dependencies.
 */
package com.garmedex.marketing.marketing_operation_list;

public interface MarketingOperationListAllActivity_GeneratedInjector {
  void injectMarketingOperationListAllActivity(
      MarketingOperationListAllActivity marketingOperationListAllActivity);
}
