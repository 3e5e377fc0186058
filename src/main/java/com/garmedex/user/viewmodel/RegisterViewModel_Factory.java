/*
 * Builds RegisterViewModel instances for Dagger from a RegisterRepository provider and an
 * Application provider. get resolves both and calls newInstance, which invokes the constructor
 * with the repository first. Because a new repository comes from the provider on each call unless
 * it is scoped, every view model may get its own repository.
 */
package com.garmedex.user.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public RegisterViewModel_Factory(Provider<RegisterRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Resolving repositoryProvider also resolves the UserService and CommonService providers
    // through the repository's factory.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<RegisterRepository> repositoryProvider, Provider<Application> applicationProvider) {
    return new RegisterViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static RegisterViewModel newInstance(RegisterRepository repository,
      Application application) {
    return new RegisterViewModel(repository, application);
  }
}
