/*
 * Exposes MaterialViewModel's key string as a Factory<String> through one shared, stateless
 * instance.
 */
package com.garmedex.template.video_select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MaterialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which InstanceHolder creates lazily through class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(MaterialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MaterialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaterialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
