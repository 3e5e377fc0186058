/*
 * Hands Dagger LaunchVideoListRepository objects from a no-argument factory. create yields the
 * single shared factory, while get and newInstance construct a new repository each time.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class LaunchVideoListRepository_Factory implements Factory<LaunchVideoListRepository> {
  @Override
  public LaunchVideoListRepository get() {
    return newInstance();
  }

  public static LaunchVideoListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LaunchVideoListRepository newInstance() {
    return new LaunchVideoListRepository();
  }

  /**
   * The instance is built once, when this holder class is initialized.
   */
  private static final class InstanceHolder {
    private static final LaunchVideoListRepository_Factory INSTANCE = new LaunchVideoListRepository_Factory();
  }
}
