/*
 * Builds MarketingQRcodeShowViewModel objects for Dagger from the Application alone. The
 * Application provider is kept from construction. Each get() reads the provider and gives the
 * value to newInstance(), which creates a new view model.
 */
package com.garmedex.marketing.shop_gift;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingQRcodeShowViewModel_Factory implements Factory<MarketingQRcodeShowViewModel> {
  private final Provider<Application> applicationProvider;

  public MarketingQRcodeShowViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingQRcodeShowViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MarketingQRcodeShowViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MarketingQRcodeShowViewModel_Factory(applicationProvider);
  }

  /**
   * The view model can be built here directly from an Application without using a provider.
   */
  public static MarketingQRcodeShowViewModel newInstance(Application application) {
    return new MarketingQRcodeShowViewModel(application);
  }
}
