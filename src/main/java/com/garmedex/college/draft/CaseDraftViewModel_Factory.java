/*
 * Dagger factory that assembles CaseDraftViewModel from a CaseDraftRepository and the Application,
 * each drawn from its own Provider. create wraps the two providers in a new factory. get resolves
 * both providers and forwards the results to newInstance, which calls the constructor directly.
 */
package com.garmedex.college.draft;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseDraftViewModel_Factory implements Factory<CaseDraftViewModel> {
  private final Provider<CaseDraftRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public CaseDraftViewModel_Factory(Provider<CaseDraftRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CaseDraftViewModel get() {
    // Providers are resolved in argument order, repository first, at each get rather than when the
    // factory is created.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static CaseDraftViewModel_Factory create(
      Provider<CaseDraftRepository> repositoryProvider, Provider<Application> appProvider) {
    return new CaseDraftViewModel_Factory(repositoryProvider, appProvider);
  }

  public static CaseDraftViewModel newInstance(CaseDraftRepository repository, Application app) {
    return new CaseDraftViewModel(repository, app);
  }
}
