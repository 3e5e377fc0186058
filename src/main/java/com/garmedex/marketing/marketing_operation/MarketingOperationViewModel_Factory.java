/*
 * Creates a MarketingOperationViewModel from an Application and a MarketingOperationRepository
 * obtained from two Providers. Both providers are queried afresh in each get(), so every call
 * builds a separate view model, and the factory itself keeps no state beyond the two provider
 * references.
 */
package com.garmedex.marketing.marketing_operation;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingOperationViewModel_Factory implements Factory<MarketingOperationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MarketingOperationRepository> repositoryProvider;

  public MarketingOperationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MarketingOperationRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarketingOperationViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers without invoking them, which defers resolving the application and
   * repository until get().
   */
  public static MarketingOperationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<MarketingOperationRepository> repositoryProvider) {
    return new MarketingOperationViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the application and the repository,
   * bypassing the providers.
   */
  public static MarketingOperationViewModel newInstance(Application application,
      MarketingOperationRepository repository) {
    return new MarketingOperationViewModel(application, repository);
  }
}
