/*
 * Builds AeTemplateEditAppViewModel instances for Dagger from a CaseEditRepository provider and an
 * Application provider. create wraps the two providers, and each get call reads both and passes
 * them to newInstance. newInstance runs the constructor, so every call yields a new view model.
 */
package com.garmedex.template.ae;

import android.app.Application;

import com.garmedex.template.case_edit.CaseEditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AeTemplateEditAppViewModel_Factory implements Factory<AeTemplateEditAppViewModel> {
  private final Provider<CaseEditRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public AeTemplateEditAppViewModel_Factory(Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AeTemplateEditAppViewModel get() {
    // Repository goes first and Application second, the same order that newInstance and the
    // constructor expect.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static AeTemplateEditAppViewModel_Factory create(
      Provider<CaseEditRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new AeTemplateEditAppViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static AeTemplateEditAppViewModel newInstance(CaseEditRepository repository,
      Application application) {
    return new AeTemplateEditAppViewModel(repository, application);
  }
}
