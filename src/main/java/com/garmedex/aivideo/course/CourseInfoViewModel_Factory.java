/*
 * Produces CourseInfoViewModel instances. get() resolves the Application from the stored provider
 * and hands it to the static newInstance, so two calls give two separate view models.
 */
package com.garmedex.aivideo.course;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseInfoViewModel_Factory implements Factory<CourseInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public CourseInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CourseInfoViewModel get() {
    // The provider is resolved here on every call, so each view model receives whatever
    // Application the provider returns at that point.
    return newInstance(applicationProvider.get());
  }

  public static CourseInfoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CourseInfoViewModel_Factory(applicationProvider);
  }

  public static CourseInfoViewModel newInstance(Application application) {
    return new CourseInfoViewModel(application);
  }
}
