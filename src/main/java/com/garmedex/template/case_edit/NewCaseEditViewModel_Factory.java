/*
 * Builds NewCaseEditViewModel for Dagger from a CaseEditRepository provider and an Application
 * provider. create stores both, and each get reads them and passes the values to newInstance.
 * newInstance calls the constructor, so each call yields a fresh view model.
 */
package com.garmedex.template.case_edit;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCaseEditViewModel_Factory implements Factory<NewCaseEditViewModel> {
  private final Provider<CaseEditRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public NewCaseEditViewModel_Factory(Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewCaseEditViewModel get() {
    // Repository first, Application second, matching newInstance and the constructor.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static NewCaseEditViewModel_Factory create(
      Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new NewCaseEditViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static NewCaseEditViewModel newInstance(CaseEditRepository repository,
      Application application) {
    return new NewCaseEditViewModel(repository, application);
  }
}
