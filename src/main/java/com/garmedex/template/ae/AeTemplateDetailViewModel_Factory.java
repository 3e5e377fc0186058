/*
 * Builds AeTemplateDetailViewModel instances for Dagger from two providers, one for
 * AeTemplateRepository and one for the Application. A caller gets a factory through create, and
 * then each get call pulls current values from both providers and hands them to newInstance.
 * newInstance calls the constructor directly, so every get returns a new view model.
 */
package com.garmedex.template.ae;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AeTemplateDetailViewModel_Factory implements Factory<AeTemplateDetailViewModel> {
  private final Provider<AeTemplateRepository> mRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public AeTemplateDetailViewModel_Factory(Provider<AeTemplateRepository> mRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AeTemplateDetailViewModel get() {
    // Repository first, then Application, matching the parameter order of newInstance and of the
    // view model constructor.
    return newInstance(mRepositoryProvider.get(), applicationProvider.get());
  }

  public static AeTemplateDetailViewModel_Factory create(
      Provider<AeTemplateRepository> mRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new AeTemplateDetailViewModel_Factory(mRepositoryProvider, applicationProvider);
  }

  public static AeTemplateDetailViewModel newInstance(AeTemplateRepository mRepository,
      Application application) {
    return new AeTemplateDetailViewModel(mRepository, application);
  }
}
