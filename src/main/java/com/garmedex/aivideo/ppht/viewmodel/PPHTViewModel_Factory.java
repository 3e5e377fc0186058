/*
 * Builds PPHTViewModel instances from two providers, one for the repository and one for the
 * Application. create wraps both providers in a new factory, and get resolves them and hands the
 * results to newInstance, which calls the view model constructor.
 */
package com.garmedex.aivideo.ppht.viewmodel;

import android.app.Application;

import com.garmedex.aivideo.ppht.data.PPHTRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PPHTViewModel_Factory implements Factory<PPHTViewModel> {
  private final Provider<PPHTRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public PPHTViewModel_Factory(Provider<PPHTRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PPHTViewModel get() {
    // Both providers are queried on every call, so each get yields a new view model built from
    // whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static PPHTViewModel_Factory create(Provider<PPHTRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new PPHTViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static PPHTViewModel newInstance(PPHTRepository repository, Application application) {
    return new PPHTViewModel(repository, application);
  }
}
