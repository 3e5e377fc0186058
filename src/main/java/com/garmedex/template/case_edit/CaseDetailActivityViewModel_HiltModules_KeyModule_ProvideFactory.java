/*
 * Provides the CaseDetailActivityViewModel key string through a Dagger Factory that has a single
 * shared instance.
 */
package com.garmedex.template.case_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CaseDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: the instance is created when the holder class first loads, which happens once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CaseDetailActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CaseDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaseDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
