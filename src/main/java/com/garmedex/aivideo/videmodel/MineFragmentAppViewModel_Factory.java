/*
 * Dagger factory that builds a fresh MineFragmentAppViewModel on every get call. It reads the
 * Application from the injected provider at that moment, not when the factory is built.
 */
package com.garmedex.aivideo.videmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineFragmentAppViewModel_Factory implements Factory<MineFragmentAppViewModel> {
  private final Provider<Application> applicationProvider;

  public MineFragmentAppViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MineFragmentAppViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MineFragmentAppViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new MineFragmentAppViewModel_Factory(applicationProvider);
  }

  // Static route for callers that already hold the Application. get delegates here, so both routes
  // build the view model the same way.
  public static MineFragmentAppViewModel newInstance(Application application) {
    return new MineFragmentAppViewModel(application);
  }
}
