/*
 * Supplies the NewCaseEditViewModel key string through a Dagger Factory backed by one shared,
 * lazily built instance.
 */
package com.garmedex.template.case_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCaseEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewCaseEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder instance, which is created when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(NewCaseEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewCaseEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewCaseEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
