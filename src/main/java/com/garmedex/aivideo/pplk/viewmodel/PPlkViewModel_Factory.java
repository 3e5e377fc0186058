/*
 * Builds PPlkViewModel objects for Dagger from a PPLKRepository and the Application, each read
 * from its own Provider. create stores the two providers, get pulls one value from each, and
 * newInstance only calls the constructor.
 */
package com.garmedex.aivideo.pplk.viewmodel;

import android.app.Application;

import com.garmedex.aivideo.pplk.data.PPLKRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PPlkViewModel_Factory implements Factory<PPlkViewModel> {
  private final Provider<PPLKRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public PPlkViewModel_Factory(Provider<PPLKRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PPlkViewModel get() {
    // The providers are queried on every call, repository first, so each get() returns a new view
    // model.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static PPlkViewModel_Factory create(Provider<PPLKRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new PPlkViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * A static path for callers that already hold both values and need no providers.
   */
  public static PPlkViewModel newInstance(PPLKRepository repository, Application application) {
    return new PPlkViewModel(repository, application);
  }
}
