/*
 * Builds MedalMineViewModel instances for Dagger, reading the Application from its provider on
 * each get() call, so every call yields a new view model rather than a shared one.
 */
package com.garmedex.aivideo.medal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalMineViewModel_Factory implements Factory<MedalMineViewModel> {
  /**
   * Kept as a provider rather than the Application itself, so the lookup happens at each get().
   */
  private final Provider<Application> applicationProvider;

  public MedalMineViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalMineViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalMineViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MedalMineViewModel_Factory(applicationProvider);
  }

  public static MedalMineViewModel newInstance(Application application) {
    return new MedalMineViewModel(application);
  }
}
