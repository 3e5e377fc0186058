/*
 * Builds MarketingGoToShopRecordMonthViewModel objects for Dagger, with the Application as the
 * only dependency. The factory stores the provider it receives at construction. Each get() reads
 * that provider and forwards the value to newInstance(), which constructs a new view model every
 * time.
 */
package com.garmedex.marketing.shop_gift;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingGoToShopRecordMonthViewModel_Factory implements Factory<MarketingGoToShopRecordMonthViewModel> {
  private final Provider<Application> applicationProvider;

  public MarketingGoToShopRecordMonthViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingGoToShopRecordMonthViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MarketingGoToShopRecordMonthViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MarketingGoToShopRecordMonthViewModel_Factory(applicationProvider);
  }

  /**
   * Code that already has an Application can call this directly to build the view model without a
   * provider.
   */
  public static MarketingGoToShopRecordMonthViewModel newInstance(Application application) {
    return new MarketingGoToShopRecordMonthViewModel(application);
  }
}
