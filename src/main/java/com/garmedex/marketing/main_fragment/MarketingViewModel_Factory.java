/*
 * Builds a MarketingViewModel from an Application and a MarketingRepository, each taken from its
 * own Provider. The providers are read only inside get(), so each get() call builds a new view
 * model from whatever those providers return at that moment.
 */
package com.garmedex.marketing.main_fragment;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingViewModel_Factory implements Factory<MarketingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MarketingRepository> repositoryProvider;

  public MarketingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MarketingRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarketingViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the two providers and calls neither of them, so nothing is resolved until get().
   */
  public static MarketingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MarketingRepository> repositoryProvider) {
    return new MarketingViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds both objects build the view model without going through the
   * providers.
   */
  public static MarketingViewModel newInstance(Application application,
      MarketingRepository repository) {
    return new MarketingViewModel(application, repository);
  }
}
