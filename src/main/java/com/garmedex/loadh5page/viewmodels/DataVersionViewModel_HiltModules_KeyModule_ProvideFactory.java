/*
 * Supplies the DataVersionViewModel key string through Dagger's Factory interface: get and provide
 * both delegate to KeyModule.provide, and create always hands back one shared, stateless instance.
 */
package com.garmedex.loadh5page.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataVersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataVersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(DataVersionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is only initialized when create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final DataVersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataVersionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
