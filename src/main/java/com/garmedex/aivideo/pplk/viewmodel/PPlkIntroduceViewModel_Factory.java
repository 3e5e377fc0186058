/*
 * Builds PPlkIntroduceViewModel objects for Dagger from a PPLKRepository and the Application, each
 * read from its own Provider. create stores the two providers, get pulls one value from each, and
 * newInstance only calls the constructor.
 */
package com.garmedex.aivideo.pplk.viewmodel;

import android.app.Application;

import com.garmedex.aivideo.pplk.data.PPLKRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PPlkIntroduceViewModel_Factory implements Factory<PPlkIntroduceViewModel> {
  private final Provider<PPLKRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public PPlkIntroduceViewModel_Factory(Provider<PPLKRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PPlkIntroduceViewModel get() {
    // The providers are queried on every call, repository first, so each get() returns a new view
    // model rather than a cached one.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static PPlkIntroduceViewModel_Factory create(
      Provider<PPLKRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new PPlkIntroduceViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * A static path for callers that already hold both values and need no providers.
   */
  public static PPlkIntroduceViewModel newInstance(PPLKRepository repository,
      Application application) {
    return new PPlkIntroduceViewModel(repository, application);
  }
}
