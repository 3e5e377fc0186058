/*
 * Produces a MarketingOperationListAllViewModel whose only constructor argument is the
 * Application. The application provider is read inside each get(), so every call yields a new view
 * model built from the provider's current result.
 */
package com.garmedex.marketing.marketing_operation_list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingOperationListAllViewModel_Factory implements Factory<MarketingOperationListAllViewModel> {
  private final Provider<Application> applicationProvider;

  public MarketingOperationListAllViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarketingOperationListAllViewModel get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Keeps the provider unresolved; the application is only fetched later, in get().
   */
  public static MarketingOperationListAllViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MarketingOperationListAllViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model straight from an Application the caller already has, skipping the
   * provider.
   */
  public static MarketingOperationListAllViewModel newInstance(Application application) {
    return new MarketingOperationListAllViewModel(application);
  }
}
