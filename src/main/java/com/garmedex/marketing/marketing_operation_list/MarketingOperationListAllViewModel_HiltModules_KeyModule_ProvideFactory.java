/*
 * Presents KeyModule.provide() as a factory of the MarketingOperationListAllViewModel name string,
 * with create() returning one shared factory object.
 */
package com.garmedex.marketing.marketing_operation_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingOperationListAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingOperationListAllViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method produces null, which guarantees get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(MarketingOperationListAllViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingOperationListAllViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingOperationListAllViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
