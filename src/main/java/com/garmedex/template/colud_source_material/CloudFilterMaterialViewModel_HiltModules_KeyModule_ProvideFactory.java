/*
 * Exposes the CloudFilterMaterialViewModel key string from KeyModule as a Dagger Factory through a
 * single shared instance.
 */
package com.garmedex.template.colud_source_material;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudFilterMaterialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CloudFilterMaterialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every caller receives the same lazily created object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null. It returns a constant, so
    // this check passes.
    return Preconditions.checkNotNullFromProvides(CloudFilterMaterialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CloudFilterMaterialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudFilterMaterialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
