/*
 * Supplies CommonViewModel instances to Dagger from two providers, one for the repository and one
 * for the Application. create only wraps the providers; nothing is resolved until get is called.
 */
package com.garmedex.common.commonvm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<CommonRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CommonViewModel_Factory(Provider<CommonRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonViewModel get() {
    // Both providers are queried on every call, repository first and then application, and a new
    // view model is constructed each time.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<CommonRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new CommonViewModel_Factory(repositoryProvider, applicationProvider);
  }

  // Static so a caller holding both dependencies can construct the view model directly.
  public static CommonViewModel newInstance(CommonRepository repository, Application application) {
    return new CommonViewModel(repository, application);
  }
}
