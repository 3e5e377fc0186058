/*
 * Turns KeyModule.provide() into a factory of the MarketingOperationListMonthViewModel name
 * string, served through one shared factory object from create().
 */
package com.garmedex.marketing.marketing_operation_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingOperationListMonthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingOperationListMonthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() can
    // rely on a non-null name.
    return Preconditions.checkNotNullFromProvides(MarketingOperationListMonthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingOperationListMonthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingOperationListMonthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
