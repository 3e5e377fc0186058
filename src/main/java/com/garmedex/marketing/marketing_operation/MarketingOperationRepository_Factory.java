/*
 * Hands out a fresh MarketingOperationRepository on each get() call. create() returns the same
 * factory object every time.
 */
package com.garmedex.marketing.marketing_operation;

import dagger.internal.Factory;

public final class MarketingOperationRepository_Factory implements Factory<MarketingOperationRepository> {
  @Override
  public MarketingOperationRepository get() {
    return newInstance();
  }

  public static MarketingOperationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingOperationRepository newInstance() {
    return new MarketingOperationRepository();
  }

  /**
   * INSTANCE is created when create() first reads this holder class, and class initialization
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final MarketingOperationRepository_Factory INSTANCE = new MarketingOperationRepository_Factory();
  }
}
