/*
 * Declares the single method through which a MarketingOperationListFragment instance receives its
 * dependencies.
 */
package com.garmedex.marketing.marketing_operation_list;

public interface MarketingOperationListFragment_GeneratedInjector {
  void injectMarketingOperationListFragment(
      MarketingOperationListFragment marketingOperationListFragment);
}
