/*
 * Creates CourseFragmentListModel objects for Dagger. Each get() reads the Application from its
 * provider and passes it to newInstance, so every call yields a fresh model and no instance is
 * kept here.
 */
package com.garmedex.aivideo.course;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseFragmentListModel_Factory implements Factory<CourseFragmentListModel> {
  private final Provider<Application> applicationProvider;

  public CourseFragmentListModel_Factory(Provider<Application> applicationProvider) {
    // The provider is stored without being resolved, so the Application is fetched only when get()
    // runs.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CourseFragmentListModel get() {
    return newInstance(applicationProvider.get());
  }

  public static CourseFragmentListModel_Factory create(Provider<Application> applicationProvider) {
    return new CourseFragmentListModel_Factory(applicationProvider);
  }

  public static CourseFragmentListModel newInstance(Application application) {
    return new CourseFragmentListModel(application);
  }
}
