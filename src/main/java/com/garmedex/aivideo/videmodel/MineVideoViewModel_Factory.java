/*
 * Dagger factory that makes a new MineVideoViewModel for each get, taking the Application from
 * appProvider at call time.
 */
package com.garmedex.aivideo.videmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineVideoViewModel_Factory implements Factory<MineVideoViewModel> {
  private final Provider<Application> appProvider;

  public MineVideoViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MineVideoViewModel get() {
    return newInstance(appProvider.get());
  }

  public static MineVideoViewModel_Factory create(Provider<Application> appProvider) {
    return new MineVideoViewModel_Factory(appProvider);
  }

  // get routes through here, so injected and direct construction take the same path.
  public static MineVideoViewModel newInstance(Application app) {
    return new MineVideoViewModel(app);
  }
}
