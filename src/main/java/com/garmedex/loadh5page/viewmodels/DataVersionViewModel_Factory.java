/*
 * Builds DataVersionViewModel objects for Dagger: get pulls an Application from the stored
 * provider on each call and passes it to newInstance, so every call yields a new view model.
 * create only wraps the provider.
 */
package com.garmedex.loadh5page.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataVersionViewModel_Factory implements Factory<DataVersionViewModel> {
  private final Provider<Application> applicationProvider;

  public DataVersionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataVersionViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static DataVersionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DataVersionViewModel_Factory(applicationProvider);
  }

  // Skips the provider entirely, for callers that already hold an Application.
  public static DataVersionViewModel newInstance(Application application) {
    return new DataVersionViewModel(application);
  }
}
