/*
 * Builds CaseDetailActivityViewModel for Dagger from an Application provider and a
 * CaseDetailActivityRepository provider. Each get call reads both providers and passes the values
 * to newInstance, which calls the constructor, so every call yields a new view model.
 */
package com.garmedex.template.case_edit;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaseDetailActivityViewModel_Factory implements Factory<CaseDetailActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CaseDetailActivityRepository> repositoryProvider;

  public CaseDetailActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CaseDetailActivityRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CaseDetailActivityViewModel get() {
    // Application comes first and the repository second here, unlike the other view model
    // factories in these packages, to match this constructor.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static CaseDetailActivityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<CaseDetailActivityRepository> repositoryProvider) {
    return new CaseDetailActivityViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static CaseDetailActivityViewModel newInstance(Application application,
      CaseDetailActivityRepository repository) {
    return new CaseDetailActivityViewModel(application, repository);
  }
}
