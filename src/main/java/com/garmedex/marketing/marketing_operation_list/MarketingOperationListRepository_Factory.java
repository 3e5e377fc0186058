/*
 * Creates a new MarketingOperationListRepository each time get() runs, while create() keeps
 * returning the same factory object.
 */
package com.garmedex.marketing.marketing_operation_list;

import dagger.internal.Factory;

public final class MarketingOperationListRepository_Factory implements Factory<MarketingOperationListRepository> {
  @Override
  public MarketingOperationListRepository get() {
    return newInstance();
  }

  public static MarketingOperationListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MarketingOperationListRepository newInstance() {
    return new MarketingOperationListRepository();
  }

  /**
   * The holder class defers building INSTANCE until create() first reads it, and JVM class
   * initialization ensures it is built exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MarketingOperationListRepository_Factory INSTANCE = new MarketingOperationListRepository_Factory();
  }
}
