/*
 * Builds MedalInfoViewModel instances for Dagger, reading the Application from its provider on
 * each get() call, so every call yields a new view model rather than a shared one.
 */
package com.garmedex.aivideo.medal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalInfoViewModel_Factory implements Factory<MedalInfoViewModel> {
  /**
   * Kept as a provider rather than the Application itself, so the lookup happens at each get().
   */
  private final Provider<Application> applicationProvider;

  public MedalInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalInfoViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MedalInfoViewModel_Factory(applicationProvider);
  }

  public static MedalInfoViewModel newInstance(Application application) {
    return new MedalInfoViewModel(application);
  }
}
