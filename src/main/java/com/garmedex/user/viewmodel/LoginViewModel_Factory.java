/*
 * Builds LoginViewModel instances for Dagger from two providers, one for LoginRepository and one
 * for Application. get resolves both providers and passes them to newInstance, which calls the
 * constructor with the repository first. The factory caches nothing, so each get returns a new
 * view model.
 */
package com.garmedex.user.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository provider is resolved before the application provider. If LoginRepository has
    // dependencies of its own, they are resolved through its factory at this point.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repository, Application application) {
    return new LoginViewModel(repository, application);
  }
}
