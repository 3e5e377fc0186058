/*
 * Supplies LogoutViewModel objects to Dagger from a LogoutRepository provider and an Application
 * provider. get() resolves both on every call and passes them to newInstance, which constructs a
 * new view model; create() just wraps the two providers.
 */
package com.garmedex.aivideo.logout;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<LogoutRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public LogoutViewModel_Factory(Provider<LogoutRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Repository is resolved before the application, in the constructor's parameter order.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<LogoutRepository> repositoryProvider,
      Provider<Application> appProvider) {
    return new LogoutViewModel_Factory(repositoryProvider, appProvider);
  }

  public static LogoutViewModel newInstance(LogoutRepository repository, Application app) {
    return new LogoutViewModel(repository, app);
  }
}
