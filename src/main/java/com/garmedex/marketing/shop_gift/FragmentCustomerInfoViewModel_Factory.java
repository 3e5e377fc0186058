/*
 * Builds FragmentCustomerInfoViewModel objects for Dagger, and the Application is its only
 * dependency. The provider is stored at construction, and each get() reads it and passes the
 * result to newInstance(), which constructs a fresh view model.
 */
package com.garmedex.marketing.shop_gift;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentCustomerInfoViewModel_Factory implements Factory<FragmentCustomerInfoViewModel> {
  private final Provider<Application> applicationProvider;

  public FragmentCustomerInfoViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FragmentCustomerInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static FragmentCustomerInfoViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new FragmentCustomerInfoViewModel_Factory(applicationProvider);
  }

  /**
   * Code that already holds an Application can build the view model here without a factory object.
   */
  public static FragmentCustomerInfoViewModel newInstance(Application application) {
    return new FragmentCustomerInfoViewModel(application);
  }
}
