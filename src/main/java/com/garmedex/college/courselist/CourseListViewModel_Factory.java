/*
 * Supplies CourseListViewModel objects by resolving a CourseListRepository and the Application
 * from two providers and passing both to the view model constructor. create wraps the providers in
 * a factory, and newInstance skips the providers when both values are already at hand.
 */
package com.garmedex.college.courselist;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.garmedex.college.courselist.CourseListViewModel
 */
public final class CourseListViewModel_Factory implements Factory<CourseListViewModel> {
  private final Provider<CourseListRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CourseListViewModel_Factory(Provider<CourseListRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CourseListViewModel get() {
    // The repository is resolved before the application, and both are fetched again on every
    // get(), so each call yields a new view model.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CourseListViewModel_Factory create(
      Provider<CourseListRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new CourseListViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static CourseListViewModel newInstance(CourseListRepository repository,
      Application application) {
    return new CourseListViewModel(repository, application);
  }
}
