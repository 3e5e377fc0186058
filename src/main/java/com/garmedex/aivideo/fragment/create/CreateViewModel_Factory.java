/*
 * Dagger factory that builds a new CreateViewModel from the Application supplied by its provider
 * on each get call.
 */
package com.garmedex.aivideo.fragment.create;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateViewModel_Factory implements Factory<CreateViewModel> {
  private final Provider<Application> applicationProvider;

  public CreateViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateViewModel get() {
    // The Application is fetched from the provider at each call, not at construction.
    return newInstance(applicationProvider.get());
  }

  public static CreateViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CreateViewModel_Factory(applicationProvider);
  }

  public static CreateViewModel newInstance(Application application) {
    return new CreateViewModel(application);
  }
}
