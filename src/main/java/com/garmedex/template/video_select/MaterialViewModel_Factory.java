/*
 * Creates MaterialViewModel from a CaseDraftRepository and the Application, each taken from its
 * own provider when get() is called. The static newInstance does the construction step alone for a
 * caller that already holds both values.
 */
package com.garmedex.template.video_select;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialViewModel_Factory implements Factory<MaterialViewModel> {
  private final Provider<CaseDraftRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public MaterialViewModel_Factory(Provider<CaseDraftRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MaterialViewModel get() {
    // Providers are read in constructor order, and each call yields a new view model with no
    // caching here.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static MaterialViewModel_Factory create(
      Provider<CaseDraftRepository> repositoryProvider, Provider<Application> appProvider) {
    return new MaterialViewModel_Factory(repositoryProvider, appProvider);
  }

  public static MaterialViewModel newInstance(CaseDraftRepository repository, Application app) {
    return new MaterialViewModel(repository, app);
  }
}
