/*
 * Supplies PPHTLaunchAgreementRepository objects to Dagger through a no-argument factory. create
 * returns the one shared factory, and get or newInstance build a separate repository for every
 * caller.
 */
package com.garmedex.college.ppht.viewmodel_respository;

import dagger.internal.Factory;

public final class PPHTLaunchAgreementRepository_Factory implements Factory<PPHTLaunchAgreementRepository> {
  @Override
  public PPHTLaunchAgreementRepository get() {
    return newInstance();
  }

  public static PPHTLaunchAgreementRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PPHTLaunchAgreementRepository newInstance() {
    return new PPHTLaunchAgreementRepository();
  }

  /**
   * This holder defers building the factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PPHTLaunchAgreementRepository_Factory INSTANCE = new PPHTLaunchAgreementRepository_Factory();
  }
}
