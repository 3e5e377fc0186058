/*
 * Builds a new LiveWatchViewModel from the Application alone, fetched from a Dagger Provider on
 * each get(); unlike the ranking and report factories, it needs no repository.
 */
package com.garmedex.college.contest.viewmodel_respository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveWatchViewModel_Factory implements Factory<LiveWatchViewModel> {
  private final Provider<Application> applicationProvider;

  public LiveWatchViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LiveWatchViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static LiveWatchViewModel_Factory create(Provider<Application> applicationProvider) {
    return new LiveWatchViewModel_Factory(applicationProvider);
  }

  /**
   * Lets callers that already hold the Application build the ViewModel without a factory.
   */
  public static LiveWatchViewModel newInstance(Application application) {
    return new LiveWatchViewModel(application);
  }
}
