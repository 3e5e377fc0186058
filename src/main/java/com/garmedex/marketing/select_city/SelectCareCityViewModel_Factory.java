/*
 * Builds SelectCareCityViewModel objects for Dagger from an Application and a
 * SelectCareCityRepository. The two providers are fixed when the factory is constructed. Each
 * get() asks both providers for a value and passes them to newInstance(), which calls the view
 * model constructor.
 */
package com.garmedex.marketing.select_city;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCareCityViewModel_Factory implements Factory<SelectCareCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SelectCareCityRepository> repositoryProvider;

  public SelectCareCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SelectCareCityRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectCareCityViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Each call returns a new factory that wraps the given providers, unlike the no-dependency
   * factories, which share one instance.
   */
  public static SelectCareCityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SelectCareCityRepository> repositoryProvider) {
    return new SelectCareCityViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Code that already holds both values can build the view model here without going through any
   * provider.
   */
  public static SelectCareCityViewModel newInstance(Application application,
      SelectCareCityRepository repository) {
    return new SelectCareCityViewModel(application, repository);
  }
}
