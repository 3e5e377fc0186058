/*
 * Supplies the CaseEditViewModelNew key string through a Dagger Factory with one shared, lazily
 * created instance.
 */
package com.garmedex.template.case_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseEditViewModelNew_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaseEditViewModelNew_HiltModules_KeyModule_ProvideFactory create() {
    // The same holder instance is returned on every call, and it is built on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(CaseEditViewModelNew_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CaseEditViewModelNew_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaseEditViewModelNew_HiltModules_KeyModule_ProvideFactory();
  }
}
