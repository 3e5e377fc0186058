/*
 * Builds CasePreviewViewModel objects for Dagger from a CaseEditRepository and the Application.
 * create wraps the two providers in a new factory, and get reads both providers each time it is
 * called. newInstance is the static path: it takes values that are already resolved and calls the
 * constructor directly.
 */
package com.garmedex.template.case_preview;

import android.app.Application;

import com.garmedex.template.case_edit.CaseEditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasePreviewViewModel_Factory implements Factory<CasePreviewViewModel> {
  private final Provider<CaseEditRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CasePreviewViewModel_Factory(Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CasePreviewViewModel get() {
    // The providers are read on every call, so whether the repository or Application is shared
    // between view models depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CasePreviewViewModel_Factory create(Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new CasePreviewViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static CasePreviewViewModel newInstance(CaseEditRepository repository,
      Application application) {
    return new CasePreviewViewModel(repository, application);
  }
}
