/*
 * Wraps KeyModule.provide() as a factory of the MarketingOperationViewModel name string, with one
 * shared factory object returned by create().
 */
package com.garmedex.marketing.marketing_operation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingOperationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingOperationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module method yields null, so get() can never
    // return null here.
    return Preconditions.checkNotNullFromProvides(MarketingOperationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingOperationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingOperationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
