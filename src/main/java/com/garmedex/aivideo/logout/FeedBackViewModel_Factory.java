/*
 * Supplies FeedBackViewModel objects to Dagger. Unlike the other view model factories here, it
 * needs only an Application: get() resolves it from the stored provider on each call and
 * newInstance constructs a new view model around it.
 */
package com.garmedex.aivideo.logout;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<Application> applicationProvider;

  public FeedBackViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedBackViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static FeedBackViewModel_Factory create(Provider<Application> applicationProvider) {
    return new FeedBackViewModel_Factory(applicationProvider);
  }

  public static FeedBackViewModel newInstance(Application application) {
    return new FeedBackViewModel(application);
  }
}
