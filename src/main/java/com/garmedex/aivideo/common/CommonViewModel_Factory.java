/*
 * Builds a new CommonViewModel on every get() call, using the Application the held provider yields
 * at that moment. The static newInstance does the same construction for callers that already hold
 * an Application.
 */
package com.garmedex.aivideo.common;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<Application> appProvider;

  public CommonViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CommonViewModel get() {
    return newInstance(appProvider.get());
  }

  public static CommonViewModel_Factory create(Provider<Application> appProvider) {
    return new CommonViewModel_Factory(appProvider);
  }

  public static CommonViewModel newInstance(Application app) {
    return new CommonViewModel(app);
  }
}
