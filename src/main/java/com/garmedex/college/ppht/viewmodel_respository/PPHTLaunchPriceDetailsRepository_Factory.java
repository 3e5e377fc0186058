/*
 * Gives Dagger PPHTLaunchPriceDetailsRepository objects. create hands back a single shared
 * factory, while get delegates to newInstance, which calls the no-argument constructor and so
 * produces a new repository on each call.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class PPHTLaunchPriceDetailsRepository_Factory implements Factory<PPHTLaunchPriceDetailsRepository> {
  @Override
  public PPHTLaunchPriceDetailsRepository get() {
    return newInstance();
  }

  public static PPHTLaunchPriceDetailsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPHTLaunchPriceDetailsRepository newInstance() {
    return new PPHTLaunchPriceDetailsRepository();
  }

  /**
   * Class initialization of this holder builds the factory once, on first access.
   */
  private static final class InstanceHolder {
    private static final PPHTLaunchPriceDetailsRepository_Factory INSTANCE = new PPHTLaunchPriceDetailsRepository_Factory();
  }
}
