/*
 * Exposes KeyModule's key string as a Factory<String> through one shared, stateless instance.
 */
package com.garmedex.template.video_select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryMaterialListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryMaterialListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, so the JVM's class initialization creates the
    // single instance lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(HistoryMaterialListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistoryMaterialListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryMaterialListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
