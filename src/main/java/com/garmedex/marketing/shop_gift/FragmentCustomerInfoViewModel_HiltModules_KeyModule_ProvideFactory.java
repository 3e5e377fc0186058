/*
 * Wraps the class-name key from FragmentCustomerInfoViewModel_HiltModules.KeyModule in a Dagger
 * Factory. One shared instance comes from create(), and get() simply delegates to the static
 * provide().
 */
package com.garmedex.marketing.shop_gift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FragmentCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method becomes a NullPointerException here and is never returned.
    return Preconditions.checkNotNullFromProvides(FragmentCustomerInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FragmentCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
