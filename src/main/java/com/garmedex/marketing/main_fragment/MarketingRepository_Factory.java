/*
 * Supplies a new MarketingRepository on every get() call, while create() always returns one shared
 * factory object.
 */
package com.garmedex.marketing.main_fragment;

import dagger.internal.Factory;

public final class MarketingRepository_Factory implements Factory<MarketingRepository> {
  @Override
  public MarketingRepository get() {
    return newInstance();
  }

  public static MarketingRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingRepository newInstance() {
    return new MarketingRepository();
  }

  /**
   * Holder-class idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MarketingRepository_Factory INSTANCE = new MarketingRepository_Factory();
  }
}
