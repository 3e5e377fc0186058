/*
 * Produces a MarketingOperationListMonthViewModel whose only constructor argument is the
 * Application. The application provider is consulted on every get(), so each call returns a newly
 * built view model using whatever the provider yields at that time.
 */
package com.garmedex.marketing.marketing_operation_list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingOperationListMonthViewModel_Factory implements Factory<MarketingOperationListMonthViewModel> {
  private final Provider<Application> applicationProvider;

  public MarketingOperationListMonthViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingOperationListMonthViewModel get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Holds on to the provider without calling it; resolving the application waits until get().
   */
  public static MarketingOperationListMonthViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MarketingOperationListMonthViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model directly from an Application the caller already holds, without going
   * through a provider.
   */
  public static MarketingOperationListMonthViewModel newInstance(Application application) {
    return new MarketingOperationListMonthViewModel(application);
  }
}
