/*
 * Builds a MarketingOperationListViewModel from an Application and a
 * MarketingOperationListRepository, each fetched from its own Provider. Nothing is fetched at
 * construction; each get() queries both providers and constructs a new view model, so whether the
 * repository is shared across view models depends on the repository provider, not on this factory.
 */
package com.garmedex.marketing.marketing_operation_list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingOperationListViewModel_Factory implements Factory<MarketingOperationListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MarketingOperationListRepository> repositoryProvider;

  public MarketingOperationListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MarketingOperationListRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarketingOperationListViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the two providers; neither is invoked until get() runs.
   */
  public static MarketingOperationListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<MarketingOperationListRepository> repositoryProvider) {
    return new MarketingOperationListViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Direct construction for callers that already have both the application and the repository,
   * bypassing the providers.
   */
  public static MarketingOperationListViewModel newInstance(Application application,
      MarketingOperationListRepository repository) {
    return new MarketingOperationListViewModel(application, repository);
  }
}
