/*
 * Gives Dagger PPHTBalanceDetailsRepository objects through a factory with no dependencies. create
 * returns one shared factory, and every get or newInstance call constructs a fresh repository.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class PPHTBalanceDetailsRepository_Factory implements Factory<PPHTBalanceDetailsRepository> {
  @Override
  public PPHTBalanceDetailsRepository get() {
    return newInstance();
  }

  public static PPHTBalanceDetailsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPHTBalanceDetailsRepository newInstance() {
    return new PPHTBalanceDetailsRepository();
  }

  /**
   * Initialization of this holder happens once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final PPHTBalanceDetailsRepository_Factory INSTANCE = new PPHTBalanceDetailsRepository_Factory();
  }
}
