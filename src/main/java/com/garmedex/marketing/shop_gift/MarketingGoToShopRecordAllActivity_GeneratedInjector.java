package com.garmedex.marketing.shop_gift;

/**
 * Declares the method a Hilt component implements to inject the given activity.
 */
public interface MarketingGoToShopRecordAllActivity_GeneratedInjector {
  void injectMarketingGoToShopRecordAllActivity(
      MarketingGoToShopRecordAllActivity marketingGoToShopRecordAllActivity);
}
