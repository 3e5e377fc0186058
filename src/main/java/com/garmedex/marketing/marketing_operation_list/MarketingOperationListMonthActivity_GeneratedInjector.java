/*
 * Declares the single method through which a MarketingOperationListMonthActivity instance is
 * supplied with its dependencies.
 */
package com.garmedex.marketing.marketing_operation_list;

public interface MarketingOperationListMonthActivity_GeneratedInjector {
  void injectMarketingOperationListMonthActivity(
      MarketingOperationListMonthActivity marketingOperationListMonthActivity);
}
