/*
 * Builds PlanInfoViewModel objects for Dagger, each receiving the Application from the stored
 * provider. create returns a fresh factory around a provider. get reads the provider on every
 * call, and newInstance accepts an Application directly when no provider is involved.
 */
package com.garmedex.college.plan;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanInfoViewModel_Factory implements Factory<PlanInfoViewModel> {
  /**
   * The provider is only read inside get.
   */
  private final Provider<Application> applicationProvider;

  public PlanInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlanInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static PlanInfoViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PlanInfoViewModel_Factory(applicationProvider);
  }

  public static PlanInfoViewModel newInstance(Application application) {
    return new PlanInfoViewModel(application);
  }
}
