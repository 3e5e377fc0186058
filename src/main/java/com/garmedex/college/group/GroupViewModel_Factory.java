/*
 * Builds GroupViewModel objects for Dagger, giving each the Application taken from the stored
 * provider. create wraps a provider in a new factory. get asks that provider again on every call,
 * while newInstance serves callers that already hold an Application.
 */
package com.garmedex.college.group;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  /**
   * The provider is read lazily in get, never in the constructor.
   */
  private final Provider<Application> applicationProvider;

  public GroupViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static GroupViewModel_Factory create(Provider<Application> applicationProvider) {
    return new GroupViewModel_Factory(applicationProvider);
  }

  public static GroupViewModel newInstance(Application application) {
    return new GroupViewModel(application);
  }
}
