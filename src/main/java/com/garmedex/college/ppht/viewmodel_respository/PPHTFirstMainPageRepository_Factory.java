/*
 * Hands Dagger PPHTFirstMainPageRepository objects from a dependency-free factory. create shares a
 * single factory, but get and newInstance return a newly constructed repository each time they
 * run.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class PPHTFirstMainPageRepository_Factory implements Factory<PPHTFirstMainPageRepository> {
  @Override
  public PPHTFirstMainPageRepository get() {
    return newInstance();
  }

  public static PPHTFirstMainPageRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPHTFirstMainPageRepository newInstance() {
    return new PPHTFirstMainPageRepository();
  }

  /**
   * The shared factory is created lazily, on the holder's first load.
   */
  private static final class InstanceHolder {
    private static final PPHTFirstMainPageRepository_Factory INSTANCE = new PPHTFirstMainPageRepository_Factory();
  }
}
