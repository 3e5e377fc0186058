/*
 * Constructs MakeTitleViewModel objects for Dagger. Each get() asks the stored provider for the
 * Application and passes it to the static newInstance, so a new view model results from every
 * call.
 */
package com.garmedex.aivideo.create.title;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeTitleViewModel_Factory implements Factory<MakeTitleViewModel> {
  private final Provider<Application> applicationProvider;

  public MakeTitleViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MakeTitleViewModel get() {
    // The provider is read on each call, so the Application is resolved anew every time.
    return newInstance(applicationProvider.get());
  }

  public static MakeTitleViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MakeTitleViewModel_Factory(applicationProvider);
  }

  public static MakeTitleViewModel newInstance(Application application) {
    return new MakeTitleViewModel(application);
  }
}
