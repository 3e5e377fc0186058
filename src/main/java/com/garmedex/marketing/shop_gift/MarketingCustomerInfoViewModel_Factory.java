/*
 * Builds MarketingCustomerInfoViewModel objects for Dagger, using the Application as the only
 * input. The factory keeps the Application provider from construction. On each get() it reads that
 * provider and hands the value to newInstance(), which builds a new view model.
 */
package com.garmedex.marketing.shop_gift;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingCustomerInfoViewModel_Factory implements Factory<MarketingCustomerInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public MarketingCustomerInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingCustomerInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MarketingCustomerInfoViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MarketingCustomerInfoViewModel_Factory(applicationProvider);
  }

  /**
   * This can be called directly with an Application, skipping the provider.
   */
  public static MarketingCustomerInfoViewModel newInstance(Application application) {
    return new MarketingCustomerInfoViewModel(application);
  }
}
