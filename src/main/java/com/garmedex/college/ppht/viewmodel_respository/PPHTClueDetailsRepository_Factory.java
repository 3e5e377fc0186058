/*
 * Provides PPHTClueDetailsRepository objects to Dagger. create always returns the same factory,
 * while get and newInstance call the no-argument constructor anew on each request.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class PPHTClueDetailsRepository_Factory implements Factory<PPHTClueDetailsRepository> {
  @Override
  public PPHTClueDetailsRepository get() {
    return newInstance();
  }

  public static PPHTClueDetailsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPHTClueDetailsRepository newInstance() {
    return new PPHTClueDetailsRepository();
  }

  /**
   * The JVM builds this instance once, when the holder is first touched.
   */
  private static final class InstanceHolder {
    private static final PPHTClueDetailsRepository_Factory INSTANCE = new PPHTClueDetailsRepository_Factory();
  }
}
