/*
 * Makes CourseSearchViewModel objects for Dagger. get() pulls the Application from its provider
 * and forwards it to newInstance, which calls the constructor directly, so every request returns a
 * new view model.
 */
package com.garmedex.aivideo.course;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSearchViewModel_Factory implements Factory<CourseSearchViewModel> {
  private final Provider<Application> applicationProvider;

  public CourseSearchViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CourseSearchViewModel get() {
    // The Application is looked up at call time rather than at factory construction, so creating
    // the factory needs no Application yet.
    return newInstance(applicationProvider.get());
  }

  public static CourseSearchViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CourseSearchViewModel_Factory(applicationProvider);
  }

  public static CourseSearchViewModel newInstance(Application application) {
    return new CourseSearchViewModel(application);
  }
}
