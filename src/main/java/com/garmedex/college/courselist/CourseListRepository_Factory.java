/*
 * Builds CourseListRepository objects for dependency injection by taking a CollegeService from the
 * held provider each time one is requested. The static create and newInstance methods let a caller
 * make the factory, or the repository itself, without an existing factory.
 */
package com.garmedex.college.courselist;

import com.garmedex.college.net.CollegeService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see com.garmedex.college.courselist.CourseListRepository
 */
public final class CourseListRepository_Factory implements Factory<CourseListRepository> {
  private final Provider<CollegeService> serviceProvider;

  public CourseListRepository_Factory(Provider<CollegeService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CourseListRepository get() {
    // Each call asks the provider again and constructs a fresh repository, so this factory caches
    // nothing itself.
    return newInstance(serviceProvider.get());
  }

  public static CourseListRepository_Factory create(Provider<CollegeService> serviceProvider) {
    return new CourseListRepository_Factory(serviceProvider);
  }

  public static CourseListRepository newInstance(CollegeService service) {
    return new CourseListRepository(service);
  }
}
