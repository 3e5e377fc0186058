/*
 * Builds MedalRankViewModel instances for Dagger, reading the Application from its provider on
 * each get() call, so every call yields a new view model rather than a shared one.
 */
package com.garmedex.aivideo.medal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedalRankViewModel_Factory implements Factory<MedalRankViewModel> {
  /**
   * Kept as a provider rather than the Application itself, so the lookup happens at each get().
   */
  private final Provider<Application> applicationProvider;

  public MedalRankViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MedalRankViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MedalRankViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MedalRankViewModel_Factory(applicationProvider);
  }

  public static MedalRankViewModel newInstance(Application application) {
    return new MedalRankViewModel(application);
  }
}
