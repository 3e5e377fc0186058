/*
 * Builds MarketingGoToShopRecordAllViewModel objects for Dagger, which need only the Application.
 * The factory holds the Application provider it was constructed with. Each get() reads that
 * provider and passes the value to newInstance(), which creates a new view model.
 */
package com.garmedex.marketing.shop_gift;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingGoToShopRecordAllViewModel_Factory implements Factory<MarketingGoToShopRecordAllViewModel> {
  private final Provider<Application> applicationProvider;

  public MarketingGoToShopRecordAllViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingGoToShopRecordAllViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MarketingGoToShopRecordAllViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MarketingGoToShopRecordAllViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model straight from an Application that is already available, without any
   * provider.
   */
  public static MarketingGoToShopRecordAllViewModel newInstance(Application application) {
    return new MarketingGoToShopRecordAllViewModel(application);
  }
}
