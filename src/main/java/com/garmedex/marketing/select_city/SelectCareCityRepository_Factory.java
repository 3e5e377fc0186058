/*
 * Supplies SelectCareCityRepository objects to Dagger without any dependencies: create() hands
 * back one shared factory, and each get() builds a new repository through newInstance().
 */
package com.garmedex.marketing.select_city;

import dagger.internal.Factory;

public final class SelectCareCityRepository_Factory implements Factory<SelectCareCityRepository> {
  @Override
  public SelectCareCityRepository get() {
    return newInstance();
  }

  public static SelectCareCityRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectCareCityRepository newInstance() {
    return new SelectCareCityRepository();
  }

  /**
   * The shared factory is created on the first read of INSTANCE, and the JVM runs that
   * initialization only once.
   */
  private static final class InstanceHolder {
    private static final SelectCareCityRepository_Factory INSTANCE = new SelectCareCityRepository_Factory();
  }
}
