/*
 * Supplies LogViewModel objects to Dagger from two providers, one for LogRepository and one for
 * Application. get() resolves both on each call and hands them to newInstance, which always
 * constructs a new view model. create() wraps the two providers into a factory.
 */
package com.garmedex.aivideo.log;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogViewModel_Factory implements Factory<LogViewModel> {
  private final Provider<LogRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public LogViewModel_Factory(Provider<LogRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogViewModel get() {
    // Arguments are resolved repository first, then application, matching the constructor's
    // parameter order.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static LogViewModel_Factory create(Provider<LogRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new LogViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static LogViewModel newInstance(LogRepository repository, Application application) {
    return new LogViewModel(repository, application);
  }
}
