package com.garmedex.marketing.shop_gift;

/**
 * Declares the method a Hilt component implements to inject the given activity.
 */
public interface MarketingCustomerInfoActivity_GeneratedInjector {
  void injectMarketingCustomerInfoActivity(MarketingCustomerInfoActivity marketingCustomerInfoActivity);
}
