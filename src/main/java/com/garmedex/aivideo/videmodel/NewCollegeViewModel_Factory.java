/*
 * Dagger factory producing a new NewCollegeViewModel on each get call, with the Application
 * fetched from applicationProvider at that moment.
 */
package com.garmedex.aivideo.videmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewCollegeViewModel_Factory implements Factory<NewCollegeViewModel> {
  private final Provider<Application> applicationProvider;

  public NewCollegeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewCollegeViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static NewCollegeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new NewCollegeViewModel_Factory(applicationProvider);
  }

  // Both get and direct callers construct through this method, so the view model is always built
  // from a single Application argument.
  public static NewCollegeViewModel newInstance(Application application) {
    return new NewCollegeViewModel(application);
  }
}
