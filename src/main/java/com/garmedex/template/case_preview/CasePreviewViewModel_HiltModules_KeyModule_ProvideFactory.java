/*
 * Exposes the CasePreviewViewModel key string from KeyModule as a Dagger Factory through one
 * shared, stateless instance.
 */
package com.garmedex.template.case_preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CasePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CasePreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder creates the shared factory the first time create is called, and JVM class
    // initialization makes that step thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the set never receives a null key.
    return Preconditions.checkNotNullFromProvides(CasePreviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CasePreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CasePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
