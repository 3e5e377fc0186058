/*
 * Supplies PPHTAllCaseRepository objects to Dagger. One factory instance is shared through create,
 * but get and newInstance produce a different repository object on every call.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class PPHTAllCaseRepository_Factory implements Factory<PPHTAllCaseRepository> {
  @Override
  public PPHTAllCaseRepository get() {
    return newInstance();
  }

  public static PPHTAllCaseRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPHTAllCaseRepository newInstance() {
    return new PPHTAllCaseRepository();
  }

  /**
   * The holder keeps the shared factory unbuilt until create first needs it.
   */
  private static final class InstanceHolder {
    private static final PPHTAllCaseRepository_Factory INSTANCE = new PPHTAllCaseRepository_Factory();
  }
}
