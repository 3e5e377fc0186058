/*
 * Dagger factory for FhlHostViewModel that pulls a repository and the Application from two
 * providers and passes them, in that order, to the constructor.
 */
package com.garmedex.aivideo.host;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FhlHostViewModel_Factory implements Factory<FhlHostViewModel> {
  private final Provider<FhlHostRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public FhlHostViewModel_Factory(Provider<FhlHostRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FhlHostViewModel get() {
    // Both providers are queried on every get call, repository first, so each new view model
    // receives whatever instances they return at that moment.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static FhlHostViewModel_Factory create(Provider<FhlHostRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new FhlHostViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static FhlHostViewModel newInstance(FhlHostRepository repository,
      Application application) {
    return new FhlHostViewModel(repository, application);
  }
}
